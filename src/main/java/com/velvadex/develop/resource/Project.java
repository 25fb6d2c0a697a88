/*
 * Holds a project's settings as strings and flags, writes them out as an XML fragment, and expands
 * %name% placeholders in path-like settings when they are read. Setters store values as given.
 * Most path getters pass the stored value through substitute, which fills tokens from JVM system
 * properties and from other fields of the same object, recursing for path-valued tokens. The
 * getOriginal getters return the raw stored text, and toXml also writes raw fields, so
 * placeholders survive a write. The egen source path is filled lazily from source_path and
 * base_package on first read, so those two need values before it is read.
 */
package com.velvadex.develop.resource;

import java.io.Serializable;
import java.util.Vector;

/**
 * No constructor is declared, so every field starts as null or false until its setter runs.
 */
public class Project implements Serializable {
  private String name;
  private String root_name;
  /**
   * Path settings such as this one may contain %token% placeholders; they are stored unresolved
   * and expanded by substitute in the matching getter.
   */
  private String source_path;
  private String class_path;
  private String html_path;
  /**
   * When this is left null or empty, the first read through getEgen_source_path or
   * getOriginalEgen_source_path stores source_path followed by base_package written as a folder
   * path.
   */
  private String egen_source_path;
  private String base_package;
  private String libraries;
  private String documentacao_path;
  private String image_path;
  /**
   * Comma-separated role names; getRoles_() keeps double-quoted entries that contain "+" as single
   * items.
   */
  private String roles;
  private String database;
  private String home_path;
  private String attach_file;
  /**
   * May itself hold %system_container_home%, which substitute resolves from the container.home
   * system property before inserting this value for the container tokens.
   */
  private String container_home;
  /**
   * May itself hold %system_java_home%, which substitute resolves from the java.home system
   * property before inserting this value for %java_home%.
   */
  private String java_home;
  private String plugin_files;
  private String java_compile;
  private String formatter_identation;
  /**
   * Kept as text; the getter and toXml pass it through without parsing.
   */
  private String formatter_lineLength;
  private String formatter_encoding;
  private boolean formatter_bracketBreak;
  private boolean formatter_bracketIndent;
  private String defaultLanguage;
  private boolean automaticInsert;
  private boolean saveXmlJsp;
  private String customized_path;
  private boolean excludeWizard;
  /**
   * Stored and written as plain text, with no date parsing.
   */
  private String creationDate;
  private String lastModifyDate;
  private String enumeration_path;
  private String role_item;
  private boolean roleinclude;
  private String templateSet;
  private String namingRule;

