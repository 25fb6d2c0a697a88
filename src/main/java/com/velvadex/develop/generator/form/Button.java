package com.velvadex.develop.generator.form;

public class Button extends BaseButton
{
/*
 * Return a XML structure representing this object.
 */
protected String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	// The class element is fixed to Button and precedes the inherited button XML.
	txt.append("<class>com.velvadex.develop.generator.form.Button</class>\n");

	txt.append(super.toXml());

	return(txt.toString());
}// toXml

}//Button
