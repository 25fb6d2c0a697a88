/*
 * Builds per-locale enumeration folder paths under the project's html path and deletes files
 * there. The delete step first resolves the locale folder through findEnumerationPath, then uses
 * isInside to refuse any file whose canonical path lies outside the html path plus enumeration
 * path.
 */
package com.velvadex.develop.resource;

import com.velvadex.develop.util.IOHelper;

import java.io.File;
import java.io.IOException;

/**
 *  This class is the helper to manage enumerations of the project 
 */
public class EnumerationHelper {
  
  /**
   * Returns null when the project is null or its html path is empty. For html path "web",
   * enumeration path "enums" and an empty locale, the result is "web/enums/default" after
   * separator correction.
   */
  public static String findEnumerationPath(String LOCALE,Project project) throws Exception {
      String folder=null;
      if (project!=null) {
          String html_path=project.getHtml_path();
          String enum_path=project.getEnumeration_path();
          if (html_path!=null && html_path.length()>0) {
              folder=html_path;
              if (!folder.endsWith("/") && !folder.endsWith("\\")) {
                  folder=folder+"/";
              }
              folder=folder+enum_path;
              if (!folder.endsWith("/") && !folder.endsWith("\\")) {
                  folder=folder+"/";
              }
              if (LOCALE==null || LOCALE.length()==0) {
                  LOCALE="default";
              }
              folder=folder+LOCALE;
              folder=IOHelper.correctFileSeparator(folder);
          }
      }
      return folder;
  }
  
  public static void delete(String FILE,String LOCALE,Project project) throws Exception {
      if (project!=null) {
          String folder=findEnumerationPath(LOCALE,project);
          if (!folder.endsWith("/") && !folder.endsWith("\\")) {
              folder=folder+"/";
          }
          String filePath=folder+FILE;
          filePath=IOHelper.correctFileSeparator(filePath);
          File file=new File(filePath);
          String base=project.getHtml_path();
          if (!base.endsWith("/") && !base.endsWith("\\")) {
              base=base+"/";
          }
          base=base+project.getEnumeration_path();
          base=IOHelper.correctFileSeparator(base);
          // The containment check runs before deletion, so a FILE value such as "../x" that
          // resolves outside the enumeration base throws instead of deleting.
          if (!isInside(new File(base),file)) {
              throw new Exception("InvalidEnumerationPath");
          }
          if (file.exists()) file.delete();
      }
  }

  private static boolean isInside(File base,File file) throws IOException {
      String basePath=base.getCanonicalPath();
      // The trailing separator keeps a sibling such as "enums2" from matching the base "enums" by
      // prefix.
      if (!basePath.endsWith(File.separator)) {
          basePath=basePath+File.separator;
      }
      return file.getCanonicalPath().startsWith(basePath);
  }

}