  /**
   * Builds an XML fragment with one element per setting, led by a class element and with no
   * enclosing root element. String fields are written raw, without substitute. Null and empty
   * strings both become an empty element, so a reader cannot tell the two apart. Element order
   * differs from field order; for example, enumeration_path follows html_path.
   */
  public String toXml() {
    StringBuffer txt = new StringBuffer();
    // getClass() gives the runtime class, so an instance of a subclass writes the subclass name
    // here.
    txt.append("<class>" + getClass().getName() + "</class>\n");
    if (name!=null && name.length()>0) {
       txt.append("<name>" + name + "</name>\n");
    } else {
      txt.append("<name></name>\n");
    }
    if (root_name!=null && root_name.length()>0) {
       txt.append("<root_name>" + root_name + "</root_name>\n");
    } else {
      txt.append("<root_name></root_name>\n");
    }
    if (source_path!=null && source_path.length()>0) {
       txt.append("<source_path>" + source_path + "</source_path>\n");
    } else {
      txt.append("<source_path></source_path>\n");
    }
    if (class_path!=null && class_path.length()>0) {
       txt.append("<class_path>" + class_path + "</class_path>\n");
    } else {
      txt.append("<class_path></class_path>\n");
    }
    if (html_path!=null && html_path.length()>0) {
       txt.append("<html_path>" + html_path + "</html_path>\n");
    } else {
      txt.append("<html_path></html_path>\n");
    }
    if (enumeration_path!=null && enumeration_path.length()>0) {
       txt.append("<enumeration_path>" + enumeration_path + "</enumeration_path>\n");
    } else {
      txt.append("<enumeration_path></enumeration_path>\n");
    }
    if (egen_source_path!=null && egen_source_path.length()>0) {
       txt.append("<egen_source_path>" + egen_source_path + "</egen_source_path>\n");
    } else {
      txt.append("<egen_source_path></egen_source_path>\n");
    }
    if (base_package!=null && base_package.length()>0) {
       txt.append("<base_package>" + base_package + "</base_package>\n");
    } else {
      txt.append("<base_package></base_package>\n");
    }
    if (libraries!=null && libraries.length()>0) {
       txt.append("<libraries>" + libraries + "</libraries>\n");
    } else {
      txt.append("<libraries></libraries>\n");
    }
    if (documentacao_path!=null && documentacao_path.length()>0) {
       txt.append("<documentacao_path>" + documentacao_path + "</documentacao_path>\n");
    } else {
      txt.append("<documentacao_path></documentacao_path>\n");
    }
    if (image_path!=null && image_path.length()>0) {
       txt.append("<image_path>" + image_path + "</image_path>\n");
    } else {
      txt.append("<image_path></image_path>\n");
    }
    if (roles!=null && roles.length()>0) {
       txt.append("<roles>" + roles + "</roles>\n");
    } else {
      txt.append("<roles></roles>\n");
    }
    if (database!=null && database.length()>0) {
       txt.append("<database>" + database + "</database>\n");
    } else {
      txt.append("<database></database>\n");
    }
    if (home_path!=null && home_path.length()>0) {
       txt.append("<home_path>" + home_path + "</home_path>\n");
    } else {
      txt.append("<home_path></home_path>\n");
    }
    if (container_home!=null && container_home.length()>0) {
       txt.append("<container_home>" + container_home + "</container_home>\n");
    } else {
      txt.append("<container_home></container_home>\n");
    }
    if (java_home!=null && java_home.length()>0) {
       txt.append("<java_home>" + java_home + "</java_home>\n");
    } else {
      txt.append("<java_home></java_home>\n");
    }
    if (attach_file!=null && attach_file.length()>0) {
       txt.append("<attach_file>" + attach_file + "</attach_file>\n");
    } else {
      txt.append("<attach_file></attach_file>\n");
    }
    if (plugin_files!=null && plugin_files.length()>0) {
       txt.append("<plugin_files>" + plugin_files + "</plugin_files>\n");
    } else {
      txt.append("<plugin_files></plugin_files>\n");
    }
    if (java_compile!=null && java_compile.length()>0) {
       txt.append("<java_compile>" + java_compile + "</java_compile>\n");
    } else {
      txt.append("<java_compile></java_compile>\n");
    }
    if (formatter_identation!=null && formatter_identation.length()>0) {
       txt.append("<formatter_identation>" + formatter_identation + "</formatter_identation>\n");
    } else {
      txt.append("<formatter_identation></formatter_identation>\n");
    }
    if (formatter_lineLength!=null && formatter_lineLength.length()>0) {
       txt.append("<formatter_lineLength>" + formatter_lineLength + "</formatter_lineLength>\n");
    } else {
      txt.append("<formatter_lineLength></formatter_lineLength>\n");
    }
    if (formatter_encoding!=null && formatter_encoding.length()>0) {
       txt.append("<formatter_encoding>" + formatter_encoding + "</formatter_encoding>\n");
    } else {
      txt.append("<formatter_encoding></formatter_encoding>\n");
    }
    if (defaultLanguage!=null && defaultLanguage.length()>0) {
       txt.append("<defaultLanguage>" + defaultLanguage + "</defaultLanguage>\n");
    } else {
      txt.append("<defaultLanguage></defaultLanguage>\n");
    }
    // Booleans are always written as "true" or "false"; there is no empty case for them.
    txt.append("<automaticInsert>" + automaticInsert + "</automaticInsert>\n");
    txt.append("<saveXmlJsp>" + saveXmlJsp + "</saveXmlJsp>\n");
    if (creationDate!=null && creationDate.length()>0) {
       txt.append("<creationDate>" + creationDate + "</creationDate>\n");
    } else {
      txt.append("<creationDate></creationDate>\n");
    }
    if (lastModifyDate!=null && lastModifyDate.length()>0) {
       txt.append("<lastModifyDate>" + lastModifyDate + "</lastModifyDate>\n");
    } else {
      txt.append("<lastModifyDate></lastModifyDate>\n");
    }
    if (customized_path!=null && customized_path.length()>0) {
       txt.append("<customized_path>" + customized_path + "</customized_path>\n");
    } else {
      txt.append("<customized_path></customized_path>\n");
    }
    txt.append("<formatter_bracketBreak>"+formatter_bracketBreak+"</formatter_bracketBreak>\n");
    txt.append("<formatter_bracketIndent>"+formatter_bracketIndent+"</formatter_bracketIndent>\n");
    txt.append("<excludeWizard>"+excludeWizard+"</excludeWizard>\n");
    if (role_item!=null && role_item.length()>0) {
       txt.append("<role_item>" + role_item + "</role_item>\n");
    } else {
      txt.append("<role_item></role_item>\n");
    }
    txt.append("<roleinclude>"+roleinclude+"</roleinclude>\n");
    if (templateSet!= null && templateSet.length() > 0) { 
      txt.append("<templateSet>" + templateSet + "</templateSet>\n"); 
    } else { 
      txt.append("<templateSet></templateSet>\n");
    }
    if (namingRule!= null && namingRule.length() > 0) { 
      txt.append("<namingRule>" + namingRule + "</namingRule>\n"); 
    } else { 
      txt.append("<namingRule></namingRule>\n");
    }
   
   return txt.toString();
  }

