/*
 * Holds the layout, markup and browser event-handler strings for a footer and writes them as XML
 * tags through toXml, ending with its property map via SetPropertyHelper. Every property is a
 * plain string set and read through its own getter and setter, with no validation. The owning
 * Generator is kept through assignParent and retrieveParent, but toXml does not use it.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class Footer
{
private String style;
private String id;
/**
 * Named with a trailing underscore because class is a Java keyword. It serialises as <class_>,
 * separate from the <class> tag that holds the Java type name.
 */
private String class_;
private String include;
private String freeSource;
/**
 * The onclick through onmouseover fields hold handler text as given. toXml writes onmousemove and
 * onmouseover before onmouseout, which differs from the declaration order here.
 */
private String onclick;
private String ondblclick;
private String onkeydown;
private String onkeypress;
private String onkeyup;
private String onmousedown;
private String onmouseup;
private String onmouseout;
private String onmousemove;
private String onmouseover;
private String left;
private String top;
private String z_index;
private String message_footer;
private String border;
private String frame;
/**
 * Null until setFooterSetProperty is called. The same reference is handed to SetPropertyHelper
 * when serialising.
 */
private HashMap footerSetProperty = null;
/**
 * Owning Generator, kept only for callers of retrieveParent.
 */
private Generator parent;

public Footer()
{
	// Only frame gets a default, so getFrame returns "" rather than null on a new footer. toXml
	// writes the same empty tag either way.
	frame = "";
}

/**
 * Emits the class tag first, then id, class_, style, include, freeSource, the event handlers,
 * position, message_footer, border and frame. Each text field gets an empty tag when null or
 * empty, so every tag appears for every footer and a reader can rely on their order.
 */
public String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	txt.append("<class>" + this.getClass().getName() + "</class>\n");

	if (this.id != null && this.id.length()>0)
	{
		txt.append("<id>" + this.id + "</id>\n");
	}
	else
	{
		txt.append("<id>" + "</id>\n");
	}
	
	if (this.class_ != null && this.class_.length()>0)
	{
		txt.append("<class_>" + this.class_ + "</class_>\n");
	}
	else
	{
		txt.append("<class_>" + "</class_>\n");
	}

	if (this.style != null && this.style.length()>0)
	{
		txt.append("<style>" + this.style + "</style>\n");
	}
	else
	{
		txt.append("<style>" + "</style>\n");
	}

	if (this.include != null && this.include.length()>0)
	{
		txt.append("<include>" + this.include + "</include>\n");
	}
	else
	{
		txt.append("<include>" + "</include>\n");
	}

	if (this.freeSource != null && this.freeSource.length()>0)
	{
		txt.append("<freeSource>" + this.freeSource + "</freeSource>\n");
	}
	else
	{
		txt.append("<freeSource>" + "</freeSource>\n");
	}

	// Handler tags follow the same null-or-empty rule. The order here is the one a reader of this
	// XML sees, not the field order.
	if (this.onclick != null && this.onclick.length()>0)
	{
		txt.append("<onclick>" + this.onclick + "</onclick>\n");
	}
	else
	{
		txt.append("<onclick>" + "</onclick>\n");
	}

	if (this.ondblclick != null && this.ondblclick.length()>0)
	{
		txt.append("<ondblclick>" + this.ondblclick + "</ondblclick>\n");
	}
	else
	{
		txt.append("<ondblclick>" + "</ondblclick>\n");
	}

	if (this.onkeydown != null && this.onkeydown.length()>0)
	{
		txt.append("<onkeydown>" + this.onkeydown + "</onkeydown>\n");
	}
	else
	{
		txt.append("<onkeydown>" + "</onkeydown>\n");
	}

	if (this.onkeypress != null && this.onkeypress.length()>0)
	{
		txt.append("<onkeypress>" + this.onkeypress + "</onkeypress>\n");
	}
	else
	{
		txt.append("<onkeypress>" + "</onkeypress>\n");
	}

	if (this.onkeyup != null && this.onkeyup.length()>0)
	{
		txt.append("<onkeyup>" + this.onkeyup + "</onkeyup>\n");
	}
	else
	{
		txt.append("<onkeyup>" + "</onkeyup>\n");
	}

	if (this.onmousedown != null && this.onmousedown.length()>0)
	{
		txt.append("<onmousedown>" + this.onmousedown + "</onmousedown>\n");
	}
	else
	{
		txt.append("<onmousedown>" + "</onmousedown>\n");
	}

	if (this.onmouseup != null && this.onmouseup.length()>0)
	{
		txt.append("<onmouseup>" + this.onmouseup + "</onmouseup>\n");
	}
	else
	{
		txt.append("<onmouseup>" + "</onmouseup>\n");
	}

	if (this.onmousemove != null && this.onmousemove.length()>0)
	{
		txt.append("<onmousemove>" + this.onmousemove + "</onmousemove>\n");
	}
	else
	{
		txt.append("<onmousemove>" + "</onmousemove>\n");
	}

	if (this.onmouseover != null && this.onmouseover.length()>0)
	{
		txt.append("<onmouseover>" + this.onmouseover + "</onmouseover>\n");
	}
	else
	{
		txt.append("<onmouseover>" + "</onmouseover>\n");
	}

	if (this.onmouseout != null && this.onmouseout.length()>0)
	{
		txt.append("<onmouseout>" + this.onmouseout + "</onmouseout>\n");
	}
	else
	{
		txt.append("<onmouseout>" + "</onmouseout>\n");
	}

	// Position values are kept as strings, so numbers and units are written exactly as they were
	// set.
	if (this.left!= null && this.left.length()>0)
	{
		txt.append("<left>" + this.left + "</left>\n");
	}
	else
	{
		txt.append("<left>" + "</left>\n");
	}

	if (this.top != null && this.top.length()>0)
	{
		txt.append("<top>" + this.top + "</top>\n");
	}
	else
	{
		txt.append("<top>" + "</top>\n");
	}

	if (this.z_index != null && this.z_index.length()>0)
	{
		txt.append("<z_index>" + this.z_index + "</z_index>\n");
	}
	else
	{
		txt.append("<z_index>" + "</z_index>\n");
	}

	if (this.message_footer != null && this.message_footer.length()>0)
	{
		txt.append("<message_footer>" + this.message_footer + "</message_footer>\n");
	}
	else
	{
		txt.append("<message_footer>" + "</message_footer>\n");
	}
	
	
	if (this.border != null && this.border.length()>0)
	{
		txt.append("<border>" + this.border + "</border>\n");
	}
	else
	{
		txt.append("<border>" + "</border>\n");
	}
	
	// A new footer's frame is the empty string from the constructor, which takes this empty-tag
	// branch just as null does.
	if (this.frame != null && this.frame.length()>0)
	{
		txt.append("<frame>" + this.frame + "</frame>\n");
	}
	else
	{
		txt.append("<frame>" + "</frame>\n");
	}

	// The property map comes last, after frame, under the tag name footerSetProperty.
	txt.append(SetPropertyHelper.toXml(this.footerSetProperty, "footerSetProperty"));
	
	return txt.toString();	
}

