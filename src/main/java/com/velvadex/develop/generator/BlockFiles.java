/*
 * Describes one file entry by id, title, file name and path, with optional extra properties and a
 * back reference to the owning Generator. toXml turns it into a flat element list that starts with
 * the runtime class name, so a subclass is recorded under its own class.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class BlockFiles {
	private String id;
	private String title;
	private String file_name;
	private String path_file_name;
    /**
     * Null until set; passed to SetPropertyHelper.toXml as the last group of elements.
     */
    private HashMap blockFilesSetProperty = null;
	private Generator parent;

	/**
	 * Returns the class, id, title and file names as XML.
	 */
	protected String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		
		// getClass() returns the runtime class, so a subclass writes its own name here.
		txt.append("<class>"+getClass().getName()+"</class>\n");
		
		// Null or empty values become empty elements rather than being left out.
		if(id != null && id.length() > 0){
			txt.append("<id>"+id+"</id>\n");
		}
		else{
			txt.append("<id>"+"</id>\n");
		}
		
		if(title != null && title.length() > 0){
			txt.append("<title>"+title+"</title>\n");
		}
		else{
			txt.append("<title>"+"</title>\n");
		}
		
		if(file_name != null && file_name.length() > 0){
			txt.append("<file_name>"+file_name+"</file_name>\n");
		}
		else{
			txt.append("<file_name>"+"</file_name>\n");
		}
		
		if(path_file_name != null && path_file_name.length() > 0){
			txt.append("<path_file_name>"+path_file_name+"</path_file_name>\n");
		}
		else{
			txt.append("<path_file_name>"+"</path_file_name>\n");
		}
		
		txt.append(SetPropertyHelper.toXml(blockFilesSetProperty,"blockFilesSetProperty"));
		
		return txt.toString();
	}
	public void setId(String ID) {
		id = ID;
	}
	public String getId() {
		return id;
	}
	public void setTitle(String Title) {
		title= Title;
	}
	public String getTitle() {
		return title;
	}

	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String fileName) {
		file_name = fileName;
	}

	public String getPath_file_name() {
		return path_file_name;
	}

	public void setPath_file_name(String pathFileName) {
		path_file_name = pathFileName;
	}

	public HashMap getBlockFilesSetProperty() {
		return blockFilesSetProperty;
	}
	
	public void setBlockFilesSetProperty(HashMap blockFilesSetProperty) {
		this.blockFilesSetProperty = blockFilesSetProperty;
	}
	
	public Generator retrieveParent() {
		return parent;
	}

	/**
	 * Only stores the reference; within this class, only retrieveParent reads it.
	 */
	public void assignParent(Generator Parent) {
		parent = Parent;
	}

 }
