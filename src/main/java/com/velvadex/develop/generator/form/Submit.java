package com.velvadex.develop.generator.form;

/**
 * A button that submits the form; its action code runs in the page's Action.
 */
public class Submit extends BaseButton
{
/*
 * Return a XML structure representing this object.
 */
protected String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	// The class element is fixed to Submit and precedes the inherited button XML.
	txt.append("<class>com.velvadex.develop.generator.form.Submit</class>\n");

	txt.append(super.toXml());

	return(txt.toString());
}// toXml

}//Submit
