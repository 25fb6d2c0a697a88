/*
 * Stores each VObject entity as its own XML file in an "entities" folder under the project's
 * source path, and lists the stored names. findPath resolves that folder, creating it if needed,
 * and findFile adds the entity name and ".xml"; save, load and delete all locate their file
 * through findFile. listNames strips extensions from the folder listing, and listEntities and
 * listEntityColumnNames build on listNames and load.
 */
package com.velvadex.develop.integration.model;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

/**************************************************************
 *
 *      FUNÇÕES PARA TRABALHAR COM OS DATAOBJECTS
 *
 **************************************************************/

public class VObjectHelper {

	/**
	 * Writes nothing when the project is null or the entity has no name, because findFile then
	 * returns null; a null result from Xml.writeXml also skips the write.
	 */
	public static void save(VObject vObject, Project project) throws Exception {
		String file = findFile(vObject, project);
		if(file != null && file.length() > 0) {
			String xml = Xml.writeXml(vObject, null);
			if ( xml != null ) { FileIo.write(file, xml); }
		}
	}

	/**
	 * Builds a fresh VObject that carries only the name and fills it from its file. Returns null
	 * for a null name or project, and an object with only the name when the file is missing or
	 * empty.
	 */
	public static VObject load(String name, Project project) throws Exception {
		VObject vObject = null;
		if(name != null && project != null) {
			vObject = new VObject();
			vObject.setName(name);
			load(vObject, project);
		}
		return vObject;
	}

	public static VObject load(VObject vObject, Project project) throws Exception {
		String file = findFile(vObject, project);
		if(file != null && file.length() > 0) {
			File f = new File(file);
			if(f.exists()) {
				String xml = FileIo.read(file);
				if(xml != null && xml.length() > 0) {
					// The object returned by Xml.readXml replaces the argument, so callers must
					// use the return value.
					vObject = (VObject)Xml.readXml(vObject, xml);
				}
			}
		}
		return vObject;
	}

	public static VObject delete(VObject vObject, Project project) throws Exception {
		String file = findFile(vObject, project);
		if(file != null && file.length() > 0) {
			File f = new File(file);
			if(f.exists()) {
				f.delete();
			}
		}
		return vObject;
	}

	/**
	 * Returns null for a null project. Throws a message from the eGenResources bundle when the
	 * source path is not a directory; mkdir creates only the last folder level.
	 */
	public static String findPath(Project project) throws Exception {
		String path = null;
		if ( project != null ) {
			path = project.getEgen_source_path();
			// Adds a separator only when neither kind already ends the path, so "src" becomes
			// "src/" and "src/" stays as it is.
			if ( path != null && (! path.endsWith("/")) && (! path.endsWith("\\")) ) {
				path += "/";
			}
			path = IOHelper.correctFileSeparator( path );

			File pathDir = new File(path);
	        if ( ! pathDir.isDirectory()) {
	           	ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
	           	throw new Exception( (bundle.getString("jsp.sourcepath") + " " + bundle.getString("msg.notfound")) );
	        }

			// The folder name is added with a backslash and then passed through
			// IOHelper.correctFileSeparator again, the same way as the base path.
			path += "entities\\";
			path = IOHelper.correctFileSeparator( path );
	        pathDir = new File(path);
	        if ( ! pathDir.isDirectory() ) {
				pathDir.mkdir();
	        }
	    }
		return path;
	}

    private static String findFile(VObject vObject, Project project) throws Exception {
		String file = null;
		String path = null;
		// A name that already ends in ".xml" is not suffixed again, so "Customer" and
		// "Customer.xml" resolve to the same file.
		if(project != null && vObject != null && vObject.getName() != null && vObject.getName().length() > 0) {
			path = findPath(project);
		    file = path + vObject.getName();
			if (! vObject.getName().endsWith(".xml")) {
		    	file += ".xml";
		    }
		}
		return file;
	}

	public static ArrayList listNames(Project project) throws Exception {
		ArrayList list = null;
		ArrayList pureList = null;
		if(project != null) {
			String path = findPath(project);
			if (path != null && path.length() > 0) {
				list = IOHelper.retrieveFileList(path, null, ".xml", null, false);
				if ( list != null ) {
					pureList = new ArrayList();
					for ( int i = 0; i<list.size(); i++ ) {
						String item = (String) list.get(i);
						// Entries without a dot are dropped, and only the text from the last dot
						// on is removed, so "a.b.xml" yields "a.b".
						if ( item.indexOf(".") != -1 ) {
							item = item.substring( 0, item.lastIndexOf(".") );
							pureList.add(item);
						}
					}
				}
			}
		}
		return pureList;
	}

	public static ArrayList listEntities(Project project, boolean addblank) throws Exception {
		ArrayList list = listNames(project);
		if (list != null && addblank ) {
			// Inserting at index 0 puts the empty string ahead of every name; nothing is added
			// when no listing came back.
			list.add(0, "");
		}
		return list;
	}

	// marks required columns with "*" when asterix is set
	public static ArrayList listEntityColumnNames(Project project, String entityName, boolean asterix) throws Exception {
		// Starts non-null, so an entity with no file or no columns gives an empty list rather than
		// null.
		ArrayList list = new ArrayList();
		VObject vObject = load(entityName, project);
		if (vObject != null) {
			ArrayList columns = vObject.getColumns();
			if (columns != null) {
				for (int j = 0; j < columns.size(); j++) {
					VObjectColumn column = (VObjectColumn) columns.get(j);
					HashMap hm = column.getColumnProperties();
					String columnName = column.getColumnName();
					if ( asterix && hm != null) {
						String not_null = "";
						if (hm.get("not_null") != null ) {
							not_null = (String) hm.get("not_null");
						}
						// A not_null value of "true" or "in" marks the column; a missing value
						// counts as "". For example, column "id" with not_null "true" is listed as
						// "*id".
						String asterixStr = (not_null.equals("true") || not_null.equals("in" ))? "*" : "";
						columnName =  asterixStr + columnName;
					}
					list.add( columnName );
				}
			}
		}
		return list;
	}

}
