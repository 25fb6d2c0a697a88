package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;
import com.velvadex.util.process.ProcessContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

/**
 * Reads, writes and maps the TemplateSet files of the environment
 * and of the project.
 * 
 */
public class TemplateSetHelper {

    /**
     * Copies the given template set file to the project based
     * /config/templatesets/ folder.
     *  
     * @param file
     * @param project
     * @throws Exception
     */
    public static void customize( String file, Project project ) throws Exception {
        //Determine whether there is a project defined for this generation
        //If there is, determine whether there is a location defined for
        //the project source.
        //If there is a location defined for the project source,
        //define where to save the project folder for the file

        String projectConfigPath = null;
        // The copy is only written when the project has a non-empty source path. With no project,
        // or a blank source path, projectConfigPath stays null and this method does nothing.
        if (project != null) {
            String egen_source_path = project.getEgen_source_path();

            if (egen_source_path != null && egen_source_path.length()>0)
                projectConfigPath = egen_source_path + "/config/templatesets/";
            }

            //If the project based path has been defined then
            //write the file contents into the project template set folder
            if (projectConfigPath != null) {
                // Only the bare file name is kept. For example, a source path of "/p" and a file
                // of "a/b/X.xml" give a target of "/p/config/templatesets/X.xml".
                String fileName = IOHelper.removePathInformation(file);
                String fileContents = FileIo.read(file);
                // An unreadable file is not copied, so a null read never writes an empty file.
                if (fileContents != null) {
                    String newFilePath = IOHelper.correctFileSeparator( projectConfigPath + fileName );
                    FileIo.write(newFilePath, fileContents);
                }
            }
    }

    /**
     * Build a map that allows lookup by alias. If the
     * alias is not found then the TemplateSet does not contain an entry for 
     * this tag.
     * 
     * @param templateSet
     * @return HashMap of the TemplateSet.
     * @throws Exception
     */
    public static HashMap templateSetMap( TemplateSet templateSet ) throws Exception {

        // This returns null only when templateSet is null. A set with no templates gives an empty
        // map, not null.
        HashMap list = null;
    
        if (templateSet != null) {
            list = new HashMap();

            ArrayList templates = templateSet.getTemplates();
            if (templates != null) {
                for (int i=0; i<templates.size(); i++) {
                    TemplateDef template = (TemplateDef) templates.get(i);
                    // Aliases are map keys, so when two templates share an alias the later one in
                    // the list replaces the earlier one.
                    list.put(template.getTemplateAlias(), template.getTemplateImplementation());
                }
            }
        }

        return list;
    }
 
    /**
     * Build a map that allows lookup by alias. If the
     * alias is not found then the templateSetFile does not contain an entry for 
     * this tag.
     * 
     * @param EnvironmentRootPath
     * @param project
     * @return The Map for the template set of the project or the default template set
     * @throws IOException
     * @throws Exception
     */
    public static HashMap templateSetMap( String EnvironmentRootPath, Project project ) throws IOException, Exception {

        HashMap list = null;

        if (project != null || EnvironmentRootPath != null) {
            //Retrieve the template set name to use from the Project or from the default name
            String templateSetName = "Struts12";
            if (project != null && project.getTemplateSet() != null)
                templateSetName = project.getTemplateSet();

            // With checkFile true, the project copy is used only if it exists. Otherwise the
            // environment path comes back.
            String templateSetFilePath = findTemplateSetFilePath(templateSetName, EnvironmentRootPath, project, true);
            //Locate the file on the file system and read the Xml into a string
            //Use the string to create a TemplateSet, then
            //use the TemplateSet to create the Hashmap
            File file = new File(templateSetFilePath);
            // If the path has no file, lookup is retried with no project, which always gives the
            // environment path.
            if (!file.exists()) {
                templateSetFilePath = findTemplateSetFilePath(templateSetName, EnvironmentRootPath, null, true);
            }

            if (templateSetFilePath != null) {
                String xml = FileIo.read(templateSetFilePath);
                TemplateSet templateSet = new TemplateSet();
                // A null result from the XML read leaves list null, so callers cannot tell this
                // apart from having no inputs.
                templateSet = (TemplateSet) Xml.readXml(templateSet, xml);
                if (templateSet != null) {
                    list = templateSetMap(templateSet);
                }
            }
        }

        return list;
    }

