/*
 * Stores a master name, a slave name, a relation type and an optional property map. toXml writes
 * them as XML tags and hands the map to SetPropertyHelper.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class ElementRelation
{
private String master_name;
private String slave_name;
private String relation_type;
/**
 * Starts as null. Whatever map is set is passed straight to SetPropertyHelper under the tag name
 * elementRelationSetProperty.
 */
private HashMap elementRelationSetProperty = null;

public String toXml()throws Exception
{
	StringBuffer txt = new StringBuffer();

	// Uses the runtime class, so a subclass writes its own fully qualified name here.
	txt.append("<class>" + this.getClass().getName() + "</class>\n");

	// Null and empty values both produce an empty tag, so the three name and type tags always
	// appear, in this order.
	if (this.master_name != null && this.master_name.length()>0)
	{
		txt.append("<master_name>" + this.master_name + "</master_name>\n");
	}
	else
	{
		txt.append("<master_name>" + "</master_name>\n");
	}

	if (this.slave_name != null && this.slave_name.length()>0)
	{
		txt.append("<slave_name>" + this.slave_name + "</slave_name>\n");
	}
	else
	{
		txt.append("<slave_name>" + "</slave_name>\n");
	}
	
	if (this.relation_type != null && this.relation_type.length()>0)
	{
		txt.append("<relation_type>" + this.relation_type + "</relation_type>\n");
	}
	else
	{
		txt.append("<relation_type>" + "</relation_type>\n");
	}
	
	txt.append(SetPropertyHelper.toXml(this.elementRelationSetProperty, "elementRelationSetProperty"));
	
	return txt.toString();
}

public void setMaster_name(String Master_name){this.master_name= Master_name;}
public String getMaster_name(){return this.master_name;}

public void setSlave_name(String Slave_name){this.slave_name= Slave_name;}
public String getSlave_name(){return this.slave_name;}

public String getRelation_type() {
        return relation_type;
}

public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
}

public HashMap getElementRelationSetProperty() {
	return this.elementRelationSetProperty;
}

public void setElementRelationSetProperty(HashMap elementRelationSetProperty) {
	this.elementRelationSetProperty = elementRelationSetProperty;	
}

}
