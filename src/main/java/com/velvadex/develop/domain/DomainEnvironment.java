/*
 * Gives a Project-bound entry point for managing that project's domains, and forwards each list,
 * load, save and delete call to DomainHelper together with the stored project. Instances come only
 * from getInstance or newInstance, which refuse a null project, so the project field is set before
 * any other call. Each operation first assigns that project to the Domain it handles. DomainHelper
 * then resolves the project's domain folder and reads or writes the XML file named after the
 * domain.
 */
package com.velvadex.develop.domain;

import com.velvadex.develop.plugin.Plugin;
import com.velvadex.develop.plugin.PluginContainer;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class DomainEnvironment extends PluginContainer implements Serializable
{

public static final String DOMAIN_ENVIRONMENT = "DomainEnvironment";

private Project project = null;

  /**
   * Private so that callers must go through getInstance, which sets the project.
   */
  private DomainEnvironment(){}

  /**
   * Generic PluginContainer view of getDomains; any failure is printed and turned into a null
   * result instead of being thrown.
   */
  public ArrayList getElements() {
    try {
      return getDomains();
    }
    catch(Exception exp) {
      exp.printStackTrace();
    }
    return null;
  }

  /**
   * Builds a fresh instance on every call; nothing is cached, so two calls with the same project
   * give two separate objects.
   */
  static public DomainEnvironment getInstance(Project project) throws Exception {
    //If the project doesn't exist an exception is thrown.
    DomainEnvironment dom = new DomainEnvironment();
      if (project != null) {
        dom.assignProject(project);
      }
      else {
        ResourceBundle res = ResourceBundle.getBundle("eGenResources");
        throw new Exception(
          res.getString("jsp.project") + " " + res.getString("msg.notfound"));
      }
    return dom;
  }

  public static PluginContainer newInstance(Project project) throws Exception {
    return getInstance(project);
  }
  
  private String getDomainPath() throws Exception{
    String path = project.getSource_path();
    if (path != null && !path.endsWith("/") && !path.endsWith("\\")) {
      path += "/";
    }
    path = IOHelper.correctFileSeparator(path);
    File pathDir = new File(path);
    if (!pathDir.isDirectory()) {
      ResourceBundle res = ResourceBundle.getBundle("eGenResources");
      throw new Exception("Project Source Path " + res.getString("msg.notfound"));
    }
    path += "domain\\";
    path = IOHelper.correctFileSeparator(path);
    return path;
  }


  /**
   * @param elements The domains to set.
   */
  public void setDomains(ArrayList elements) throws Exception {
    // A null list is a no-op. Each element must be a Domain or the cast fails, and elements saved
    // before that point stay saved.
    if (elements != null) {
      for (int i = 0; i < elements.size(); i++) {
        Domain el = (Domain) elements.get(i);
        el.assignProject(this.project);
        DomainHelper.save(el, this.retrieveProject());
      }
    }
  }



  /**
   * @return Returns a ArrayList of Domain.
   */
  public ArrayList getDomains() throws Exception {

    ArrayList elements = null;

      elements = DomainHelper.list(this.retrieveProject());
    return elements;
  }

    /**
   * 
   * @param el the element to add.
   */
  public void addDomain(Domain el) throws Exception {
    el.assignProject(this.retrieveProject());
    DomainHelper.save(el, this.retrieveProject());

  }

  /**
   * 
   * @param el the element to edit.
   */
  public void editDomain(Domain el) throws Exception {
    el.assignProject(this.retrieveProject());
    DomainHelper.save(el, this.retrieveProject());
  }

  /**
   * 
   * @param name the element to delete
   */
  public void delDomain(String name) throws Exception {
    // Only the name matters for deletion, because DomainHelper builds the file path from it, so a
    // bare Domain serves as the key.
    Domain el = new Domain();
    el.setName(name);
    el.assignProject(this.retrieveProject());
     DomainHelper.delete(el, this.retrieveProject());
  }

  /**
   * 
   * @param el the element to delete.
   */
  public void delDomain(Domain el) throws Exception {
    el.assignProject(this.retrieveProject());
    DomainHelper.delete(el, this.retrieveProject());
    
  }

  public Plugin getElement(String name) throws Exception {
    return getDomain(name);
  }
  
  
  /**
   * For a non-null name the result is always a new Domain, whether or not load found a file to
   * read; a null name gives null.
   */
  public Domain getDomain(String name) throws Exception {
    if(name != null){
      Domain el = new Domain();
      el.assignProject(this.retrieveProject());
      el.setName(name);
      DomainHelper.load(el, this.retrieveProject());
      return el;        
    }
    return null;
  }

  /** 
  * Return project
  */
  public Project retrieveProject() {
    return project;
  }

  /** 
  * Assign Project
  */
  public void assignProject(Project project) {
    this.project = project;
  }

}