		/**
		 * Expands %token% placeholders in a path. Each token is detected case-insensitively but
		 * replaced only in its all-lowercase or all-uppercase spelling, so a mixed-case token such
		 * as %Root_Name% stays in the result. Returns the input unchanged when it is null or
		 * contains no "%".
		 */
		private String substitute(String path) {
			if (path!=null && path.indexOf("%") != -1) {
				String new_path = new String(path);
				if (path.toLowerCase().indexOf("%system_java_home%") != -1) {
					String system_java_home = System.getProperty("java.home");
					if (system_java_home != null) {
						// Cuts at the first "jre" and also drops the character before it, so
						// "/opt/jdk/jre" (jre at index 9) becomes substring(0, 8), which is
						// "/opt/jdk".
						if (system_java_home.indexOf("jre") != -1) {
							system_java_home =
								system_java_home.substring(
									0,
									system_java_home.indexOf("jre") - 1);
						}
						// Backslashes become "/" before the value is inserted. For example,
						// "C:\jdk" is inserted as "C:/jdk".
						system_java_home =
							system_java_home.replaceAll("\\\\", "/");
						new_path =
							new_path.replace(
								"%system_java_home%",
								system_java_home);
						new_path =
							new_path.replace(
								"%SYSTEM_JAVA_HOME%",
								system_java_home);
					}
				}
				if (path.toLowerCase().indexOf("%system_container_home%")
						!= -1) {
					String system_container_home =
							System.getProperty("container.home");
					// If container.home is not set, the token is left in the path.
					if (system_container_home != null) {
						new_path =
								new_path.replace(
										"%system_container_home%",
										system_container_home);
						new_path =
								new_path.replace(
										"%SYSTEM_CONTAINER_HOME%",
										system_container_home);
					}
				}
				// root_name is inserted without going through substitute; any tokens it carries
				// are resolved only if a later step in this method handles them.
				if (root_name != null && root_name.length() > 0) {
					new_path = new_path.replace("%root_name%", root_name);
					new_path = new_path.replace("%ROOT_NAME%", root_name);
				}
				// The stored container home is resolved only for %system_container_home% before it
				// is inserted. It then replaces the container, tomcat and catalina tokens in both
				// spellings, but %jboss_home% only in lowercase.
				if (container_home!=null && container_home.length()>0) {
				  String new_container_home = container_home;
				 if (new_container_home.toLowerCase().indexOf("%system_container_home%") != -1) {
				   String system_container_home = System.getProperty("container.home");
				   if (system_container_home!=null) {
				     new_container_home = new_container_home.replace("%system_container_home%",system_container_home);
				     new_container_home = new_container_home.replace("%SYSTEM_CONTAINER_HOME%",system_container_home);
				   }
				 }

					new_path =
						new_path.replace(
							"%container_home%",
							new_container_home);
					new_path =
						new_path.replace(
							"%CONTAINER_HOME%",
							new_container_home);
					new_path =
						new_path.replace(
							"%tomcat_home%",
							new_container_home);
					new_path =
						new_path.replace("%TOMCAT_HOME%", new_container_home);
					new_path =
						new_path.replace(
							"%catalina_home%",
							new_container_home);
					new_path =
						new_path.replace(
							"%CATALINA_HOME%",
							new_container_home);
					new_path = new_path.replace("%jboss_home%", new_container_home);
				}
				// Repeats the java.home trimming and slash conversion from the top block, but
				// applies it inside the stored java_home before that value replaces %java_home%.
				if (java_home != null && java_home.length() > 0) {
					String new_java_home = java_home;
					if (new_java_home
						.toLowerCase()
						.indexOf("%system_java_home%")
						!= -1) {
						String system_java_home =
							System.getProperty("java.home");
						if (system_java_home != null) {
							if (system_java_home.indexOf("jre")!=-1) {
								system_java_home =
									system_java_home.substring(
										0,
										system_java_home.indexOf("jre") - 1);
							}
							system_java_home =
								system_java_home.replaceAll("\\\\", "/");
							new_java_home =
								new_java_home.replace(
									"%system_java_home%",
									system_java_home);
							new_java_home =
								new_java_home.replace(
									"%SYSTEM_JAVA_HOME%",
									system_java_home);
						}
					}
					new_path = new_path.replace("%java_home%", new_java_home);
					new_path = new_path.replace("%JAVA_HOME%", new_java_home);
				}
				// Each path token is replaced by the recursively substituted value of its own
				// field, so one setting can refer to another. The token check skips the recursive
				// call when the token is absent. For example, with source_path "%home_path%/src"
				// and home_path "/work", "%source_path%/a" becomes "/work/src/a".
				if (source_path != null
					&& source_path.length() > 0
					&& new_path.toLowerCase().indexOf("%source_path%") != -1) {
					new_path =
						new_path.replace(
							"%source_path%",
							substitute(source_path));
					new_path =
						new_path.replace(
							"%SOURCE_PATH%",
							substitute(source_path));
				}
				if (class_path != null
					&& class_path.length() > 0
					&& new_path.toLowerCase().indexOf("%class_path%") != -1) {
					new_path =
						new_path.replace(
							"%class_path%",
							substitute(class_path));
					new_path =
						new_path.replace(
							"%CLASS_PATH%",
							substitute(class_path));
				}
				if (html_path != null
					&& html_path.length() > 0
					&& new_path.toLowerCase().indexOf("%html_path%") != -1) {
					new_path =
						new_path.replace("%html_path%", substitute(html_path));
					new_path =
						new_path.replace("%HTML_PATH%", substitute(html_path));
				}
				if (documentacao_path != null
					&& documentacao_path.length() > 0
					&& new_path
						.toLowerCase()
						.indexOf("%documentacao_path%")
						!= -1) {
					new_path =
						new_path.replace(
							"%documentacao_path%",
							substitute(documentacao_path));
					new_path =
						new_path.replace(
							"%DOCUMENTACAO_PATH%",
							substitute(documentacao_path));
				}
				if (image_path != null
					&& image_path.length() > 0
					&& new_path.toLowerCase().indexOf("%image_path%") != -1) {
					new_path =
						new_path.replace(
							"%image_path%",
							substitute(image_path));
					new_path =
						new_path.replace(
							"%IMAGE_PATH%",
							substitute(image_path));
				}
				if (egen_source_path != null
					&& egen_source_path.length() > 0
					&& new_path
						.toLowerCase()
						.indexOf("%egen_source_path%")
						!= -1) {
					new_path =
						new_path.replace(
							"%egen_source_path%",
							substitute(egen_source_path));
					new_path =
						new_path.replace(
							"%EGEN_SOURCE_PATH%",
							substitute(egen_source_path));
				}
				// This step runs after root_name and the home settings have been inserted, so a
				// %home_path% brought in by those values is replaced here too.
				if (home_path != null
					&& home_path.length() > 0
					&& new_path.toLowerCase().indexOf("%home_path%") != -1) {
					new_path =
						new_path.replace("%home_path%", substitute(home_path));
					new_path =
						new_path.replace("%HOME_PATH%", substitute(home_path));
				}
				// One pass over non-overlapping pairs: "a//b" becomes "a/b", but "a///b" becomes
				// "a//b".
				new_path = new_path.replaceAll("//","/");
				// collapse runs of backslashes into a single one
				new_path = 
					new_path.replaceAll("\\\\\\\\*","\\\\");
				return new_path;
			} else {
				return path;
			}
		}

