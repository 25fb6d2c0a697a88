/*
 * Holds a property name, its value and a Vector, with plain getters and setters and serialization
 * support.
 */
package com.velvadex.develop.util;

import java.io.Serializable;
import java.util.Vector;

public class Property implements Serializable {
    private String property;

    private String value;

    private Vector prop;

    /**
     * Only the name and value are written, as <property> and <value> elements, each emitted empty
     * when null or empty. The text is inserted as is, and the Vector is never written.
     */
    public String toXml(){
        StringBuffer txt = new StringBuffer();
        if(property!=null && property.length()>0){
            txt.append("<property>"+property+"</property>\n");
        }else{
            txt.append("<property></property>\n");
        }
        if(value!=null && value.length()>0){
            txt.append("<value>"+value+"</value>\n");
        }else{
            txt.append("<value></value>\n");
        }
        return txt.toString();
    }    
    
    public Vector getProp() {
        return prop;
    }
    public String getProperty() {
        return property;
    }
    public String getValue() {
        return value;
    }
    public void setProp(Vector vector) {
        prop = vector;
    }
    public void setProperty(String string) {
        property = string;
    }
    public void setValue(String string) {
        value = string;
    }

}
