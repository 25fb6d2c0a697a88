/*
 * Holds a list of Property objects looked up by label ignoring case, and serialises them under a
 * PropertyEnvironment root. The static readers load a PropertyEnvironment from an XML file and
 * extract its values, its labels, a value-to-label map or label and value pairs. getValues,
 * getLabels and getResource build the path from the project's home path plus a relative name,
 * while getString takes a full path. When Xml.readXml throws, the exception is logged at INFO and
 * the reader goes on with the empty instance, so it returns an empty result instead of failing.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

public class PropertyEnvironment implements Serializable{

  /**
   * Unlike the ProjectEnviroment methods, addProperty, delProperty and getLabel do not check for
   * null, so this vector must stay non-null for them.
   */
  private Vector properties = new Vector();

  /**
   * Mirrors ProjectEnviroment.toXml, with each Property wrapped in an indented properties_item
   * element.
   */
  public String toXml() {
    StringBuffer txt = new StringBuffer();

    if (properties != null && properties.size() > 0) {
      txt.append("<properties>\n");
      for (int i = 0; i < properties.size(); i++) {
        Property property = (Property) properties.elementAt(i);
        txt.append("  <properties_item>\n");
        txt.append((property).toXml());
        txt.append("  </properties_item>\n");
       }
      txt.append("</properties>\n");
    }
    else {
      txt.append("<properties></properties>\n");
    }

    return txt.toString();
  }

  public void writeXml(String file) throws IOException, Exception {
    StringBuffer xml_file = new StringBuffer();
    xml_file.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
    xml_file.append("<PropertyEnvironment>\n");
    xml_file.append(toXml());
    xml_file.append("</PropertyEnvironment>\n");
    com.velvadex.util.io.FileIo.write(file, xml_file.toString());
  }

  public void setProperties(Vector Properties) {properties=Properties;}

  public Vector getProperties() {return properties;}

  /**
   * A property whose label matches ignoring case replaces the existing entry in place; any other
   * property is appended.
   */
  public void addProperty(Property newProperty) {

    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.elementAt(i);
      if (property != null && property.getLabel().equalsIgnoreCase(newProperty.getLabel())) {
        properties.setElementAt(newProperty,i);
        return;
      }
    }

    properties.addElement(newProperty);
  }

  /**
   * Removes only the first property whose label matches ignoring case.
   */
  public void delProperty(Property newProperty) {

    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.elementAt(i);
      if (property != null && property.getLabel().equalsIgnoreCase(newProperty.getLabel()) ) {
        properties.removeElementAt(i);
        return;
      }

    }
  }

  /**
   * Despite its name, returns the whole Property whose label equals NAME ignoring case, or null.
   */
  public Property getLabel(String NAME) {

    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.elementAt(i);
      if (property != null && property.getLabel().equalsIgnoreCase( NAME)) {
        return property;
      }
    }
    return null;
  }

    /**
     * The home path and File are joined without a separator, so File must begin with one: "/tools"
     * plus "/res/x.xml" gives "/tools/res/x.xml". When the read yields null, an empty vector is
     * returned.
     */
    public static Vector getValues(Project project, String File) throws Exception{
  Vector values = new Vector();
  String tools_home = project.getHome_path();
  String resourceFile = tools_home + File;
  resourceFile = IOHelper.correctFileSeparator(resourceFile);
  String xml = FileIo.read(resourceFile);
  if (xml != null){
    PropertyEnvironment propertyEnvironment = new PropertyEnvironment();

    try{propertyEnvironment = (PropertyEnvironment) Xml.readXml(propertyEnvironment,xml);}
    catch(Exception e){
      Logging.log( "com.velvadex.develop.generator.resource", Level.INFO,
                  PropertyEnvironment.class.getName()+".getValues()[158].",e);
    }

      Vector properties = propertyEnvironment.getProperties();
      for (int i = 0; i < properties.size(); i++) {
        Property property = (Property) properties.elementAt(i);
        String value = property.getValue();
        // Values are added in list order, and null values are kept.
        values.addElement(value);
      }
  }

  return values;
  }


  /**
   * Same loading steps as getValues, collecting labels instead of values.
   */
  public static Vector getLabels(Project project, String File) throws Exception{
  Vector values = new Vector();
  String tools_home = project.getHome_path();
  String resourceFile = tools_home + File;
  resourceFile = IOHelper.correctFileSeparator(resourceFile);
  String xml = FileIo.read(resourceFile);
  if (xml != null){
    PropertyEnvironment propertyEnvironment = new PropertyEnvironment();

    try{propertyEnvironment = (PropertyEnvironment) Xml.readXml(propertyEnvironment,xml);}
    catch(Exception e){
      Logging.log( "com.velvadex.develop.generator.resource", Level.INFO,
                  PropertyEnvironment.class.getName()+".getLabels()[181].",e);
    }


   Vector properties = propertyEnvironment.getProperties();
    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.elementAt(i);
      String label = property.getLabel();
      values.addElement(label);
    }


  }

  return values;
  }//getLabels

  /**
   * The map is keyed by value, not label, so a repeated value keeps the last label: values "a","a"
   * with labels "X","Y" give "a" mapped to "Y".
   */
  public static HashMap getResource(Project project, String File) throws Exception{
  HashMap attributes = new HashMap();
  String tools_home = project.getHome_path();
  String resourceFile = tools_home + File;
  resourceFile = IOHelper.correctFileSeparator(resourceFile);
  String xml = FileIo.read(resourceFile);
  if (xml != null){
    PropertyEnvironment propertyEnvironment = new PropertyEnvironment();
    try{propertyEnvironment = (PropertyEnvironment) Xml.readXml(propertyEnvironment,xml);}
    catch(Exception e){
      Logging.log( "com.velvadex.develop.generator.resource", Level.INFO,
                  PropertyEnvironment.class.getName()+".getResource()[204].",e);
    }
   Vector properties = propertyEnvironment.getProperties();
    for (int i = 0; i < properties.size(); i++) {
      Property property = (Property) properties.elementAt(i);
      attributes.put(property.getValue(), property.getLabel());
    }
  }

  return attributes;
  }

  //Retorna o vetor com o atributo value e o label

  public static Vector getString(String file){
	  Vector ret = new Vector();
      String xml = "";
      String line="";
	  try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
    while ((line = reader.readLine()) != null) {
       xml += line+"\n";
    }
   }catch(Exception e){
      Logging.log( "com.velvadex.develop.generator.resource", Level.INFO,
                  PropertyEnvironment.class.getName()+".getString()[227].",e);
   }
  PropertyEnvironment propertyEnvironment = new PropertyEnvironment();
  try{ propertyEnvironment = (PropertyEnvironment) Xml.readXml(propertyEnvironment,xml); }
   catch(Exception e){
      Logging.log( "com.velvadex.develop.generator.resource", Level.INFO,
                  PropertyEnvironment.class.getName()+".getString()[233].",e);
   }

      Vector properties = propertyEnvironment.getProperties();
      for (int i = 0; i < properties.size(); i++) {
       Property property = (Property) properties.elementAt(i);
       String[][] text = {{property.getLabel()},{property.getValue()}};
       ret.addElement(text);
      }

      return ret;

   }
}
