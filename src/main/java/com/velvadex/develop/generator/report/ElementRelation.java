/*
 * Pairs a master name with a slave name, plus an optional property map, and writes them as tags.
 * ColumnRelation uses the slave name as the key of its element list and matches it ignoring case.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

public class ElementRelation  {
    
    private String master_name;
    private String slave_name;
    private HashMap elementRelationSetProperty = null;
    
    public ElementRelation() {
    }

    /**
     * ColumnRelation.toXml wraps this output in an elements_item tag for each list entry. Null or
     * empty names produce empty tags.
     */
    public String toXml() throws Exception {
        StringBuffer txt = new StringBuffer("");
        txt.append("<class>"+this.getClass().getName()+"</class>\n");
        if (this.master_name != null && this.master_name.length()>0) {
            txt.append("<master_name>"+master_name+"</master_name>\n");
        }
        else {
            txt.append("<master_name></master_name>\n");
        }
        if (this.slave_name != null && this.slave_name.length()>0) {
            txt.append("<slave_name>"+slave_name+"</slave_name>\n");
        }
        else {
            txt.append("<slave_name></slave_name>\n");
        }
        txt.append(SetPropertyHelper.toXml(elementRelationSetProperty,"elementRelationSetProperty"));
        return txt.toString();
    }

    public void setMaster_name(String Master_name) {
        this.master_name=Master_name;
    }
    
    public String getMaster_name() {
        return this.master_name;
    }
    
    /**
     * Changing the slave name after this element is in a ColumnRelation list changes which name
     * later lookups, replacements and deletions there will match.
     */
    public void setSlave_name(String Slave_name) {
        this.slave_name=Slave_name;
    }
    
    public String getSlave_name() {
        return this.slave_name;
    }

    public HashMap getElementRelationSetProperty() {
        return this.elementRelationSetProperty;
    }

    public void setElementRelationSetProperty(HashMap elementRelationSetProperty) {
        this.elementRelationSetProperty = elementRelationSetProperty;
    }
}