    /**
     * Lookup the list of all available TemplateSets of the environment
     * and of the project.
     * 
     * @param EnvironmentRootPath
     * @param project
     * @return the list of TemplateSets read
     * @throws Exception
     */
    public static ArrayList retrieveAllTemplateSets(String EnvironmentRootPath, Project project) throws Exception {
        // Environment sets are added before project sets. A set customized into the project
        // therefore appears twice, once from each folder.
        ArrayList templateSets = new ArrayList();

        String folder = EnvironmentRootPath + "/config/templatesets/";
        ArrayList files = IOHelper.retrieveFileList(folder, null, "xml", null, true);
        if (files != null) {
            for (int i=0; i<files.size(); i++) {
                String file = (String) files.get(i);
                
                String xml = FileIo.read(file);
                // Empty or unreadable files are skipped and not reported.
                if (xml != null && xml.length()>0) {

                    TemplateSet templateSet = new TemplateSet();
                    templateSet = (TemplateSet) Xml.readXml(templateSet, xml);
                    if (templateSet != null) {
                        templateSet.setFile(file);
                        templateSets.add(templateSet);   
                    }
                }
            }
        }

        //If the project has a source path, add the project based template sets
        if (project != null && project.getEgen_source_path() != null && project.getEgen_source_path().length()>0) {
            String projectFolder = project.getEgen_source_path() + "/config/templatesets/";
            ArrayList projectFiles = IOHelper.retrieveFileList(projectFolder, null, "xml", null, true);
            if (projectFiles != null) {
                for (int i=0; i<projectFiles.size(); i++) {
                    String file = (String) projectFiles.get(i);
                    
                    String xml = FileIo.read(file);
                    if (xml != null && xml.length()>0) {

                        TemplateSet templateSet = new TemplateSet();
                        templateSet = (TemplateSet) Xml.readXml(templateSet, xml);
                        if (templateSet != null) {
                            templateSet.setFile(file);
                            templateSets.add(templateSet);   
                        }
                    }
                }
            }
        }
        
        return templateSets;
    }

    /**
     * Write the current TemplateSet object to the file system.
     * 
     * @param templateSet
     * @param EnvironmentRootPath
     * @throws IOException
     * @throws Exception
     */
    public static void save(TemplateSet templateSet, String EnvironmentRootPath) throws IOException, Exception {

        save(templateSet, EnvironmentRootPath, null);
    }

    /**
     * Write the current TemplateSet object to the file system.
     * 
     * @param templateSet
     * @param EnvironmentRootPath
     * @param project
     * @throws IOException
     * @throws Exception
     */
    public static void save(TemplateSet templateSet, String EnvironmentRootPath, Project project) throws IOException, Exception {

        if (templateSet != null) {
            String templateSetFilePath = templateSet.getFile();
            // A path already recorded on the set takes precedence, so an edited set is written
            // back to the file it came from.
            if (templateSetFilePath == null || templateSetFilePath.length()==0) {
                 // Here checkFile is false, so a project with a source path gets its project copy
                 // even when that file does not exist yet. New sets are therefore created in the
                 // project, not in the environment.
                 templateSetFilePath = findTemplateSetFilePath(templateSet.getTemplateSetName(), EnvironmentRootPath, project, false);
            }
    
            if (templateSetFilePath != null && templateSetFilePath.length()>0 && templateSet != null) {
                StringBuffer xml_file = new StringBuffer();
                // The XML declaration and the TemplateSet wrapper element are added here around
                // the body that Xml.writeXml produces.
                xml_file.append("<?xml version=\"1.0\"?>\n");
                xml_file.append("<TemplateSet>\n");
                xml_file.append( Xml.writeXml(templateSet, null) );
                xml_file.append("</TemplateSet>\n");
                FileIo.write(templateSetFilePath, xml_file.toString());
                // The path is recorded so that later saves and deletes go to the same file without
                // another lookup.
                templateSet.setFile(templateSetFilePath);
            }
        }
    }

    public static void delete(TemplateSet templateSet, String EnvironmentRootPath, Project project) throws IOException, Exception {

        if (templateSet != null) {
            String templateSetFilePath = templateSet.getFile();
            if (templateSetFilePath == null || templateSetFilePath.length()==0) {
                 // Here checkFile is true. When the project has no copy, the environment file path
                 // is used and that file is deleted.
                 templateSetFilePath = findTemplateSetFilePath(templateSet.getTemplateSetName(), EnvironmentRootPath, project, true);
            }
            if (templateSetFilePath != null && templateSetFilePath.length()>0 && templateSet != null) {
                FileIo.delete(templateSetFilePath);
            }
        }
    }


    /**
     * This never returns null. The project path wins when the project has a non-empty source path
     * and, if checkFile is set, that file exists. Otherwise the environment path is built. For
     * example, the name "X" and the root "/env" give "/env/config/templatesets/X.xml".
     */
    private static String findTemplateSetFilePath(String TemplateSetName, String EnvironmentRootPath, Project project, boolean checkFile) {

        String templateSetFilePath = null;

        String fileIdentification = "/config/templatesets/" + TemplateSetName + ".xml";
        if (project != null) {
            String egen_source_path = project.getEgen_source_path();
            if (egen_source_path != null && egen_source_path.length()>0) {
                templateSetFilePath = egen_source_path + fileIdentification;   

                if (checkFile) {
                    File file = new File(templateSetFilePath);
                    if (!file.exists()) {
                        templateSetFilePath = null;
                    }
                }
            }
        }

        if (templateSetFilePath == null || templateSetFilePath.length()==0) {
            templateSetFilePath = EnvironmentRootPath + fileIdentification;
        }

        return templateSetFilePath;
    }

