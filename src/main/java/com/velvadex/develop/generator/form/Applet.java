package com.velvadex.develop.generator.form;

/**
 * Model to define a applet
 */
public class Applet extends Field {
  /**
   * Codebase.
   */
  private String codebase;
  /**
   * Code applet.
   */
  private String code_applet;
  /**
   * Archive.
   */
  private String archive;
  /**
   * Width.
   */
  private String width;
  /**
   * Height.
   */
  private String height;
  /**
   * Hspace.
   */
  private String hspace;
  /**
   * Vspace.
   */
  private String vspace;
  /**
   * Align.
   */
  private String align;
  /**
   * Param more.
   */
  private String more;
  /**
   * Pathplugin.
   */
  private String pathplugin;
  /**
   * Typeplugin.
   */
  private String typeplugin;

  /**
   * Generates and returns a Xml Document element tag
   * that contains the information of the Applet.
   *
   * @return Xml Document element tag
   * @throws Exception In case of errors
   */
  public String toXml() throws Exception {
    // The fields are written in a fixed order, parent fields first. Every field gets a tag, left
    // empty when the value is null or zero-length.
    StringBuffer txt = new StringBuffer("");

    // The class name is a literal, so a subclass is still written as Applet.
    txt.append("<class>com.velvadex.develop.generator.form.Applet</class>\n");
    txt.append(super.toXml());

    // The name comes from Field but is written again here alongside the applet attributes.
    if (getName() != null && getName().length() > 0)
      txt.append("<name>" + getName() + "</name>\n");
    else
      txt.append("<name></name>\n");

    if (codebase != null && codebase.length() > 0)
      txt.append("<codebase>" + codebase + "</codebase>\n");
    else
      txt.append("<codebase></codebase>\n");

    if (code_applet != null && code_applet.length() > 0)
      txt.append("<code_applet>" + code_applet + "</code_applet>\n");
    else
      txt.append("<code_applet></code_applet>\n");

    if (archive != null && archive.length() > 0)
      txt.append("<archive>" + archive + "</archive>\n");
    else
      txt.append("<archive></archive>\n");

    // Width, height and spacing are kept as strings and written exactly as set, with no number
    // check.
    if (width != null && width.length() > 0)
      txt.append("<width>" + width + "</width>\n");
    else
      txt.append("<width></width>\n");

    if (height != null && height.length() > 0)
      txt.append("<height>" + height + "</height>\n");
    else
      txt.append("<height></height>\n");

    if (hspace != null && hspace.length() > 0)
      txt.append("<hspace>" + hspace + "</hspace>\n");
    else
      txt.append("<hspace></hspace>\n");

    if (vspace != null && vspace.length() > 0)
      txt.append("<vspace>" + vspace + "</vspace>\n");
    else
      txt.append("<vspace></vspace>\n");

    if (align != null && align.length() > 0)
      txt.append("<align>" + align + "</align>\n");
    else
      txt.append("<align></align>\n");

    if (more != null && more.length() > 0)
      txt.append("<more>" + more + "</more>\n");
    else
      txt.append("<more></more>\n");

    if (pathplugin != null && pathplugin.length() > 0)
      txt.append("<pathplugin>" + pathplugin + "</pathplugin>\n");
    else
      txt.append("<pathplugin></pathplugin>\n");

    if (typeplugin != null && typeplugin.length() > 0)
      txt.append("<typeplugin>" + typeplugin + "</typeplugin>\n");
    else
      txt.append("<typeplugin></typeplugin>\n");

    // The code item is written only for a customized field. Otherwise the tag stays empty, so
    // generated code is not stored in the XML.
    if (getCodeItem() != null && getCodeItem().length() > 0 && getIsCustomized())
      txt.append("<codeItem>" + getCodeItem() + "</codeItem>\n");
    else
      txt.append("<codeItem></codeItem>\n");

    return txt.toString();
  }

  /**
   * Set the codebase.
   * @param newCodebase String
   */
  public void setCodebase(String newCodebase) {
    codebase = newCodebase;
  }

  /**
   * Gets the codebase.
   * @return String
   */
  public String getCodebase() {
    return codebase;
  }

  /**
   * Set the code_applet.
   * @param newCode String
   */
  public void setCode_applet(String newCode) {
    code_applet = newCode;
  }

  /**
   * Gets the code_applet.
   * @return String
   */
  public String getCode_applet() {
    return code_applet;
  }

  /**
   * Set the archive.
  * @param newArchive String
   */
  public void setArchive(String newArchive) {
    archive = newArchive;
  }

  /**
   * Gets the archive.
   * @return String
   */
  public String getArchive() {
    return archive;
  }

  /**
   * Set the width.
   * @param newWidth String
   */
  public void setWidth(String newWidth) {
    width = newWidth;
  }

  /**
   * Gets the width.
   * @return String
   */
  public String getWidth() {
    return width;
  }

  /**
   * Set the height.
   * @param newHeight String
   */
  public void setHeight(String newHeight) {
    height = newHeight;
  }

  /**
   * Gets the height.
   * @return String
   */
  public String getHeight() {
    return height;
  }

  /**
   * Set the hspace.
   * @param newHspace String
   */
  public void setHspace(String newHspace) {
    hspace = newHspace;
  }

  /**
   * Gets the hspace.
   * @return String
   */
  public String getHspace() {
    return hspace;
  }

  /**
   * Set the vspace.
   * @param newVspace String
   */
  public void setVspace(String newVspace) {
    vspace = newVspace;
  }

  /**
   * Gets the vspace.
   * @return String
   */
  public String getVspace() {
    return vspace;
  }

  /**
   * Set the align.
   * @param newAlign String
   */
  public void setAlign(String newAlign) {
    align = newAlign;
  }

  /**
   * Gets the align.
   * @return String
   */
  public String getAlign() {
    return align;
  }

  /**
   * Set the more.
   * @param newMore String
   */
  public void setMore(String newMore) {
    more = newMore;
  }

  /**
   * Gets the more.
   * @return String
   */
  public String getMore() {
    return more;
  }

  /**
   * Set the pathplugin.
   * @param newPathplugin String
   */
  public void setPathplugin(String newPathplugin) {
    pathplugin = newPathplugin;
  }

  /**
   * Gets the pathplugin.
   * @return String
   */
  public String getPathplugin() {
    return pathplugin;
  }

  /**
   * Set the typeplugin.
   * @param newTypeplugin String
   */
  public void setTypeplugin(String newTypeplugin) {
    typeplugin = newTypeplugin;
  }

  /**
   * Gets the typeplugin.
   * @return String
   */
  public String getTypeplugin() {
    return typeplugin;
  }
}
