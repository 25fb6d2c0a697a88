/*
 * Saves and deletes one XML file per data source under <root>/resource/datasources/ and, when a
 * project has a non-empty egen source path, mirrors the same file under that path's
 * resource/datasources/. Both operations derive the file name the same way and check each target
 * with isInsideDir, silently skipping any path that resolves outside its directory. save wraps the
 * serialized bean in the <ToolsDataSource> element that ToolsDataSourceEnvironment.newInstance
 * scans for.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.io.IOException;

public class ToolsDataSourceHelper {

  /**
   * Writes the environment copy only, with no project mirror.
   */
  public static void save(
    ToolsDataSource toolsDataSource, 
    String EnvironmentRootPath) 
      throws IOException, Exception {
    
    save(toolsDataSource, EnvironmentRootPath, null);    
  }
  
  public static void save(
    ToolsDataSource toolsDataSource, 
    String EnvironmentRootPath,
    Project project) 
      throws IOException, Exception {
    
    // A null or empty root, or a null data source, returns without writing or throwing.
    if ((EnvironmentRootPath == null) || (EnvironmentRootPath.length() <= 0)
      || (null == toolsDataSource)) {
      return;
    }
    
    // Save individual file
    String fileName = toolsDataSource.getName() + ".xml";
    fileName = fileName.replaceAll(" ", "");
    
    // If the file name starts with "jdbc/" then get filename from name
    if (fileName.startsWith("jdbc/")) {
      // Example: name "jdbc/My DB" gives "jdbc/MyDB.xml", then "MyDB.xml"; a null name gives
      // "null.xml" through string concatenation.
      fileName = fileName.substring(("jdbc/").length());
    }
    
    String individualDir = EnvironmentRootPath + "/resource/datasources/";
    String individualFile = individualDir + fileName;
    // A name such as "../x" resolves outside the datasources folder, so nothing is written; the
    // project copy is skipped as well because the method returns here.
    if (!isInsideDir(individualDir, individualFile)) {
      return;
    }
    
    StringBuffer xml_file = new StringBuffer();
    xml_file.append("<?xml version=\"1.0\"?>\n");
    xml_file.append("<ToolsDataSource>\n");
    xml_file.append(Xml.writeXml(toolsDataSource, null));
    xml_file.append("</ToolsDataSource>\n");

    FileIo.write(individualFile, xml_file.toString());
    
    // Save to project
    if (project != null) {
      
      // If egen_source_path is empty, then don't save to project
      String egen_source_path = project.getEgen_source_path();
      if (egen_source_path != null && egen_source_path.length() > 0) {
    
        String resourcePath = egen_source_path + "/resource/datasources/";
        resourcePath = IOHelper.correctFileSeparator(resourcePath);
        String projectIndividualFile = resourcePath + fileName;

        if (isInsideDir(resourcePath, projectIndividualFile)) {
          FileIo.write(projectIndividualFile, xml_file.toString());
        }
      }
    }
  }
  
  public static void delete(
    ToolsDataSource toolsDataSource, 
    String EnvironmentRootPath,
    Project project) 
      throws IOException, Exception {
    
    // Unlike save, a null project stops the whole delete, so the environment file is kept too.
    if ((EnvironmentRootPath == null) || (EnvironmentRootPath.length() <= 0)
      || (null == toolsDataSource) || (null == project)) {
      return;
    }
    
    // Build individual file name
    String fileName = toolsDataSource.getName() + ".xml";
    fileName = fileName.replaceAll(" ", "");
    
    // If the file name starts with "jdbc/" then get filename from name
    if (fileName.startsWith("jdbc/")) {
      fileName = fileName.substring(("jdbc/").length());
    }
    
    String individualDir = EnvironmentRootPath + "/resource/datasources/";
    String individualFile = individualDir + fileName;
    if (!isInsideDir(individualDir, individualFile)) {
      return;
    }
    
    // Remove individual file
    FileIo.delete(individualFile);
    
    // Delete from project
      
    // If egen_source_path is empty, then don't do anything
    String egen_source_path = project.getEgen_source_path();
    if (egen_source_path != null && egen_source_path.length() > 0) {
    
      String resourcePath = egen_source_path + "/resource/datasources/";
      resourcePath = IOHelper.correctFileSeparator(resourcePath);
      String projectIndividualFile = resourcePath + fileName;

      if (isInsideDir(resourcePath, projectIndividualFile)) {
        FileIo.delete(projectIndividualFile);
      }
    }
  }

  /**
   * Canonical paths resolve ".." and symbolic links; requiring the directory plus a separator as
   * prefix rejects siblings such as "datasources2/x" and the directory itself.
   */
  private static boolean isInsideDir(String dirPath, String filePath) throws IOException {
    String dir = new File(dirPath).getCanonicalPath();
    String file = new File(filePath).getCanonicalPath();
    return file.startsWith(dir + File.separator);
  }
}
