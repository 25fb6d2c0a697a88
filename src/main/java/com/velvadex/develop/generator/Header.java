/*
 * Holds the display settings of a generator's header. These are HTML attributes such as id, class
 * and style, script handlers for click, key and mouse events, position and stacking values, and
 * message, border, frame and title texts. It also keeps a map of extra set-properties and a link
 * to the owning Generator. All of it is plain state filled through setters; toXml turns it into a
 * flat run of XML elements, one per field, followed by the set-property block from
 * SetPropertyHelper.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class Header {
	
	private String style;
	private String id;
	private String class_;
	private String include;
	private String freeSource;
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
	/**
	 * These four start non-null, so a fresh header writes <message_header>default</message_header>
	 * and empty message_header_user, frame and title elements; the remaining strings start null
	 * and also produce empty elements.
	 */
	private String message_header = "default";
	private String message_header_user = "";
	private String border;
	private String frame = "";
	private String title = "";
	/**
	 * Null until setHeaderSetProperty is called; toXml hands it to SetPropertyHelper under the tag
	 * name headerSetProperty in either case.
	 */
	private HashMap headerSetProperty = null;
	/**
	 * Back-reference to the owning generator, set through assignParent; toXml leaves it out, so
	 * the XML carries no link back to the generator.
	 */
	private Generator parent;
	
	/**
	 * Null and empty values both produce an empty element, so the two cannot be told apart in the
	 * output. Values are inserted verbatim as element content. The element order is fixed by this
	 * method, not by the field declarations: onmouseout comes after onmousemove and onmouseover.
	 */
	public String toXml() throws Exception {
		StringBuffer txt = new StringBuffer("");
		// getClass() gives the runtime class, so a subclass records its own name here rather than
		// Header.
		txt.append("<class>" + getClass().getName() + "</class>\n");
		if (id != null && id.length() > 0)
		   txt.append("<id>" + id + "</id>\n");
		else
		   txt.append("<id></id>\n");
		if (class_ != null && class_.length() > 0)
		   txt.append("<class_>" + class_ + "</class_>\n");
		else
		   txt.append("<class_></class_>\n");
		if (style != null && style.length() > 0)
		   txt.append("<style>" + style + "</style>\n");
		else
		   txt.append("<style></style>\n");
		if (include != null && include.length() > 0)   
		   txt.append("<include>" + include + "</include>\n");
		else
		   txt.append("<include></include>\n");
		if (freeSource != null && freeSource.length() > 0)
		   txt.append("<freeSource>" + freeSource + "</freeSource>\n");
		else
		   txt.append("<freeSource></freeSource>\n");
		if (onclick != null && onclick.length() > 0)
		   txt.append("<onclick>" + onclick + "</onclick>\n");
		else
		   txt.append("<onclick></onclick>\n");
		if (ondblclick != null && ondblclick.length() > 0)
		   txt.append("<ondblclick>" + ondblclick + "</ondblclick>\n");
		else
		   txt.append("<ondblclick></ondblclick>\n");
		if (onkeydown != null && onkeydown.length() > 0)
		   txt.append("<onkeydown>" + onkeydown + "</onkeydown>\n");
		else
		   txt.append("<onkeydown></onkeydown>\n");
		if (onkeypress != null && onkeypress.length() > 0)
		   txt.append("<onkeypress>" + onkeypress + "</onkeypress>\n");
		else
		   txt.append("<onkeypress></onkeypress>\n");
		if (onkeyup != null && onkeyup.length() > 0)
		   txt.append("<onkeyup>" + onkeyup + "</onkeyup>\n");
		else
		   txt.append("<onkeyup></onkeyup>\n");
		if (onmousedown != null && onmousedown.length() > 0)
		   txt.append("<onmousedown>" + onmousedown + "</onmousedown>\n");
		else
		   txt.append("<onmousedown></onmousedown>\n");
		if (onmouseup != null && onmouseup.length() > 0)
		   txt.append("<onmouseup>" + onmouseup + "</onmouseup>\n");
		else
		   txt.append("<onmouseup></onmouseup>\n");
		if (onmousemove != null && onmousemove.length() > 0)
		   txt.append("<onmousemove>" + onmousemove + "</onmousemove>\n");
		else
		   txt.append("<onmousemove></onmousemove>\n");
		if (onmouseover != null && onmouseover.length() > 0)
		   txt.append("<onmouseover>" + onmouseover + "</onmouseover>\n");
		else
		   txt.append("<onmouseover></onmouseover>\n");
		if (onmouseout != null && onmouseout.length() > 0)
		   txt.append("<onmouseout>" + onmouseout + "</onmouseout>\n");
		else
		   txt.append("<onmouseout></onmouseout>\n");
		if (left != null && left.length() > 0)
		   txt.append("<left>" + left + "</left>\n");
		else
		   txt.append("<left></left>\n");
		if (top != null && top.length() > 0)
		   txt.append("<top>" + top + "</top>\n");
		else
		   txt.append("<top></top>\n");
		if (z_index != null && z_index.length() > 0)
		   txt.append("<z_index>" + z_index + "</z_index>\n");
		else
		   txt.append("<z_index></z_index>\n");
		if (message_header != null && message_header.length() > 0)
		   txt.append("<message_header>" + message_header + "</message_header>\n");
		else
		   txt.append("<message_header></message_header>\n");
		if (message_header_user != null && message_header_user.length() > 0)
		   txt.append("<message_header_user>" + message_header_user + "</message_header_user>\n");
		else
		   txt.append("<message_header_user></message_header_user>\n");
		if (border != null && border.length() > 0)
		   txt.append("<border>" + border + "</border>\n");
		else
		   txt.append("<border></border>\n");
		if (frame != null && frame.length() > 0)
		   txt.append("<frame>" + frame + "</frame>\n");
		else
		   txt.append("<frame></frame>\n");
		if (title != null && title.length() > 0)
		   txt.append("<title>" + title + "</title>\n");
		else
		   txt.append("<title></title>\n");  
		// The set-property block is always written last, after title.
		txt.append(SetPropertyHelper.toXml(headerSetProperty,"headerSetProperty"));
		return txt.toString();	  	  	  		          
	}
	
	public String getClass_() {
		return class_;
	}

	public String getId() {
		return id;
	}

	public String getOnclick() {
		return onclick;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public String getOnkeydown() {
		return onkeydown;
	}

	public String getOnkeypress() {
		return onkeypress;
	}

	public String getOnkeyup() {
		return onkeyup;
	}

	public String getOnmousedown() {
		return onmousedown;
	}

	public String getOnmousemove() {
		return onmousemove;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public String getOnmouseup() {
		return onmouseup;
	}

	public String getStyle() {
		return style;
	}

	public void setClass_(String string) {
		class_ = string;
	}

	public void setId(String string) {
		id = string;
	}

	public void setOnclick(String string) {
		onclick = string;
	}

	public void setOndblclick(String string) {
		ondblclick = string;
	}

	public void setOnkeydown(String string) {
		onkeydown = string;
	}

	public void setOnkeypress(String string) {
		onkeypress = string;
	}

	public void setOnkeyup(String string) {
		onkeyup = string;
	}

	public void setOnmousedown(String string) {
		onmousedown = string;
	}

	public void setOnmousemove(String string) {
		onmousemove = string;
	}

	public void setOnmouseout(String string) {
		onmouseout = string;
	}

	public void setOnmouseover(String string) {
		onmouseover = string;
	}

	public void setOnmouseup(String string) {
		onmouseup = string;
	}

	public void setStyle(String string) {
		style = string;
	}

	public String getFreeSource() {
		return freeSource;
	}

	public String getInclude() {
		return include;
	}

	public void setFreeSource(String string) {
		freeSource = string;
	}

	public void setInclude(String string) {
		include = string;
	}
 
	/**
	 * Position and stacking values are kept as strings exactly as given, with no parsing, and
	 * toXml writes them back unchanged.
	 */
	public String getLeft() {
		return left;
	}

	public String getTop() {
		return top;
	}

	public String getZ_index() {
		return z_index;
	}

	public void setLeft(String string) {
		left = string;
	}

	public void setTop(String string) {
		top = string;
	}

	public void setZ_index(String string) {
		z_index = string;
	}

	public String getBorder() {
		return border;
	}

	public String getFrame() {
		return frame;
	}

	/**
	 * Returns default until changed, matching the field's initial value.
	 */
	public String getMessage_header() {
		return message_header;
	}

	public void setBorder(String string) {
		border = string;
	}

	public void setFrame(String string) {
		frame = string;
	}

	public void setMessage_header(String string) {
		message_header = string;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String string) {
		title = string;
	}
	/**
	 * Starts as the empty string, unlike most fields here, which start null.
	 */
	public String getMessage_header_user() {
		return message_header_user;
	}

	public void setMessage_header_user(String string) {
		message_header_user = string;
	}

	/**
	 * Returns the stored map itself, so changes made through the returned reference show up in the
	 * next toXml.
	 */
	public HashMap getHeaderSetProperty() {
		return headerSetProperty;
	}

	public void setHeaderSetProperty(HashMap headerSetProperty) {
		this.headerSetProperty = headerSetProperty;
	}
	
    /**
     * Returns whatever assignParent last stored, or null on a header that was never attached.
     */
    public Generator retrieveParent() {
		return parent;
	}
	
	/**
	 * Only stores the reference and replaces any earlier parent; nothing is registered on the
	 * generator's side.
	 */
	public void assignParent(Generator Parent) {
		this.parent = Parent;
	}
	
}