    /**
     * A passed-in context is reused, and "aliases" is replaced only when a map is found. If no map
     * is found, any earlier value stays.
     */
    public static ProcessContext configureProcessContext(String EnvironmentRootPath, Project project, ProcessContext context) throws Exception {

        if (context == null)
            context = new ProcessContext();
        
        HashMap templateSetHashMap = null;
        if (project != null) {
            String environmentRootPath = EnvironmentRootPath;
            if (EnvironmentRootPath == null || EnvironmentRootPath.length()==0) {
                // A blank environment root falls back to the project home path.
                environmentRootPath = project.getHome_path();
            }
            templateSetHashMap = TemplateSetEnvironment.getTemplateSet(environmentRootPath, project);
        }
        else {
            if (EnvironmentRootPath != null) {
                templateSetHashMap = TemplateSetEnvironment.getTemplateSet(EnvironmentRootPath, null);
            }
        }
        
        //Configure the template inclusion list to use
        if (templateSetHashMap != null) {
            context.setAttribute("aliases", templateSetHashMap);
        }

        return context;
    }

    public static ProcessContext configureProcessContext(Project project) throws Exception {

        ProcessContext context = new ProcessContext();
        
        if (project != null) {
            String environmentRootPath = project.getHome_path();
            HashMap templateSetHashMap = TemplateSetEnvironment.getTemplateSet(environmentRootPath, project);
        
            //Configure the template inclusion list to use
            if (templateSetHashMap != null) {
                context.setAttribute("aliases", templateSetHashMap);
            }
        }

        return context;
    }

    public static ProcessContext configureProcessContext(String EnvironmentRootPath) throws Exception {

        ProcessContext context = new ProcessContext();
        
        if (EnvironmentRootPath != null) {
            HashMap templateSetHashMap = TemplateSetEnvironment.getTemplateSet(EnvironmentRootPath, null);
        
            //Configure the template inclusion list to use
            if (templateSetHashMap != null) {
                context.setAttribute("aliases", templateSetHashMap);
            }
        }

        return context;
    }

    /**
     * Load a list with all of the appropriate templates for 
     * selection based on the template type.
     * 
     * @param TemplateType
     * @param valueList
     * @param labelList
     * @param EnvironmentRootPath
     * @param project
     */
    public static void fillTemplateList(String TemplateType, ArrayList valueList, ArrayList labelList, String EnvironmentRootPath, Project project ) {

        try {
            // Nothing is cleared or filled unless both lists and the root are non-null.
            if (valueList != null && labelList != null && EnvironmentRootPath != null) {
                valueList.clear();
                // Both lists start with an empty entry, so they always offer a blank first choice.
                valueList.add("");
                labelList.clear();
                labelList.add("");
                
                //Retrieve the template set name to use from the Project or from the default name
                String templateSetName = "Struts12";
                if (project != null && project.getTemplateSet() != null)
                    templateSetName = project.getTemplateSet();

                String templateSetFilePath = findTemplateSetFilePath(templateSetName, EnvironmentRootPath, project, true);
                
                //Locate the file on the file system and read the Xml into a string
                //Use the string to create a TemplateSet, then
                //fill the lists with the aliases of its templates
                if (templateSetFilePath != null) {
                    String xml = FileIo.read(templateSetFilePath);
                    TemplateSet templateSet = new TemplateSet();
                    templateSet = (TemplateSet) Xml.readXml(templateSet, xml);

                    if (templateSet != null) {
                        ArrayList templates = templateSet.getTemplates();
                        if (templates != null) {
                            for (int i=0; i<templates.size(); i++) {
                                TemplateDef item = (TemplateDef) templates.get(i);
                                String type = item.getTemplateType();
                                // A null or empty TemplateType lists every template. Otherwise
                                // only templates with exactly that type are listed.
                                if (TemplateType != null && TemplateType.length()>0) {
                                    if (TemplateType.equals(type)) {
                                        valueList.add( item.getTemplateAlias() );
                                        labelList.add( item.getTemplateAlias() );
                                    }
                                }
                                else {
                                    valueList.add( item.getTemplateAlias() );
                                    labelList.add( item.getTemplateAlias() );
                                }
                            }
                        }
                    }
                }
            }
        } 
        catch (Exception e) {
            // Failures are only logged. The lists keep whatever entries were added before the
            // failure.
            Logging.log(TemplateSetHelper.class.getPackage().getName(), Level.INFO, TemplateSetHelper.class.getName() + ".fillTemplateList().", e);
        }
    }

    
}
