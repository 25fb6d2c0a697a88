/*
 * Holds an ordered list of ResourceProperty key and value items for one properties file, named by
 * folder and file. getInstance loads the items through PropertyHelper.propertyList, and save
 * writes them back through PropertyHelper.save as two parallel lists. getProperties,
 * setProperties, addProperty and shiftOptionProperty call assignParent(this) on the items they
 * hand out or take in, linking each item to this instance. Items are matched by equal key and
 * value, not by identity. locale is stored but neither loading nor saving uses it.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.PropertyHelper;

import java.util.ArrayList;

public class ResourceProperties {

  private String locale;
  private String folder;
  private String file;

  private ArrayList properties;

  public ResourceProperties() {
    properties = new ArrayList();
  }

  /**
  * getInstance - A static factory method.
  *
  *
  * @param FOLDER Absolute path for the properties files folder
  *
  * @param FILE  Name of the .properties file to be parsed
  */
  public static ResourceProperties getInstance(String FOLDER, String FILE ) throws Exception{

    ResourceProperties instance = new ResourceProperties();
    instance.setFolder(FOLDER);
    instance.setFile(FILE);

    // Element 0 holds the keys and element 1 the values, which are paired by index. values
    // therefore needs at least as many entries as keys, and an array with fewer than two lists
    // yields no items.
    ArrayList [] properties = PropertyHelper.propertyList(FOLDER,FILE);

    //load the key/value pairs

    if (properties != null && properties.length > 1){
      ArrayList keys = properties[0];
      ArrayList values = properties[1];
      if (keys != null && values != null){
        for (int i = 0; i < keys.size(); i++){
            ResourceProperty item = new ResourceProperty();
            item.setKey( (String) keys.get(i));
            item.setValue( (String) values.get(i));
            instance.addProperty(item );
        }
      }
    }

    return instance;
  }

  /**
   * Keys and values are split back into two parallel lists in item order. Nothing is written when
   * folder or file is unset or the list is null.
   */
  public void save () throws Exception{
    ArrayList [] list = null;

    if (properties != null){
      list = new ArrayList[2];
      ArrayList keys = new ArrayList();
      ArrayList values = new ArrayList();
      for ( int i = 0; i < properties.size(); i++){
        ResourceProperty item = (ResourceProperty)properties.get(i);
        keys.add(item.getKey());
        values.add(item.getValue());
      }
      list[0] = keys;
      list[1] = values;
    }

    if(list != null && folder != null && file != null){
      PropertyHelper.save(list, folder, file);
    }
  }

  public String getLocale() {return locale;}
  public void setLocale(String locale) {this.locale = locale;}

  public String getFile() {return file;}
  public void setFile(String file) {this.file = file;}

  public String getFolder() {return folder;}
  public void setFolder(String folder) {this.folder = folder;}

  /**
   * Parents are reassigned on each call, and the live list is returned, so changes the caller
   * makes are what save writes.
   */
  public ArrayList getProperties() {
    if(properties != null){
      for ( int i = 0; i < properties.size(); i++){
        ResourceProperty item = (ResourceProperty)properties.get(i);
        item.assignParent(this);
      }
    }
    return properties;
  }

  public void setProperties(ArrayList OptionProperties) {
    if (OptionProperties != null ){
      for ( int i = 0; i < OptionProperties.size(); i++){
        ResourceProperty item = (ResourceProperty)OptionProperties.get(i);
        item.assignParent(this);
      }
    }
    properties=OptionProperties;
  }

  /**
   * Removes only the first item whose key and value both equal the arguments; a null key or value
   * never matches.
   */
  public void deleteOptionProperty(String key, String value ) {

    if (properties != null ) {
      for (int i = 0; i < properties.size(); i++) {
         ResourceProperty item = (ResourceProperty)properties.get(i);

        if (key != null && key.equals( item.getKey()) &&
            value != null && value.equals(item.getValue())) {
          properties.remove(i);
          return;
        }
      }
    }
  }

  /**
   * The matched item is replaced by a fresh copy that keeps only its key and value. newPosition
   * applies to the list after removal, so moving A in [A,B,C] to 2 gives [B,C,A]. A position
   * beyond the shortened list makes ArrayList.add throw after the item has already been removed.
   */
  public void shiftOptionProperty(ResourceProperty Property, int newPosition) {

    if (properties != null && Property != null ) {

      String key = Property.getKey() ;
      String value = Property.getValue();

      for (int i = 0; i < properties.size(); i++) {
         ResourceProperty item = (ResourceProperty)properties.get(i);

        if (key != null && key.equals( item.getKey()) &&
            value != null && value.equals(item.getValue())) {

          ResourceProperty newItem = new ResourceProperty();

          newItem.setKey(key);
          newItem.setValue(value);
          newItem.assignParent(this);

          properties.remove(i);
          properties.add(newPosition, newItem);
          return;
        }
      }
    }
  }

  /**
   * Always appends, even a null item or a duplicate key; unlike ProjectEnviroment.addProject,
   * nothing is replaced.
   */
  public void addProperty(ResourceProperty optionProperty) {

    if (properties == null){
      properties = new ArrayList();
    }

    if (optionProperty != null){
      optionProperty.assignParent(this);
    }

    properties.add(optionProperty);
  }


}
