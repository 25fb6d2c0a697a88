package com.velvadex.develop.process;

import java.util.ArrayList;

/**
 *  This class manage a process 
 */
public class Process {
    
  /**
   * Global Section
   */
  private int id;  
  private String name;
  private String description;
  /**
   * May become null through setParameters(null). addParameter then recreates it, and the getters
   * return null or do nothing.
   */
  private ArrayList parameters=new ArrayList();
    
  /**
   * method to generate an xml definition for this element.
   * @return xml definition of the process.
   */
  public String toXml(int ID) {
      StringBuffer txt=new StringBuffer("");
      // Uses the runtime class name, so a subclass writes its own name here.
      txt.append("    <class>"+getClass().getName()+"</class>\n");
      // The id written is the ID argument, which ApplicationProcesses passes as the list index.
      // The id field is not used.
      txt.append("<id>"+ID+"</id>\n");
      // Null and empty values both write an empty element, so every element is always present.
      if (name!=null && name.length()>0) {
          txt.append("<name>"+name+"</name>\n");
      } else {
          txt.append("<name></name>\n");
      }
      if (description!=null && description.length()>0) {
          txt.append("<description>"+description+"</description>\n");
      } else {
          txt.append("<description></description>\n");
      }
      if (parameters!=null && parameters.size()>0) {
          txt.append("<parameters>\n");
          for (int i=0;i<parameters.size();i++) {
              ProcessParameter parameter=(ProcessParameter) parameters.get(i);
              txt.append("<parameters_item>\n");
              // Parameters are written with their list index as parameterId, matching what
              // getParameters assigns.
              txt.append(parameter.toXml(i));
              txt.append("</parameters_item>\n");
          }
          txt.append("</parameters>\n");
      } else {
          txt.append("<parameters></parameters>\n");
      }
      return txt.toString();
  }
  
  /**
   * getName is the method to get the name of the process
   *
   * @return String containing the name of the process.
   */
  public String getName() {
      return this.name;
  }
  
  /**
   * getParameters is the method to get the parameters of the process
   *
   * @return ArrayList containing the parameters.
   */
  public ArrayList getParameters() {
      // Renumbers each parameterId to its position before returning the live list.
      if (parameters!=null) {
          for (int i=0;i<parameters.size();i++) {
              ProcessParameter parameter=(ProcessParameter) parameters.get(i);
              parameter.setParameterId(i);
          }
      }
      return parameters;
  }
  
  /**
   * addParameter is the method to add a parameter in list for the current process.
   *
   * @param parameter not null ProcessParameter containing the detail information of the parameter
   */
  public void addParameter(ProcessParameter parameter) {
      // Recreates the list after setParameters(null), so adding always succeeds.
      if (parameters==null) {
          parameters=new ArrayList();
      }
      parameters.add(parameter);
  }
  
  /**
   * getParameter is the method to get a parameter information for the current process.
   *
   * @param Name String containing the name of the parameter.
   * @return ProcessParameter containing the detail information of the parameter
   */
  public ProcessParameter getParameter(String Name) {
      if (parameters!=null) {
          for (int i=0;i<parameters.size();i++) {
              ProcessParameter parameter=(ProcessParameter) parameters.get(i);
              // Only parameters up to and including the match are renumbered; later ones keep
              // their previous ids. A parameter with a null name throws NullPointerException.
              parameter.setParameterId(i);
              if (parameter.getName().equals(Name)) return (ProcessParameter) parameters.get(i);
          }
      }
      return null;
  }

  /**
   * getParameter is the method to get a parameter information for the current process.
   *
   * @param i integer containing the index in the process list.
   * @return ProcessParameter containing the detail information of the parameter
   */
  public ProcessParameter getParameter(int i) {
      // A negative index throws IndexOutOfBoundsException; only the upper bound is checked.
      if (parameters!=null && parameters.size()>i) {
          return (ProcessParameter) parameters.get(i);
      } else {
          return null;
      }
  }  
  
  /**
   * setParameter is the method to set parameter information for the current process.
   *
   * @param item not null ProcessParameter containing the new detail information of the parameter
   */
  public void setParameter(ProcessParameter item) {
      if (parameters!=null) {
          for (int i=0;i<parameters.size();i++) {
              ProcessParameter parameter=(ProcessParameter) parameters.get(i);
              // Every parameter with the same name is replaced, not just the first.
              if (parameter.getName().equals(item.getName())) {
                  parameters.set(i,item);
              }
          }
      }
  }

  /**
   * setParameter is the method to set parameter information for the current process.
   *
   * @param i integer containing index of the object to modify.
   * @param item not null ProcessParameter containing the new detail information of the parameter
   */
  public void setParameter(ProcessParameter item,int i) {
      if (parameters!=null && parameters.size()>i) {
          parameters.set(i,item);
      }
  }
  
  /**
   * removeParameter is the method to remove a parameter information for the current process.
   *
   * @param item not null ProcessParameter containing detail information of the parameter to remove 
   */
  public void removeParameter(ProcessParameter item) {
      if (parameters!=null) {
          for (int i=0;i<parameters.size();i++) {
              ProcessParameter parameter=(ProcessParameter) parameters.get(i);
              if (parameter.getName().equals(item.getName())) {
                  parameters.remove(i--);
              }
          }
      }
  }

  /**
   * removeParameter is the method to remove a parameter in a list.
   *
   * @param i integer index of the parameter to remove
   */
  public void removeParameter(int i) {
      if (parameters!=null) {
          // Unlike the other index methods there is no size check, so an out-of-range index throws
          // IndexOutOfBoundsException.
          parameters.remove(i);
      }
  }
  
  /**
   * setName is the method to set the name of the process.
   *
   * @param name not null String containing the name of the process.
   */
  public void setName(String name) {
      this.name=name;
  }
  
  /**
   * setParameters is the method to set the parameters for the process.
   *
   * @param list not null ArrayList containing the process parameters.
   */
  public void setParameters(ArrayList list) {
      // Keeps the given list by reference; null is allowed.
      this.parameters=list;
  }

  /**
   * To get the id
   */
  public int getId() {
      return this.id;
  }
  
  /**
   * To set the id
   */
  public void setId(int id) {
      this.id=id;
  }

  /**
   * To get the description
   */
  public String getDescription() {
      return this.description;
  }
  
  /**
   * To set the description
   */
  public void setDescription(String description) {
      this.description=description;
  }
}
