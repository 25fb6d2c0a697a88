package com.velvadex.develop.generator.form;

/**  
 * File: File.java  
 * This class represents an HTML input of type file ( <input type=file > ). 
 */
public class File extends BaseHtmlField {

  /**
   * All properties are kept as strings, including maxlength and size; no numeric check is made
   * here.
   */
  private String accept;
  private String indexed;
  private String maxlength;
  private String onmouseover;
  private String onmouseup;
  private String size;
  private String value;
  /**
   * path_file is serialized alongside the HTML attributes and follows the same empty-element rule.
   */
  private String path_file;

  /**
   * This method creates the Xml definition of a File instance.
   *
   * @return The Xml definition of the File instance.
   * @throws Exception
   */
  public String toXml() throws Exception {
    StringBuffer txt = new StringBuffer("");

    // The class name is written literally, so a subclass instance would still be recorded as File;
    // the inherited XML follows it.
    txt.append("<class>com.velvadex.develop.generator.form.File</class>\n");
    txt.append(super.toXml());

    // Values are appended verbatim. Null and empty strings both produce an empty element, so the
    // two cannot be told apart once serialized.
    if(accept!=null && accept.length()>0)
      txt.append("<accept>" + accept + "</accept>\n");
    else
      txt.append("<accept></accept>\n");

    if(indexed!=null && indexed.length()>0)
      txt.append("<indexed>" + indexed + "</indexed>\n");
    else
      txt.append("<indexed></indexed>\n");

    if(maxlength!=null && maxlength.length()>0)
      txt.append("<maxlength>" + maxlength + "</maxlength>\n");
    else
      txt.append("<maxlength></maxlength>\n");

    if(onmouseover!=null && onmouseover.length()>0)
      txt.append("<onmouseover>" + onmouseover + "</onmouseover>\n");
    else
      txt.append("<onmouseover></onmouseover>\n");

    if(onmouseup!=null && onmouseup.length()>0)
      txt.append("<onmouseup>" + onmouseup + "</onmouseup>\n");
    else
      txt.append("<onmouseup></onmouseup>\n");

    if(size!=null && size.length()>0)
      txt.append("<size>" + size + "</size>\n");
    else
      txt.append("<size></size>\n");

    if(value!=null && value.length()>0)
      txt.append("<value>" + value + "</value>\n");
    else
      txt.append("<value></value>\n");

    if(path_file!=null && path_file.length()>0)
      txt.append("<path_file>" + path_file + "</path_file>\n");
    else
      txt.append("<path_file></path_file>\n");

    // Tags always appear in this fixed order, whatever values are set.
    return txt.toString();
  }

  /**
   * This method returns the accept HTML property of the File.
   *
   * @return String with the accept HTML property of the File.
   */
  public String getAccept() {
    return accept;
  }

  /**
   * This method returns the indexed property.
   *
   * @return String with the indexed property.
   */
  public String getIndexed() {
    return indexed;
  }

  /**
   * This method returns the maxlength HTML property of the File.
   *
   * @return The String with the maxlength HTML property of the File.
   */
  public String getMaxlength() {
    return maxlength;
  }

  /**
   * This method returns the onmouseover HTML property of the File.
   *
   * @return String with the onmouseover HTML property of the File.
   */
  public String getOnmouseover() {
    return onmouseover;
  }

  /**
   * This method returns the onmouseup HTML property of the File.
   *
   * @return String with the onmouseup HTML property of the File.
   */
  public String getOnmouseup() {
    return onmouseup;
  }

  /**
   * This method returns the size HTML property of the File.
   *
   * @return String with the size HTML property of the File.
   */
  public String getSize() {
    return size;
  }

  /**
   * This method returns the value HTML property of the File.
   *
   * @return String with the value HTML property of the File.
   */
  public String getValue() {
    return value;
  }

  /**
   * This method assigns the accept HTML property to the File.
   *
   * @param accept String with the accept HTML property of the File.
   */
  public void setAccept(String accept) {
    this.accept = accept;
  }

  /**
   * This method assigns the indexed property to the File.
   *
   * @param indexed String with the indexed property of the File.
   */
  public void setIndexed(String indexed) {
    this.indexed = indexed;
  }

  /**
   * This method assigns the maxlength HTML property to the File.
   *
   * @param maxlength String with the maxlength HTML property of the File.
   */
  public void setMaxlength(String maxlength) {
    this.maxlength = maxlength;
  }

  /**
   * This method assigns the onmouseover HTML property to the File.
   *
   * @param onmouseover String with the onmouseover HTML property of the File.
   */
  public void setOnmouseover(String onmouseover) {
    this.onmouseover = onmouseover;
  }

  /**
   * This method assigns the onmouseup HTML property to the File.
   *
   * @param onmouseup String with the onmouseup HTML property of the File.
   */
  public void setOnmouseup(String onmouseup) {
    this.onmouseup = onmouseup;
  }

  /**
   * This method assigns the size HTML property to the File.
   *
   * @param size String with the size HTML property to the File.
   */
  public void setSize(String size) {
    this.size = size;
  }

  /**
   * This method assigns the value HTML property to the File.
   *
   * @param value String with the value HTML property of the File.
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * This method return the originarias file´s route.
   *
   * @return The String with the route of the origin´s file.
   */
  public String getPath_file() {
    return path_file;
  }

  /**
   * This method assign the originarias file´s route.
   *
   * @param path_file String with the route of the origin´s file.
   */
  public void setPath_file(String path_file) {
    this.path_file = path_file;
  }

}
