/*
 * Static helpers for a Project's files: they list the module folders and xml metadata files under
 * the project's source path META-INFO folder, reduce file paths to bare names, and save or delete
 * the project's own xml file. saveProject and deleteProject build the same file name, the project
 * name without spaces plus ".xml". They act on two places: EnvironmentRootPath/resource/projects,
 * where ProjectEnviroment.newInstance looks for individual files, and, when set, the source path's
 * resource/projects.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;

import java.io.IOException;
import java.util.ArrayList;

public class ProjectHelper {


  /**
   * A null project yields an empty list. Otherwise the result is whatever retrieveDirList returns,
   * possibly null, with the first "CVS" entry removed.
   */
  public static ArrayList retrieveModules (Project project){
    ArrayList modules = new ArrayList();
   if (project != null){
    modules = IOHelper.retrieveDirList(project.getEgen_source_path() + "/META-INFO/");
     if ( modules != null && modules.contains("CVS") ){
      for ( int i = 0; i < modules.size(); i++){
        if (((String)modules.get(i)).equals("CVS")){
           // Returning right after the removal avoids continuing the loop over a list that has
           // just shifted.
           modules.remove(i);
           return modules;
        }
      }
     }
   }
    return (modules);
  }

  public static ArrayList retrieveMetainfoFiles (Project project, String module){
    ArrayList files = new ArrayList();
    if (project != null){
      files = IOHelper.retrieveFileList (project.getEgen_source_path()+"/META-INFO",module,"xml",null,true);
    }
    return (files);
  }

  public static ArrayList retrieveMetainfoFilesNames (Project project, String module){
    ArrayList filesNames = new ArrayList();
    ArrayList files = retrieveMetainfoFiles (project,module);
    if (files != null){
      for ( int i = 0; i < files.size(); i++){
        String x = (String)files.get(i);

        // "C:\p\META-INFO\a.xml" becomes "a.xml" after its last backslash, and
        // "/p/META-INFO/a.xml" becomes "a.xml" after its last slash. A path with neither separator
        // gives index -1, and the +1 keeps the whole string.
        if(x.lastIndexOf("\\")==-1) { // no backslash: path with forward slashes
            x = x.substring(x.lastIndexOf("/")+1);
        } else { // path with backslashes
            x = x.substring(x.lastIndexOf("\\")+1);
        }
        filesNames.add(x);
      }
    }
    return (filesNames);
  }


  /**
   * Same name reduction as above, applied to a list supplied by the caller; a null list gives an
   * empty result.
   */
  public static ArrayList retrieveMetainfoFilesNames (ArrayList files){
    ArrayList filesNames = new ArrayList();
    if (files != null){
      for ( int i = 0; i < files.size(); i++){
        String x = (String)files.get(i);
        if(x.lastIndexOf("\\")==-1) { // no backslash: path with forward slashes
            x = x.substring(x.lastIndexOf("/")+1);
        } else { // path with backslashes
            x = x.substring(x.lastIndexOf("\\")+1);
        }
        filesNames.add(x);
      }
    }
    return (filesNames);
  }



  /**
   * Nothing is written when the project is null or EnvironmentRootPath is null or empty. The file
   * wraps project.toXml() in a Project root element, under a declaration without an encoding.
   */
  public static void saveProject (Project project, String EnvironmentRootPath) throws IOException, Exception {

    if (project != null && EnvironmentRootPath  != null
        && EnvironmentRootPath.length() > 0 && project != null ) {

      String fileName = project.getName() + ".xml";
      fileName = fileName.replaceAll(" ","");

      String file = EnvironmentRootPath +"/resource/projects/" + fileName;

      StringBuffer xml_file = new StringBuffer();
      xml_file.append("<?xml version=\"1.0\"?>\n");
      xml_file.append("<Project>\n");
      xml_file.append(project.toXml());
      xml_file.append("</Project>\n");

      // The root copy is written first, so if this write throws, no copy is written under the
      // source path.
      FileIo.write(file,xml_file.toString());

// also write a copy under the project's source path

        String egen_source_path = project.getEgen_source_path();
        if(egen_source_path != null && egen_source_path.length() >0){
            String resourcePath = egen_source_path + "/resource/projects/";
            resourcePath = IOHelper.correctFileSeparator(resourcePath);
            String individualFile = resourcePath + fileName;
            FileIo.write(individualFile,xml_file.toString());
        }

     }//if

  }//saveProject

  /**
   * The file names come from the project's current name, so files saved under an earlier name are
   * left in place. The source-path copy is deleted only when that path is set.
   */
  public static void deleteProject (Project project, String EnvironmentRootPath) throws IOException, Exception {

    if (EnvironmentRootPath != null && EnvironmentRootPath.length() > 0 && project != null) {

      String fileName = project.getName() + ".xml";
      fileName = fileName.replaceAll(" ","");

      String file = EnvironmentRootPath +"/resource/projects/" + fileName;

      FileIo.delete(file);
        String egen_source_path = project.getEgen_source_path();
        if (egen_source_path != null && egen_source_path.length() > 0) {
            String resourcePath = egen_source_path + "/resource/projects/";
            resourcePath = IOHelper.correctFileSeparator(resourcePath);
            String individualFile = resourcePath + fileName;
            FileIo.delete(individualFile);
        }
    }
  }


}
