/*
 * Holds a select field's Options object and its list of Option items. Each of them is pointed back
 * at this Select through assignParent when it is set or added, and the Options again on every
 * read. toXml writes the class element, the inherited field XML and then both parts.
 */
package com.velvadex.develop.generator.form;

import java.util.Vector;

/**
 * Form select field; its option list comes from an Options object and its own Option items.
 */
public class Select extends BaseHtmlField
{
  private Options options;

  private Vector optionList = new Vector();

  protected String toXml() throws Exception
  {
    StringBuffer txt = new StringBuffer("");
    txt.append("<class>com.velvadex.develop.generator.form.Select</class>\n");
    txt.append(super.toXml());
    if (options != null)
      txt.append("<options>\n" + options.toXml() + "</options>\n");
    else
      txt.append("<options></options>\n");
    txt.append("<optionList>\n");
    for (int i = 0; i < optionList.size(); i++)
      txt.append("<optionList_item>\n" + ((Option) optionList.get(i)).toXml() + "</optionList_item>\n");
    txt.append("</optionList>\n");
    return txt.toString();
  }

  public Options getOptions()
  {
    // The parent is set again on each read, so the returned Options always points to this Select.
    if (options != null) options.assignParent(this);
    return options;
  }

  public void setOptions(Options OPTIONS)
  {
    if (OPTIONS != null) OPTIONS.assignParent(this);
    options = OPTIONS;
  }

  public Vector getOptionList()
  {
    return optionList;
  }

  public void setOptionList(Vector OPTIONS)
  {
    // A null list becomes an empty Vector, so toXml and addOption never meet a null optionList.
    optionList = OPTIONS == null ? new Vector() : OPTIONS;
    for (int i = 0; i < optionList.size(); i++) ((Option) optionList.get(i)).assignParent(this);
  }

  public void addOption(Option OPTION)
  {
    OPTION.assignParent(this);
    optionList.add(OPTION);
  }
}
