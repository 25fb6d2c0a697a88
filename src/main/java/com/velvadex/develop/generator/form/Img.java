/*
 * Models an img form element as string attributes, including keyboard and mouse event handler
 * values, and serializes it through toXml. The output begins with a class element naming this type
 * and the parent Field's toXml output, followed by one element per attribute. The setters and
 * getters just store and return strings, and toXml reads the current state with no particular call
 * order needed.
 */
package com.velvadex.develop.generator.form;

public class Img extends Field {
	//Fields
	private String accesskey;
	private String border;
	private String height;
	private String width;
	private String imageName;
	private String usemap;
	private String map;


	/**
	 * Event handler values are kept as plain strings and written into the output unchanged;
	 * nothing here checks what they contain.
	 */
	private String onkeydown;
	private String onkeypress;
	private String onkeyup;
	private String ondblclick;
	private String onmousedown;
	private String onmousemove;
	private String onmouseout;
	private String onmouseover;
	private String onmouseup;
 

	/**
	 * Tests each attribute for null or zero length: a set value is written between its tags, and
	 * anything else produces an empty tag pair, so the set of elements is the same whichever
	 * attributes were set. The order differs from the field declarations: accesskey, the key and
	 * mouse events, border, src, height, width, imageName, usemap, map, then codeItem. Reordering
	 * these blocks changes the output layout.
	 */
	public String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>com.velvadex.develop.generator.form.Img</class>\n");
		// The parent's output is placed after the class element and before every attribute of this
		// class; an exception thrown there leaves this method without returning anything.
		txt.append(super.toXml());
		if (accesskey != null && accesskey.length() > 0) {

			txt.append("<accesskey>").append(accesskey).append(
				"</accesskey>\n");

		}else{
			txt.append("<accesskey></accesskey>\n");  
		}	

		

		if (onkeydown != null && onkeydown.length() > 0) {

			txt.append("<onkeydown>").append(onkeydown).append(
												"</onkeydown>\n");

		}else{
			txt.append("<onkeydown></onkeydown>\n");     
		}	
		

		        
		if (onkeypress != null && onkeypress.length() > 0) {

			txt.append("<onkeypress>").append(onkeypress).append(
												"</onkeypress>\n");

		}else{
			txt.append("<onkeypress></onkeypress>\n");      
		}	
		

		        
		if (onkeyup != null && onkeyup.length() > 0) {

			txt.append("<onkeyup>").append(onkeyup).append(
												"</onkeyup>\n");

		}else{
			txt.append("<onkeyup></onkeyup>\n");       
		}	
		

        if (ondblclick != null && ondblclick.length() > 0) {

			txt.append("<ondblclick>").append(ondblclick).append(
												"</ondblclick>\n");

		}else{
			txt.append("<ondblclick></ondblclick>\n");     
		}	
		
		        
		if (onmousedown != null && onmousedown.length() > 0) {

			txt.append("<onmousedown>").append(onmousedown).append(
												"</onmousedown>\n");

		}else{
			txt.append("<onmousedown></onmousedown>\n");    
		}	
		

		      
		if (onmousemove != null && onmousemove.length() > 0) {

			txt.append("<onmousemove>").append(onmousemove).append(
												"</onmousemove>\n");

		}else{
			txt.append("<onmousemove></onmousemove>\n");    
		}	
		

		        
		if (onmouseout != null && onmouseout.length() > 0) {

			txt.append("<onmouseout>").append(onmouseout).append(
												"</onmouseout>\n");

		}else{
			txt.append("<onmouseout></onmouseout>\n");     
		}	
		

		        
		if (onmouseover != null && onmouseover.length() > 0) {

			txt.append("<onmouseover>").append(onmouseover).append(
												"</onmouseover>\n");

		}else{
			txt.append("<onmouseover></onmouseover>\n");    
		}	
		

         
		if (onmouseup != null && onmouseup.length() > 0) {

			txt.append("<onmouseup>").append(onmouseup).append(
												"</onmouseup>\n");

		}else{
			txt.append("<onmouseup></onmouseup>\n");     
		}	
		

        
		if (border != null && border.length() > 0) {

			txt.append("<border>").append(border).append("</border>\n");

		}else{
			txt.append("<border></border>\n");  
		}	
		

