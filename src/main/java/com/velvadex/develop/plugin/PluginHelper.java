/*
 * Finds plugins through XML descriptor files in the folders named by the project, builds each one
 * from the class named in its descriptor, and offers them for selection as
 * "name#class#classEnvironment" strings or as HTML table rows. addPlugin takes such a string,
 * creates the plugin and attaches it to a form field, report column or button. It then fetches the
 * configured plugin from the static getInstance(project) of the matching environment class and
 * copies that plugin's attributes onto the element's setters by reflection. Every member is static
 * and no state is shared between calls.
 */
package com.velvadex.develop.plugin;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.develop.util.NameConventionHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.text.FormatNumber;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PluginHelper {

	/**
	 * The private constructor keeps the static-only helper from being instantiated.
	 */
	private PluginHelper() {
	}

	/**
	 * Returns the element that the environment container holds under the template's name. When the
	 * container is null, the template itself is returned.
	 */
	public static Plugin load(Plugin pluginTemplate, Project project) throws Exception {
		Plugin plugin = pluginTemplate;
		// the environment class is named after the plugin class with an "Environment" suffix
		Class p_class = Class.forName(pluginTemplate.getClass().getName() + "Environment");
		// getMethod matches parameter types exactly, so getInstance must be declared with the
		// project's runtime class as its parameter, not with a supertype of it.
		Method get_instance = p_class.getMethod("getInstance", new Class[] { project.getClass() });
		if (get_instance != null) {
			Object[] parameter = new Object[1];
			parameter[0] = project;
			// The null target means getInstance has to be static.
			PluginContainer plugin_container = (PluginContainer) get_instance.invoke(null, parameter);
			if (plugin_container != null) {
				plugin = plugin_container.getElement(pluginTemplate.getName());
			} // if
		} // if
		return plugin;
	}// method

	/**
	 * Does the same container lookup as load, with an explicit environment class name. It returns
	 * all of the container's elements, or null when the container is null.
	 */
	public static ArrayList list(Project project, String plugin_environment_class) throws Exception {
		ArrayList list = null;
		Class p_class = Class.forName(plugin_environment_class);
		Method get_instance = p_class.getMethod("getInstance", new Class[] { project.getClass() });
		if (get_instance != null) {
			Object[] parameter = new Object[1];
			parameter[0] = project;
			PluginContainer plugin_container = (PluginContainer) get_instance.invoke(null, parameter);
			if (plugin_container != null) {
				list = plugin_container.getElements();
			} // if
		} // if
		return list;
	} // method

	/**
	 * Builds a map from field names to fields for the object's class and each superclass up to
	 * Object. Only the names are used, so a name found on several levels counts once.
	 */
	public static void merge(Object object, Plugin plugin) throws Exception {
		Class object_class = object.getClass();
		Field[] class_fields = object_class.getDeclaredFields();
		Method[] methods = object_class.getMethods();
		HashMap object_fields = new HashMap();
		for (int i = 0; i < class_fields.length; i++) {
			object_fields.put(class_fields[i].getName(), class_fields[i]);
		} // for i
		Class super_class = object_class.getSuperclass();
		while (super_class != null) {
			Field[] super_class_fields = super_class.getDeclaredFields();
			for (int i = 0; i < super_class_fields.length; i++) {
				object_fields.put(super_class_fields[i].getName(), super_class_fields[i]);
			} // for i
			super_class = super_class.getSuperclass();
			if (super_class == null) {
				break;
			} // if
		} // loop
		Iterator iterator = object_fields.keySet().iterator();
		while (iterator.hasNext()) {
			String field_name = (String) iterator.next();
			Object plugin_property = plugin.getAttribute(field_name);
			// schreibe die gleichnamige Property mit der Object property
			if (plugin_property != null) {
				// The setter name is the field name with its first letter upper-cased, as the
				// setters are spelled (i18nHelp gives setI18nHelp), and every public method with
				// that name is tried with its first parameter type, so overloaded setters may each
				// be invoked.
				String set_method_name = "set" + NameConventionHelper.toUpperCaseFirstLetter(field_name);
				for (int i = 0; i < methods.length; i++) {
					Method set_method = methods[i];
					if (set_method.getName().equals(set_method_name)) {
						// Every public method with the setter's name is tried, so each must take
						// at least one parameter. Only the first parameter type decides how the
						// value is converted.
						Class parameter_type = set_method.getParameterTypes()[0];
						String parameter_type_name = parameter_type.getName();
						Object[] parameter = new Object[1];
						// String setters get toString(). Primitive setters get the value parsed
						// through FormatNumber and are skipped when parsing yields null. Any other
						// type is passed only when its name equals the property's runtime class
						// name exactly, so a setter taking Number receives no Integer.
						if (parameter_type_name.equals("java.lang.String")) {
							parameter[0] = plugin_property.toString();
						} else if (parameter_type_name.equals("boolean")) {
							// Only the exact texts "true" and "false" are converted; "TRUE" or
							// "yes" leave the parameter null and the setter is not called.
							if (plugin_property.toString().equals("true") || plugin_property.toString().equals("false")) {
								parameter[0] = new Boolean(plugin_property.toString());
							}
						} else if (parameter_type_name.equals("byte")) {
							Byte numeric_parameter = FormatNumber.parseByteWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals("short")) {
							Short numeric_parameter = FormatNumber.parseShortWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals("int")) {
							Integer numeric_parameter = FormatNumber.parseIntegerWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals("long")) {
							Long numeric_parameter = FormatNumber.parseLongWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals("float")) {
							Float numeric_parameter = FormatNumber.parseFloatWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals("double")) {
							Double numeric_parameter = FormatNumber.parseDoubleWrapper(plugin_property.toString());
							if (numeric_parameter != null) {
								parameter[0] = numeric_parameter;
							}
						} else if (parameter_type_name.equals(plugin_property.getClass().getName())) {
							parameter[0] = plugin_property;
						}
						// A null parameter means the value could not be converted, and the setter
						// is skipped. Exceptions thrown by a setter are passed on to the caller.
						if (parameter[0] != null) {
							set_method.invoke(object, parameter);
						}
					}
				}
			}
		}
	}

	/**
	 * plugin_data has the form produced by getPluginList. For example,
	 * "MyPlugin#pkg.MyPlugin#pkg.MyPluginEnvironment" gives name "MyPlugin" and class
	 * "pkg.MyPlugin", and the third token is ignored.
	 */
	public static void addPlugin(String plugin_data, boolean dynamic, Object object, Project project) throws Exception {
		String plugin_name = null;
		String plugin_class_name = null;
		if (plugin_data != null && plugin_data.length() > 0) {
			String[] identification = plugin_data.split("#");
			if (identification.length > 0) {
				plugin_name = identification[0];
			}
			if (identification.length > 1) {
				plugin_class_name = identification[1];
			}
		}

		// With null, empty or one-token data, plugin_class_name stays null and Class.forName
		// throws. The class is loaded without static initialization, and newInstance runs its
		// no-argument constructor.
		Class p_class = Class.forName(plugin_class_name, false, PluginHelper.class.getClassLoader());
		Plugin plugin = null;
		if (Plugin.class.isAssignableFrom(p_class)) {
			plugin = (Plugin) p_class.newInstance();
			plugin.setName(plugin_name);
			plugin.setDynamic(dynamic);
		}
		// A class that does not implement Plugin leaves plugin null and ends here.
		if (plugin == null) {
			throw new Exception("e-Gen Error: Invalide Plugin");
		}

		// The new plugin is attached first, then its configured counterpart is loaded and its
		// attributes are copied onto the element, when the environment holds one. Objects of any
		// other type get no plugin.
		if (object instanceof com.velvadex.develop.generator.form.Field) {
			com.velvadex.develop.generator.form.Field element = (com.velvadex.develop.generator.form.Field) object;
			element.addPlugin(plugin);
			Plugin new_plugin = PluginHelper.load(plugin, project);
			if (new_plugin != null) PluginHelper.merge(element, new_plugin);
		} else if (object instanceof Column) {
			Column element = (Column) object;
			element.addPlugin(plugin);
			Plugin new_plugin = PluginHelper.load(plugin, project);
			if (new_plugin != null) PluginHelper.merge(element, new_plugin);
		} else if (object instanceof BaseButton) {
			BaseButton element = (BaseButton) object;
			element.addPlugin(plugin);
			Plugin new_plugin = PluginHelper.load(plugin, project);
			if (new_plugin != null) PluginHelper.merge(element, new_plugin);
		}
	}

	/**
	 * Copies the plugins found by listPlugins(project) into an ArrayList. The result is empty
	 * rather than null when none are found.
	 */
	public static ArrayList list(Project project) throws Exception {
		ArrayList list = new ArrayList();
		Vector result = listPlugins(project);
		if (result != null) {
			for (int i = 0; i < result.size(); i++) {
				list.add(result.elementAt(i));
			} // i
		} // notnull

		return list;
	} // method

	/**
	 * Scans each folder from retrieveFolders and concatenates the plugins in folder order.
	 */
	public static Vector listPlugins(Project project) throws Exception {
		Vector elements = new Vector();
		if (project != null) {
			ArrayList folders = retrieveFolders(project);
			if (folders != null) {
				for (int i = 0; i < folders.size(); i++) {
					String folder = (String) folders.get(i);
					Vector list = listPlugins(folder, project);
					elements.addAll(list);
				} // for i
			} // if
		} // if
		return elements;
	} // method

	/**
	 * Each descriptor name from listNames is read back as folder + name + ".xml". This
	 * concatenation needs a trailing separator on folder, which retrieveFolders always adds but
	 * direct callers must supply themselves.
	 */
	public static Vector listPlugins(String folder, Project project) throws Exception {
		Vector elements = new Vector();
		if (folder != null && folder.length() > 0) {
			ArrayList files = listNames(folder);
			if (files != null) {
				for (int i = 0; i < files.size(); i++) {
					String file = (String) files.get(i);
					String xml = FileIo.read(folder + file + ".xml");
					if (xml != null && xml.indexOf("<class>") != -1 && xml.indexOf("</class>") != -1) {
						// Takes the text between the first "<class>" and the first "</class>"; for
						// example, "<class>pkg.X</class>" gives "pkg.X". The closing tag must come
						// after the opening one, or substring throws.
						String class_name = xml.substring(xml.indexOf("<class>") + "<class>".length(), xml.indexOf("</class>"));
						if (class_name != null && class_name.length() > 0) {
							Class p_class = Class.forName(class_name, false, PluginHelper.class.getClassLoader());
							if (Plugin.class.isAssignableFrom(p_class)) {
								Plugin plugin = (Plugin) p_class.newInstance();
								// Xml.readXml fills the new instance's properties from the same
								// descriptor, and the project is assigned before the plugin is
								// listed.
								plugin = (Plugin) Xml.readXml(plugin, xml);
								plugin.assignProject(project);
								elements.add(plugin);
							} // if
						} // if
					} // if
				} // for i
			} // if
		} // if
		return elements;
	} // method

	/**
	 * Splits plugin_files on commas without trimming. An entry ending in ".xml", in any case, is
	 * cut to its directory, and a separator is appended. For example, "conf/plugins/a.xml" becomes
	 * "conf/plugins/".
	 */
	private static ArrayList retrieveFolders(Project project) throws Exception {
		ArrayList folders = new ArrayList();
		if (project != null) {
			String plugin_files = project.getPlugin_files();
			if (plugin_files != null && plugin_files.length() > 0) {
				String[] files = plugin_files.split(",");
				if (files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						String path = files[i];
						if (path != null) {
							if (path.toLowerCase().endsWith(".xml")) {
								// "/" is checked before "\", so a path containing both is cut at
								// its last "/".
								if (path.indexOf("/") != -1) {
									path = path.substring(0, path.lastIndexOf("/"));
								} else if (path.indexOf("\\") != -1) {
									path = path.substring(0, path.lastIndexOf("\\"));
								}
							}
							if (!path.endsWith("/") && !path.endsWith("\\")) {
								path = path + "/";
							}
							File path_dir = new File(path);
							// Only existing directories are kept. Duplicates are not removed, so
							// two descriptor files in the same folder make its plugins appear
							// twice.
							if (path_dir.isDirectory()) {
								folders.add(path);
							}
						}
					} // for i
				} // if
			}
		}
		return folders;
	}

	/**
	 * Returns the names of the folder's ".xml" files with the last extension removed, so "a.b.xml"
	 * gives "a.b". It returns null when the folder is empty or no file list is returned.
	 */
	public static ArrayList listNames(String folder) throws Exception {
		ArrayList list = null;
		if (folder != null && folder.length() > 0) {
			String file_dir = retrieveFileDir(folder);
			ArrayList files = IOHelper.retrieveFileList(file_dir, null, ".xml", null, false);
			if (files != null) {
				list = new ArrayList();
				for (int i = 0; i < files.size(); i++) {
					String file = (String) files.get(i);
					if (file.indexOf(".") != -1) {
						file = file.substring(0, file.lastIndexOf("."));
						list.add(file);
					}
				} // for i

			} // if
		}
		return list;
	}

	/**
	 * Appends "/" when no separator ends the folder, then lets IOHelper adjust the separators.
	 */
	private static String retrieveFileDir(String folder) throws Exception {
		String file_dir = folder;
		if (!file_dir.endsWith("/") && !file_dir.endsWith("\\")) {
			file_dir = file_dir + "/";
		}
		file_dir = IOHelper.correctFileSeparator(file_dir);
		return file_dir;
	}

	public static ArrayList getPluginList(Generator generator) throws Exception {
		ArrayList list = new ArrayList();
		// The leading empty entry provides a blank choice ahead of the plugins.
		list.add("");

		Project project = generator.getProject();
		if (project != null) {
			Vector plugins = listPlugins(project);
			if (plugins != null) {
				for (int i = 0; i < plugins.size(); i++) {
					Plugin plugin = (Plugin) plugins.elementAt(i);
					if (plugin != null) {
						// The entries follow the "name#class#classEnvironment" format that
						// addPlugin splits and load resolves.
						list.add(plugin.getName() + "#" + plugin.getClass().getName() + "#" + plugin.getClass().getName() + "Environment");
					}
				}
			}
		}
		return list;
	}

	/**
	 * Each label is the text before the first "#". The blank entry gives "" because "".split("#")
	 * yields [""]. A bare "#" yields an empty array and takes the else branch.
	 */
	public static ArrayList getPluginLabelList(ArrayList list) throws Exception {
		ArrayList labellist = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			String item = (String) list.get(i);
			String[] token = item.split("#");
			if (token.length > 0) {
				labellist.add(token[0]);
			}
			else {
				labellist.add("");
			}
		}
		return labellist;
	}

	/**
	 * Keeps only plugins whose name contains filter_name and whose description contains
	 * filter_description. The matching is case-sensitive, and an empty or null filter does not
	 * restrict.
	 */
	public static Vector getPluginLov(Project project, String filter_name, String filter_description) throws Exception {
		Vector list = new Vector();
		list.addElement("");
		
		if (project != null) {
			Vector plugins = listPlugins(project);
			if (plugins != null) {
				for (int i = 0; i < plugins.size(); i++) {
					Plugin plugin = (Plugin) plugins.elementAt(i);
					if (plugin != null) {
						boolean filter = true;
						if (filter_name != null && filter_name.length() > 0 && plugin.getName().indexOf(filter_name) < 0) {
							filter = false;
						}
						if (filter && filter_description != null && filter_description.length() > 0 && plugin.getDescription().indexOf(filter_description) < 0) {
							filter = false;
						}
						if (filter) {
							// Name and description are inserted into the HTML row as they are. The
							// link passes the same three-part string that getPluginList produces
							// to setPlugin.
							list.addElement("<tr><td><a href=javascript:setPlugin(\"" + plugin.getName() + "#" + plugin.getClass().getName() + "#" + plugin.getClass().getName() + "Environment" + "\")>" + plugin.getName() + "</td><td>" + plugin.getDescription()+ "</td></tr>");
						}
					}
				}
			}
		}
		return list;
	}

} // class
