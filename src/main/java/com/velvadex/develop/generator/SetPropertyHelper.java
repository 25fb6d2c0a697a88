/*
 * Serializes property maps to XML and finds or assigns them on arbitrary objects through
 * reflection. The reflective methods work on the fields that retrieveFields returns, that is,
 * declared fields of the class and its superclasses whose names end in "SetProperty".
 * retrieveSetProperty calls a get accessor for each of those names until one returns a non-null
 * map. updateSetProperty calls the matching set accessor for every name. Reflection failures are
 * logged at INFO level and skipped rather than thrown.
 */
package com.velvadex.develop.generator;

import com.velvadex.develop.util.NameConventionHelper;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.logging.Level;

public class SetPropertyHelper {
	
	/**
	 * Writes a wrapper element named set_property_name. Inside it, each map entry becomes a
	 * name_item element holding a $key element and a $value element. The order of entries is the
	 * HashMap's iteration order. A null map yields just the empty wrapper.
	 */
	public static String toXml(java.util.HashMap set_property ,String set_property_name) throws Exception {
		StringBuffer txt = new StringBuffer();
		txt.append("<"+set_property_name+">\n");
		if (set_property != null) {
			java.util.Iterator it = set_property.keySet().iterator();
			while (it.hasNext()) {
				txt.append("<"+set_property_name+"_item>\n");
				// Keys must be Strings or this cast throws ClassCastException. A null value throws
				// NullPointerException at getClass on the next lines.
				String key = (String) it.next();
				Object item = set_property.get(key);
				String item_type = item.getClass().getName();
				txt.append("<$key>");
				txt.append(key);
				txt.append("</$key>\n");
				txt.append("<$value>");					
				// The comparison is against the exact runtime class name. Matching values are
				// written with toString, and everything else goes to Xml.writeXml.
				if ( (item_type.equals("java.lang.String")) ||
					 (item_type.equals("java.lang.Byte")) || 
					 (item_type.equals("java.lang.Short")) || 
					 (item_type.equals("java.lang.Integer")) || 
					 (item_type.equals("java.lang.Long")) || 
					 (item_type.equals("java.lang.Float")) || 
					 (item_type.equals("java.lang.Double")) || 
					 (item_type.equals("java.lang.Character")) || 
					 (item_type.equals("java.lang.Boolean")) ||
					 (item_type.equals("boolean")) ||
					 (item_type.equals("int")) ||
					 (item_type.equals("double")) ||
					 (item_type.equals("byte")) ||
					 (item_type.equals("short")) ||
					 (item_type.equals("long")) ||
					 (item_type.equals("float")) ||
					 (item_type.equals("character"))
				   ) {
					txt.append(item.toString());
				} else if ( (item_type.equals("java.util.Vector")) || (item_type.equals("java.util.ArrayList")) ) {				
					java.util.AbstractList vlist  = (java.util.AbstractList) item;
					txt.append("<class>"+item_type+"</class>\n");
					for (int i=0;i<vlist.size();i++) {
						txt.append("<"+key+"_item>\n");
						Object vitem = vlist.get(i);
						String vitem_type = vitem.getClass().getName();
						if ( (vitem_type.equals("java.lang.String")) ||
							 (vitem_type.equals("java.lang.Byte")) || 
							 (vitem_type.equals("java.lang.Short")) || 
							 (vitem_type.equals("java.lang.Integer")) || 
							 (vitem_type.equals("java.lang.Long")) || 
							 (vitem_type.equals("java.lang.Float")) || 
							 (vitem_type.equals("java.lang.Double")) || 
							 (vitem_type.equals("java.lang.Character")) || 
							 (vitem_type.equals("java.lang.Boolean")) ||
							 (vitem_type.equals("boolean")) ||
							 (vitem_type.equals("int")) ||
							 (vitem_type.equals("double")) ||
							 (vitem_type.equals("byte")) ||
							 (vitem_type.equals("short")) ||
							 (vitem_type.equals("long")) ||
							 (vitem_type.equals("float")) ||
							 (vitem_type.equals("character")) 
						   ) {
							txt.append("<value>\n");
							txt.append(vitem.toString());
							txt.append("</value>\n");
						} else {
							Xml.writeXml(vitem, txt);
						}						
						txt.append("</"+key+"_item>\n");
					}
				} else {
					Xml.writeXml(item, txt);
				}
				txt.append("</$value>\n");
				txt.append("</"+set_property_name+"_item>\n");
			} 
		}
		txt.append("</"+set_property_name+">\n");
		return txt.toString();
	}
	