		// src has no field in this class and is read through the inherited getSrc, which is called
		// once for the check and again to append. A null or empty src gives "<src></src>".
		if (getSrc() != null && getSrc().length() > 0) {
			txt.append("<src>").append(getSrc()).append("</src>\n");
		}else{
			txt.append("<src></src>\n");  
		}	

		if (height != null && height.length() > 0) {
			txt.append("<height>").append(height).append("</height>\n");

		}else{
			txt.append("<height></height>\n");  
		}		
		
		if (width != null && width.length() > 0) {
			txt.append("<width>").append(width).append("</width>\n");
		}else{
			txt.append("<width></width>\n");   
		}	

       if (imageName != null && imageName.length() > 0) {
			txt.append("<imageName>").append(imageName).append(
				"</imageName>\n");

		}else{
			txt.append("<imageName></imageName>\n");  
		}	
        
        if (usemap != null && usemap.length() > 0) {
			txt.append("<usemap>").append(usemap).append("</usemap>\n");
		}else{
			txt.append("<usemap></usemap>\n");  
		}	
        
        // map and usemap are written independently, so setting one never affects whether the other
        // gets a value.
        if (map != null && map.length() > 0) {

			txt.append("<map>").append(map).append("</map>\n");

		}else{
			txt.append("<map></map>\n");  
		}	
		
		// The code item is filled in only when it is non-empty and the inherited customized flag
		// is true. For example, item "x" with the flag false produces "<codeItem></codeItem>".
		if(getCodeItem() != null && getCodeItem().length() > 0 && getIsCustomized()){
			txt.append("<codeItem>").append(getCodeItem()).append(
				"</codeItem>\n"); 
	 
		}else{
		   txt.append("<codeItem></codeItem>\n");	  
		} 
		
		return txt.toString();
		
	}
	
	public void setAccesskey(String accesskey) {

		this.accesskey = accesskey;

	}
	
	public String getAccesskey() {

		return accesskey;

	}

	

	public void setOnkeydown(String onkeydown) {

		this.onkeydown = onkeydown;

	}

	public String getOnkeydown() {

		return onkeydown;

	}

	

	public void setOnkeypress(String onkeypress) {

		this.onkeypress = onkeypress;

	}

	public String getOnkeypress() {

		return onkeypress;

	}
	

	 

	public void setOnkeyup(String onkeyup) {

		this.onkeyup = onkeyup;

	}

	public String getOnkeyup() {

		return onkeyup;

	}

	public void setBorder(String border) {

		this.border = border;

	}

	public String getBorder() {

		return border;

	}


	public void setHeight(String height) {

		this.height = height;

	}

	public String getHeight() {

		return height;

	}

	public void setWidth(String width) {

		this.width = width;

	}

	public String getWidth() {

		return width;

	}
	
	public void setImageName(String imageName) {

		this.imageName = imageName;

	}

	public String getImageName() {

		return imageName;

	}
	
	public void setUsemap(String usemap) {

		this.usemap = usemap;

	}

	public String getUsemap() {

		return usemap;

	}
	
	public void setMap(String map) {

		this.map = map;

	}

	public String getMap() {

		return map;

	}
	

	public String getOndblclick() {

		return ondblclick;

	}

	/**
	 * The remaining event accessors are one-line pairs that store and return the value without
	 * checks, like the ones above.
	 */
	public void setOndblclick(String ondblclick) { this.ondblclick = ondblclick; }
	public String getOnmousedown() { return onmousedown; }
	public void setOnmousedown(String onmousedown) { this.onmousedown = onmousedown; }
	public String getOnmousemove() { return onmousemove; }
	public void setOnmousemove(String onmousemove) { this.onmousemove = onmousemove; }
	public String getOnmouseout() { return onmouseout; }
	public void setOnmouseout(String onmouseout) { this.onmouseout = onmouseout; }
	public String getOnmouseover() { return onmouseover; }
	public void setOnmouseover(String onmouseover) { this.onmouseover = onmouseover; }
	public String getOnmouseup() { return onmouseup; }
	public void setOnmouseup(String onmouseup) { this.onmouseup = onmouseup; }
	
	
	
	
}
