/*
 * A key/value pair that also records the ResourceProperties list holding it; the parent is set
 * with assignParent and read with retrieveParent.
 */
package com.velvadex.develop.resource;

/**
 * One key/value line of a ResourceProperties list.
 */
public class ResourceProperty {
    private String key;
    private String value;
    private ResourceProperties parent;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public ResourceProperties retrieveParent() { return parent; }
    public void assignParent(ResourceProperties parent) { this.parent = parent; }
}
