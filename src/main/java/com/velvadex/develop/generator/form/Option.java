package com.velvadex.develop.generator.form;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

/**
 * <p>Description: A Value Object class representing a Option.</p>
 */

public class Option {
  /**
   * The field order here differs from the element order toXml writes. disabled and defaultValue
   * are always written, as true or false.
   */
  private String value;
  private String label;
  private boolean disabled;
  private String style;
  private String styleClass;
  private String i18n;
  private boolean defaultValue;
    
  /*
   * HashMap of javascript functions, each HashMap element can be a string
   * {
   *   String key,
   *   String value
   * }, the key is the javascript name and the value is a location where we can
   * find the code, ex: 
   *   key = onClick,
   *   value = file:/c:/onclick.js
   */
  private HashMap  optionSetProperty=null;

  // link to the parent
  private Select parent;
  
  /**
   * Method used to generate the xml representation of user its
   * value objects, without hierarchy dependencies.
   */
  public String toXml() throws Exception {
    // create the buffer
    StringBuffer txt=new StringBuffer("");
    txt.append("<class>"+getClass().getName()+"</class>\n");
    // add the disabled
    txt.append("<disabled>"+disabled+"</disabled>\n");
    // add the style
    if(null!=style && 0<style.length()) {
      txt.append("<style>"+style+"</style>\n");
    } else {
      txt.append("<style></style>\n");
    }
    // add the style class
    if(null!=styleClass && 0<styleClass.length()) {
      txt.append("<styleClass>"+styleClass+"</styleClass>\n");
    } else {
      txt.append("<styleClass></styleClass>\n");
    }
    // add the value
    if(null!=value && 0<value.length()) {
      txt.append("<value>"+value+"</value>\n");
    } else {
      txt.append("<value></value>\n");
    }
    // add the label
    if(null!=label && 0<label.length()) {
      txt.append("<label>"+label+"</label>\n");
    } else {
      txt.append("<label></label>\n");
    }
    // add the i18n
    if(null!=i18n && 0<i18n.length()) {
      txt.append("<i18n>"+i18n+"</i18n>\n");
    } else {
      txt.append("<i18n></i18n>\n");
    }
    // add the default Value
    txt.append("<defaultValue>"+defaultValue+"</defaultValue>\n");
    // add the optionSetProperty
    txt.append(SetPropertyHelper.toXml(optionSetProperty,"optionSetProperty"));
    // return the content of the stringBuffer
    return txt.toString();
  }

  public void setDisabled(boolean disabled) {
    this.disabled=disabled;
  }

  public boolean getDisabled() {
    return disabled;
  }

  public void setStyle(String style) {
    this.style=style;
  }

  public String getStyle() {
    return style;
  }

  public void setStyleClass(String styleClass) {
    this.styleClass=styleClass;
  }

  public String getStyleClass() {
    return styleClass;
  }

  public void setValue(String value) {
    this.value=value;
  }

  public String getValue() {
    return value;
  }

  public void setLabel(String label) {
    this.label=label;
  }

  public String getLabel() {
    return label;
  }

  /**
   * "true" selects the default resource bundle, "false" clears it,
   * anything else is taken as the bundle name.
   */
  public void setI18n(String i18nValue) {
    // Matching is case-insensitive, so "TRUE" also selects ApplicationResources. The bundle name
    // is what gets stored, so toXml then writes ApplicationResources, not true.
    if((null!=i18nValue && 0<i18nValue.length()) && i18nValue.equalsIgnoreCase("true")){
      i18n="ApplicationResources";
    } else if((null!=i18nValue && 0<i18nValue.length()) && i18nValue.equalsIgnoreCase("false")){
      // toXml writes an empty value as an empty element, the same as null.
      i18n="";            
    } else {
      // Null and empty input are stored unchanged, as is any other bundle name.
      i18n=i18nValue;            
    }
  }

  public String getI18n() {
        return i18n;
  }

  public boolean getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(boolean defaultValue) {
    this.defaultValue=defaultValue;
  }

  public HashMap getOptionSetProperty() {
    return optionSetProperty;
  }

  public void setOptionSetProperty(HashMap optionSetProperty) {
    this.optionSetProperty=optionSetProperty;
  }

  public Select retrieveParent() {
    return parent;
  }

  public void assignParent(Select parent) {
    this.parent=parent;
  }
}
