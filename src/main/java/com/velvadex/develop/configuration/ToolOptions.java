/*
 * Holds the key/value pairs of one properties file, found by folder and file name, as an ordered
 * list of OptionProperty items. getInstance loads the pairs through PropertyHelper.propertyList,
 * which gives keys at index 0 and values at index 1. save rebuilds those two parallel lists in
 * list order and writes them back to the same folder and file. Items added, set or read through
 * this class are linked back to this instance as their parent, and the instance can in turn point
 * to a ToolOptionsEnvironment.
 */
package com.velvadex.develop.configuration;

import com.velvadex.develop.util.PropertyHelper;

import java.util.ArrayList;

/**
 * The Java representation of a generation tool properties file as a
 * list of OptionProperty key/value pairs.
 * 
 */
public class ToolOptions {

    /**
     * Set only through assignParent; it is neither loaded nor saved with the properties.
     */
    ToolOptionsEnvironment parent;
    private String type;
    private String folder;
    private String file;

    private ArrayList optionProperties;
    
	
	/**
	 * Constructor for ToolOptions.
	 */
	public ToolOptions() {
	    super();
        optionProperties = new ArrayList();
	}
    
    
    public static ToolOptions getInstance( String FOLDER, String FILE ) throws Exception {
        ToolOptions instance = new ToolOptions();
        instance.setFolder(FOLDER);
        instance.setFile(FILE);
        
        // Keys and values are paired by index. A result with fewer than two lists, or a null list,
        // leaves the instance empty. The loop runs over the key count, so a value list shorter
        // than the key list throws IndexOutOfBoundsException.
        ArrayList[] properties = PropertyHelper.propertyList(FOLDER, FILE);
        if (properties != null && properties.length>1) {
            ArrayList keys = properties[0];
            ArrayList values = properties[1];
            if (keys != null && values != null) {
                for (int i=0; i<keys.size(); i++) {
                    OptionProperty item = new OptionProperty();
                    item.setKey( (String) keys.get(i) );
                    item.setValue( (String) values.get(i) );
                    instance.addOptionProperty(item);
                }
            }
        }
        return instance;
    }
    
    
    public void save() throws Exception {
        ArrayList[] properties = null;
        // Nothing is written when the list, folder or file is null. An empty list still writes a
        // file with two empty lists.
        if (optionProperties != null) {
            //Build the two ArrayList[] with values
            properties = new ArrayList[2];
            ArrayList keys = new ArrayList();
            ArrayList values = new ArrayList();
            for (int i=0; i<optionProperties.size(); i++) {
                OptionProperty item = (OptionProperty) optionProperties.get(i);
                keys.add(item.getKey());
                values.add(item.getValue());
            }
            properties[0] = keys;
            properties[1] = values;
        }
        if (properties != null && folder != null && file != null)
            PropertyHelper.save(properties, folder, file);
    }

    
    public String getType() {
        return type;
    }

    public void setType(String string) {
        type = string;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String string) {
        file = string;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String string) {
        folder = string;
    }

    /**
     * Each call re-links every item to this instance, so items created without a parent get the
     * link when the list is next read.
     */
    public ArrayList getOptionProperties() {
 
        //Assign the parent to be this object, faciliting
        //linking the objects together again after they
        //have been unmarshalled.
        if (optionProperties != null) {
            for (int i=0; i<optionProperties.size(); i++) {
                OptionProperty item = (OptionProperty) optionProperties.get(i);
                item.assignParent(this);
            }
        }
        return optionProperties;
    }

    /**
     * @param OptionProperties
     */
    public void setOptionProperties(ArrayList OptionProperties) {
        // Each item is linked before the list is stored, and the caller's list itself becomes the
        // backing list.
        if (OptionProperties != null) {
            for (int i=0; i<OptionProperties.size(); i++) {
                OptionProperty item = (OptionProperty) OptionProperties.get(i);
                item.assignParent(this);
            }
        }
        optionProperties = OptionProperties;
    }

    /**
     * Delete the first optionProperty with the given key and value.
     * 
     * @param key
     * @param value
     */
    public void deleteOptionPropertiy(String key, String value) {
        // Only the first item whose key and value both equal the arguments is removed; a null key
        // or value matches nothing. The break stops the loop right after the removal, because the
        // later items have shifted down one index.
        if (optionProperties != null) {
            for (int i=0; i<optionProperties.size(); i++) {
                OptionProperty item = (OptionProperty) optionProperties.get(i);

                if (key != null && key.equals(item.getKey())) {
                    if (value != null && value.equals(item.getValue())) {
                        optionProperties.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shift optionProperty within the list by deleting and adding
     * 
     * @param optionProperty
     * @param newPosition
     */
    public void shiftOptionPropertiy(OptionProperty optionProperty, int newPosition) {
        if (optionProperties != null && optionProperty != null) {
            String key = optionProperty.getKey();
            String value = optionProperty.getValue();

            // newPosition is an index into the list after the removal. For example, moving the
            // first of [a, b, c] to 2 gives [b, c] and then [b, c, a]. The item is replaced by a
            // new copy, so the caller's object is no longer in the list.
            for (int i=0; i<optionProperties.size(); i++) {
                OptionProperty item = (OptionProperty) optionProperties.get(i);

                if (key != null && key.equals(item.getKey())) {
                    if (value != null && value.equals(item.getValue())) {
                        OptionProperty newItem = new OptionProperty();
                        newItem.setKey(key);
                        newItem.setValue(value);
                        newItem.assignParent(this);
                        optionProperties.remove(i);
                        optionProperties.add(newPosition, newItem);

                        break;
                    }
                }
            }
        }
    }

    /**
     * @param optionProperty
     */
    public void addOptionProperty(OptionProperty optionProperty) {
        // The list may be null after setOptionProperties(null), so it is created again here. A
        // null argument is still appended, only without a parent link.
        if (optionProperties == null)
            optionProperties = new ArrayList();

        if (optionProperty != null)
            optionProperty.assignParent(this);
        optionProperties.add(optionProperty);
    }

    /**
     * Retrieve the parent for the ToolOptions
     * 
     * @return ToolOptionsEnvironment
     */
    public ToolOptionsEnvironment retrieveParent() {
        return parent;
    }

    /**
     * Assign the ToolOptionsEnvironment as the parent for this instance.
     * This allows easier navigation of the hierarchy.
     * 
     * @param Parent
     */
    public void assignParent(ToolOptionsEnvironment Parent) {
        parent = Parent;
    }

}
