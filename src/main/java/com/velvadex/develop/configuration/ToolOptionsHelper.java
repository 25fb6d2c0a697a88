package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.develop.util.PropertyHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.logger.Logging;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Reads the tool option properties files of the environment or
 * of the project into value and label lists.
 * 
 */
public class ToolOptionsHelper {

    public static void customize(String file, String configType, Project project ) throws Exception {
        //Determine whether there is a project defined for this generation
        //If there is, determine whether there is a location defined for
        //the project source.
        //If there is a location defined for the project source,
        //define where to save the project folder for the file

        String projectConfigPath = null;
        if (project != null) {
            String egen_source_path = project.getEgen_source_path();

            // The write happens only when the project has a non-empty source path, a file and a
            // config type.
            if (egen_source_path != null && egen_source_path.length()>0)
                projectConfigPath = egen_source_path + "/config/";
            }

            //If the project based path has been defined and a config type
            //then use both the project path and the config to point at the file location
            if (projectConfigPath != null && file != null && file.length()>0 && configType != null && configType.length()>0) {
                String fileName = IOHelper.removePathInformation(file);
                String fileContents = FileIo.read(file);
                if (fileContents != null) {
                    // For example, with "/" as the separator, a source path of "/p" and a config
                    // type of "tools" give "/p/config//tools/" before the name is appended and the
                    // separators are corrected.
                    projectConfigPath = projectConfigPath + File.separator + configType + File.separator;
                    String newFilePath = IOHelper.correctFileSeparator( projectConfigPath + fileName );
                    FileIo.write(newFilePath, fileContents);
                }
            }
    }

    
    /**
     * Load two ArrayLists with all the ToolOptionsProperty data.
     * <br><br>
     * This is all the possible configuration values. This does not provide 
     * access to the current generation tool specification of those values as a set.
     * 
     * @param FOLDER
     * @param systemFolder
     * @param FILE
     * @param valueList
     * @param labelList
     * @param project
     */
    public static void fillOptionsList(String FOLDER, String systemFolder, String FILE, ArrayList valueList, ArrayList labelList, Project project ) {

        try {

            //First check to see if the properties file is there for the project if
            //a project has been defined.
            String projectFolder = null;
            if (project != null) {
                // The folder customize writes to.
                projectFolder = project.getEgen_source_path() + "/config/";
                if (projectFolder != null) {
                    projectFolder = projectFolder + File.separator + FOLDER + File.separator;
                    projectFolder = IOHelper.correctFileSeparator(projectFolder);
                }
            }
            ArrayList properties[] = null;
            if (projectFolder != null) {
                // A failure reading the project copy is logged at FINER only, and the environment
                // copy is read instead.
                try {
                    properties = PropertyHelper.propertyList(projectFolder, FILE);            
                }
                catch (Exception e) {
                    //log only, the environment defaults will be used
                    Logging.log(ToolOptionsHelper.class.getPackage().getName(), Level.FINER, ToolOptionsHelper.class.getName() + ".fillOptionsList().", e);
                }
            }
            
            //If the properties array was not set in place of the project file then
            //read from the environment file
            if (properties == null) {
                // The environment copy is read only when the project gives no result, so a project
                // copy fully overrides it.
                String folder = systemFolder + File.separator + FOLDER + File.separator;
                properties = PropertyHelper.propertyList(folder, FILE);
            }

            if (properties != null && properties.length>1) {
                ArrayList keys = properties[0];
                ArrayList values = properties[1];
    
                //Fill the value and label ArrayList objects
                if (keys != null) {
                    // valueList is replaced only when keys came back, and labelList only when it
                    // is non-null and values came back. Otherwise the caller's lists are left
                    // unchanged.
                    valueList.clear();
                    valueList.addAll(keys);
                }
                if (labelList != null && values != null) {
                    labelList.clear();
                    labelList.addAll(values);
                }
            }
        } 
        catch (Exception e) {
            // All other failures are logged, and the lists keep whatever they held.
            Logging.log(ToolOptionsHelper.class.getPackage().getName(), Level.INFO, ToolOptionsHelper.class.getName() + ".fillOptionsList().", e);
        }
    }
    
    
    /**
     * Return two ArrayLists, values and labels, with all the ToolOptionsProperty data.
     * <br><br>
     * This is all the possible configuration values. This does not provide 
     * access to the current generation tool specification of those values as a set.
     * 
     * @param FOLDER
     * @param FILE
     * @param project
     * @return the value list and the label list
     */
    public static ArrayList[] retrieveOptionsList(String FOLDER, String FILE, Project project ) {

        ArrayList valueList = new ArrayList();
        ArrayList labelList = new ArrayList();

        try {

            //First check to see if the properties file is there for the project if
            //a project has been defined.
            String projectFolder = null;
            if (project != null) {
                projectFolder = project.getEgen_source_path() + "/config/";
                if (projectFolder != null) {
                    projectFolder = projectFolder + File.separator + FOLDER + File.separator;
                    projectFolder = IOHelper.correctFileSeparator(projectFolder);
                }
            }
            ArrayList properties[] = null;
            if (projectFolder != null) {
                try {
                    properties = PropertyHelper.propertyList(projectFolder, FILE);            
                }
                catch (Exception e) {
                    //log only, the environment defaults will be used
                    Logging.log(ToolOptionsHelper.class.getPackage().getName(), Level.FINER, ToolOptionsHelper.class.getName() + ".retrieveOptionsList().", e);
                }
            }
            
            //If the properties array was not set in place of the project file then
            //read from the environment file
            if (properties == null) {
                // Unlike fillOptionsList, the fallback reads FILE from FOLDER itself, with no
                // system folder before it.
                properties = PropertyHelper.propertyList(FOLDER, FILE);
            }

            if (properties != null && properties.length>1) {
                ArrayList keys = properties[0];
                ArrayList values = properties[1];
    
                //Fill the value and label ArrayList objects
                if (valueList != null && keys != null) {
                    valueList.clear();
                    valueList.addAll(keys);
                }
                if (labelList != null && values != null) {
                    labelList.clear();
                    labelList.addAll(values);
                }
            }
        } 
        catch (Exception e) {
            Logging.log(ToolOptionsHelper.class.getPackage().getName(), Level.INFO, ToolOptionsHelper.class.getName() + ".retrieveOptionsList().", e);
        }

        // This always returns two lists, values then labels. Both are empty when nothing could be
        // read.
        return new ArrayList[] {valueList, labelList};
    }
    
}
