package com.velvadex.develop.generator.form;

/**
 * Checkbox field adding mouse handlers, a value and a falseValue to the shared HTML field
 * attributes.
 */
public class Checkbox extends BaseHtmlField
{
	private String onmouseout;
	private String onmouseover;
	private String onmouseup;
	private String onselect;
	/**
	 * Written to the XML as the value element; an unset value gives an empty element.
	 */
	private String value;
	/**
	 * Written to the XML as the falseValue element, after value.
	 */
	private String falseValue;

public Checkbox()
{
	super();
}// Checkbox

/*
 * Return a XML structure representing this object.
 */
public String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	txt.append("<class>com.velvadex.develop.generator.form.Checkbox</class>\n");

	// The inherited elements come first, then the Checkbox ones. These checks test only for null,
	// so an empty string writes the same empty element as null.
	txt.append(super.toXml());

	// if not default value, then we include this attribute in the XML structure
	if (this.onmouseout != null)
		txt.append("<onmouseout>"+this.onmouseout+"</onmouseout>\n");
	else txt.append("<onmouseout></onmouseout>\n");

	// if not default value, then we include this attribute in the XML structure
	if (this.onmouseover != null)
		txt.append("<onmouseover>"+this.onmouseover+"</onmouseover>\n");
	else txt.append("<onmouseover></onmouseover>\n");

	// if not default value, then we include this attribute in the XML structure
	if (this.onmouseup != null)
		txt.append("<onmouseup>"+this.onmouseup+"</onmouseup>\n");
	else txt.append("<onmouseup></onmouseup>\n");

	// if not default value, then we include this attribute in the XML structure
	if (this.onselect != null)
		txt.append("<onselect>"+this.onselect+"</onselect>\n");
	else txt.append("<onselect></onselect>\n");

	// if not default value, then we include this attribute in the XML structure
	if (this.value != null)
		txt.append("<value>"+this.value+"</value>\n");
	else txt.append("<value></value>\n");

	// if not default value, then we include this attribute in the XML structure
	if (this.falseValue != null)
		txt.append("<falseValue>"+this.falseValue+"</falseValue>\n");
	else txt.append("<falseValue></falseValue>\n");

	return(txt.toString());
}// toXml

/*
 * This method sets the ONMOUSEOUT of this object
 * @param ONMOUSEOUT class: (String)
 */
public void setOnmouseout(String ONMOUSEOUT)
{
	this.onmouseout = ONMOUSEOUT;
}// setOnmouseout

/*
 * This method returns the ONMOUSEOUT of this object
 * Return type: (String)
 */
public String getOnmouseout()
{
	return (this.onmouseout);
}// getOnmouseout

/*
 * This method sets the ONMOUSEOVER of this object
 * @param ONMOUSEOVER class: (String)
 */
public void setOnmouseover(String ONMOUSEOVER)
{
	this.onmouseover = ONMOUSEOVER;
}// setOnmouseover

/*
 * This method returns the ONMOUSEOVER of this object
 * Return type: (String)
 */
public String getOnmouseover()
{
	return (this.onmouseover);
}// getOnmouseover

/*
 * This method sets the ONMOUSEUP of this object
 * @param ONMOUSEUP class: (String)
 */
public void setOnmouseup(String ONMOUSEUP)
{
	this.onmouseup = ONMOUSEUP;
}// setOnmouseup

/*
 * This method returns the ONMOUSEUP of this object
 * Return type: (String)
 */
public String getOnmouseup()
{
	return (this.onmouseup);
}// getOnmouseup

/*
 * This method sets the ONSELECT of this object
 * @param ONSELECT class: (String)
 */
public void setOnselect(String ONSELECT)
{
	this.onselect = ONSELECT;
}// setOnselect

/*
 * This method returns the ONSELECT of this object
 * Return type: (String)
 */
public String getOnselect()
{
	return (this.onselect);
}// getOnselect

/*
 * This method sets the VALUE of this object
 * @param VALUE class: (String)
 */
public void setValue(String VALUE)
{
	this.value = VALUE;
}// setValue

/*
 * This method returns the VALUE of this object
 * Return type: (String)
 */
public String getValue()
{
	return (this.value);
}// getValue

public String getFalseValue() {
	return falseValue;
}

public void setFalseValue(String falseValue) {
	this.falseValue = falseValue;
}

}//Checkbox
