package com.velvadex.develop.generator.form;

/**
 * Form text area. Its XML has the same handlers, read-only flag and value as Text, with cols and
 * rows in place of size and maxlength.
 */
public class Textarea extends BaseHtmlField {

  /**
   * Procédure permettant de sérialiser le champ en XML.
   *
   * @exception java.lang.Exception may be generated
   * @return  String
   */
  public String toXml() throws Exception {
    StringBuffer txt = new StringBuffer("");

    // This is written before the inherited elements, so the class name leads the output.
    txt.append("<class>com.velvadex.develop.generator.form.Textarea</class>\n");

    txt.append(super.toXml());

    // Null and empty both give an empty element. Every element is always present, in the same
    // order.
    if (onmouseout != null && onmouseout.length() > 0)
      txt.append("<onmouseout>" + onmouseout + "</onmouseout>\n");
    else
      txt.append("<onmouseout></onmouseout>\n");

    if (onmouseover != null && onmouseover.length() > 0)
      txt.append("<onmouseover>" + onmouseover + "</onmouseover>\n");
    else
      txt.append("<onmouseover></onmouseover>\n");

    if (onmouseup != null && onmouseup.length() > 0)
      txt.append("<onmouseup>" + onmouseup + "</onmouseup>\n");
    else
      txt.append("<onmouseup></onmouseup>\n");

    // The primitive is always written, as true or false, even when it was never set.
    txt.append("<readonly>" + readonly + "</readonly>\n");

    if (value != null && value.length() > 0)
      txt.append("<value>" + value + "</value>\n");
    else
      txt.append("<value></value>\n");

    // cols and rows are kept as text and written without any check that they are numbers.
    if (cols != null && cols.length() > 0)
      txt.append("<cols>" + cols + "</cols>\n");
    else
      txt.append("<cols></cols>\n");

    if (rows != null && rows.length() > 0)
      txt.append("<rows>" + rows + "</rows>\n");
    else
      txt.append("<rows></rows>\n");

    return txt.toString();
  }

  private String onmouseout;
  private String onmouseover;
  private String onmouseup;
  private boolean readonly;
  private String value;
  private String cols;
  private String rows;

  /**
   * Accesseur en écriture de la variable onmouseout.
   *
   * @param onmouseout String - nouvelle valeur de la variable onmouseout
   */
  public void setOnmouseout(String onmouseout) {
    this.onmouseout = onmouseout;
  }

  /**
   * Accesseur en lecture de la variable onmouseout.
   *
   * @return String - valeur de la variable onmouseout
   */
  public String getOnmouseout() {
    return onmouseout;
  }

  /**
   * Accesseur en écriture de la variable onmouseover.
   *
   * @param onmouseover String - nouvelle valeur de la variable onmouseover
   */
  public void setOnmouseover(String onmouseover) {
    this.onmouseover = onmouseover;
  }

  /**
   * Accesseur en lecture de la variable onmouseover.
   *
   * @return String - valeur de la variable onmouseover
   */
  public String getOnmouseover() {
    return onmouseover;
  }

  /**
   * Accesseur en écriture de la variable onmouseup.
   *
   * @param onmouseup String - nouvelle valeur de la variable onmouseup
   */
  public void setOnmouseup(String onmouseup) {
    this.onmouseup = onmouseup;
  }

  /**
   * Accesseur en lecture de la variable onmouseup.
   *
   * @return String - valeur de la variable onmouseup
   */
  public String getOnmouseup() {
    return onmouseup;
  }

  /**
   * Accesseur en écriture de la variable readonly.
   *
   * @param readonly boolean - nouvelle valeur de la variable readonly
   */
  public void setReadonly(boolean readonly) {
    this.readonly = readonly;
  }

  /**
   * Accesseur en écriture de la variable readonly.
   *
   * @param readonly string - nouvelle valeur de la variable readonly
   */
  public void setReadonly(String readonly) {
    // Only "true", ignoring case, sets the flag. "false", null or other text leaves it unchanged,
    // so a true set earlier stays true.
    if(readonly != null && readonly.equalsIgnoreCase("true")) {
      this.readonly = true;
    }
  }

  /**
   * Accesseur en lecture de la variable readonly.
   *
   * @return boolean - valeur de la variable readonly
   */
  public boolean getReadonly() {
    return readonly;
  }

  /**
   * Accesseur en écriture de la variable value.
   *
   * @param value String - nouvelle valeur de la variable value
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Accesseur en lecture de la variable value.
   *
   * @return String - valeur de la variable value
   */
  public String getValue() {
    return value;
  }

  /**
   * Accesseur en écriture de la variable cols.
   *
   * @param cols String - nouvelle valeur de la variable cols
   */
  public void setCols(String cols) {
    this.cols = cols;
  }

  /**
   * Accesseur en lecture de la variable cols.
   *
   * @return String - valeur de la variable cols
   */
  public String getCols() {
    return cols;
  }

  /**
   * Accesseur en écriture de la variable rows.
   *
   * @param rows String - nouvelle valeur de la variable rows
   */
  public void setRows(String rows) {
    this.rows = rows;
  }

  /**
   * Accesseur en lecture de la variable rows.
   *
   * @return String - valeur de la variable rows
   */
  public String getRows() {
    return rows;
  }

}
