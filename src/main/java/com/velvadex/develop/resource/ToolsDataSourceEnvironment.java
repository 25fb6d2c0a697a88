/*
 * Builds the list of ToolsDataSource definitions for an environment root and offers name-based
 * lookup, replacement and removal over it. newInstance first deserializes every XML file under
 * resource/datasources that contains a <ToolsDataSource> tag. It then migrates a legacy
 * resource/DataSources.xml, if present: each entry is added to the list, saved as its own file
 * through ToolsDataSourceHelper.save, and the legacy file is deleted. Name matching in the lookup
 * methods is case-insensitive.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

public class ToolsDataSourceEnvironment {

  /**
   * Raw list of ToolsDataSource objects; setToolsDataSources can replace it, even with null, which
   * is why the lookup, add and delete methods test for null.
   */
  private ArrayList toolsDataSources = new ArrayList();

  /**
   * Private, so callers obtain instances through the static newInstance methods.
   */
  private ToolsDataSourceEnvironment() {
    // Do nothing
  }

  /**
   * Returns an empty environment when the argument is null or empty, or when Xml.readXml throws;
   * the exception is logged at INFO level and not rethrown.
   */
  private static ToolsDataSourceEnvironment parseXml(String file) {
    
    ToolsDataSourceEnvironment dataSourceEnvironment = new ToolsDataSourceEnvironment();

    if ((file != null) && (file.length() > 0)) {

      try {
        dataSourceEnvironment = (ToolsDataSourceEnvironment) Xml.readXml(
          dataSourceEnvironment,
          file);
      } catch (Exception e) {

        Logging.log(
          "com.velvadex.develop.dbobj",
          Level.INFO,
           ToolsDataSourceEnvironment.class.getName() + ".parseXml()[68].",
          e);
      }
    }

    return dataSourceEnvironment;
  }

  /**
   * @param EnvironmentRootPath Eviroment root physical path
   * 
   * @return ToolsDataSourceEnvironment
   * 
   * @throws Exception
   */
  public static ToolsDataSourceEnvironment newInstance(String EnvironmentRootPath) 
    throws Exception {
    
    ToolsDataSourceEnvironment toolsDataSourceEnvironment = new ToolsDataSourceEnvironment();
    
    // Scan individual data source xml files and add them to toolsDataSourceEnvironment
    String individualFilesDirPath = EnvironmentRootPath + "/resource/datasources";
    individualFilesDirPath = IOHelper.correctFileSeparator(individualFilesDirPath);
    File individualFilesDir = new File(individualFilesDirPath);
    if (individualFilesDir.exists()) {
      
      ArrayList files = IOHelper.retrieveFileList(
        individualFilesDirPath,
        null,
        "xml",
        null,
        true);
      
      if (files != null) {
        
        for (int i = 0; i < files.size(); i++) {
          String item = (String)files.get(i);
          String xml = FileIo.read(item);
          // Files lacking a <ToolsDataSource> tag, such as other XML in the folder, are skipped.
          if ((xml != null) && (xml.indexOf("<ToolsDataSource>") != -1)) {
            
            ToolsDataSource toolsDataSource = new ToolsDataSource();
            toolsDataSource = (ToolsDataSource) Xml.readXml(
              toolsDataSource,
              xml);
            
            if (toolsDataSource != null) {
              toolsDataSourceEnvironment.addToolsDataSource(toolsDataSource);
            }
          }
        }
      }
    }

    // Check for DataSources.xml file and add items to toolsDataSourceEnvironment.
    // Then move individual items from DataSources.xml to individual data source xml
    // files on the file system. Finally, delete DataSources.xml.
    String datasourcesFilePath = EnvironmentRootPath + "/resource/DataSources.xml";
    File datasourcesFile = new File(datasourcesFilePath);
    if (datasourcesFile.exists()) {

      // Read xml
      String xml = FileIo.read(datasourcesFilePath);
      // Rewrites every "dbobj" in the legacy document to "resource" before parsing, including any
      // occurrence inside values.
      xml = xml.replaceAll("dbobj", "resource");
      ToolsDataSourceEnvironment oldToolsDataSourceEnvironment = new ToolsDataSourceEnvironment();
      oldToolsDataSourceEnvironment = (ToolsDataSourceEnvironment) Xml.readXml(
        oldToolsDataSourceEnvironment,
        xml);

      // Get data source items and add them to toolsDataSourceEnvironment
      ArrayList datasources = oldToolsDataSourceEnvironment.getToolsDataSources();
      if (datasources != null) {
        for (int i = 0; i < datasources.size(); i++) {
          ToolsDataSource toolsDataSource = (ToolsDataSource) datasources.get(i);
          
          // Remove spaces from name
          String name = toolsDataSource.getName();
          // Spaces are stripped before saving, e.g. "My DB" becomes "MyDB", the same name save
          // uses for MyDB.xml.
          if ((name != null) && (name.indexOf(" ") != -1)) {
            name = name.replaceAll(" ", "");
            toolsDataSource.setName(name);
          }
          
          // No duplicate check: a name present both as an individual file and in DataSources.xml
          // is added twice, and getToolsDataSource returns the earlier, file-based entry.
          toolsDataSourceEnvironment.addToolsDataSource(toolsDataSource);
          // Writing each entry to resource/datasources lets later calls find it in the directory
          // scan above instead of in DataSources.xml.
          ToolsDataSourceHelper.save(toolsDataSource, EnvironmentRootPath);
        }
        // Deletion comes only after every entry is saved; if a save throws, the exception
        // propagates and the legacy file stays for the next call to migrate.
        datasourcesFile.delete();
      }
    }
    
    return toolsDataSourceEnvironment;
  }
  
  /**
   * @param project
   * 
   * @return ToolsDataSourceEnvironment
   * 
   * @throws Exception
   */
  public static ToolsDataSourceEnvironment newInstance(Project project) 
    throws Exception {
    
    // A null project yields null, not an empty environment.
    ToolsDataSourceEnvironment dataSourceEnvironment = null;

    if (project != null) {
      dataSourceEnvironment = newInstance(project.getHome_path());
    }
    
    return dataSourceEnvironment;
  }
  
  public ArrayList getToolsDataSources() {
    return toolsDataSources;
  }

  public void setToolsDataSources(ArrayList list) {
    this.toolsDataSources = list;
  }
  
  /**
   * Returns the first case-insensitive match; assumes every stored item has a non-null name.
   */
  public ToolsDataSource getToolsDataSource(String NAME) {
    if (toolsDataSources != null) {
      for (int i = 0; i < toolsDataSources.size(); i++) {
        ToolsDataSource item = (ToolsDataSource)toolsDataSources.get(i);
        if ((item != null) && (item.getName().equalsIgnoreCase(NAME))) {
          return item;
        }
      }
    }
  
    return null;
  }
  
  public void addToolsDataSource(ToolsDataSource toolsDataSource) {
    if (toolsDataSources == null) {
      toolsDataSources = new ArrayList();
    }

    toolsDataSources.add(toolsDataSource);
  }

  /**
   * Replaces every entry whose name matches case-insensitively; a name with no match leaves the
   * list unchanged.
   */
  public void editToolsDataSource(ToolsDataSource toolsDataSource) {
    for (int i = 0; i < toolsDataSources.size(); i++) {
      ToolsDataSource item = (ToolsDataSource)toolsDataSources.get(i);
      if ((item != null) && (item.getName().equalsIgnoreCase(toolsDataSource.getName()))) {
        toolsDataSources.set(i, toolsDataSource);
      }
    }
  }

  public void delToolsDataSource(String NAME) {
    if (toolsDataSources != null) {
      for (int i = 0; i < toolsDataSources.size(); i++) {
        ToolsDataSource item = (ToolsDataSource)toolsDataSources.get(i);
        if ((item != null) && (item.getName().equalsIgnoreCase(NAME))) {
          // Only the first match is removed; breaking right after the removal avoids reading the
          // shifted list.
          toolsDataSources.remove(i);
          break;
        }
      }
    }
  }
}
