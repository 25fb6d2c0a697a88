package com.velvadex.develop.process;

/**
 *  This class manage a process parameter
 */

public class ProcessParameter {
  
  /**
   * Global Section
   */
  private int parameterId;
  /**
   * All fields are plain strings. The flag value is stored exactly as given, with no check.
   */
  private String name;
  private String type;
  private String initialization;
  private String flag;
    
  /**
   * method to generate an xml definition for this element.
   * @return xml definition of the parameter.
   */
  public String toXml(int ID) {
      StringBuffer txt=new StringBuffer("");
      // Same layout as Process.toXml: class name first, then the index-based id, then one element
      // per field.
      txt.append("    <class>"+getClass().getName()+"</class>\n");
      // ID is the position supplied by Process.toXml, not the parameterId field.
      txt.append("<parameterId>"+ID+"</parameterId>\n");
      // Null and empty strings both produce an empty element, so all four field elements are
      // always written.
      if (name!=null && name.length()>0) {
          txt.append("<name>"+name+"</name>\n");
      } else {
          txt.append("<name></name>\n");
      }
      if (type!=null && type.length()>0) {
          txt.append("<type>"+type+"</type>\n");
      } else {
          txt.append("<type></type>\n");
      }
      if (initialization!=null && initialization.length()>0)  {
          txt.append("<initialization>"+initialization+"</initialization>\n");
      } else {
          txt.append("<initialization></initialization>\n");
      }
      if (flag!=null && flag.length()>0) {
          txt.append("<flag>"+flag+"</flag>\n");
      } else {
          txt.append("<flag></flag>\n");
      }
      return txt.toString();
  }
  
  /**
   * getFlag is the method to get the flag field.  
   *
   * @return String indicating if a parameter is read only or not
   */
  public String getFlag() {
      return flag;
  }

  /**
   * getInitialization is the method to get the initization value.
   *
   * @return String containing the parameter initialization value.
   */
  public String getInitialization() {
      return initialization;
  }

  /**
   * getName is the method to get the name field.
   *
   * @return String containing the parameter name
   */
  public String getName() {
      return name;
  }

  /**
   * getType is the method to get the type field.
   *
   * @return String containing the parameter type
   */
  public String getType() {
      return type;
  }

  /**
   * setFlag is the method to setFlag the flag field.
   * 
   * @param flag String indicating if a parameter is read only or not
   */
  public void setFlag(String flag) {
      this.flag=flag;
  }

  /**
   * setInitialization is the method to setInitialization the initialization value.
   *
   * @param initialization String containing the parameter initialization value.
   */
  public void setInitialization(String initialization) {
      this.initialization=initialization;
  }

  /**
   * setName is the method to setName the name field.
   *
   * @param name String containing the parameter name
   */
  public void setName(String name) {
      this.name=name;
  }

  /**
   * setType is the method to setType the type field.
   *
   * @param type String containing the parameter type
   */
  public void setType(String type) {
      this.type=type;
  }

  /**
   * getParameterId is the method to getParameterId the parameterId field.
   *
   * @return int containing the list index for the parameter
   */
  public int getParameterId() {
      return parameterId;
  }

  /**
   * setParameterId is the method to setParameterId the parameterId field.
   *
   * @param parameterId int containing the list index for the parameter
   */
  public void setParameterId(int parameterId) {
      // Process.getParameters and Process.getParameter(String) overwrite this with the list index,
      // so any other value lasts only until the next such call.
      this.parameterId=parameterId;
  }
}
