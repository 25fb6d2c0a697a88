/*
 * Holds a list of Project objects whose names are kept unique without regard to case, and builds
 * that list from disk in newInstance. Loading merges three sources in order:
 * config/DefaultProjects.xml, each .xml file under resource/projects that mentions the Project
 * class, and the legacy resource/projects.xml. Because addProject replaces a same-named entry, a
 * later source overrides an earlier one. Entries from the legacy file lose their spaces, are
 * written out as individual files through ProjectHelper.saveProject, and the legacy file is then
 * deleted. toXml and writeXml serialise the list under a ProjectEnviroment root.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class ProjectEnviroment implements Serializable{

  /**
   * The lookup methods and toXml accept a null vector here, which setProjects can install;
   * addProject recreates the vector when it is null.
   */
  private Vector projects = new Vector();

  /**
   * Private, so outside code gets instances through newInstance.
   */
  private ProjectEnviroment() {
  }

 /**
  * newInstance - A factory method.
  *
  * Rebuilds the ProjectEnviroment from the default projects file, the individual project
  * (.xml) files, and a legacy projects.xml file, which is converted to individual files and deleted.
  *
  * @param EnvironmentRootPath the Project Enviroment root path, one level
  * above the config folder.
  */


  public static ProjectEnviroment newInstance(String EnvironmentRootPath) throws Exception {


    // The result is filled source by source; the default instance is kept separately so it can
    // serve as the fallback at the end.
    ProjectEnviroment projectEnviroment = new ProjectEnviroment();

    // load the default projects into projectEnviroment
    ProjectEnviroment defaultProjectEnviroment = new ProjectEnviroment();
    // projectsFile keeps the legacy file for the conversion step, even though projectsFilePath is
    // reused below for the defaults file.
    String projectsFilePath = EnvironmentRootPath + "/resource/projects.xml";
    File projectsFile = new  File(projectsFilePath);

// defaultProjectEnviroment was just assigned a new object, so this block always runs.
if (defaultProjectEnviroment != null){
  // For a root of "/env", "/env/resource/projects.xml" is cut before its last "resource" to
  // "/env/", and the next lines make it "/env/config/DefaultProjects.xml".
  String confPath = projectsFilePath.substring(0,projectsFilePath.lastIndexOf("resource"));
  confPath += "config/";
  projectsFilePath = confPath + "DefaultProjects.xml";
  projectsFilePath = IOHelper.correctFileSeparator(projectsFilePath);
  String xml = FileIo.read(projectsFilePath);
  // The parsed object replaces the empty one; its projects are copied into the result rather than
  // shared as a list.
  defaultProjectEnviroment = (ProjectEnviroment) Xml.readXml(defaultProjectEnviroment,xml);

  Vector projects = defaultProjectEnviroment.getProjects();
  if (projects != null){
    for (int i = 0; i< projects.size();i++){
      projectEnviroment.addProject((Project)projects.get(i));
    }
  }
}

    // search for individual files under EnvironmentRootPath + /resource/projects.
    // then add the Project read from each of those files to projectEnviroment

       String individualFilesDirPath = EnvironmentRootPath + "/resource/projects";
       individualFilesDirPath = IOHelper.correctFileSeparator(individualFilesDirPath);
       File individualFilesDir = new  File(individualFilesDirPath);

       if ( individualFilesDir.exists()){
           ArrayList files = IOHelper.retrieveFileList(individualFilesDirPath, null, "xml", null, true);
           if (files != null){  // skip everything that is not a Project file
               for ( int i = 0; i < files.size(); i++){
                   String projectFile = (String)files.get(i);
                   String xml = FileIo.read(projectFile);

                   // Each file's text is checked for the fully qualified Project class name, and
                   // only files containing it are parsed; other xml files in the folder are
                   // skipped.
                   if (xml != null && xml.indexOf("com.velvadex.develop.resource.Project") != -1){ // do the filtering
                       Project project = new Project();
                       project = (Project) Xml.readXml(project, xml);
                       if (project != null){
                           projectEnviroment.addProject(project);
                       }
                   }
               }
           }
       }//if

        // test if the old file exists, and if so, convert it to individual files -- and delete it.
        if (projectsFile.exists()){
            String xml = FileIo.read(projectsFile.getPath());
            ProjectEnviroment oldProjectEnviroment = new ProjectEnviroment();
            oldProjectEnviroment = (ProjectEnviroment) Xml.readXml(oldProjectEnviroment,xml);
            Vector projects = oldProjectEnviroment.getProjects();
            if (projects != null){
              for (int i = 0; i< projects.size();i++){
                Project project = (Project)projects.elementAt(i);
                // Clean up the project name, get rid of whitespaces.
                String name = project.getName();
                // Spaces are removed so that the name matches the file name saveProject writes,
                // for example "My Project" becomes "MyProject" and is saved as "MyProject.xml".
                if (name != null && name.indexOf(" ") != -1){
                  name = name.replaceAll(" ","");
                  project.setName(name);
                }

                projectEnviroment.addProject(project);
                // Each project is saved before the next is read, so an exception here stops the
                // loop, propagates and leaves the legacy file in place.
                ProjectHelper.saveProject(project,EnvironmentRootPath);
              }
              // The legacy file is deleted only when its parsed list was non-null, and only after
              // every project was saved.
              projectsFile.delete();
            }
        }

      // Finally, if we never obtain anything, a default array of projects
      if ( projectEnviroment == null || projectEnviroment.getProjects() == null || projectEnviroment.getProjects().size()==0){
             // The defaults were already copied in, so reaching this branch means they yielded no
             // projects either; the returned instance then holds an empty or null list.
             projectEnviroment = defaultProjectEnviroment;
      }

  return projectEnviroment;
  }//newInstance


  /**
   * Each project is wrapped in a projects_item element; a null or empty list still produces an
   * empty projects element.
   */
  public String toXml() {
    StringBuffer txt = new StringBuffer();

    if (projects != null && projects.size() > 0) {
      txt.append("<projects>\n");
      for (int i = 0; i < projects.size(); i++) {
        Project project = (Project) projects.elementAt(i);
        txt.append("<projects_item>\n");
        txt.append((project).toXml());
        txt.append("</projects_item>\n");
       }
      txt.append("</projects>\n");
    }
    else {
      txt.append("<projects></projects>\n");
    }

    return txt.toString();
  }

  /**
   * The XML declaration names ISO-8859-1, and the projects fragment sits inside a
   * ProjectEnviroment root element.
   */
  public void writeXml(String file) throws IOException, Exception {
    StringBuffer xml_file = new StringBuffer();
    xml_file.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
    xml_file.append("<ProjectEnviroment>\n");
    xml_file.append(toXml());
    xml_file.append("</ProjectEnviroment>\n");
    com.velvadex.util.io.FileIo.write(file, xml_file.toString());
  }

  public void setProjects(Vector Projects) {projects=Projects;}

  public Vector getProjects() {return projects;}

  /**
   * A project whose name matches an existing entry, ignoring case, replaces that entry at the same
   * position; for example, adding "DEMO" when "Demo" is held overwrites "Demo". Any other project
   * is appended to the end.
   */
  public void addProject(Project newProject) {

    if (projects == null){
      projects=new Vector();
    }

    for (int i = 0; i < projects.size(); i++) {
      Project project = (Project) projects.elementAt(i);
      if (project != null && project.getName().equalsIgnoreCase(newProject.getName()) ) {
        projects.setElementAt(newProject,i);
        return;
      }
    }

    projects.addElement(newProject);
  }

  /**
   * Only the first entry matching by name, ignoring case, is removed; the argument need not be the
   * same object.
   */
  public void delProject(Project newProject) {

    if (projects != null){
      for (int i = 0; i < projects.size(); i++) {
        Project project = (Project) projects.elementAt(i);
        if (project != null && project.getName().equalsIgnoreCase(newProject.getName()) ) {
          projects.removeElementAt(i);
          return;
        }

      }
    }
  }

  /**
   * Returns the first project whose name equals NAME ignoring case, or null when none matches or
   * the list is null.
   */
  public Project getProject(String NAME) {

    if (projects != null){
      for (int i = 0; i < projects.size(); i++) {
        Project project = (Project) projects.elementAt(i);
        if (project != null && project.getName().equalsIgnoreCase(NAME)) {
          return project;
        }
      }
    }
    return null;
  }


}
