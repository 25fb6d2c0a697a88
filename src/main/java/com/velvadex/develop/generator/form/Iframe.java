/*
 * Models an iframe form element as a set of string attributes and serializes it to a flat run of
 * XML-like elements through toXml. The output starts with a class element naming this type, then
 * the parent Field's toXml output, then one element per attribute in a fixed order. The setters
 * and getters only store and return the raw strings, so toXml reads whatever was last set, with no
 * validation and no required call order.
 */
package com.velvadex.develop.generator.form;

public class Iframe extends Field {

	//Fields
	
	private String iframe_name;
	
 	private String height;

	private String width;

	private String longdesc;
	
	private String frameborder;
	
	private String marginwidth;
		
	private String marginheight;
		
	private String scrolling;
	
	private String style;

	private String styleClass;

	
	/**
	 * Checks each attribute in turn: a non-null, non-empty value is written between its tags,
	 * while null and "" both give an empty tag pair. Every element is therefore always present,
	 * and a reader cannot tell null from empty. For example, height "300" gives
	 * "<height>300</height>" and a null width gives "<width></width>". Values are appended exactly
	 * as stored.
	 */
	public String toXml() throws Exception{
		
		StringBuffer txt = new StringBuffer("");
		
		// The class element is written first, before the inherited output, so the serialized text
		// names the concrete type ahead of any field data.
		txt.append("<class>com.velvadex.develop.generator.form.Iframe</class>\n");
		
		// Any exception from the parent's toXml propagates out of this method before any of this
		// class's attributes are appended.
		txt.append(super.toXml());
		

		if (iframe_name != null && iframe_name.length() > 0) {
			txt.append("<iframe_name>").append(iframe_name).append(
				"</iframe_name>\n");

		}else{
			txt.append("<iframe_name></iframe_name>\n");
		}	
		
		if (height != null && height.length() > 0) {
			txt.append("<height>").append(height).append(
				"</height>\n");

		}else{
			txt.append("<height></height>\n"); 
		}	  

		if (width != null && width.length() > 0) {
			txt.append("<width>").append(width).append("</width>\n");

		}else{
			txt.append("<width></width>\n");  
		} 

		if (longdesc != null && longdesc.length() > 0) {

			txt.append("<longdesc>").append(longdesc).append("</longdesc>\n");
		}else{
			txt.append("<longdesc></longdesc>\n");
		}	

		if (frameborder != null && frameborder.length() > 0) {
			txt.append("<frameborder>").append(frameborder).append(
				"</frameborder>\n");

		}else{
			txt.append("<frameborder></frameborder>\n");   
		}
		
		if (marginwidth != null && marginwidth.length() > 0) {
			txt.append("<marginwidth>").append(marginwidth).append(
				"</marginwidth>\n");

		}else{
			txt.append("<marginwidth></marginwidth>\n");    
		}	
		
		if (marginheight != null && marginheight.length() > 0) {
			txt.append("<marginheight>").append(marginheight).append(
				"</marginheight>\n");

		}else{
			txt.append("<marginheight></marginheight>\n");     
		}

		if (scrolling != null && scrolling.length() > 0) {
			txt.append("<scrolling>").append(scrolling).append(
				"</scrolling>\n");

		}else{
			txt.append("<scrolling></scrolling>\n");    
		}
		
		if (style != null && style.length() > 0) {
			txt.append("<style>").append(style).append("</style>\n");
		}else{
			txt.append("<style></style>\n");	  
		}       
		
		if (styleClass != null && styleClass.length() > 0) {
			txt.append("<styleClass>").append(styleClass).append(
				"</styleClass>\n"); 
		}else{
			txt.append("<styleClass></styleClass>\n");	
		}     	    	
		
		// The code item is written only when it is non-empty and the inherited customized flag is
		// true. With the flag false, a stored code item such as "abc" still yields
		// "<codeItem></codeItem>".
		if(getCodeItem() != null && getCodeItem().length() > 0 && getIsCustomized()){
				txt.append("<codeItem>").append(getCodeItem()).append(
					"</codeItem>\n"); 
		
		}else{
			   txt.append("<codeItem></codeItem>\n");	  
		} 
		
		
		    	
		return txt.toString();
	}

	
	public void setIframe_name(String name){
		this.iframe_name = name;
	}
	
	public String getIframe_name(){
		return this.iframe_name;
	}
	
	public void setHeight(String height){
		this.height = height;
	}
	
	public String getHeight(){
		return this.height;
	}

	public void setWidth(String width){
		this.width = width;
	}
	
	public String getWidth(){
		return this.width;
	}
	
	public void setLongdesc(String longdesc){
		this.longdesc = longdesc;
	}
	
	public String getLongdesc(){
		return this.longdesc;
	}
	
	public void setFrameborder(String frameborder){
		this.frameborder = frameborder;
	}
	
	public String getFrameborder(){
		return this.frameborder;
	}
	
	public void setMarginwidth(String marginwidth){
		this.marginwidth = marginwidth;
	}
	
	public String getMarginwidth(){
		return this.marginwidth;
	}
		
	public void setMarginheight(String marginheight){
		this.marginheight = marginheight;
	}	
	
	public String getMarginheight(){
		return this.marginheight;
	}

	public void setScrolling(String scrolling){
		this.scrolling = scrolling;
	}
	
	public String getScrolling(){
		return this.scrolling;
	}
	
	public String getStyle() {
			return style;
		}
		
		public String getStyleClass() {
			return styleClass;
		}
		
		public void setStyle(String style) {
				this.style = style;
	}	
	public void setStyleClass(String styleClass) {
			this.styleClass = styleClass;
		}


}