  public void setName(String NAME) {
    this.name = NAME;
  }

  public String getName() {
    return name;
  }

  public String getRoot_name() {
    return root_name;
  }

  public void setRoot_name(String Root_name) {
    this.root_name = Root_name;
  }

		public void setSource_path(String SOURCE_PATH) {
			this.source_path = SOURCE_PATH;
		}

		/**
		 * Returns the expanded path; getOriginalSource_path returns the stored text with tokens
		 * intact.
		 */
		public String getSource_path() {
			return substitute(source_path);
		}

		public void setClass_path(String CLASS_PATH) {
			this.class_path = CLASS_PATH;
		}

		public String getClass_path() {
			return substitute(class_path);
		}

		public void setHtml_path(String HTML_PATH) {
			this.html_path = HTML_PATH;
		}

		public String getHtml_path() {
			return substitute(html_path);
		}

		/**
		 * When the field is unset, the default is built from the raw source_path and base_package
		 * and stored back into the field, so later calls and toXml see it. base_package must be
		 * non-null at that point because replace is called on it. Tokens from source_path stay in
		 * the stored default and are expanded only in the returned value.
		 */
		public String getEgen_source_path() {
			if (egen_source_path == null || egen_source_path.length() == 0){
			 String package_path = base_package.replace(".","/");
				egen_source_path = source_path+package_path+"/";
			}
			return substitute(egen_source_path);
		}

