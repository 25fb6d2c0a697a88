package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

/**
 * File: Free.java
 * This class represents a free introduced field in the form.
 */

public class Free extends Field {
  /**
   * Kept only to steer setCodeItem when it is called with an empty value; getValue reads the code
   * item, not this field.
   */
  private String value;
  private String template;
  private String script_free;

  /**
   * This method is used to create the Xml definition of a Free instance.
   *
   * @return The Xml definition of the Free instance.
   * @throws Exception
   */
  public String toXml() throws Exception {
    StringBuffer txt = new StringBuffer("");

    txt.append("<class>" + this.getClass().getName() + "</class>\n");
    txt.append(super.toXml());

    if(this.template!=null && this.template.length()>0)
      txt.append("<template>" + this.template + "</template>\n");
    else
      txt.append("<template></template>\n");

    // getCodeItem can run the template, so serializing may execute it. The code is stored only
    // when there is no template.
    String codeItem = this.getCodeItem();
    if((this.template==null || this.template.length()==0) && codeItem != null && codeItem.length() > 0){
      txt.append("<codeItem>" + codeItem + "</codeItem>");
    }else{
      txt.append("<codeItem></codeItem>");
    }

    if (script_free != null && script_free.length() > 0)
    {
      txt.append("<script_free>" + script_free + "</script_free>\n");
    }
    else
    {
      txt.append("<script_free></script_free>\n");
    }

    return txt.toString();
  }

  /**
   * Return the value of a free introduced field.
   *
   * @return returns the content of the field.
   */
  public String getValue() throws Exception{
    return getCodeItem();
  }

  /**
   * Assign the new value of a field.
   *
   * @param VALUE Text to be assigned to a field: "String".
   */
  public void setValue(String VALUE){
    // Order matters. setCodeItem still sees the previous value, so setValue("") after
    // setValue("x") only clears value and keeps the code item, while on a fresh instance it clears
    // the code item.
    setCodeItem(VALUE);
    value = VALUE;
  }

  public void setCodeItem(String CodeItem)
  {
    // An empty input clears the inherited code item only when value is empty; otherwise it just
    // resets value and the code item stays.
    if (CodeItem == null || CodeItem.length() == 0)
    {
      if(value != null && value.length() > 0)
      {
        value = null;
      }
      else
      {
        super.setCodeItem(CodeItem);
      }
    }
    else
    {
      super.setCodeItem(CodeItem);
    }
  }

  public String getCodeItem() throws Exception
  {
    // With a template, every call runs it and stores the result through setCodeItem; a null result
    // keeps the previous code. It runs only when the field's block has a page to reach the project.
    if(this.template!=null && this.template.length() > 0){
      if(this.retrieveParent() != null && this.retrieveParent().retrieveParent() != null){
        ProcessParameter p = new ProcessParameter();
        p.setAttribute("com.velvadex.develop.generator.form.field", this);
        ProcessContext context = TemplateSetHelper.configureProcessContext(this.retrieveParent().retrieveParent().getProject());
        ProcessFacade.execute( this.template, context, p);
        String templateReturn = (String)p.getAttribute( "com.velvadex.develop.template.TEMPLATE_RETURN" );
        if(templateReturn != null){
          setCodeItem(templateReturn);
         }
      }
    }

    return super.getCodeItem();
  }

  public void setTemplate(String Template){
      if(Template!=null){
      // Modify the name of the template in order to reuse freeFieldTemplates
      if (Template.equalsIgnoreCase("getNavigationBarGIF")) {
        Template = "navigator_bar_gif_free_field";
      }else if (Template.equalsIgnoreCase("getNavigationBar")) {
        Template = "navigator_bar_free_field";
      }else if (Template.equalsIgnoreCase("getMiniNavigationBarGIF")) {
        Template = "mini_navigator_bar_gif_free_field";
      }else if (Template.equalsIgnoreCase("getExplorer")) {
        Template = "explorer_free_field";
      }else if (Template.equalsIgnoreCase("getBar")) {
        Template = "bar_free_field";
      }else if (Template.equalsIgnoreCase("getSeparatorTable")) {
        Template = "separator_table_free_field";
      }else if (Template.equalsIgnoreCase("getEndSeparatorTable")) {
        Template = "end_separator_table_free_field";
      }else if (Template.equalsIgnoreCase("getTrSeparator")) {
        Template = "tr_separator_free_field";
      }else if (Template.equalsIgnoreCase("getStartFieldSet")) {
        Template = "start_fieldset_free_field";
      }else if (Template.equalsIgnoreCase("getEndFieldSet")) {
        Template = "end_fieldset_free_field";
      }
    }
    this.template = Template;
  }

  public String getTemplate(){
    return this.template;
  }

  /**
   * @param Script_free The String with the directives that execute java script in the HTML Free field.
   */
  public void setScript_free(String Script_free)
  {
    this.script_free = Script_free;
  }

  /**
   * @return The script_free property.
   */
  public String getScript_free()
  {
    return this.script_free;
  }

	public boolean getValidate_value()
	{
		// Free fields never validate their value, whatever was set.
		return false;
	}

  /**
   * This method assign the Validate_value atribute
   * this atribute is always false for this class
   */
	public void setValidate_value(boolean validateValue)
	{
		// The argument is ignored; the inherited flag is always set to false.
		super.setValidate_value(false);
	}

}
