/*
 * Reads meta-files into Generator objects and tests names against filters. retrieveGenerator and
 * retrieveActions both read a file with FileIo, parse it with Xml.readXml and attach the project.
 * retrieveActions then collects the property of each Submit button in the form blocks. The two
 * filter checks treat an empty filter or an empty name as a match.
 */
package com.velvadex.develop.util;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.resource.ProjectHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.util.ArrayList;
import java.util.Vector;

public class GeneratorReportHelper {

  public static ArrayList retrieveModuleList(Project PROJECT) {
    ArrayList modules = ProjectHelper.retrieveModules(PROJECT);
    // Puts the empty string at index 0, ahead of the names from ProjectHelper, so every module
    // index moves up by one.
    modules.add(0, "");
    return modules;
  }

  public static ArrayList retrieveMetaFileList(Project PROJECT, String MODULE){
    return ProjectHelper.retrieveMetainfoFiles(PROJECT, MODULE);
  }

  public static Generator retrieveGenerator(String META_FILE, Project PROJECT) throws Exception{
    Generator generator = new Generator();

    // Without a file name, an empty Generator with no project is returned. If readXml gives null,
    // null is returned.
    if (META_FILE != null && META_FILE.length() > 0){
      String meta_code = FileIo.read(META_FILE);
      generator = (Generator)Xml.readXml(generator, meta_code);
      if (generator != null){
        generator.setProject(PROJECT);
      }
    }

    return generator;
  }

  public static boolean checkModuleFilter(String [] MODULE_FILTER, String NAME){
    boolean retval = false;

    // Only the first filter entry is tested for emptiness, so {"", "sales"} passes every name.
    // Example: {"Sales", "hr"} passes "HR", because the comparison ignores case.
    if (MODULE_FILTER == null || MODULE_FILTER.length == 0 ||
      MODULE_FILTER[0] == null || MODULE_FILTER[0].length() == 0 ||
      NAME == null || NAME.length() == 0){
        retval = true;
    }
    else {
      for (int j = 0; j < MODULE_FILTER.length; j++) {
        if (MODULE_FILTER[j].equalsIgnoreCase(NAME)){
          retval = true;
          break;
        }
      }
    }

    return retval;
  }

  public static boolean checkNameFilter(String NAME_FILTER, String NAME){
    boolean retval = false;

    if (NAME_FILTER == null || NAME_FILTER.length() == 0 ||
      NAME == null || NAME.length() == 0){
        retval = true;
    }
    else {
      // check option: string
      if (NAME_FILTER.startsWith("%")){
        // check option: %string%
        if (NAME_FILTER.endsWith("%")){
          // A filter of just "%" becomes the empty string, which every name contains.
          NAME_FILTER = NAME_FILTER.replace('%',' ').trim();
          if (NAME.indexOf(NAME_FILTER) > -1){
            retval = true;
          }
        }
        // option: %string
        else {
          NAME_FILTER = NAME_FILTER.replace('%',' ').trim();
          if (NAME.endsWith(NAME_FILTER)){
            retval = true;
          }
        }
      }
      else if (NAME_FILTER.endsWith("%")){
        // option: string%
        NAME_FILTER = NAME_FILTER.replace('%',' ').trim();
        if (NAME.startsWith(NAME_FILTER)){
          retval = true;
        }
      }
      // option: string
      else {
        // Only the filter is trimmed, so a filter of "User " matches the name "User", but a filter
        // of "User" does not match the name " User".
        NAME_FILTER = NAME_FILTER.trim();
        if (NAME.equals(NAME_FILTER)){
          retval = true;
        }
      }
    }

    return retval;
  }

  /**
   * Retrieves the properties of the submit buttons of the form blocks described by a meta-file.
   */
  public static ArrayList retrieveActions(String META_FILE, Project PROJECT) throws Exception {
    ArrayList list = new ArrayList();

    Generator generator = new Generator();
    if (META_FILE != null && META_FILE.length() > 0){
      // set the generator
      String meta_code = FileIo.read(META_FILE);
      generator = (Generator)Xml.readXml(generator, meta_code);
      if (generator != null){
        generator.setProject(PROJECT);
      }

      if (generator != null){
        // for each block
        Vector blocks = generator.getBlocks();
        if (blocks != null){
          for (int j = 0; j < blocks.size(); j++) {
            if (blocks.elementAt(j) instanceof BlockForm){
              Vector buttons = ((BlockForm)blocks.elementAt(j)).getButtons();
              if (buttons != null){
                // for each submit button
                for (int i = 0; i < buttons.size(); i++) {
                  // Each button element must be a BaseButton or the cast throws. Submit properties
                  // are added in block order, then in button order.
                  BaseButton button = ((BaseButton)buttons.elementAt(i));
                  if (button instanceof Submit){
                    list.add(((Submit)button).getProperty());
                  }
                }
              }
            }
          }
        }
      }
    }

    return list;
  }

}
