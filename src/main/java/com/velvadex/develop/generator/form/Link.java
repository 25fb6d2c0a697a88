package com.velvadex.develop.generator.form;

/**
 * This object represents the &lt;link&gt; html tag.
 * <p>
 * The &lt;link&gt; tag is an html tag used in the struts html taglib. This tag
 * creates an html hyperlink.
 * </p>
 * 
 */
public class Link extends BaseHtmlField {
    
	/**
	 * Link attributes are kept as raw strings, and toXml writes them in the order declared here.
	 */
	private String linkaction;

    private String anchor;

    private String forward;

    private String href;

    private String indexed;

    private String onmouseup;

    private String page;

    private String paramId;

    private String paramName;

    private String paramProperty;

    private String paramScope;

    private String scope;

    private String target;

    private String transaction;

    private String linktext;
	
	/**
	 * Holds the value after mapping by setI18nlink, not the raw argument.
	 */
	private String i18nlink;

	private String srclink;

	/**
	 * Writes the class element, then the output of BaseHtmlField.toXml, then the link attributes
	 * from linkaction through srclink in declaration order. Each element is always present, and
	 * null and "" both give an empty element. No codeItem element is written here, unlike Iframe
	 * and Img.
	 */
	public String toXml() throws Exception {

		StringBuffer txt = new StringBuffer("");
        txt.append("<class>com.velvadex.develop.generator.form.Link</class>\n");
		txt.append(super.toXml());

		if (linkaction != null && linkaction.length() > 0) {

			txt.append("<linkaction>").append(linkaction).append(
					"</linkaction>\n");

		}else{
			
			txt.append("<linkaction></linkaction>\n");
		}


		if (anchor != null && anchor.length() > 0) {

			txt.append("<anchor>").append(anchor).append("</anchor>\n");

		}else{
			
			txt.append("<anchor></anchor>\n");
		}



		if (forward != null && forward.length() > 0) {

			txt.append("<forward>").append(forward).append("</forward>\n");

		}else{
			
			txt.append("<forward></forward>\n");
		}


		if (href != null && href.length() > 0) {

			txt.append("<href>").append(href).append("</href>\n");

		}else{
			
			txt.append("<href></href>\n");
		}


		// indexed is kept as text, and toXml copies whatever string was set without checking it.
		if (indexed != null && indexed.length() > 0) {

			txt.append("<indexed>").append(indexed).append("</indexed>\n");

		}else{
			
			txt.append("<indexed></indexed>\n");
		}


		if (onmouseup != null && onmouseup.length() > 0) {

			txt.append("<onmouseup>").append(onmouseup).append(
					"</onmouseup>\n");

		}else{
			
			txt.append("<onmouseup></onmouseup>\n");
		}

		if (page != null && page.length() > 0) {

			txt.append("<page>").append(page).append("</page>\n");

		}else{
			
			txt.append("<page></page>\n");
		}


		if (paramId != null && paramId.length() > 0) {

			txt.append("<paramId>").append(paramId).append("</paramId>\n");

		}else{
			
			txt.append("<paramId></paramId>\n");
		}


		if (paramName != null && paramName.length() > 0) {

			txt.append("<paramName>").append(paramName).append(
					"</paramName>\n");

		}else{
			
			txt.append("<paramName></paramName>\n");
		}


		if (paramProperty != null && paramProperty.length() > 0) {

			txt.append("<paramProperty>").append(paramProperty).append(
					"</paramProperty>\n");

		}else{
			
			txt.append("<paramProperty></paramProperty>\n");
		}


		if (paramScope != null && paramScope.length() > 0) {

			txt.append("<paramScope>").append(paramScope).append(
					"</paramScope>\n");

		}else{
			
			txt.append("<paramScope></paramScope>\n");
		}


		if (scope != null && scope.length() > 0) {

			txt.append("<scope>").append(scope).append("</scope>\n");

		}else{
			
			txt.append("<scope></scope>\n");
		}


		if (target != null && target.length() > 0) {

			txt.append("<target>").append(target).append("</target>\n");

		}else{
			
			txt.append("<target></target>\n");
		}


		if (transaction != null && transaction.length() > 0) {

			txt.append("<transaction>").append(transaction).append(
					"</transaction>\n");

		}else{
			
			txt.append("<transaction></transaction>\n");
		}

		if (linktext != null && linktext.length() > 0) {

			txt.append("<linktext>").append(linktext).append(
					"</linktext>\n");

		}else{
			
			txt.append("<linktext></linktext>\n");
		}
		
     
		// The value here was already mapped by setI18nlink, so a "true" argument appears as
		// ApplicationResources and a "false" argument as an empty element.
		if (i18nlink != null && i18nlink.length() > 0) {

			txt.append("<i18nlink>").append(i18nlink).append(
					"</i18nlink>\n");

		}else{
			
			txt.append("<i18nlink></i18nlink>\n");
		}
		
		if (srclink != null && srclink.length() > 0) {

			txt.append("<srclink>").append(srclink).append(
					"</srclink>\n");

		}else{
			
			txt.append("<srclink></srclink>\n");
		}
		return txt.toString();
	}

	/**
	 * @return Returns the href.
	 */
	public String getHref() {
		return href;
	}
	
	
	public String getLinkaction() {
		return linkaction;
	}
	
	

    //--------------------------------------------------------- Properties

    /**
     * Return the anchor to be appended as a fragment identifier
     * separated by a hash character.
     */
    public String getAnchor() {

        return (this.anchor);

    }


