package com.velvadex.develop.generator.form;

import com.velvadex.develop.generator.Block;

/**
 * File: Form.java
 * This class represents the <FORM> tag of an HTML page.
 */
public class Form
{

  /**
   * String attributes start null and the boolean flags below start false, so a new Form serializes
   * as empty elements plus four false flags.
   */
  private String action = null;
  private String enctype = null;
  private String focus = null;
  private String method = null;
  private String onreset = null;
  private String onsubmit = null;
  private String scope = null;
  private String style = null;
  private String styleClass = null;
  private String styleId = null;
  private String target = null;
  private String type = null;
  private boolean disabled;
  private boolean readonly;
  private boolean open_form;
  private boolean close_form;

  /**
   * Set through assignParent; the getter is private, so outside code can attach a Block but never
   * read it back from here.
   */
  protected Block parent;

  /**
   * Create the Xml definition of a form instance.
   *
   * @return The Xml definition of the form instance.
   * @throws Exception
   */
  public String toXml() throws Exception
  {
    // Only null is tested here, unlike the other form classes, but an empty string gives the same
    // empty element anyway. Tag order is fixed and every tag is always written.
    StringBuffer txt = new StringBuffer("");

    txt.append("<class>" + this.getClass().getName() + "</class>\n");

    if(action!=null)
      txt.append("<action>" + action + "</action>\n");
    else
      txt.append("<action></action>\n");

    if(enctype!=null)
      txt.append("<enctype>" + enctype + "</enctype>\n");
    else
      txt.append("<enctype></enctype>\n");

    if(focus!=null)
      txt.append("<focus>" + focus + "</focus>\n");
    else
      txt.append("<focus></focus>\n");

    if(method!=null)
      txt.append("<method>" + method + "</method>\n");
    else
      txt.append("<method></method>\n");

    if(onreset!=null)
      txt.append("<onreset>" + onreset + "</onreset>\n");
    else
      txt.append("<onreset></onreset>\n");

    if(onsubmit!=null)
      txt.append("<onsubmit>" + onsubmit + "</onsubmit>\n");
    else
      txt.append("<onsubmit></onsubmit>\n");

    if(scope!=null)
      txt.append("<scope>" + scope + "</scope>\n");
    else
      txt.append("<scope></scope>\n");

    if(style!=null)
      txt.append("<style>" + style + "</style>\n");
    else
      txt.append("<style></style>\n");

    if(styleClass!=null)
      txt.append("<styleClass>" + styleClass + "</styleClass>\n");
    else
      txt.append("<styleClass></styleClass>\n");

    if(styleId!=null)
      txt.append("<styleId>" + styleId + "</styleId>\n");
    else
      txt.append("<styleId></styleId>\n");

    if(target!=null)
      txt.append("<target>" + target + "</target>\n");
    else
      txt.append("<target></target>\n");

    if(type!=null)
      txt.append("<type>" + type + "</type>\n");
    else
      txt.append("<type></type>\n");

    // disabled and readonly are written as true or false by string concatenation, with no trailing
    // newline, so they share a line with the following tag.
    txt.append("<disabled>" +  disabled + "</disabled>");
    txt.append("<readonly>" +  readonly + "</readonly>");
    // open_form and close_form are independent flags and both are always written, false by
    // default.
    txt.append("<open_form>" + open_form + "</open_form>\n");
    txt.append("<close_form>" + close_form + "</close_form>\n");

    return txt.toString();
  }

  /**
   * Return the URL of the HTML file that receives the submitted form.
   *
   * @return string corresponding to the URL of the HTML form handler.
   */
  public String getAction()	{ return action; }

  /**
   * Assign the URL of the HTML file that receives the submitted form.
   *
   * @param Action String corresponding to the URL of the HTML form handler.
   */
  public void setAction(String Action) { action = Action; }

  /**
   * Return the type of content that is used to submit the form to the server.
   *
   * @return string corresponding to the content type of the form
   */
  public String getEnctype() { return enctype; }

  /**
   * Assign the type of content that is used to submit the form to the server.
   *
   * @param Enctype string corresponding to the content type of the form
   */
  public void setEnctype(String Enctype) { enctype = Enctype; }

  /**
   * Return the name of the form field that obtains the initial focus.
   *
   * @return string corresponding to the name of the form field that will obtain
   * the initial focus.
   */
  public String getFocus() { return focus; }

  /**
   * Assign the name of the form field that obtains the initial focus.
   *
   * @param Focus string corresponding to the name of the form field that will obtain
   * the initial focus.
   */
  public void setFocus(String Focus) { focus = Focus; }

  /**
   * Return the HTTP method that the browser uses to submit the form.
   *
   * @return string corresponding to the HTTP method that the browser uses to submit
   * the form.
   */
  public String getMethod() { return method; }

  /**
   * Assign the HTTP method that the browser uses to submit the form.
   *
   * @param Method String corresponding to the HTTP method that the browser uses to submit
   * the form.
   */
  public void setMethod(String Method) { method = Method; }

  /**
   * Return the script to run when a form reset occurs.
   *
   * @return string corresponding to the script to run when a form reset occurs.
   */

  public String getOnreset() { return onreset; }

  /**
   * Assign the script to run when a form reset occurs.
   *
   * @param Onreset string corresponding to the script to run when a form reset occurs.
   */

  public void setOnreset(String Onreset) { onreset = Onreset; }