		public void setEgen_source_path(String Egen_source_path) {
			this.egen_source_path = Egen_source_path;
		}

  public void setBase_package(String BASE_PACKAGE) {
    this.base_package = BASE_PACKAGE;
  }

  /**
   * A package name also passes through substitute, so a token such as %root_name% inside it is
   * expanded.
   */
  public String getBase_package() {
    return substitute(base_package);
  }

  public void setLibraries(String LIBRARIES) {
    this.libraries = LIBRARIES;
  }

  public String getLibraries() {
    return substitute(libraries);
  }

  public String getDocumentacao_path() {
    return substitute(documentacao_path);
  }

  public void setDocumentacao_path(String DOCUMENTACAO_PATH) {
    this.documentacao_path = DOCUMENTACAO_PATH;
  }

		public String getImage_path() {
			return substitute(image_path);
		}

		public void setImage_path(String IMAGE_PATH) {
			this.image_path = IMAGE_PATH;
		}

  /**
   * Returned as stored, with no placeholder expansion.
   */
  public String getRoles() {
    return roles;
  }

  public void setRoles(String ROLES) {
    this.roles = ROLES;
  }

  /**
   * Splits the roles setting into a Vector. For example, admin,"a+b",user splits on quotes into
   * "admin,", "a+b" and ",user". "a+b" is kept whole, and the rest joins into "admin,,user". The
   * result is a+b, admin, user, with quoted items placed first.
   */
  public Vector getRoles_() {
    String role = getRoles();
    Vector rol = new Vector();
    if (role != null && role.length() > 0) {
       // Quoted pieces that contain "+" are trimmed and kept whole. Every other piece, quoted or
       // not, is joined back with no separator and split on commas below.
       if (role.indexOf("\"")!=-1) {//roles com virgula
         String items[] = role.split("\"");
         if (items != null) {
            role = "";
            int i = 0;
            for (i = 0; i < items.length; i++) {
               if (items[i] != null && items[i].length() > 0) {
                 if (items[i].indexOf("+")!=-1) {
                   rol.add(items[i].trim());
                 } else {
                   role = role + items[i];
                 }
               }
            }
          }
        } 
        // Empty items, such as the one between two adjacent commas, are not added.
        String items[] = role.split(",");
        if (items != null) {
           int i = 0;
           for (i = 0; i < items.length; i++) {
             if (items[i] != null && items[i].length() > 0) {
               rol.add(items[i]);
              }
          }
        }
    }
    return rol;
  }

/**
 * Ignores the roles field and any quotes and works only on the argument. Each item is taken up to
 * a comma, so "a,b," yields a and b, and empty items are kept: "a,,b," yields a, an empty string
 * and b.
 */
public Vector getRoles_(String ROLE) {
	String role = ROLE;	
	Vector rol = new Vector();
	if (role!=null && role.length()>0) {
	 String item = "",rest = role;
	 while (rest.indexOf(",")!=-1) {
	   item = rest.substring(0,rest.indexOf(","));
	   rest = rest.substring(rest.indexOf(",")+1);
	   rol.addElement(item);
	 }
	}
       
	return rol;
  }

