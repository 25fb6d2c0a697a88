/*
 * Holds one column's name, a discard flag and a property map that is created on first write. Reads
 * through getColumnProperty return null until a map exists, so callers need not check for one.
 */
package com.velvadex.develop.integration.model;

import java.util.HashMap;

public class VObjectColumn {

    private String columnName;
    private HashMap columnProperties;
    private boolean discard;

	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public HashMap getColumnProperties() {
		return columnProperties;
	}
	public void setColumnProperties(HashMap columnProperties) {
		this.columnProperties = columnProperties;
	}

	/**
	 * Returns null both when no map is set and when the key is absent, so the two cases look the
	 * same.
	 */
	public Object getColumnProperty(String property) {
		if(columnProperties != null) {
			return columnProperties.get(property);
		}
		return null;
	}

	public void putColumnProperty(String property, Object value) {
		if(columnProperties == null) {
			columnProperties = new HashMap();
		}
		columnProperties.put(property, value);
	}
	public boolean getDiscard() {
		return discard;
	}
	public void setDiscard(boolean discard) {
		this.discard = discard;
	}
}