    /**
     * Return the name of a <code>&lt;forward&gt;</code> element which will
     * be used to look up a hyperlink URL.
     */
    public String getForward() {

        return (this.forward);

    }


    /**
     * Return the indexed attribute.
     */
    public String getIndexed() {

        return (this.indexed);

    }


    /**
     * Return the onMouseUp event script.
     */
    public String getOnmouseup() {

        return (this.onmouseup);

    }


    /**
     * Return the context-relative page URL to which this hyperlink should
     * be rendered.
     */
    public String getPage() {

        return (this.page);

    }


    /**
     * Return the paramId attribute.
     */
    public String getParamId() {

        return (this.paramId);

    }


    /**
     * Return the paramName attribute.
     */
    public String getParamName() {

        return (this.paramName);

    }


    /**
     * Return the paramProperty attribute.
     */
    public String getParamProperty() {

        return (this.paramProperty);

    }


    /**
     * Return the scope to perform the parameter lookup in.
     */
    public String getParamScope() {

        return (this.paramScope);

    }


    /**
     * Return the scope attribute.
     */
    public String getScope() {

        return (this.scope);

    }


    /**
     * Return the frame or window name of the target of this hyperlink.
     */
    public String getTarget() {

        return (this.target);

    }


    /**
     * Return the transaction attribute.
     */
    public String getTransaction() {

        return (this.transaction);

    }

   /**
    * linkaction is the first link attribute written by toXml, right after the inherited content.
    */
   public void setLinkaction(String string) {
        this.linkaction = string;
    }


    /**
     * Set the anchor to be appended to the hyperlink, separated by
     * a hash character.
     *
     * @param string The new anchor to append to the hyperlink
     */
    public void setAnchor(String string) {
        this.anchor = string;
    }


    /**
     * Set the name of a <code>&lt;forward&gt;</code> element which should
     * be used to determine the target URL of this hyperlink.
     *
     * @param string The name of a <code>&lt;forward&gt;</code> element
     */
    public void setForward(String string) {
        this.forward = string;
    }


    /**
     * Set the URL of the resource to which this hyperlink
     * should be linked.
     *
     * @param string The URL
     */
    public void setHref(String string) {
        this.href = string;
    }


    /**
     * Set the indexed attribute.
     *
     * @param string The new indexed flag
     */
    public void setIndexed(String string) {
        this.indexed = string;
    }


    /**
     * Set the value of the onmouseup event.
     *
     * @param string The new value of the onmouseup event
     */
    public void setOnmouseup(String string) {
        this.onmouseup = string;
    }


    /**
     * Set the context-relative URL of the resource to which this hyperlink
     * should be linked.
     *
     * @param string New context-relative link URL
     */
    public void setPage(String string) {
        this.page = string;
    }


    /**
     * Set the paramId attribute.
     *
     * @param string The new id key
     */
    public void setParamId(String string) {
        this.paramId = string;
    }


    /**
     * Set the name of a parameter to be dynamically added.
     *
     * @param string The new parameter name
     */
    public void setParamName(String string) {
        this.paramName = string;
    }


    /**
     * Set the paramProperty attribute.
     *
     * @param string The new property name
     */
    public void setParamProperty(String string) {
        this.paramProperty = string;
    }


    /**
     * Set the scope to perform the parameter lookup in.
     *
     * @param string The new scope to use
     */
    public void setParamScope(String string) {
        this.paramScope = string;
    }


    /**
     * Set the scope attribute.
     *
     * @param string The new scope
     */
    public void setScope(String string) {
        this.scope = string;
    }


    /**
     * Set the frame or window name of the target frame for this hyperlink.
     *
     * @param string The new frame or window name of the target frame
     */
    public void setTarget(String string) {
        this.target = string;
    }


    /**
     * Set the transaction attribute.
     *
     * @param string The new transaction value
     */
    public void setTransaction(String string) {
        this.transaction = string;
    }
	/**
	 * @return Returns the i18nlink.
	 */
	public String getI18nlink() {
		return i18nlink;
	}
	/**
	 * Sets the i18nlink; "true" selects "ApplicationResources", "false" clears it.
	 *
	 * @param value The i18nlink to set.
	 */
	public void setI18nlink(String value) {
		
       // The comparison ignores case, so "TRUE" and "True" both store "ApplicationResources".
       // Passing the stored "ApplicationResources" back in keeps it unchanged, so a value written
       // by toXml and set again stays the same.
       if (value!=null && value.length() > 0 && value.equalsIgnoreCase("true")){
		   this.i18nlink = "ApplicationResources";
		}else if(value!=null && value.length() > 0 && value.equalsIgnoreCase("false")){
			// Cleared to "" rather than null. toXml writes the same empty element for both, but
			// getI18nlink returns "" after setI18nlink("false") and null if the setter was never
			// called.
			this.i18nlink = "";
		}else{
           // Any other value, including null and "", is kept verbatim; setI18nlink("Messages")
           // stores "Messages".
           this.i18nlink = value;
		}	   
	}
	 /**
     * Return the linktext value of this item.
     */
    public String getLinktext() {
        return (this.linktext);
    }
    
    /**
     * Set the display linktext property of this item.
     *
     * @param string The new linktext property
     */
    public void setLinktext(String string) {
        this.linktext = string;
    }
	/**
	 * @return Returns the srclink.
	 */
	public String getSrclink() {
		return srclink;
	}
	/**
	 * @param string The srclink to set.
	 */
	public void setSrclink(String string) {
		this.srclink = string;
	}


}