  /**
   * Return the script to run when a form submit occurs.
   *
   * @return string corresponding to the script to run when a form submit occurs.
   */

  public String getOnsubmit() { return onsubmit; }

  /**
   * Assign the script to run when a form submit occurs.
   *
   * @param Onsubmit string corresponding to the script to run when a form submit occurs.
   */

  public void setOnsubmit(String Onsubmit) { onsubmit = Onsubmit; }


  /**
   * Return the scope of the bean specified by the name attribute.
   * Valid values are: page, request, session, and application, corresponding to the valid
   * bean scopes.
   *
   * @return string corresponding to the scope of the bean specified by the name attribute.
   */
  public String getScope() { return scope; }

  /**
   * Assign the scope of the bean specified by the name attribute.
   * Valid values are: page, request, session, and application, corresponding to the valid
   * bean scopes.
   *
   * @param Scope String corresponding to the scope of the bean specified by the name attribute.
   */
  public void setScope(String Scope) { scope = Scope; }

  /**
   * Return the style information for the component.
   *
   * @return string corresponding to the style information for the component.
   */

  public String getStyle() { return style; }

  /**
   * Assign the style information for the component.
   *
   * @param Style string corresponding to the style information for the component.
   */

  public void setStyle(String Style) { style = Style; }

  /**
   * Return the name of the CSS style class to be used for this component.
   *
   * @return string corresponding to the name of the CSS style class to be used for this component.
   */
  public String getStyleClass() { return styleClass; }

  /**
   * Assign the name of the CSS style class to be used for this component.
   *
   * @param Styleclass string corresponding to the name of the CSS style class to be used for this component.
   */
  public void setStyleClass(String Styleclass) { styleClass = Styleclass; }

  /**
   * Return the identifier for this component.
   *
   * @return string corresponding to the identifier for this component.
   */

  public String getStyleId() { return styleId; }

  /**
   * Assign the identifier for this component.
   *
   * @param Styleid string corresponding to the identifier for this component.
   */
  public void setStyleId(String Styleid) { styleId = Styleid; }

  /**
   * Return the name of the window to which the form data is targeted.
   *
   * @return String corresponding to the name of the window to which the form data is targeted.
   */
  public String getTarget() { return target; }

  /**
   * Assign the name of the window to which the form data is targeted.
   * Values are the standard target values: _blank, _parent, _self, _top, or <window_name>
   *
   * @param Target String namin the window to which the form data is targeted.
   */
  public void setTarget(String Target) { target = Target; }

  /**
   * Return the type of content that is used to submit the form to the server.
   *
   * @return String corresponding to the type of content that is used to submit the form
   * to the server.
   */
  public String getType() { return type; }

  /**
   * Assign the type of content that is used to submit the form to the server.
   *
   * @param Type String corresponding to the type of content that is used to
   * submit the form to the server.
   */
  public void setType(String Type) { type = Type; }


  /**
   * Return the Block instance that contains the Form.
   *
   * @return Parent container.
   */
  private Block retrieveParent() { return parent; }

  /**
   * Set the container of the Form.
   *
   * @param Block Reference to the container of the Form.
   */
  public void assignParent(Block Block) { parent = Block; }

	/**
	 * Indicates a disabled state.
   *
	 * @return <b>true</b> if, and only if, the form is disabled.<br>
   *         <b>false</b> otherwise.
	 */
	public boolean getDisabled()
	{
		// Reports only the stored flag; nothing in this class ties disabled to readonly.
		return disabled;
	}

	/**
	 * Set and/or reset the disabled state of the form.
   *
	 * @param disabled <b>true</b>  if, and only if, the form is disabled.
	 */
	public void setDisabled(boolean disabled)
	{
		// Stored as given; it does not change readonly or any string attribute.
		this.disabled = disabled;
	}

	/**
	 * Indicates a read only state.
   *
	 * @return <b>true</b> if, and only if, the form is read only.<br>
   *         <b>false</b> otherwise.
	 */
	public boolean getReadonly()
	{
		return this.readonly;
	}

	/**
	 * Set and/or reset the read only state of the form.
   *
	 * @param readonly <b>true</b>  if, and only if, the Form is read only.
	 */
	public void setReadonly(boolean readonly)
	{
		// Stored as given; it does not change disabled.
		this.readonly = readonly;
	}

	/**
	 * Set inside the form the final </form> tag.
   *
	 * @return <b>true</b> if, and only if, the Form ends.<br>
   *         <b>false</b> otherwise.
	 */
	public boolean getClose_form()
	{
		// Independent of open_form; both can be true, both false, or either alone.
		return this.close_form;
	}

	/**
	 * Assign to the form the final </form> tag.
   *
	 * @param close_form <b>true</b>  if, and only if, the Form ends.
	 */
	public void setClose_form(boolean close_form)
	{
		// Setting close_form does not change open_form.
		this.close_form = close_form;
	}

	/**
	 * Return if the opening <form> tag is in the Form.
   *
	 * @return <b>true</b> if, and only if, the Form opens.<br>
   *         <b>false</b> otherwise.
	 */
	public boolean getOpen_form()
	{
		return this.open_form;
	}

	/**
	 * Set and/or reset the opening <form> tag.
   *
	 * @param open_form <b>true</b>  if, and only if, the Form opens.
   *
	 */
	public void setOpen_form(boolean open_form)
	{
		// Setting open_form does not change close_form.
		this.open_form = open_form;
	}
}
