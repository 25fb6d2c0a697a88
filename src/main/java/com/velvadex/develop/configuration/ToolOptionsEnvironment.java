package com.velvadex.develop.configuration;

import com.velvadex.develop.util.PropertyHelper;

import java.util.ArrayList;

/**
 * The Java representation of a folder of configuration tool
 * properties files.
 * 
 */
public class ToolOptionsEnvironment {

    private String folder;

    private ArrayList toolConfigurationOptionsFiles;
    
	
	/**
	 * Constructor for ToolOptionsEnvironment.
	 */
	private ToolOptionsEnvironment() {
	    super();
        toolConfigurationOptionsFiles = new ArrayList();
	}
    
    
    /**
     * Return an instance with all of the values preset.
     * 
     * @param PATH
     * @return the instance for the folder
     * @throws Exception
     */
    public static ToolOptionsEnvironment getInstance( String PATH ) throws Exception {
        ToolOptionsEnvironment instance = new ToolOptionsEnvironment();
        instance.setFolder(PATH);
        
        // The list is stored as returned, so a null result leaves the file list null.
        ArrayList list = PropertyHelper.propertyFileList(PATH);
        instance.setToolConfigurationOptionsFiles(list);
        
        return instance;
    }
    

    public String getFolder() {
        return folder;
    }

    public void setFolder(String string) {
        folder = string;
    }

    public ArrayList getToolConfigurationOptionsFiles() {
        return toolConfigurationOptionsFiles;
    }

    public void setToolConfigurationOptionsFiles(ArrayList toolConfigurationOptions) {
        toolConfigurationOptionsFiles = toolConfigurationOptions;
    }

}
