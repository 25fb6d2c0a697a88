/*
 * Keeps a list of RegexRepository entries that is read from and written to
 * config/repositories/RegexRepository.xml. newInstance chooses the file, preferring the project's
 * egen source path when the file exists there and otherwise falling back to the environment root,
 * then fills a fresh instance from the XML with Xml.readXml. The list is changed through
 * addScript, delScript and getScript, which all compare names without regard to case, and is
 * written back with one of the two save methods.
 */
package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.util.ArrayList;

public class RegexRepositoryEnvironment implements java.io.Serializable{

    /**
     * Starts empty, so an instance with no file behind it still returns null from getScript.
     * setScripts may swap in another list or null, and addScript and the lookups allow for that.
     */
    private ArrayList scripts = new ArrayList();

    private RegexRepositoryEnvironment() {
    }


    public static RegexRepositoryEnvironment newInstance(String EnvironmentRootPath, Project project) throws Exception{
        RegexRepositoryEnvironment repositoryEnvironment = new RegexRepositoryEnvironment();

        String repositoryFilePath = findRepositoryFilePathString(EnvironmentRootPath, project);

        if(repositoryFilePath != null) {
            File repositoryFile = new File(repositoryFilePath);
            // When no file exists, the empty instance created above is returned as is.
            if(repositoryFile != null && repositoryFile.exists()) {
                String xml = FileIo.read(repositoryFilePath);
                if(xml != null) {
                    repositoryEnvironment = (RegexRepositoryEnvironment)Xml.readXml(repositoryEnvironment, xml);
                }
            }
        }

        return repositoryEnvironment;
    }


    /**
     * Joins strings to build the path. For example, with egen source path /p and an existing
     * /p/config/repositories/RegexRepository.xml, that file is chosen. Otherwise the root path
     * plus the same suffix is returned even when no file exists at that location.
     */
    private static String findRepositoryFilePathString(String EnvironmentRootPath, Project project) throws Exception{

        String repositoryFilePath = null;
        String fileIdentification = "/config/repositories/RegexRepository.xml";

        if (project != null){
            String egen_source_path = project.getEgen_source_path();
            if (egen_source_path != null && egen_source_path.length()>0){
                String projectRepositoryFilePath = egen_source_path + fileIdentification;
                File repositoryFile = new File(projectRepositoryFilePath);
                if(repositoryFile.exists()) {
                    repositoryFilePath = projectRepositoryFilePath;
                }

            }
        }
        if(repositoryFilePath == null || repositoryFilePath.length() == 0){
            repositoryFilePath = EnvironmentRootPath + fileIdentification;
        }
        return repositoryFilePath;

    }

    /**
     * Targets the same path newInstance would read, so the data goes back to the project copy or
     * to the root copy, whichever was chosen, even when a project is given.
     */
    public void save(String EnvironmentRootPath, Project project) throws Exception{
        String repositoryFilePath = findRepositoryFilePathString(EnvironmentRootPath, project);

        if(repositoryFilePath != null) {
            String xml = Xml.writeXml(this, null);
            FileIo.write(repositoryFilePath, xml);
        }

    }

    /**
     * Writes to the project's egen source path whether or not a file is already there, unlike the
     * other save. Writes nothing when the project or its path is null or empty.
     */
    public void save(Project project) throws Exception{
        String repositoryFilePath = null;
        String fileIdentification = "/config/repositories/RegexRepository.xml";

        if (project != null){
            String egen_source_path = project.getEgen_source_path();
            if (egen_source_path != null && egen_source_path.length()>0){
                String projectRepositoryFilePath = egen_source_path + fileIdentification;
                String xml = Xml.writeXml(this, null);
                FileIo.write(projectRepositoryFilePath, xml);
            }
        }
    }

    public void setScripts(ArrayList ScriptResources) {
        this.scripts = ScriptResources;
    }

    public ArrayList getScripts() {
        return this.scripts;
    }

    /**
     * A case-insensitive name match is overwritten in place, which keeps one entry per name. The
     * argument is appended only when no name matches. Null slots are skipped.
     */
    public void addScript(RegexRepository ScriptResource) {
        if(scripts == null) {
          scripts = new ArrayList();
        }

        for(int i=0; i<scripts.size(); i++){
            RegexRepository scriptResource = (RegexRepository) scripts.get(i);
            if(scriptResource != null) {
                if(scriptResource.getName().equalsIgnoreCase(ScriptResource.getName())){
                    scripts.set(i, ScriptResource);
                    return;
                }
            }
        }

        this.scripts.add(ScriptResource);
    }

    /**
     * Removes only the first case-insensitive name match; the code strings play no part.
     */
    public void delScript(RegexRepository ScriptResource) {
        if(scripts != null) {
            for(int i=0; i<scripts.size(); i++){
                RegexRepository scriptResource = (RegexRepository) scripts.get(i);
                if(scriptResource != null) {
                    if(scriptResource.getName().equalsIgnoreCase(ScriptResource.getName())) {
                        scripts.remove(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the first entry whose name matches ignoring case, or null when the list is null or
     * has no match.
     */
    public RegexRepository getScript(String NAME){
        if(scripts != null) {
            for(int i=0; i<scripts.size(); i++){
                RegexRepository scriptResource = (RegexRepository) scripts.get(i);
                if(scriptResource != null) {
                    if(scriptResource.getName().equalsIgnoreCase(NAME)) {
                        return scriptResource;
                    }
                }
            }

        }

        return null;

    }

}