  public void setDatabase(String Database) {
    this.database = Database;
  }

  public String getDatabase() {
    return database;
  }

	public String getHome_path() {
		return substitute(home_path);
	}

	public void setHome_path(String value) {
		this.home_path = value;
	}

	/**
	 * Runs the stored value through the full substitute, not only the %system_container_home% step
	 * that is used when this value is inserted into other paths.
	 */
	public String getContainer_home() {
		return substitute(container_home);
	}

	public void setContainer_home(String value) {
		this.container_home = value;
	}

  /**
   * As with the container home, the whole substitute runs here, including path tokens, not only
   * %system_java_home%.
   */
  public String getJava_home() {
		return substitute(java_home);
	}

	public void setJava_home(String value) {
		this.java_home = value;
	}

		public String getPlugin_files() {
			return substitute(plugin_files);
		}

		public void setPlugin_files(String value) {
			this.plugin_files = value;
		}

  /**
   * Returned as stored; unlike the path getters, it does not go through substitute.
   */
  public String getJava_compile() {
    return java_compile;
  }

  public void setJava_compile(String value) {
    this.java_compile = value;
  }

  /**
   * The formatter settings are returned as stored, with no expansion or parsing.
   */
  public String getFormatter_encoding() {
    return formatter_encoding;
  }

  public String getFormatter_identation() {
    return formatter_identation;
  }

  public String getFormatter_lineLength() {
    return formatter_lineLength;
  }

  public void setFormatter_encoding(String value) {
    this.formatter_encoding = value;
  }

  public void setFormatter_identation(String value) {
    this.formatter_identation = value;
  }

  public void setFormatter_lineLength(String value) {
    this.formatter_lineLength = value;
  }

  public String getDefaultLanguage() {
    return this.defaultLanguage;
  }

  public void setDefaultLanguage(String value) {
    this.defaultLanguage = value;
  }

  public boolean getAutomaticInsert() {
    return this.automaticInsert;
  }

  public void setAutomaticInsert(boolean flag) {
    this.automaticInsert = flag;
  }
  public boolean getSaveXmlJsp() {
		return this.saveXmlJsp;
	}

