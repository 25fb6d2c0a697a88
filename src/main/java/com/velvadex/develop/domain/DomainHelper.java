/*
 * Stores each Domain as one XML file, named after the domain, inside a project's domain folder,
 * and reads, deletes and lists those files. The Project overloads resolve the folder with
 * retrieveFolder and then call the String-folder overloads, which build the file path through
 * retrieveFileName. A null element or a null or empty folder makes most methods do nothing, and
 * makes the listing methods return null. Listing works in two steps: listNames collects base names
 * from the folder, then each name is loaded into a new Domain.
 */
package com.velvadex.develop.domain;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class DomainHelper {

/**
 * Serializes before touching the disk. The parent folder is created only when the target file is
 * missing, and the file is written only when serialization gave a non-null string.
 */
public static void save(Domain el, String FOLDER) throws Exception{
  if(el != null){
    if(FOLDER != null && FOLDER.length()>0){
      String xml = Xml.writeXml(el, null);
      String file = retrieveFileName(el, FOLDER);
      File f = new File(file);
      if(!f.exists()){
        File dir = new File(f.getParent());
        dir.mkdirs();
      }
      
      if(xml != null){
        FileIo.write(file, xml);
      }
    }
  }
}

public static void save(Domain el, Project project) throws Exception{
  if(el != null){
    if(project != null){
      String folder = retrieveFolder(project);
      save(el, folder);
    }
  }
}

public static void delete(Domain el, String FOLDER) throws Exception{
  if(el != null){
    if(FOLDER != null && FOLDER.length()>0){
      Xml.writeXml(el, null);
      String file = retrieveFileName(el, FOLDER);
      File f = new File(file);
      // A missing file is not an error; the method simply returns.
      if(f.exists()){        
        f.delete();
      }
    }
  }  
}

public static void delete(Domain el, Project project) throws Exception{
  if(el != null){
    if(project != null){
      String folder = retrieveFolder(project);
      delete(el, folder);
    }
  }
}

public static void load(Domain el, String FOLDER) throws Exception{
  if(el != null){
    if(FOLDER != null && FOLDER.length()>0){
      String file = retrieveFileName(el, FOLDER);
      String xml = FileIo.read(file);
      if(xml != null){
        el = (Domain) Xml.readXml(el, xml);
      }//if xml
    }
  }//if element
}

public static void load(Domain el, Project project) throws Exception{
  if(el != null){
    if(project != null){
      String folder = retrieveFolder(project);
      load(el, folder);
    }
  }
}

public static ArrayList list(Domain el, String FOLDER) throws Exception{
  ArrayList elements = null;
  if(el != null){
    if(FOLDER != null && FOLDER.length()>0){
      ArrayList list = listNames(el, FOLDER);
      if(list != null){
        elements = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
          String item = (String) list.get(i);
          // listNames already strips the last extension, so this trims a second one: a file
          // 'a.xml.xml' comes back as 'a.xml' and ends up named 'a'.
          if(item.toLowerCase().endsWith(".xml")){
            item = item.substring(0, item.lastIndexOf("."));
          }
          // The new element has the same runtime class as el, so passing a subclass yields a list
          // of that subclass; the class needs an accessible no-argument constructor.
          Domain elem = (Domain) el.getClass().newInstance();
          elem.setName(item);
          load(elem, FOLDER);
          elements.add(elem);        
        }//for
      }//if files
    }
  }//if el
  return elements;
}

public static ArrayList list(String FOLDER) throws Exception{
  ArrayList elements = null;
    if(FOLDER != null && FOLDER.length()>0){
      ArrayList list = listNames(FOLDER);
      if(list != null){
        elements = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
          String item = (String) list.get(i);
          Domain elem = new Domain();
          elem.setName(item);
          load(elem, FOLDER);
          elements.add(elem);        
        }//for
      }//if files
    }
  return elements;
}



public static ArrayList listNames(String FOLDER) throws Exception{
  ArrayList nameList = null;
    if(FOLDER != null && FOLDER.length()>0){
      String dir = retrieveFileDir(FOLDER);
      // Unlike the Domain overload, this passes '.xml' as the third argument to retrieveFileList.
      ArrayList list = IOHelper.retrieveFileList(dir, null, ".xml", null, false);
      if(list != null){
        nameList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
          String item = (String) list.get(i);
          // Entries without a dot are skipped, and the others lose everything from the last dot,
          // so 'sales.v2.xml' becomes 'sales.v2'.
          if(item.indexOf(".") != -1){
            item = item.substring(0, item.lastIndexOf("."));
            nameList.add(item);
          }
        }//for
      }//if files
    }
  return nameList;
}