	/**
	 * Tries the fields in the order retrieveFields gives them and returns the first non-null
	 * result. It returns null when every getter fails or returns null. A non-HashMap result makes
	 * the cast fail, and that failure is caught and logged like any other.
	 */
	public static java.util.HashMap retrieveSetProperty(Object item) throws Exception {
		java.util.HashMap set_property = null;
		Class class_item = item.getClass();
		java.util.ArrayList set_property_fields = SetPropertyHelper.retrieveFields(item);
		for (int i=0;i<set_property_fields.size();i++) {
			String set_property_field = (String) set_property_fields.get(i);
			String get_property_get_method = "get"+NameConventionHelper.toAttributeNameFormat(set_property_field);
			try {
				// A null parameter-type array selects the no-argument accessor.
				Method m = class_item.getMethod(get_property_get_method,null);
				set_property = (HashMap) m.invoke(item,null);
				if (set_property != null) {					
					break;
				}
			} catch (Exception ex) {
				Logging.log("com.velvadex.develop.generator",Level.INFO,SetPropertyHelper.class.getName()+".retrieveSetProperty()[135].",ex);				
			}
		}
		return set_property;
	}
	
	/**
	 * Invokes the setter for every matching field with the same map instance, not just the first.
	 * A null set_property fails inside the try and is logged, so nothing is assigned.
	 */
	public static void updateSetProperty(Object item,HashMap set_property) throws Exception {
		Class class_item = item.getClass();
		java.util.ArrayList set_property_fields = SetPropertyHelper.retrieveFields(item);
		for (int i=0;i<set_property_fields.size();i++) {
			String set_property_field = (String) set_property_fields.get(i);
			String set_property_set_method = "set"+NameConventionHelper.toAttributeNameFormat(set_property_field);
			try {
				// getMethod matches parameter types exactly. The setter is found only when its
				// declared parameter type equals set_property's runtime class, for example
				// HashMap.
				Method m = class_item.getMethod(set_property_set_method,new Class[]{set_property.getClass()});
				m.invoke(item,new Object[]{set_property});
			} catch (Exception ex) {
				Logging.log("com.velvadex.develop.generator",Level.INFO,SetPropertyHelper.class.getName()+".updateSetProperty()[151].",ex);				
			}
		}				
	}
	
	/**
	 * Collects the class's own matching fields first, then each superclass in turn up to Object. A
	 * name declared at two levels appears twice, so callers would process it twice.
	 */
	public static java.util.ArrayList retrieveFields(Object object) throws Exception {
		Class object_class = object.getClass();
		java.lang.reflect.Field [] class_fields = object_class.getDeclaredFields();
		java.util.ArrayList fields = new java.util.ArrayList();
		for (int i=0;i<class_fields.length;i++) {
			if (class_fields[i].getName().endsWith("SetProperty")) {
				fields.add(class_fields[i].getName());
			}
		}
		
		Class superclass = object_class.getSuperclass();
		while (superclass!=null) {
			java.lang.reflect.Field [] super_class_fields = superclass.getDeclaredFields();
			for (int i=0;i<super_class_fields.length;i++) {
				if (super_class_fields[i].getName().endsWith("SetProperty")) {
					fields.add(super_class_fields[i].getName());
				}
			}
			// Walks up one superclass per pass and stops once there is none above the current
			// class.
			Class new_superclass = superclass.getSuperclass();
			if (new_superclass==null) {
				break;
			} else {
				superclass = new_superclass;
			}			
		}		
		return fields;
	}
}