	public void setSaveXmlJsp(boolean flag) {
		this.saveXmlJsp = flag;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getLastModifyDate() {
		return lastModifyDate;
	}

	public void setCreationDate(String value) {
		this.creationDate = value;
	}

	public void setLastModifyDate(String value) {
		this.lastModifyDate = value;
	}

  public boolean getFormatter_bracketBreak() {
    return this.formatter_bracketBreak;
  }

  public boolean getFormatter_bracketIndent() {
    return this.formatter_bracketIndent;
  }

  public void setFormatter_bracketBreak(boolean flag) {
    this.formatter_bracketBreak = flag;
  }

  public void setFormatter_bracketIndent(boolean flag) {
    this.formatter_bracketIndent = flag;
  }
  
		/**
		 * Expanded through substitute; getOriginalAttach_file gives the stored text.
		 */
		public String getAttach_file() {
			return substitute(attach_file);
		}

		public void setAttach_file(String value) {
			this.attach_file = value;
		}

		public String getCustomized_path() {
			return substitute(customized_path);
		}

		public void setCustomized_path(String customized_path) {
			this.customized_path = customized_path;
		}
    
   /**
    * Expanded through substitute, although substitute itself has no %enumeration_path% token for
    * other paths to use.
    */
   public String getEnumeration_path() {
     return substitute(enumeration_path);
  }

	public void setEnumeration_path(String enumeration_path) {
          this.enumeration_path = enumeration_path;
        }
  public boolean getExcludeWizard() { return excludeWizard; }
  public void setExcludeWizard(boolean excludeWizard) {  this.excludeWizard = excludeWizard;  }
  
  /**
   * Returned as stored, with no placeholder expansion.
   */
  public String getRole_item() { return role_item;  }
  public void setRole_item(String role_item) {  this.role_item = role_item;  }
  
  public boolean getRoleinclude() {   return roleinclude; }
  public void setRoleinclude(boolean roleinclude) {   this.roleinclude = roleinclude; }
  
  /**
   * This and the following getOriginal methods return fields exactly as stored, with no
   * placeholder expansion. The only exception is getOriginalEgen_source_path, which can fill in
   * its default first.
   */
  public String getOriginalAttach_file() {
		return attach_file;
	}
	public boolean getOriginalAutomaticInsert() {
		return automaticInsert;
	}
	public String getOriginalBase_package() {
		return base_package;
	}
	public String getOriginalClass_path() {
		return class_path;
	}
	public String getOriginalContainer_home() {
		return container_home;
	}
	public String getOriginalCreationDate() {
		return creationDate;
	}
	public String getOriginalCustomized_path() {
		return customized_path;
	}
	public String getOriginalDatabase() {
		return database;
	}
	public String getOriginalDefaultLanguage() {
		return defaultLanguage;
	}
	public String getOriginalDocumentacao_path() {
		return documentacao_path;
	}
	public String getOriginalEnumeration_path() {
		return enumeration_path;
	}
	public boolean getOriginalExcludeWizard() {
		return excludeWizard;
	}
	public boolean getOriginalFormatter_bracketBreak() {
		return formatter_bracketBreak;
	}
	public boolean getOriginalFormatter_bracketIndent() {
		return formatter_bracketIndent;
	}
	public String getOriginalFormatter_encoding() {
		return formatter_encoding;
	}
	public String getOriginalFormatter_identation() {
		return formatter_identation;
	}
	public String getOriginalFormatter_lineLength() {
		return formatter_lineLength;
	}
	public String getOriginalHome_path() {
		return home_path;
	}
	public String getOriginalHtml_path() {
		return html_path;
	}
	public String getOriginalImage_path() {
		return image_path;
	}
	public String getOriginalJava_compile() {
		return java_compile;
	}
	public String getOriginalJava_home() {
		return java_home;
	}
	public String getOriginalLastModifyDate() {
		return lastModifyDate;
	}
	public String getOriginalLibraries() {
		return libraries;
	}
	/**
	 * Shares the lazy default with getEgen_source_path. Whichever of the two runs first on an
	 * unset field fixes the stored value for both. For example, "src/" with "com.x" gives
	 * "src/com/x/".
	 */
	public String getOriginalEgen_source_path() {
		if (egen_source_path == null || egen_source_path.length() == 0){
		 String package_path = base_package.replace(".","/");
			egen_source_path = source_path+package_path+"/";
		}
		return egen_source_path;
	}
	public String getOriginalName() {
		return name;
	}
	public String getOriginalPlugin_files() {
		return plugin_files;
	}
	public String getOriginalRole_item() {
		return role_item;
	}
	public boolean getOriginalRoleinclude() {
		return roleinclude;
	}
	public String getOriginalRoles() {
		return roles;
	}
	public String getOriginalRoot_name() {
		return root_name;
	}
	public boolean getOriginalSaveXmlJsp() {
		return saveXmlJsp;
	}
	public String getOriginalSource_path() {
		return source_path;
	}
  /**
   * templateSet and namingRule never go through substitute, and toXml writes them last.
   */
  public String getTemplateSet() {
     return templateSet;
  }
  public void setTemplateSet(String templateSet) {
     this.templateSet = templateSet;
  }
  
  public String getNamingRule() {
     return namingRule;
  }
  public void setNamingRule(String namingRule) {
     this.namingRule = namingRule;
  }

	/**
	 * Gives the same value as getNamingRule, since that getter does no expansion either.
	 */
	public String getOriginalNamingRule() {
		 return namingRule;
	}
		  
}