public static ArrayList listNames(Domain el, String FOLDER) throws Exception{
  ArrayList nameList = null;
  if(el != null){
    if(FOLDER != null && FOLDER.length()>0){
      String dir = retrieveFileDir(el, FOLDER);
      ArrayList list = IOHelper.retrieveFileList(dir, null, null, null, false);
      if(list != null){
        nameList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
          String item = (String) list.get(i);
          if(item.indexOf(".") != -1){
            item = item.substring(0, item.lastIndexOf("."));
            nameList.add(item);
          }
        }//for
      }//if files
    }
  }//if el
  return nameList;
}

public static ArrayList listFiles(Domain el, String FOLDER) throws Exception{
  ArrayList list = null;
	if(el != null){
		if(FOLDER != null && FOLDER.length()>0){
			String dir = retrieveFileDir(el, FOLDER);
			list = IOHelper.retrieveFileList(dir, null, null, null, true);
		}
	}//if el
	return list;
}

public static ArrayList list(Domain el, Project project) throws Exception{
  ArrayList elements = null;
  if(el != null){
    if(project != null){
      String folder = retrieveFolder(project);
      elements = list(el,folder);
    }//if p
  }//if element
  return elements;
}

public static ArrayList list(Project project) throws Exception{
  ArrayList elements = null;
    if(project != null){
      String folder = retrieveFolder(project);
      elements = list(folder);
    }//if p
  return elements;
}

private static String retrieveFolder(Project project) throws Exception{
  String path = null;
  if(project != null){
    path = project.getSource_path();
    // A separator is appended first so that 'domain' lands below the source path: '/proj/src'
    // becomes '/proj/src/', then '/proj/src/domain\\' before the final correction.
    if (path != null && !path.endsWith("/") && !path.endsWith("\\")) {
      path += "/";
    }
    path = IOHelper.correctFileSeparator(path);
    File pathDir = new File(path);

    //throw Exception to notify that the folder doesn't exist.
    if (!pathDir.isDirectory()) {
      ResourceBundle res = ResourceBundle.getBundle("eGenResources");
      throw new Exception("Project Source Path " + res.getString("msg.notfound"));
    }
    path += "domain\\";
    path = IOHelper.correctFileSeparator(path);
  }
  else{
    ResourceBundle res = ResourceBundle.getBundle("eGenResources");
    throw new Exception(res.getString("jsp.project") + " " + res.getString("msg.notfound"));
  }
  return path;
}

  private static String retrieveFileName(Domain el, String FOLDER)
    throws Exception {
    String dir = retrieveFileDir(el, FOLDER);
    String file =
      dir +
      el.getName() +
      ".xml";
    // Both paths are made canonical so that '..' segments are resolved before comparing. The loop
    // climbs from the file's parent and stops at the base folder or past the root.
    File base = new File(dir).getCanonicalFile();
    File parent = new File(file).getCanonicalFile().getParentFile();
    while (parent != null && !parent.equals(base)) {
      parent = parent.getParentFile();
    }
    // Reaching null means the file lies outside the folder. A name like '../x' resolves above it
    // and is rejected, while 'sub/x' stays inside and is accepted.
    if (parent == null) {
      throw new Exception("Invalid domain name: " + el.getName());
    }
    return file;
  }

  private static String retrieveFileDir(String FOLDER) throws Exception {
    String dir = FOLDER;
    // Only a missing trailing separator is added; every caller reaches this with a non-empty
    // folder.
    if (!dir.endsWith("/") && !dir.endsWith("\\")) {
      dir += "/";
    }
    dir = IOHelper.correctFileSeparator(dir);
    return dir;
}

private static String retrieveFileDir(Domain el, String FOLDER)
  throws Exception {
  String dir = FOLDER;
  if (!dir.endsWith("/") && !dir.endsWith("\\")) {
    dir += "/";
  }
  dir = IOHelper.correctFileSeparator(dir);
  return dir;
}

}
