package com.velvadex.develop.generator.form;

/**
 * Form select field; its option list comes from an Options object.
 */
public class Select extends BaseHtmlField
{
  private Options options;

  protected String toXml() throws Exception
  {
    StringBuffer txt = new StringBuffer("");
    txt.append("<class>com.velvadex.develop.generator.form.Select</class>\n");
    txt.append(super.toXml());
    if (options != null)
      txt.append("<options>\n" + options.toXml() + "</options>\n");
    else
      txt.append("<options></options>\n");
    return txt.toString();
  }

  public Options getOptions()
  {
    if (options != null) options.assignParent(this);
    return options;
  }

  public void setOptions(Options OPTIONS)
  {
    if (OPTIONS != null) OPTIONS.assignParent(this);
    options = OPTIONS;
  }
}