public String getClass_()
{
	return this.class_;
}

public String getId()
{
	return this.id;
}

public String getOnclick()
{
	return this.onclick;
}

public String getOndblclick()
{
	return this.ondblclick;
}

public String getOnkeydown()
{
	return this.onkeydown;
}

public String getOnkeypress()
{
	return this.onkeypress;
}

public String getOnkeyup()
{
	return this.onkeyup;
}

public String getOnmousedown()
{
	return this.onmousedown;
}

public String getOnmousemove()
{
	return this.onmousemove;
}

public String getOnmouseout()
{
	return this.onmouseout;
}

public String getOnmouseover()
{
	return this.onmouseover;
}

public String getOnmouseup()
{
	return this.onmouseup;
}

public String getStyle()
{
	return this.style;
}

/**
 * Setters store values as given. Null and empty are both accepted and later serialise as empty
 * tags.
 */
public void setClass_(String value)
{
	this.class_= value;
}

public void setId(String value)
{
	this.id= value;
}

public void setOnclick(String value)
{
	this.onclick = value;
}

public void setOndblclick(String value)
{
	this.ondblclick = value;
}

public void setOnkeydown(String value)
{
	this.onkeydown = value;
}

public void setOnkeypress(String value)
{
	this.onkeypress = value;
}

public void setOnkeyup(String value)
{
	this.onkeyup = value;
}

public void setOnmousedown(String value)
{
	this.onmousedown = value;
}

public void setOnmousemove(String value)
{
	this.onmousemove = value;
}

public void setOnmouseout(String value)
{
	this.onmouseout = value;
}

public void setOnmouseover(String value)
{
	this.onmouseover = value;
}

public void setOnmouseup(String value)
{
	this.onmouseup = value;
}

public void setStyle(String value)
{
	this.style = value;
}


public String getFreeSource() {
        return freeSource;
}

public String getInclude() {
        return include;
}

public void setFreeSource(String value) {
        this.freeSource = value;
}

public void setInclude(String value) {
        this.include = value;
}

public String getLeft(){return left;}
public String getTop(){return top;}
public String getZ_index(){return z_index;}
public void setLeft(String value){this.left = value;}
public void setTop(String value){this.top = value;}
public void setZ_index(String value){this.z_index = value;}
public String getMessage_footer() {
        return message_footer;
}

public void setMessage_footer(String value) {
        this.message_footer = value;
}

public String getBorder() {
        return border;
}

public void setBorder(String value) {
        this.border = value;
}

public String getFrame() {
        return frame;
}

/**
 * Passing null here undoes the constructor's default, so getFrame can then return null.
 */
public void setFrame(String value) {
        this.frame = value;
}

public HashMap getFooterSetProperty() {
	return this.footerSetProperty;
}

/**
 * Stores the caller's map reference, so later changes to that map appear in the next toXml.
 */
public void setFooterSetProperty(HashMap footerSetProperty) {
	this.footerSetProperty = footerSetProperty;	
}

public Generator retrieveParent() {
        return parent;
}

/**
 * Replaces any earlier owner. Nothing here registers the footer with the generator.
 */
public void assignParent(Generator generator) {
        parent = generator;
}

}
