/*
 * Holds a form button trigger's settings, writes them as XML, and supplies the trigger's code. The
 * code is either stored directly or generated by running a named template through ProcessFacade.
 * getTriggerCode runs the template with this Trigger as a parameter, in a process context built
 * from the project three parent levels above the owning button. A non-empty result is cached into
 * triggerCode. assignParent must therefore be called before code is requested from a template.
 * getTriggerTemplate substitutes and stores a default template when both template and code are
 * empty.
 */
package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;

/**
 * Trigger of a form button
 */
public class Trigger {

  /**
   * Procédure permettant de sérialiser le trigger en XML.
   *
   * @exception java.lang.Exception may be generated
   * @return  String
   */
  protected String toXml() throws Exception {
    StringBuffer txt = new StringBuffer("");

    // Using the runtime class lets a subclass record its own name, which differs from the fixed
    // literal used by the form field classes.
    txt.append("<class>" + getClass().getName() + "</class>\n");

    if (name != null && name.length() > 0)
      txt.append("<name>" + name + "</name>\n");
    else
      txt.append("<name></name>\n");

    if (type != null && type.length() > 0)
      txt.append("<type>" + type + "</type>\n");
    else
      txt.append("<type></type>\n");

    if (connectionType != null && connectionType.length() > 0)
      txt.append("<connectionType>" + connectionType + "</connectionType>\n");
    else
      txt.append("<connectionType></connectionType>\n");

    txt.append("<transact>" + transact + "</transact>\n");


    if (businessProcess != null && businessProcess.length() > 0)
      txt.append(
        "<businessProcess>"
          + businessProcess
          + "</businessProcess>\n");
    else
      txt.append("<businessProcess></businessProcess>\n");

    if (triggerTemplate != null && triggerTemplate.length() > 0)
      txt.append(
        "<triggerTemplate>"
          + triggerTemplate
          + "</triggerTemplate>\n");
    else
      txt.append("<triggerTemplate></triggerTemplate>\n");

    // The code is written only when no template is set, because a template regenerates it. With
    // triggerTemplate "x" and triggerCode "abc", the output is an empty triggerCode element.
    if ( triggerCode != null && 
         triggerCode.length() > 0 && 
        (triggerTemplate == null || triggerTemplate.length() <= 0))
      txt.append("<triggerCode>" + triggerCode + "</triggerCode>\n");
    else
      txt.append("<triggerCode></triggerCode>\n");

    if (develHelp != null && develHelp.length() > 0)
      txt.append("<develHelp>" + develHelp + "</develHelp>\n");
    else
      txt.append("<develHelp></develHelp>\n");

    // The property map is written under the element name triggerSetProperty; the field starts as
    // null when no setter has been called.
    txt.append(SetPropertyHelper.toXml(triggerSetProperty,"triggerSetProperty"));
    
    return txt.toString();
  }

  private String name;

  private String type;

  private String connectionType;

  private boolean transact;

  private String businessProcess;

  private String triggerTemplate;

  private String triggerCode;

  private String develHelp;

  private HashMap triggerSetProperty=null;

  /**
   * The owning button is set through assignParent and is not written by toXml.
   */
  private BaseButton parent;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * This method reads the field directly, not through getTriggerTemplate, so the
   * "old_default_trigger" fallback never applies here. Each call with a template reruns that
   * template.
   */
  public String getTriggerCode() throws Exception {
    if ( triggerTemplate != null &&
         triggerTemplate.length() > 0)
    {
      //execution du template
      ProcessParameter parameter=new ProcessParameter();
      parameter.setAttribute("com.velvadex.develop.generator.form.Trigger",
                             this);
      
      // Climbs three retrieveParent levels from the button to reach the project; a null at any
      // level throws NullPointerException.
      ProcessContext context=
        TemplateSetHelper.
          configureProcessContext(retrieveParent().retrieveParent().retrieveParent().getProject());
      ProcessFacade.execute(triggerTemplate,context,parameter);
      
      // The template returns its output through this attribute. A null or empty return keeps the
      // previous triggerCode, so a stale value can survive.
      String templateReturn=(String)parameter.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
      if (templateReturn!=null && templateReturn.length()>0) {
        triggerCode=templateReturn;
      }
    }

    return triggerCode;
  }

  public void setTriggerCode(String triggerCode) {
    this.triggerCode = triggerCode;
  }

  public String getConnectionType() {
    return connectionType;
  }

  public void setConnectionType(String connectionType) {
    this.connectionType = connectionType;
  }

  public String getBusinessProcess() {
    return businessProcess;
  }

  public void setBusinessProcess(String businessProcess) {
    this.businessProcess = businessProcess;
  }

  public String getDevelHelp() {
    return develHelp;
  }

  public void setDevelHelp(String develHelp) {
    this.develHelp = develHelp;
  }

  public String getTriggerTemplate() {
    // The fallback is stored in the field, so this getter changes state. After it runs, toXml
    // writes the default template and no longer writes any later-set code.
    if ( (triggerTemplate==null || triggerTemplate.length()==0) &&
         (triggerCode==null || triggerCode.length()==0) ){
      triggerTemplate="old_default_trigger";
    }

    return triggerTemplate;
  }

  public void setTriggerTemplate(String triggerTemplate) {
    this.triggerTemplate = triggerTemplate;
  }

  /**
   * This is a second entry point that writes the same field as setTriggerTemplate.
   */
  public void setTemplate(String template) {
    this.triggerTemplate=template;
  }

  public HashMap getTriggerSetProperty() {
    return triggerSetProperty;
  }

  public void setTriggerSetProperty(HashMap triggerSetProperty) {
    this.triggerSetProperty = triggerSetProperty;
  }
  
  public BaseButton retrieveParent() {
    return parent;
  }

  public void assignParent(BaseButton parent) {
    this.parent = parent;
  }

  public boolean getTransact() {
    return transact;
  }

  public void setTransact(boolean transact) {
    this.transact = transact;
  }

}
