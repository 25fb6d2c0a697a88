/*
 * Serializes a text input field's settings into XML element lines and holds those settings through
 * plain accessors. toXml writes the class element first, then the parent class's XML, then one
 * element per property of this class. A string property that is null or empty becomes an empty
 * element, and the readonly flag is always written as true or false.
 */
package com.velvadex.develop.generator.form;

public class Text  extends BaseHtmlField {
  
  /* Methode ToXML permettant de sérialiser le champ en XML */
  public String toXml() throws Exception {
    StringBuffer txt = new StringBuffer("");

    // The class name is a fixed literal, not getClass(), so a subclass would still be labelled as
    // Text in the output.
    txt.append("<class>com.velvadex.develop.generator.form.Text</class>\n");
    //balise mère
    txt.append(super.toXml());
    
    // Null and empty both produce the same empty element, so the XML cannot tell an unset handler
    // from an empty one.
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

    // As a primitive boolean, readonly never has an empty case and is written as "true" or
    // "false".
    txt.append("<readonly>" + readonly + "</readonly>\n");

    if (value != null && value.length() > 0)
      txt.append("<value>" + value + "</value>\n");
    else
      txt.append("<value></value>\n");

    if (size != null && size.length() > 0)
      txt.append("<size>" + size + "</size>\n");
    else
      txt.append("<size></size>\n");

    if (maxlength != null && maxlength.length() > 0)
      txt.append("<maxlength>" + maxlength + "</maxlength>\n");
    else
      txt.append("<maxlength></maxlength>\n");

    return txt.toString();
  }

  private String onmouseout;
  private String onmouseover;
  private String onmouseup;
  private boolean readonly;
  private String value;
  private String size;
  private String maxlength;

  public void setOnmouseout(String onmouseout) {
    this.onmouseout = onmouseout;
  }

  public String getOnmouseout() {
    return onmouseout;
  }

  public void setOnmouseover(String onmouseover) {
    this.onmouseover = onmouseover;
  }

  public String getOnmouseover() {
    return onmouseover;
  }

  public void setOnmouseup(String onmouseup) {
    this.onmouseup = onmouseup;
  }

  public String getOnmouseup() {
    return onmouseup;
  }

  public void setReadonly(boolean readonly) {
    this.readonly = readonly;
  }

  /**
   * Only a case-insensitive "true" changes the flag. Any other string, including null or "false",
   * leaves the current value as it is: after setReadonly(true), a call to setReadonly("false")
   * still leaves the flag true.
   */
  public void setReadonly(String readonly) {
    if(readonly != null && readonly.equalsIgnoreCase("true")) {
      this.readonly = true;
    }
  }

  public boolean getReadonly() {
    return readonly;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public String getSize() {
    return size;
  }

  public void setMaxlength(String maxlength) {
    this.maxlength = maxlength;
  }

  public String getMaxlength() {
    return maxlength;
  }

}
