/*
 * Turns the form blocks of a generator into a StrutsConfig of action mappings and form beans, and
 * stores it back on the generator. It first parses the project's WEB-INF/struts-config.xml to read
 * its global forwards, so that for non-grid forms a forward name already defined globally is not
 * mapped again on the action. A form whose grid properties give a default grid size above zero
 * gets a dynamic "GridActionForm" bean with an array property plus String properties for shorter
 * fields. Any other form gets a plain "ActionForm" bean typed by the generated class. A form block
 * with no action makes the whole call throw.
 */
package com.velvadex.develop.generator.struts;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BaseHtmlField;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.Hidden;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.struts.Action;
import com.velvadex.develop.struts.FormBean;
import com.velvadex.develop.struts.FormProperty;
import com.velvadex.develop.struts.Forward;
import com.velvadex.develop.struts.GlobalForwards;
import com.velvadex.develop.struts.ModuleConfig;
import com.velvadex.util.text.FormatNumber;

import java.util.Vector;

public class RefactorStrutsConfig {
  /**
   * Visits the blocks in list order and handles only BlockForm entries. Because getAction hands
   * back an Action already collected for the same path, two forms posting to one path share one
   * Action, and their forwards are added to it.
   */
  public static Generator refactorStrutsGenerator(Generator generator, Project project) throws Exception {
    // The value returned is the argument itself, changed in place.
    String base_package = project.getBase_package();
    String file_name = generator.getFile_name();
    String module = generator.getModule();
    String app_type = generator.getApp_type();
    Vector blocks = generator.getBlocks();
    // Parsed only to look up global forwards; nothing is written back to that file here.
    ModuleConfig moduleConfig = null;
    if (project != null) {
      String html_path = project.getHtml_path();
      String struts_path = html_path +"/WEB-INF/" + "struts-config.xml";
      moduleConfig = new ModuleConfig(struts_path);
    }
    // Stays null when there is no config or no global-forwards section; the non-grid checks then
    // treat every bare forward name as needing its own mapping.
    GlobalForwards globalForwards = null;
    if (moduleConfig != null) {
      com.velvadex.develop.struts.StrutsConfig config = moduleConfig.getStrutsConfig();
      if (config != null) globalForwards = config.getGlobalForwards();
    }
    
    if (blocks != null) {
      // One instance collects the entries of all form blocks. It is attached to the generator at
      // the end, even when no block is a form.
      StrutsConfig strutsConfig = new StrutsConfig();
      for (int i=0; i<blocks.size(); i++) {
        Block block = (Block)blocks.get(i);
        if (block instanceof BlockForm) {
          BlockForm blockForm = (BlockForm)block;
          String formBeanName = null;
          // Grid branch: taken only when grid properties exist and their default size is positive,
          // e.g. 10.
          if (blockForm.getGridProperties() != null && blockForm.getGridProperties().getDefaultGridSize() > 0) {
            String path = blockForm.getForm().getAction();
            if (strutsConfig == null) strutsConfig = new StrutsConfig();
            if (path != null && path.length() > 0) {
              // Strips the last extension and prefixes a slash, e.g. "order.do" becomes "/order";
              // the action must contain a dot for the substring to work.
              path = "/" +path.substring(0, path.lastIndexOf("."));
              Action action = strutsConfig.getAction(path);              // search for same action path
              if (action == null) action = new Action();                 // if it is not there yet
              action.setPath(path);
              // E.g. base package "com.acme", module "sales", file name "Order" gives
              // "com.acme.sales.OrderAction".
              action.setType(base_package+"."+module+"."+file_name+"Action");
              action.setName(file_name+"Grid"+"ActionForm");
              // The input page is the generated JSP, e.g. "/sales/Order" + app type + ".jsp";
              // validation failures return there.
              action.setInput("/" +module +"/" +file_name +app_type+".jsp");
              action.setValidate(true);
              action.setScope("session");
              Vector buttons = blockForm.getButtons();
              if (buttons != null) {
                for (int j=0; j<buttons.size(); j++) {
                  BaseButton baseButton = (BaseButton)buttons.get(j);
                  if (baseButton instanceof Submit) {
                    Submit submit = (Submit)baseButton;
                    String forward = submit.getForward();
                    String forward_error = submit.getForward_error();
                    // A blank forward or error forward falls back to "same", which is also the
                    // forward mapped below.
                    if (forward == null || forward.length() == 0) forward = "same";
                    if (forward_error == null || forward_error.length() == 0) forward_error = "same";
                    // Each Submit button adds a "same" forward that points back to the generated
                    // page.
                    Forward sameForward = new Forward();
                    sameForward.setName("same");
                    sameForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                    action.addForward(sameForward);
                    // Only a bare name gets its own mapping; values with a dot or a query, such as
                    // "list.do" or "page.jsp?id=1", are left as they are. Every mapped name points
                    // at the same generated JSP.
                    if (forward!=null && forward.indexOf(".") == -1 && forward.indexOf("?") == -1)  {
                      Forward namedForward = new Forward();
                      namedForward.setName(forward);
                      namedForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                      action.addForward(namedForward);
                    }
                    if (forward_error!=null && forward_error.indexOf(".") == -1 && forward_error.indexOf("?") == -1)  {
                      Forward namedForward = new Forward();
                      namedForward.setName(forward_error);
                      namedForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                      action.addForward(namedForward);
                    }
                  }//if (baseButton instanceof Submit)
                }//for (int j=0; j<buttons.size(); j++)
              }
              else {
                // A form without a buttons list still gets the "same" forward.
                Forward sameForward = new Forward();
                sameForward.setName("same");
                sameForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                action.addForward(sameForward);
              }
              strutsConfig.addAction(action);
              // E.g. "OrderGridActionForm", the same name that the action above refers to.
              formBeanName = file_name+"Grid"+"ActionForm";
              FormBean formBean = strutsConfig.getFormBean(formBeanName);
              if (formBean == null) formBean = new FormBean();         // if it is not there yet
              formBean.setName(formBeanName);
              formBean.setType("com.velvadex.util.struts.DynaActionForm");
              formBean.setDynamic(true);
              // Holds the grid rows: "<blockName>_lines" is an array of the generated row form,
              // sized to the default grid size, e.g. 10 gives "10".
              FormProperty formProperty = new FormProperty();
              formProperty.setName(blockForm.getName()+"_lines");
              formProperty.setType(base_package+"."+module+"."+file_name+"ActionForm[]");
              formProperty.setSize(blockForm.getGridProperties().getDefaultGridSize()+"");
              formBean.addFormProperty(formProperty);              
              Vector fields = blockForm.getFields();
              if (fields != null) {
                for (int j=0; j<fields.size(); j++) {
                  Field field = (Field)fields.get(j);
                  if (field instanceof BaseHtmlField || field instanceof Hidden) {
                    // Fields without a grid size are skipped. A field whose grid size is smaller
                    // than the default also becomes a single String property; e.g. with default
                    // 10, a field sized "3" is added, but one sized "10" is not.
                    if (field.getFieldGridSize() != null && field.getFieldGridSize().length() > 0) {
                      int fieldGridSize = FormatNumber.parseInt(field.getFieldGridSize());
                      if (blockForm.getGridProperties().getDefaultGridSize() > fieldGridSize) {
                        formProperty = new FormProperty();
                        formProperty.setName(field.getName());
                        formProperty.setType("java.lang.String");
                        formBean.addFormProperty(formProperty);                        
                      }
                    }
                  }
                }//for (int j=0; j<fields.size(); j++)
              }//if (fields != null)
              strutsConfig.addFormBean(formBean);
            }
            else {
              // An empty action stops the whole generation; nothing is set on the generator.
              throw new Exception("No defined Action for Form!");
            }
          }
          else {
            // search for action path
            String path = blockForm.getForm().getAction();
            if (path != null && path.length() > 0) {
              path = "/" +path.substring(0, path.lastIndexOf("."));
              Action action = strutsConfig.getAction(path);              // search for same action path
              if (action == null) action = new Action();                 // if it is not there yet
              action.setPath(path);
              action.setType(base_package+"."+module+"."+file_name+"Action");
              formBeanName = file_name+"ActionForm";
              action.setName(formBeanName);
              action.setInput("/" +module +"/" +file_name +app_type+".jsp");
              action.setValidate(true);
              action.setScope("session");
              Vector buttons = blockForm.getButtons();
              if (buttons != null) {
                for (int j=0; j<buttons.size(); j++) {
                  BaseButton baseButton = (BaseButton)buttons.get(j);
                  if (baseButton instanceof Submit) {
                    Submit submit = (Submit)baseButton;
                    String forward = submit.getForward();
                    String forward_error = submit.getForward_error();
                    if (forward == null || forward.length() == 0) forward = "same";
                    if (forward_error == null || forward_error.length() == 0) forward_error = "same";
                    Forward sameForward = new Forward();
                    sameForward.setName("same");
                    sameForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                    action.addForward(sameForward);
                    // Same as the grid case, except that names already present in the global
                    // forwards are not mapped on the action.
                    if (forward!=null && forward.indexOf(".") == -1 && forward.indexOf("?") == -1 && 
                        (globalForwards==null || globalForwards.getForward(forward) == null))  {
                      Forward namedForward = new Forward();
                      namedForward.setName(forward);
                      namedForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                      action.addForward(namedForward);
                    }
                    if (forward_error!=null && forward_error.indexOf(".") == -1 && forward_error.indexOf("?") == -1 &&
                        (globalForwards==null || globalForwards.getForward(forward_error) == null))  {
                      Forward namedForward = new Forward();
                      namedForward.setName(forward_error);
                      namedForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                      action.addForward(namedForward);
                    }
                  }
                }
              }
              else {
                Forward sameForward = new Forward();
                sameForward.setName("same");
                sameForward.setPath("/" +generator.getModule() +"/" +generator.getFile_name()+generator.getApp_type() +".jsp");
                action.addForward(sameForward);
              }
              strutsConfig.addAction(action);
            }
            else {
              throw new Exception("No defined Action for Form!");
            }
            
            // The bean is typed by the generated class, e.g. "com.acme.sales.OrderActionForm", and
            // unlike the grid bean it is not marked dynamic.
            formBeanName = file_name+"ActionForm";
            FormBean formBean = strutsConfig.getFormBean(formBeanName);
            if (formBean == null) formBean = new FormBean();         // if it is not there yet
            formBean.setName(formBeanName);
            formBean.setType(base_package+"."+module+"."+formBeanName);
            strutsConfig.addFormBean(formBean);
          }
        }//if (block instanceof BlockForm)
      }//for (int i=0; i<blocks.size(); i++)
      // Skipped only when the generator has no blocks list.
      generator.setStrutsConfig(strutsConfig);
    }
    return generator;
  }
}
