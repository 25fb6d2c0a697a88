/*
 * Holds generated form beans and action mappings, kept unique by bean name and action path, and
 * merges them into the project's WEB-INF struts-config.xml. updateStrutsConfig creates that file
 * from a template if it is missing, parses it, then replaces entries with a matching name or path
 * and appends the rest. It writes the file only when the serialized XML differs from the text
 * before the change. strutsConfigMessageResources edits message resources the same way, and toXml
 * serializes this object's own lists in a tagged form.
 */
package com.velvadex.develop.generator.struts;

import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.struts.Action;
import com.velvadex.develop.struts.ActionMappings;
import com.velvadex.develop.struts.FormBean;
import com.velvadex.develop.struts.FormBeans;
import com.velvadex.develop.struts.MessageResources;
import com.velvadex.develop.struts.ModuleConfig;
import com.velvadex.develop.util.CodeFilesHelper;
import com.velvadex.util.io.FileIo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class StrutsConfig {
  /**
   * Resolved under the project's html path + "/WEB-INF/" by both file-updating methods.
   */
  private String strutsConfigFileName = "struts-config.xml";
  private ArrayList formBeans = new ArrayList();
  private ArrayList actions = new ArrayList();

  public void updateStrutsConfig(Project project) throws IOException, Exception {
    if (project != null) {
      String html_path = project.getHtml_path();
      String struts_path = html_path + "/WEB-INF/" + strutsConfigFileName;
      File file = new File(struts_path);
      if (!file.exists()) {
        // A missing file is first seeded from the project's template so that the parse below has
        // something to read.
        String newStrutsConfig = CodeFilesHelper.readFile(project, "struts-config.xml");
        FileIo.write(struts_path, newStrutsConfig);
      }
      ModuleConfig moduleConfig = new ModuleConfig(struts_path);
      if (moduleConfig != null) {
        // Snapshot taken before any change, used later to decide whether a rewrite is needed.
        StringBuffer original = new StringBuffer(moduleConfig.toStrutsXml());
        com.velvadex.develop.struts.StrutsConfig strutsConfig = moduleConfig.getStrutsConfig();
        if (strutsConfig != null) {
          // update Form-Beans
          FormBeans oldFormBeans = strutsConfig.getFormBeans();
          // Creates an empty section when the file has none, so the merge loop can always call
          // into it.
          if (oldFormBeans == null) strutsConfig.setFormBeans(oldFormBeans = new FormBeans());
          if (formBeans != null && formBeans.size() > 0) {
            for (int i = 0; i < formBeans.size(); i++) {
              FormBean formBean = (FormBean) formBeans.get(i);
              if (formBean != null) {
                // A bean with an existing name replaces the stored one as a whole; its properties
                // are not merged.
                if (oldFormBeans.getFormBean(formBean.getName()) != null) {
                  oldFormBeans.setFormBean(formBean);
                }
                else oldFormBeans.addFormBean(formBean);
              }
            }
          }

          ActionMappings actionMappings = strutsConfig.getActionMappings();
          if (actionMappings == null) strutsConfig.setActionMappings(actionMappings = new ActionMappings());
          if (actions != null && actions.size() > 0) {
            for (int i = 0; i < actions.size(); i++) {
              Action action = (Action) actions.get(i);
              if (action != null) {
                // Actions are matched by path, so a regenerated action overwrites the mapping with
                // the same path.
                if (actionMappings.getAction(action.getPath()) != null) {
                  actionMappings.setAction(action);
                } else actionMappings.addAction(action);
              }
            }
          }
          
          // write out the struts config file
          StringBuffer altered = new StringBuffer(moduleConfig.toStrutsXml());
          // Writes only when the text changed and is longer than 10 characters, so an unchanged
          // file keeps its timestamp and near-empty output is never written.
          if (altered != null && altered.length() > 10 && !original.toString().equals(altered.toString())) {
            moduleConfig.writeXml(struts_path);
          }
        }
      }
      else {
        throw new Exception("Warn: " +struts_path +" file does not exist. Check the correct path in the application project!");
      }
    }
  }

  /**
   * The tags mirror the field names, with each list element wrapped in an "_item" tag; empty or
   * null lists still produce an empty pair of tags.
   */
  public String toXml() throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("<class>com.velvadex.develop.generator.struts.StrutsConfig</class>\n");
    if (strutsConfigFileName != null && strutsConfigFileName.length() > 0)
      sb.append("<strutsConfigFileName>"+strutsConfigFileName+"</strutsConfigFileName>\n");
    else sb.append("<strutsConfigFileName></strutsConfigFileName>\n");
    if (formBeans != null && formBeans.size() > 0) {
      sb.append("<formBeans>\n");
      for (int i = 0; i < formBeans.size(); i++) {
        FormBean formBean = (FormBean) formBeans.get(i);
        sb.append("<formBeans_item>\n");
        sb.append(formBean.toXml());
        sb.append("</formBeans_item>\n");
      }
      sb.append("</formBeans>\n");
    }
    else sb.append("<formBeans></formBeans>\n");

    if (actions != null && actions.size() > 0) {
      sb.append("<actions>\n");
      for (int i = 0; i < actions.size(); i++) {
        Action action = (Action) actions.get(i);
        sb.append("<actions_item>\n");
        sb.append(action.toXml());
        sb.append("</actions_item>\n");
      }
      sb.append("</actions>\n");
    }
    else sb.append("<actions></actions>\n");
    return sb.toString();
  }

  public ArrayList getActions() {
    return actions;
  }

  public void setActions(ArrayList list) {
    actions = list;
  }

  /**
   * Returns the first action whose path equals the argument, or null when none matches or the list
   * is empty.
   */
  public Action getAction(String path) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action action = (Action) actions.get(i);
        if (action.getPath().equals(path)) return action;
      }
    }
    return null;
  }
  
  /**
   * Replacing keeps the original position in the list, so the output order stays stable across
   * regenerations; new paths go to the end.
   */
  public void addAction(Action newAction) {
    if (actions == null) actions = new ArrayList();
    for (int i = 0; i < actions.size(); i++) {
      Action action = (Action) actions.get(i);
      if (action.getPath().equals(newAction.getPath())) {
        actions.set(i, newAction);
        return;
      }
    }
    actions.add(newAction);
  }

  /**
   * Has the same effect as addAction; only the order of the null check differs.
   */
  public void setAction(Action newAction) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action action = (Action) actions.get(i);
        if (action.getPath().equals(newAction.getPath())) {
          actions.set(i, newAction);
          return;
        }
      }
    }
    if (actions == null) actions = new ArrayList();
    actions.add(newAction);
  }

  /**
   * Removes only the first match, and does nothing when the path is absent.
   */
  public void delAction(String path) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action action = (Action) actions.get(i);
        if (action.getPath().equals(path)) {
          actions.remove(i);
          return;
        }
      }
    }
  }

  public ArrayList getFormBeans() {
    return formBeans;
  }

  public void setFormBeans(ArrayList list) {
    formBeans = list;
  }

  /**
   * Compares with equals on each stored name, so a stored bean with a null name would fail here.
   */
  public FormBean getFormBean(String name) {
    if (formBeans != null && formBeans.size() > 0) {
      for (int i = 0; i < formBeans.size(); i++) {
        FormBean formBean = (FormBean) formBeans.get(i);
        if (formBean.getName().equals(name)) {
          return formBean;
        }
      }
    }
    return null;
  }
  
  /**
   * Same replace-or-append rule as addAction, keyed by bean name.
   */
  public void addFormBean(FormBean bean) {
    if (formBeans == null) formBeans = new ArrayList();
    for (int i = 0; i < formBeans.size(); i++) {
      FormBean formBean = (FormBean) formBeans.get(i);
      if (formBean.getName().equals(bean.getName())) {
        formBeans.set(i, bean);
        return;
      }
    }
    formBeans.add(bean);
  }
  
  public void setFormBean(FormBean bean) {
    if (formBeans != null && formBeans.size() > 0) {
      for (int i = 0; i < formBeans.size(); i++) {
        FormBean formBean = (FormBean) formBeans.get(i);
        if (formBean.getName().equals(bean.getName())) {
          formBeans.set(i, bean);
          return;
        }
      }
    }
    if (formBeans == null) formBeans = new ArrayList();
    formBeans.add(bean);
  }
  
  /**
   * Removes the first bean with that name; unknown names are ignored.
   */
  public void delFormBean(String name) {
    if (formBeans != null && formBeans.size() > 0) {
      for (int i = 0; i < formBeans.size(); i++) {
        FormBean formBean = (FormBean) formBeans.get(i);
        if (formBean.getName().equals(name)) {
          formBeans.remove(i);
          return;
        }
      }
    }
  }
  
  public String getStrutsConfigFileName() {
    return strutsConfigFileName;
  }

  public void setStrutsConfigFileName(String fileName) {
    strutsConfigFileName = fileName;
  }
  /**
   * The type "add" or "del" is checked case-insensitively; any other value changes nothing, so the
   * file is not rewritten. Unlike updateStrutsConfig, this method does not create a missing file
   * from the template.
   */
  public void strutsConfigMessageResources(Project project, MessageResources message_resources, String type) throws IOException, Exception {
    if (project != null) {
      String html_path = project.getHtml_path();
      String struts_path = html_path + "/WEB-INF/" + strutsConfigFileName;
      ModuleConfig moduleConfig = new ModuleConfig(struts_path);
      if (moduleConfig != null) {
        StringBuffer original = new StringBuffer(moduleConfig.toStrutsXml());
        com.velvadex.develop.struts.StrutsConfig strutsConfig = moduleConfig.getStrutsConfig();
        if (strutsConfig != null) {
          if (type.equalsIgnoreCase("add")) {
            strutsConfig.addMessageResources(message_resources);
          }
          else if (type.equalsIgnoreCase("del")) {
            // Removal is keyed by the resource's parameter value.
            strutsConfig.delMessageResources(message_resources.getParameter());
          }
          // write out the struts config file
          StringBuffer altered = new StringBuffer(moduleConfig.toStrutsXml());
          if (altered != null && altered.length() > 10 && !original.toString().equals(altered.toString())) {
            moduleConfig.writeXml(struts_path);
          }
        }
      }
      else {
        throw new Exception("Warn: " +struts_path +" file does not exist. Check the correct path in the application project!");
      }
    }
  }
  
  /**
   * Applies the same path rule as the refactor step, e.g. "order.do" gives "/order". It returns
   * null when the block or its form is null, and throws when the action is empty.
   */
  public static String transformActionInPath(BlockForm blockForm) throws Exception {
    String path = null;
    if (blockForm != null && blockForm.getForm() != null) {
      path = blockForm.getForm().getAction();
      if (path != null && path.length() > 0) {
        path = "/" + path.substring(0, path.lastIndexOf("."));
      } 
      else throw new Exception("No defined Action for Form!");
    }
    return path;
  }
}
