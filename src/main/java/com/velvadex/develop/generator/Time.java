/*
 * Holds one time-window rule as string properties: start and end dates and hours with their types,
 * a role, a redirect target, an include flag and an optional property map. It can write these out
 * as an XML fragment. toXml emits the fields in a fixed order and then delegates the map to
 * SetPropertyHelper.toXml. The map field's "SetProperty" suffix makes it visible to that helper's
 * reflective lookups. The Generator link is kept through assignParent and retrieveParent and never
 * appears in the XML.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class Time {
	private String startDate;
	private String typeStartDate;
	private String endDate;
	private String typeEndDate;
	private String startHour;
	private String typeStartHour;
	private String endHour;
	private String typeEndHour;
	private String redirectTo;
	private String role_item;
	/**
	 * A primitive, so it defaults to false and is never empty in the output.
	 */
	private boolean roleinclude;
	/**
	 * Found by SetPropertyHelper.retrieveFields through its name suffix. It stays null until
	 * setTimeSetProperty assigns a map.
	 */
	private java.util.HashMap timeSetProperty = null;
	/**
	 * Kept out of toXml, and its accessors avoid the get/set prefixes used by the serialized
	 * properties.
	 */
	private Generator parent;

	/**
	 * The result has no single root element. It starts with a class element naming the runtime
	 * class. Null and empty strings both produce an empty element, for example
	 * <endDate></endDate>.
	 */
	public String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>"+this.getClass().getName()+"</class>\n");
		
 		if ((this.startDate!=null)&&(this.startDate.length()>0)) {
 			txt.append("<startDate>"+this.startDate+"</startDate>\n");
 		} else {
 			txt.append("<startDate></startDate>\n");
 		}
 		if ((this.typeStartDate!=null)&&(this.typeStartDate.length()>0)) {
 			txt.append("<typeStartDate>"+this.typeStartDate+"</typeStartDate>\n");
 		} else {
 			txt.append("<typeStartDate></typeStartDate>\n");
 		}
 			
		if ((this.endDate!=null)&&(this.endDate.length()>0)) { 			
 			txt.append("<endDate>"+this.endDate+"</endDate>\n");
 		} else {
 			txt.append("<endDate></endDate>\n");
 		}
		if ((this.typeEndDate!=null)&&(this.typeEndDate.length()>0)) {
 			txt.append("<typeEndDate>"+this.typeEndDate+"</typeEndDate>\n");
 		} else {
 			txt.append("<typeEndDate></typeEndDate>\n");
 		}
 			
 		if ((this.startHour!=null)&&(this.startHour.length()>0)) {
 			txt.append("<startHour>"+this.startHour+"</startHour>\n");
 		} else {
 			txt.append("<startHour></startHour>\n");
 		}
 		if ((this.typeStartHour!=null)&&(this.typeStartHour.length()>0)) {
 			txt.append("<typeStartHour>"+this.typeStartHour+"</typeStartHour>\n");
 		} else {
 			txt.append("<typeStartHour></typeStartHour>\n");
 		}
 		if ((this.endHour!=null)&&(this.endHour.length()>0)) {
 			txt.append("<endHour>"+this.endHour+"</endHour>\n");
 		} else {
 			txt.append("<endHour></endHour>\n");
 		}
 		if ((this.typeEndHour!=null)&&(this.typeEndHour.length()>0)) {
 			txt.append("<typeEndHour>"+this.typeEndHour+"</typeEndHour>\n");
 		} else {
 			txt.append("<typeEndHour></typeEndHour>\n");
 		}
			
 		if ((this.role_item!=null)&&(this.role_item.length()>0)) {
 			txt.append("<role_item>"+this.role_item+"</role_item>\n");
 		} else {
 			txt.append("<role_item></role_item>\n");
 		}
 		// Always written as "true" or "false", unlike the string fields, which may be empty.
 		txt.append("<roleinclude>"+this.roleinclude+"</roleinclude>\n");
 			
 		if ((this.redirectTo!=null)&&(this.redirectTo.length()>0)) {
			txt.append("<redirectTo>"+this.redirectTo+"</redirectTo>\n");
 		} else {
 			txt.append("<redirectTo></redirectTo>\n");
 		}

		// Appended last. A null map adds only an opening and a closing timeSetProperty tag.
		txt.append(SetPropertyHelper.toXml(this.timeSetProperty,"timeSetProperty"));
		return txt.toString();
	}

	public java.lang.String getEndDate() {
		return endDate;
	}

	public java.lang.String getEndHour() {
		return endHour;
	}

	public java.lang.String getRole_item() {
		return role_item;
	}

	public boolean getRoleinclude() {
		return roleinclude;
	}

	public java.lang.String getStartDate() {
		return startDate;
	}

	public java.lang.String getStartHour() {
		return startHour;
	}

	public java.lang.String getTypeEndDate() {
		return typeEndDate;
	}

	public java.lang.String getTypeEndHour() {
		return typeEndHour;
	}

	public java.lang.String getTypeStartDate() {
		return typeStartDate;
	}

	public java.lang.String getTypeStartHour() {
		return typeStartHour;
	}

	public void setEndDate(String value) {
		this.endDate = value;
	}

	public void setEndHour(String value) {
		this.endHour = value;
	}

	public void setRole_item(String value) {
		this.role_item = value;
	}

	public void setRoleinclude(boolean value) {
		this.roleinclude = value;
	}

	public void setStartDate(String value) {
		this.startDate = value;
	}

	public void setStartHour(String value) {
		this.startHour = value;
	}

	public void setTypeEndDate(String value) {
		this.typeEndDate = value;
	}

	public void setTypeEndHour(String value) {
		this.typeEndHour = value;
	}

	public void setTypeStartDate(String value) {
		this.typeStartDate = value;
	}

	public void setTypeStartHour(String value) {
		this.typeStartHour = value;
	}

	/**
	 * @return Returns the redirectTo.
	 */
	public String getRedirectTo() {
		return redirectTo;
	}
	/**
	 * @param redirectTo The redirectTo to set.
	 */
	public void setRedirectTo(String redirectTo) {
		this.redirectTo = redirectTo;
	}

	/**
	 * Returns the stored map itself, so changes by the caller show up in later toXml output.
	 */
	public HashMap getTimeSetProperty() {
		return timeSetProperty;
	}

	public void setTimeSetProperty(HashMap timeSetProperty) {
		this.timeSetProperty = timeSetProperty;
	}
	public Generator retrieveParent() {
		return parent;
	}
	/**
	 * Stores the reference only. Nothing here checks for null or keeps the Generator side in sync.
	 */
	public void assignParent(Generator parent) {
		this.parent = parent;
	}
}
