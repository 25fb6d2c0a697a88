package com.velvadex.develop.generator.form;

/**
 * Abstract base for fields rendered as HTML controls. It holds the event-handler, style and
 * error-display attributes those controls share, and writes them after the inherited Field
 * elements.
 */
public abstract class BaseHtmlField extends Field
{
	private String accesskey;
	private boolean disabled;
	private String onblur;
	private String onchange;
	private String onclick;
	private String ondblclick;
	private String onfocus;
	private String onkeydown;
	private String onkeypress;
	private String onkeyup;
	private String onmousedown;
	private String onmousemove;
	private String style;
	private String styleClass;
	private String styleId;
	private String tabindex;
	private FieldRelation field_relation;
	private String errorKey;
	private String errorStyle;
	private String errorStyleClass;
	private String errorStyleId;

/*
 * Return a XML structure representing this object.
 */
protected String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	// The Field XML comes first, so every subclass's output reads Field elements, then these, then
	// its own.
	txt.append(super.toXml());

	// if not default value, then we include this attribute in the XML structure
	if ((this.accesskey != null)&&(this.accesskey.length()>0))
		txt.append("<accesskey>"+this.accesskey+"</accesskey>\n");
	else txt.append("<accesskey></accesskey>\n");

	// disabled is a primitive and is always written as "true" or "false". Each string attribute
	// writes an empty element when null or empty, so every element is present in the output:
	// accesskey null and accesskey "" both give "<accesskey></accesskey>".
	txt.append("<disabled>"+this.disabled+"</disabled>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onblur != null)&&(this.onblur.length()>0))
		txt.append("<onblur>"+this.onblur+"</onblur>\n");
	else txt.append("<onblur></onblur>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onchange != null)&&(this.onchange.length()>0))
		txt.append("<onchange>"+this.onchange+"</onchange>\n");
	else txt.append("<onchange></onchange>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onclick != null)&&(this.onclick.length()>0))
		txt.append("<onclick>"+this.onclick+"</onclick>\n");
	else txt.append("<onclick></onclick>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.ondblclick != null)&&(this.ondblclick.length()>0))
		txt.append("<ondblclick>"+this.ondblclick+"</ondblclick>\n");
	else txt.append("<ondblclick></ondblclick>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onfocus != null)&&(this.onfocus.length()>0))
		txt.append("<onfocus>"+this.onfocus+"</onfocus>\n");
	else txt.append("<onfocus></onfocus>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onkeydown != null)&&(this.onkeydown.length()>0))
		txt.append("<onkeydown>"+this.onkeydown+"</onkeydown>\n");
	else txt.append("<onkeydown></onkeydown>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onkeypress != null)&&(this.onkeypress.length()>0))
		txt.append("<onkeypress>"+this.onkeypress+"</onkeypress>\n");
	else txt.append("<onkeypress></onkeypress>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onkeyup != null)&&(this.onkeyup.length()>0))
		txt.append("<onkeyup>"+this.onkeyup+"</onkeyup>\n");
	else txt.append("<onkeyup></onkeyup>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onmousedown != null)&&(this.onmousedown.length()>0))
		txt.append("<onmousedown>"+this.onmousedown+"</onmousedown>\n");
	else txt.append("<onmousedown></onmousedown>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.onmousemove != null)&&(this.onmousemove.length()>0))
		txt.append("<onmousemove>"+this.onmousemove+"</onmousemove>\n");
	else txt.append("<onmousemove></onmousemove>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.style != null)&&(this.style.length()>0))
		txt.append("<style>"+this.style+"</style>\n");
	else txt.append("<style></style>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.styleClass != null)&&(this.styleClass.length()>0))
		txt.append("<styleClass>"+this.styleClass+"</styleClass>\n");
	else txt.append("<styleClass></styleClass>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.styleId != null)&&(this.styleId.length()>0))
		txt.append("<styleId>"+this.styleId+"</styleId>\n");
	else txt.append("<styleId></styleId>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.errorKey != null)&&(this.errorKey.length()>0))
		txt.append("<errorKey>"+ this.errorKey +"</errorKey>\n");
	else txt.append("<errorKey></errorKey>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.errorStyle != null)&&(this.errorStyle.length()>0))
		txt.append("<errorStyle>"+ this.errorStyle +"</errorStyle>\n");
	else txt.append("<errorStyle></errorStyle>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.errorStyleClass != null)&&(this.errorStyleClass.length()>0))
		txt.append("<errorStyleClass>"+ this.errorStyleClass +"</errorStyleClass>\n");
	else txt.append("<errorStyleClass></errorStyleClass>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.errorStyleId != null)&&(this.errorStyleId.length()>0))
		txt.append("<errorStyleId>"+ this.errorStyleId +"</errorStyleId>\n");
	else txt.append("<errorStyleId></errorStyleId>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.tabindex != null)&&(this.tabindex.length()>0))
		txt.append("<tabindex>"+this.tabindex+"</tabindex>\n");
	else txt.append("<tabindex></tabindex>\n");

	// if not default value, then we include this attribute in the XML structure
	if(this.field_relation != null)
	{
		// The relation's own XML is nested inside the field_relation wrapper rather than flattened
		// into this level.
		txt.append("<field_relation>"+this.field_relation.toXml()+"</field_relation>\n");
	}
	else
	{
		txt.append("<field_relation></field_relation>\n");
	}

	// The code item is kept only for customized fields. An uncustomized field writes an empty
	// codeItem element even when it has a code item.
	if(this.getCodeItem() != null && this.getCodeItem().length()>0 && this.getIsCustomized())
	{
		txt.append("<codeItem>"+this.getCodeItem()+"</codeItem>\n");
	}
	else
	{
		txt.append("<codeItem></codeItem>\n");
	}

	return(txt.toString());
}// toXml

/*
 * This method sets the ACCESSKEY of this object
 * @param ACCESSKEY class: (String)
 */
public void setAccesskey(String ACCESSKEY)
{
	this.accesskey = ACCESSKEY;
}// setAccesskey

/*
 * This method returns the ACCESSKEY of this object
 * Return type: (String)
 */
public String getAccesskey()
{
	return (this.accesskey);
}// getAccesskey

/*
 * This method sets the DISABLED of this object
 * @param DISABLED class: (boolean)
 */
public void setDisabled(boolean DISABLED)
{
	this.disabled = DISABLED;
}// setDisabled

/**
 * Only the text "true", in any letter case, changes the flag, and it only sets it. "false", null
 * or any other text leaves the current value, so this overload never clears a flag set earlier:
 * "TRUE" then "false" leaves disabled true.
 */
public void setDisabled(String DISABLED)
{
	if (DISABLED!= null && DISABLED.equalsIgnoreCase("true")){
		this.disabled = true;
	}

}// setDisabled

/*
 * This method returns the DISABLED of this object
 * Return type: (boolean)
 */
public boolean getDisabled()
{
	return (this.disabled);
}// getDisabled

/*
 * This method sets the ONBLUR of this object
 * @param ONBLUR class: (String)
 */
public void setOnblur(String ONBLUR)
{
	this.onblur = ONBLUR;
}// setOnblur

/*
 * This method returns the ONBLUR of this object
 * Return type: (String)
 */
public String getOnblur()
{
	return (this.onblur);
}// getOnblur

/*
 * This method sets the ONCHANGE of this object
 * @param ONCHANGE class: (String)
 */
public void setOnchange(String ONCHANGE)
{
	this.onchange = ONCHANGE;
}// setOnchange

/*
 * This method returns the ONCHANGE of this object
 * Return type: (String)
 */
public String getOnchange()
{
	return (this.onchange);
}// getOnchange

/*
 * This method sets the ONCLICK of this object
 * @param ONCLICK class: (String)
 */
public void setOnclick(String ONCLICK)
{
	this.onclick = ONCLICK;
}// setOnclick

/*
 * This method returns the ONCLICK of this object
 * Return type: (String)
 */
public String getOnclick()
{
	return (this.onclick);
}// getOnclick

/*
 * This method sets the ONDBLCLICK of this object
 * @param ONDBLCLICK class: (String)
 */
public void setOndblclick(String ONDBLCLICK)
{
	this.ondblclick = ONDBLCLICK;
}// setOndblclick

/*
 * This method returns the ONDBLCLICK of this object
 * Return type: (String)
 */
public String getOndblclick()
{
	return (this.ondblclick);
}// getOndblclick

/*
 * This method sets the ONFOCUS of this object
 * @param ONFOCUS class: (String)
 */
public void setOnfocus(String ONFOCUS)
{
	this.onfocus = ONFOCUS;
}// setOnfocus

/*
 * This method returns the ONFOCUS of this object
 * Return type: (String)
 */
public String getOnfocus()
{
	return (this.onfocus);
}// getOnfocus

/*
 * This method sets the ONKEYDOWN of this object
 * @param ONKEYDOWN class: (String)
 */
public void setOnkeydown(String ONKEYDOWN)
{
	this.onkeydown = ONKEYDOWN;
}// setOnkeydown

/*
 * This method returns the ONKEYDOWN of this object
 * Return type: (String)
 */
public String getOnkeydown()
{
	return (this.onkeydown);
}// getOnkeydown

/*
 * This method sets the ONKEYPRESS of this object
 * @param ONKEYPRESS class: (String)
 */
public void setOnkeypress(String ONKEYPRESS)
{
	this.onkeypress = ONKEYPRESS;
}// setOnkeypress

/*
 * This method returns the ONKEYPRESS of this object
 * Return type: (String)
 */
public String getOnkeypress()
{
	return (this.onkeypress);
}// getOnkeypress

/*
 * This method sets the ONKEYUP of this object
 * @param ONKEYUP class: (String)
 */
public void setOnkeyup(String ONKEYUP)
{
	this.onkeyup = ONKEYUP;
}// setOnkeyup

/*
 * This method returns the ONKEYUP of this object
 * Return type: (String)
 */
public String getOnkeyup()
{
	return (this.onkeyup);
}// getOnkeyup

/*
 * This method sets the ONMOUSEDOWN of this object
 * @param ONMOUSEDOWN class: (String)
 */
public void setOnmousedown(String ONMOUSEDOWN)
{
	this.onmousedown = ONMOUSEDOWN;
}// setOnmousedown

/*
 * This method returns the ONMOUSEDOWN of this object
 * Return type: (String)
 */
public String getOnmousedown()
{
	return (this.onmousedown);
}// getOnmousedown

/*
 * This method sets the ONMOUSEMOVE of this object
 * @param ONMOUSEMOVE class: (String)
 */
public void setOnmousemove(String ONMOUSEMOVE)
{
	this.onmousemove = ONMOUSEMOVE;
}// setOnmousemove

/*
 * This method returns the ONMOUSEMOVE of this object
 * Return type: (String)
 */
public String getOnmousemove()
{
	return (this.onmousemove);
}// getOnmousemove

/*
 * This method sets the STYLE of this object
 * @param STYLE class: (String)
 */
public void setStyle(String STYLE)
{
	this.style = STYLE;
}// setStyle

/*
 * This method returns the STYLE of this object
 * Return type: (String)
 */
public String getStyle()
{
	return (this.style);
}// getStyle

/*
 * This method sets the STYLECLASS of this object
 * @param STYLECLASS class: (String)
 */
public void setStyleClass(String STYLECLASS)
{
	this.styleClass = STYLECLASS;
}// setStyleClass

/*
 * This method returns the STYLECLASS of this object
 * Return type: (String)
 */
public String getStyleClass()
{
	return (this.styleClass);
}// getStyleClass

/*
 * This method sets the STYLEID of this object
 * @param STYLEID class: (String)
 */
public void setStyleId(String STYLEID)
{
	this.styleId = STYLEID;
}// setStyleId

/*
 * This method returns the STYLEID of this object
 * Return type: (String)
 */
public String getStyleId()
{
	return (this.styleId);
}// getStyleId

/*
 * This method sets the TABINDEX of this object
 * @param TABINDEX class: (String)
 */
public void setTabindex(String TABINDEX)
{
	this.tabindex = TABINDEX;
}// setTabindex

/*
 * This method returns the TABINDEX of this object
 * Return type: (String)
 */
public String getTabindex(){
	return (this.tabindex);
}// getTabindex

/*
 * This method sets the FIELD RELATION of this object
 * @param Field_relation class: (FieldRelation)
 */
public void setField_relation(FieldRelation Field_relation)
{
	// The relation is linked back to this field before it is stored, so it can reach its owner
	// from then on. Passing null simply drops the relation.
	if (Field_relation != null)
	{
		Field_relation.setField(this);
	}
	this.field_relation = Field_relation;
}// setField_relation

/*
 * This method returns the FieldRelationObject of this object
 * Return type: (FieldRelation)
 */
public FieldRelation getField_relation()
{
	// The back-link is reapplied on every read. The returned relation points to this field even if
	// setField was since called on it with another field.
	if (this.field_relation != null)
	{
		this.field_relation.setField(this);
	}
	return (this.field_relation);
}// getField_relation

public String getErrorKey() {
	return errorKey;
}

public void setErrorKey(String errorKey) {
	this.errorKey = errorKey;
}

public String getErrorStyle() {
	return errorStyle;
}

public void setErrorStyle(String errorStyle) {
	this.errorStyle = errorStyle;
}

public String getErrorStyleClass() {
	return errorStyleClass;
}

public void setErrorStyleClass(String errorStyleClass) {
	this.errorStyleClass = errorStyleClass;
}

public String getErrorStyleId() {
	return errorStyleId;
}

public void setErrorStyleId(String errorStyleId) {
	this.errorStyleId = errorStyleId;
}

}//BaseHtmlField
