package com.velvadex.develop.util;

import com.velvadex.util.logger.Logging;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;

public class IOHelper {

  /**
   * Lists files under PATH/SUB_DIR and, recursively, under its subdirectories. Returns an empty
   * list when PATH is null or the directory cannot be listed.
   */
  public static ArrayList retrieveFileList(
    String PATH,
    String SUB_DIR,
    String TYPE,
    String FILTER,
    boolean show_path
  ) {
    ArrayList list = new ArrayList();

    if (PATH == null) {
      return list;
    }

    // set the DIR with path
    String path = PATH;
    if (!(path.endsWith("/") || path.endsWith("\\"))) {
      path = path + "/";
    }
    // if sub-dir exists
    String sub_dir = "";
    if (SUB_DIR != null && SUB_DIR.length() > 0) {
      sub_dir = SUB_DIR;
    }
    // For example, PATH "C:/proj" with SUB_DIR "web" gives "C:/proj/web/", which becomes
    // "C:\proj\web\" on Windows.
    path = path + sub_dir;
    // append the last slash
    if (!(path.endsWith("/") || path.endsWith("\\"))) {
      path = path + "/";
    }
    // correct the path separator
    path = correctFileSeparator(path);

    // create the dir abstraction
    File dir = null;
    try {
      dir = new File(path);
    } catch (Exception e) {
      Logging.log("com.velvadex.develop.util", Level.INFO, IOHelper.class.getName() + ".retrieveFileList()[366].", e);
    }
    if (dir != null) {
      // Get a directory listing.
      String[] list_table = dir.list();
      if (list_table != null) {
        // loop through the file table
        for (int i = 0; i < list_table.length; i++) {
          if (list_table[i] != null && list_table[i].length() > 0) {
            // when is a directory
            if (new File(path + list_table[i]).isDirectory()) {
              // call the method for file search
              String module = list_table[i];
              ArrayList sub_list = retrieveFileList(path, module, TYPE, FILTER, show_path);
              // fill the fully list
              for (int j = 0; j < sub_list.size(); j++) {
                list.add(sub_list.get(j));
              }
            }
            // when is a file
            else {
              // only files in module order
              if (TYPE == null || TYPE.length() <= 0 ||
                list_table[i].toLowerCase().endsWith(TYPE.toLowerCase())) {
                // when FILTER-File declared
                boolean check_filter = true;
                boolean add_name_file = true;
                // TYPE is matched as a case-insensitive suffix, so ".xml" matches "Form.XML".
                // FILTER follows the case-sensitive rules of checkNameFilter.
                if (FILTER != null && FILTER.length() > 0) {
                  try {
                    check_filter = GeneratorReportHelper.checkNameFilter(FILTER, list_table[i]);
                    if (!check_filter) {
                      add_name_file = false;
                    }
                  } catch (Exception e) {
                    Logging.log("com.velvadex.develop.util", Level.INFO, IOHelper.class.getName() + ".retrieveFileList().", e);
                  }
                }
                if (add_name_file) {
                  if (show_path) {
                    list.add(path + list_table[i]);
                  } else {
                    list.add(list_table[i]);
                  }
                }
              }
            }
          }
        }
        // The sort runs after subdirectory entries are merged, so the whole result at each level
        // is in name order. With show_path, the full paths are what get sorted.
        Collections.sort(list);
      }
    }

    return list;
  }

  /**
   * Returns the names of both files and subdirectories directly in PATH, sorted, without
   * recursion.
   */
  public static ArrayList retrieveDirList(String PATH) {
    ArrayList list = new ArrayList();

    if (PATH != null && PATH.length() > 0) {
      // format the string
      String file_path = correctFileSeparator(PATH);
      // create the dir abstraction
      File dir = null;
      try {
        dir = new File(file_path);
      } catch (Exception e) {
        Logging.log("com.velvadex.develop.util", Level.INFO, IOHelper.class.getName() + ".retrieveDirList().", e);
      }
      if (dir != null) {
        // Get a directory listing.
        String[] list_table = dir.list();
        if (list_table != null) {
          // loop through the file table
          for (int i = 0; i < list_table.length; i++) {
            list.add(list_table[i]);
          }
          Collections.sort(list);
        }
      }
    }

    return list;
  }

  public static String correctFileSeparator(String PATH) {
    if (PATH == null || PATH.length() == 0) {
      return PATH;
    }

    char slash = '/';
    char back_slash = '\\';
    String new_path = PATH;
    // take the O/S
    String os = System.getProperty("os.name");
    // The os.name check ignores case. For example, "a/b\c" becomes "a\b\c" on Windows and "a/b/c"
    // elsewhere.
    if (os != null && os.toUpperCase().startsWith("WINDOWS")) {
      new_path = new_path.replace(slash, back_slash);
    } else {
      new_path = new_path.replace(back_slash, slash);
    }

    return new_path;
  }

  /**
   * For a given package (e.g.: module) in the fully qualified class name format
   * correct the path separators (e.g.: / or \ or .) in the right rule for this operational system.
   */
  public static String correctFileSeparatorForPackages(String PATH) {
    if (PATH == null || PATH.length() == 0) {
      return PATH;
    }

    char slash = '/';
    char back_slash = '\\';
    char point = '.';
    String new_path = PATH;
    // take the O/S
    String os = System.getProperty("os.name");
    if (os != null && os.toUpperCase().startsWith("WINDOWS")) {
      new_path = new_path.replace(slash, back_slash);
      // Dots also become separators, so "com.velvadex.util" becomes "com/velvadex/util". A file extension
      // would be split too: "Foo.java" becomes "Foo/java".
      new_path = new_path.replace(point, back_slash);
    } else {
      new_path = new_path.replace(back_slash, slash);
      new_path = new_path.replace(point, slash);
    }

    return new_path;
  }

  /**
   * For a given string as a Java package (file separators such as: / \ .) the method transform
   * it to points (.).
   */
  public static String replaceFileSeparatorByPoints(String PATH) {
    if (PATH == null || PATH.length() == 0) {
      return PATH;
    }

    char slash = '/';
    char back_slash = '\\';
    char point = '.';
    String new_path = PATH;
    // convert
    new_path = new_path.replace(slash, point);
    new_path = new_path.replace(back_slash, point);

    return new_path;
  }

  /**
   * Rules: retrieves only the name with extension of a filePath
   */
  public static String removePathInformation(String filePath) {
    // Splits only on the running OS separator, so a "/" path on Windows comes back whole;
    // correctFileSeparator can normalise it first.
    if (filePath != null && filePath.indexOf(File.separator) != -1) {
      filePath = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }
    return filePath;
  }

  /**
   * Rules: retrieves only the name with extension of a filePath
   */
  public static ArrayList removePathInformation(ArrayList list) {
    ArrayList newList = new ArrayList();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        String path = (String) list.get(i);
        // Each element must be a String, or the cast throws; null elements are kept as null.
        path = removePathInformation(path);
        newList.add(path);
      }
    }
    return newList;
  }

}
