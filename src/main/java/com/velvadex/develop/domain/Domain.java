package com.velvadex.develop.domain;

import com.velvadex.develop.plugin.Plugin;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Plugin with a name, a description and an attribute map. DomainHelper stores it as <name>.xml
 * under the project's domain folder.
 */
public class Domain extends Plugin
{
private String name;
private String description;
private HashMap attributes = new HashMap();
private String newproperty;
private Project project = null;

/**
 * Looks the domain up by this object's name through the project's DomainEnvironment. Returns null
 * when no project is assigned.
 */
public Plugin load(String FilePath) throws Exception{
    FileIo.read(FilePath);
    
    Domain domain = null;
	if (project != null) {
      DomainEnvironment env = DomainEnvironment.getInstance(project);
      domain = env.getDomain(name);
    }

  return domain;
}

public String getDescription() {
	return description;
}

public String getName() {
	return name;
}

public void setDescription(String description) {
	this.description = description;
}

public void setName(String name) {
	this.name = name;
}

  /**
   * Release all object references and initialize instance variables.
   */
  public void recycle() {

    // Only the attributes are cleared; name, description and project are kept.
    attributes.clear();
  }

  
  /**
   * Return a String rendering of this object.
   */
  public String toString() {

    // Always renders "parameter[]"; no field is included.
    StringBuffer sb = new StringBuffer();

    sb.append("parameter[");
    sb.append("]");

    return (sb.toString() );
  }
  
	  /**
	   * Return the requested attribute value, or <code>null</code> if not found.
	   *
	   * @param name Name of the requested parameter
	   */
	  public Object getAttribute(String name) {
	
	    // No argument validation needed: a null name is simply not found.
	    synchronized (attributes) {
	      return (attributes.get(name));
	    }
  }
/**
   * Return an Iterator of the defined attribute names.
   */
  public Iterator getAttributeNames() {

    synchronized (attributes) {
      // The lock is released before the caller iterates.
      return(attributes.keySet().iterator());
    }
  }


  /**
   * Remove an attribute with the specified name.
   *
   * @param name Name of the attribute to remove
   */
  public void removeAttribute(String name) {

    // Removing an absent name changes nothing.
    boolean found = false;
    synchronized (attributes) {
      found = attributes.containsKey(name);
      if (found)
        attributes.remove(name);
      else
        return;
    }
  }
  
  
  /**
   * Set an attribute value with the specified name.
   *
   * @param name Name of the attribute to set
   * @param value Value of this attribute
   */
  public void setAttribute(String name, Object value) {

    // A null name is rejected, and a null value removes the entry instead of storing it.
    if (name == null)
      throw new IllegalArgumentException("parameter.setAttribute.namenull");
    if (value == null) {
      removeAttribute(name);
      return;
    }
    synchronized (attributes) {
      attributes.put(name, value);
    }
  }
  
  
  /**
   * Return all defined attribute names.
   */
  public String[] keys() {
    // The zero-length array lets toArray allocate a String[] sized to the map.
    String[] results = new String[0];
    synchronized (attributes) {
      return ((String[]) attributes.keySet().toArray(results));
    }
  }


/**
 * Return the newproperty.
 * @return String
 */
public String getNewproperty() {
	return newproperty;
}

/**
 * Set the newproperty.
 * @param newproperty The newproperty to set
 */
public void setNewproperty(String newproperty) {
	this.newproperty = newproperty;
}

/**
 * Return the attributes.
 * @return HashMap
 */
public HashMap getAttributes() {
	// Returns the live map rather than a copy, so changes made through it skip the synchronized
	// accessors.
	return attributes;
}

/**
 * Set the attributes.
 * @param attributes The attributes to set
 */
public void setAttributes(HashMap attributes) {
	// Replacing the map also replaces the object the other accessors lock on.
	this.attributes = attributes;
}

  /** 
  * Return project
  */
  public Project retrieveProject() {
    return project;
  }

  /** 
  * Assign Project
  */
  public void assignProject(Project project) {
    this.project = project;
  }
  

}
