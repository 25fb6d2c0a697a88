package com.velvadex.develop.generator.form;

/**
 * File: Hidden.java
 * This class represents a field in an HTML page that contains invisible information.
 */
public class Hidden extends Field
{

  /**
   * Attribute which indicates the content of the control.
   *
   * @serial */
  private String value;

  /**
   * This method creates the Xml definition of a Hidden instance.
   *
   * @return The Xml definition of the Hidden instance.
   * @throws Exception
   */
  public String toXml() throws Exception
  {
    StringBuffer txt = new StringBuffer("");

    // The class name is written literally, followed by the inherited XML.
    txt.append("<class>com.velvadex.develop.generator.form.Hidden</class>\n");
    txt.append(super.toXml());

    if(value!=null && value.length()>0)
      txt.append("<value>" + value + "</value>\n");
    else
      txt.append("<value></value>\n");

    // The code item is persisted only for customized fields; otherwise an empty element is
    // written.
    if (this.getCodeItem() != null && this.getCodeItem().length() > 0 && this.getIsCustomized()){
      txt.append("<codeItem>" + this.getCodeItem() + "</codeItem>\n");
    }else{
      txt.append("<codeItem></codeItem>\n");
    }

    return txt.toString();
  }

  /**
   * Assign a value to the content of a field.
   *
   * @param Value text to be set to field: "String"
   */
  public void setValue(String Value)
  {
    this.value = Value;
  }

	/**
	 * Return the value of a field.
   *
	 * @return Content of the field.
	 */
	public String getValue()
	{
		return this.value;
	}

}
