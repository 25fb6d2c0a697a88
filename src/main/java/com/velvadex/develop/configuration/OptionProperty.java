/*
 * A key/value pair that also records the ToolOptions list holding it; the parent is set with
 * assignParent and read with retrieveParent.
 */
package com.velvadex.develop.configuration;

/**
 * One key/value line of a ToolOptions list.
 */
public class OptionProperty {
    private String key;
    private String value;
    private ToolOptions parent;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public ToolOptions retrieveParent() { return parent; }
    public void assignParent(ToolOptions parent) { this.parent = parent; }
}
