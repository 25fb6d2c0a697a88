/*
 * Label and value pair that writes itself as an XML fragment, starting with a class element that
 * holds its fully qualified class name.
 */
package com.velvadex.develop.resource;

import java.io.Serializable;

public class Property implements Serializable{


   private String label;
  private String value;

  public Property() {
  }

  /**
   * A null label or value and an empty one both produce an empty element, so the output cannot
   * tell them apart.
   */
  public String toXml() {

      StringBuffer txt = new StringBuffer();

      txt.append("    <class>com.velvadex.develop.resource.Property</class>\n");

      if (label != null && label.length() > 0){
        txt.append( "    <label>" + label + "</label>\n");
      }
      else{
        txt.append( "    <label></label>\n");
      }



      if (value != null && value.length() > 0){
        txt.append( "    <value>" + value + "</value>\n");
      }
      else{
        txt.append( "    <value></value>\n");
      }


    return txt.toString();
  }

  public String getValue ( ) { return value;}
  public void setValue (String value){ this.value = value;}

  public String getLabel ( ) { return label;}
  public void setLabel (String label){ this.label = label;}

}
