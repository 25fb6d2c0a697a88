/*
 * Represents a named list of TemplateDef entries read from an XML file under config/templatesets.
 * The two name-based newInstance methods look first under the project's egen source path and fall
 * back to the environment root; the path-based one reads the given file directly. A set loaded
 * from XML records the file it came from, and getTemplates, setTemplates and addTemplate each
 * point the TemplateDef parent back to this set.
 */
package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.util.ArrayList;

public class TemplateSet {

    /**
     * Stays null until setTemplates or the first addTemplate call, so getTemplates can return
     * null.
     */
    private ArrayList templates;

    private String templateSetName;

    /**
     * If this TemplateSet is an instance of a TemplateSet that was created from
     * an XML file on disk this attribute will contain the fully qualified path
     * of the file.
     */
    private String file;

    /**
     * Passes no project, so only the environment root is searched.
     */
    public static TemplateSet newInstance(String Name, String EnvironmentRootPath) throws Exception {
        return newInstance(Name, EnvironmentRootPath, null);
    }

    public static TemplateSet newInstance(String Name, String EnvironmentRootPath, Project project) throws Exception {

        TemplateSet templateSet = new TemplateSet();
        String templateSetFilePath = null;
        // For example, name Default with root /env gives /env/config/templatesets/Default.xml. The
        // project copy is used instead only when it exists on disk.
        String fileIdentification = "/config/templatesets/" + Name + ".xml";

        if (project != null){
            String egen_source_path = project.getEgen_source_path();
            if (egen_source_path != null && egen_source_path.length()>0){
                String projectTemplateSetFilePath = egen_source_path + fileIdentification;
                File file = new File(projectTemplateSetFilePath);
                if(file.exists()) {
                    templateSetFilePath = projectTemplateSetFilePath;
                }

            }
        }
        if(templateSetFilePath == null || templateSetFilePath.length() == 0){
            templateSetFilePath = EnvironmentRootPath + fileIdentification;
        }

        String xml = FileIo.read(templateSetFilePath);
        // When the read gives null or empty text, a new set is returned whose file stays null,
        // which lets getFile tell a loaded set from a blank one.
        if(xml != null && xml.length()>0) {
            templateSet = (TemplateSet)Xml.readXml(templateSet, xml);
            templateSet.setFile(templateSetFilePath);
        }else {
            templateSet = new TemplateSet();
        }
        return templateSet;
    }

    /**
     * Reads the path as given, without the project or root lookup.
     */
    public static TemplateSet newInstance(String FilePath) throws Exception {

        TemplateSet templateSet = new TemplateSet();

        String xml = FileIo.read(FilePath);
        if(xml != null && xml.length()>0) {
            templateSet = (TemplateSet)Xml.readXml(templateSet, xml);
            templateSet.setFile(FilePath);
        }else {
            templateSet = new TemplateSet();
        }
        return templateSet;
    }

    public String getTemplateSetName() {
        return this.templateSetName;
    }

    public void setTemplateSetName(String templateSetName) {
        this.templateSetName = templateSetName;
    }

    /**
     * Reassigns the parent of each entry on every call, so every entry in the list points back to
     * this set, however the entry got there.
     */
    public ArrayList getTemplates() {
        if (templates != null){
            for (int i=0; i<templates.size(); i++){
                TemplateDef item = (TemplateDef) templates.get(i);
                item.assignParent(this);
            }
        }

        return templates;
    }

    public void setTemplates(ArrayList Templates) {
        if (Templates != null){
            for (int i=0; i<Templates.size(); i++){
                TemplateDef item = (TemplateDef) Templates.get(i);
                item.assignParent(this);
            }
        }
        this.templates = Templates;
    }

    /**
     * Removes only the first entry whose alias equals the argument exactly, with case counted; a
     * null alias removes nothing.
     */
    public void deleteTemplate(String alias){
      if(templates != null){
         for(int i = 0; i<templates.size(); i++){
           TemplateDef item = (TemplateDef) templates.get(i);
           if(alias != null && alias.equals(item.getTemplateAlias())){
             templates.remove(i);
             return;
           }
         }
      }
    }

    /**
     * A null argument adds nothing, but the list is still created. Duplicate aliases are not
     * checked.
     */
    public void addTemplate(TemplateDef TemplateDef1) throws Exception {

        if (templates == null){
            templates = new ArrayList();
        }

        if (TemplateDef1 != null){
            TemplateDef1.assignParent(this);
            templates.add(TemplateDef1);
        }
    }


    public String getFile() {
        return this.file;
    }

    public void setFile(String File) {
        this.file = File;
    }

}
