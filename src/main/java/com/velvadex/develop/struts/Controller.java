package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Model of a Struts controller element. It reads the attributes and nested set-property tags from
 * raw text, writes them back as XML and builds the editor menu.
 */
public class Controller {

  private String bufferSize;
  private String className;
  private String contentType;
  private String debug;
  private String forwardPattern;
  private boolean inputForward;
  private boolean locale;
  private String maxFileSize;
  private String multipartClass;
  private boolean nocache;
  private String pagePattern;
  private String processorClass;
  private String tempDir;

  // *** Sub menus ***
  private ArrayList setProperties;

  public Controller() {
    super();

    // Defaults to true, so init only has to react to locale="false" and toStrutsXml only writes
    // the attribute when it is false.
    locale = true;

    setProperties = new ArrayList();

  }

  public Controller(String Source) {
    this();
    
    init(Source);
    
  }

  /**
   * An attribute that is absent or empty leaves its field at the current value. Set-properties are
   * appended, so calling init twice on one object duplicates them. A null or empty Source changes
   * nothing.
   */
  public void init(String Source) {
    if (Source != null && Source.length() > 0) {
      String newSource = Source;
      String token;
      int begin;
      int end;
      String item;

      // Each attribute is taken from its first occurrence anywhere in Source, nested set-property
      // text included. The leading space stops a longer name ending in the same letters from
      // matching. A missing token makes indexOf return -1, so begin becomes token.length() - 1 and
      // the check below fails; for this 12-character token begin would be 11.
      token = " className=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      // end > begin also rejects an empty value such as className="" and a missing closing quote,
      // where end is -1.
      if (begin >= token.length() & end > begin) {
        this.className = Source.substring(begin, end);
      }
      
      token = " bufferSize=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.bufferSize = Source.substring(begin, end);
      }

      token = " contentType=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.contentType = Source.substring(begin, end);
      }

      token = " debug=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.debug = Source.substring(begin, end);
      }

      token = " forwardPattern=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.forwardPattern = Source.substring(begin, end);
      }

      // Only the exact text "true" sets the flag; any other value leaves it as it was.
      token = " inputForward=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        item = Source.substring(begin, end);
        if (item.equals("true")) {
          this.inputForward = true;
        }
      }

      // Only the exact text "false" clears the flag; any other value leaves it as it was.
      token = " locale=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        item = Source.substring(begin, end);
        if (item.equals("false")) {
          this.locale = false;
        }
      }

      token = " maxFileSize=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.maxFileSize = Source.substring(begin, end);
      }

      token = " multipartClass=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.multipartClass = Source.substring(begin, end);
      }

      token = " nocache=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        item = Source.substring(begin, end);
        if (item.equals("true")) {
          this.nocache = true;
        }
      }

      token = " pagePattern=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.pagePattern = Source.substring(begin, end);
      }

      token = " processorClass=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.processorClass = Source.substring(begin, end);
      }

      token = " tempDir=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.tempDir = Source.substring(begin, end);
      }

      // Each pass searches on from just after the previous "<set-property " match, so begin grows
      // by at least 14 per pass. Once no tag is left, begin is -1 + 14 = 13, below the token
      // length, and the loop ends. Only self-closing tags are read; the item is the attribute text
      // up to "/>".
      begin = 0;
      do {
        token = "<set-property ";
        begin = newSource.indexOf(token, begin) + token.length();
        end = newSource.indexOf("/>", begin);
        if (begin >= token.length() & end > begin) {
          item = Source.substring(begin, end);
          this.setProperties.add(new SetProperty(item));
        }
      } while (begin >= token.length());

    }
  }

  /**
   * Each child is identified by Ident, the simple runtime class name and its list index. For Ident
   * "c", the third plain SetProperty gets "c:SetProperty:2", so removing an entry renumbers every
   * entry after it. ":new" marks the add link. A missing resource key makes getString throw
   * MissingResourceException.
   */
  public Menu getMenu(String Ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu result = new Menu();
    Menu moreMenus = null;

    result.setLabel("Controller");
    result.setExtraLink(
      " <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") +
      "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsControllerForm.do?intro_action=&ident=" +
      Ident + "','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> " +
      " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") +
      "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" +
      bundle.getString("msg.confirmdelete") +
      "'))" +
      "window.open('EditStrutsControllerForm.do?delete_action=&ident=" +
      Ident + "','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");

    moreMenus = new Menu();
    moreMenus.setLabel("Set-properties");
    moreMenus.setExtraLink(
      " <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.editrec") +
      "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsSetPropertyForm.do?intro_action=&ident=" +
      Ident + ":new','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (setProperties != null && setProperties.size() > 0) {
      SetProperty item;
      for (int i = 0;i < setProperties.size();i++) {
        item = (SetProperty) setProperties.get(i);
        moreMenus.addSub_menu(
          item.getMenu(
            Ident + ":" + 
            item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) +
            ":" + i));
      }
    }
    result.addSub_menu(moreMenus);

    return result;
  }

  /**
   * Only non-empty strings are written, and booleans only when they differ from their defaults
   * (inputForward true, locale false, nocache true). Default values therefore never appear in the
   * output and still come back the same through init.
   */
  public String toStrutsXml() {

    StringBuffer result = new StringBuffer();

    result.append("  <controller");

    // The first attribute starts on the tag line. The others are indented to line up beneath it,
    // and each ends with a newline.
    if (bufferSize != null && bufferSize.length() > 0) {
      result.append(" bufferSize=\"" + this.bufferSize + "\"\n");
    }
    if (className != null && className.length() > 0) {
      result.append("          className=\"" + this.className + "\"\n");
    }
    if (contentType != null && contentType.length() > 0) {
      result.append("          contentType=\"" + this.contentType + "\"\n");
    }
    if (debug != null && debug.length() > 0) {
      result.append("          debug=\"" + this.debug + "\"\n");
    }
    if (forwardPattern != null && forwardPattern.length() > 0) {
      result.append("          forwardPattern=\"" + this.forwardPattern + "\"\n");
    }
    if (inputForward) {
      result.append("          inputForward=\"" + this.inputForward + "\"\n");
    }
    if (!locale) {
      result.append("          locale=\"" + this.locale + "\"\n");
    }
    if (maxFileSize != null && maxFileSize.length() > 0) {
      result.append("          maxFileSize=\"" + this.maxFileSize + "\"\n");
    }
    if (multipartClass != null && multipartClass.length() > 0) {
      result.append("          multipartClass=\"" + this.multipartClass + "\"\n");
    }
    if (this.nocache) {
      result.append("          nocache=\"" + this.nocache + "\"\n");
    }
    if (pagePattern != null && pagePattern.length() > 0) {
      result.append("          pagePattern=\"" + this.pagePattern + "\"\n");
    }
    if (processorClass != null && processorClass.length() > 0) {
      result.append("          processorClass=\"" + this.processorClass + "\"\n");
    }
    if (tempDir != null && tempDir.length() > 0) {
      // tempDir has no trailing newline, so the closing ">" or "/>" follows it on the same line.
      result.append("          tempDir=\"" + this.tempDir + "\"");
    }
    // With children, the element opens and closes around the set-property output; with none, it is
    // self-closing.
    if (setProperties != null && setProperties.size() > 0) {
      result.append(">\n");
      SetProperty item;
      for (int i = 0;i < setProperties.size();i++) {
        item = (SetProperty) setProperties.get(i);
        result.append(item.toStrutsXml());
      }
      result.append("  </controller>\n");
    } else {
      result.append("/>\n");
    }

    return result.toString();
  }

  /**
   * Get the value for setProperties.
   * @return value of setProperties.
   */
  public ArrayList getSetProperties() {
    // Returns the list itself, so changes made to it change this controller.
    return setProperties;
  }

  /**
   * Set the value for setProperties.
   * @param v Value to assign to setProperties.
   */
  public void setSetProperties(ArrayList v) {
    // Stored as given. A null list makes the lookup, replace, add and delete methods below throw
    // NullPointerException, while getMenu and toStrutsXml treat it as empty.
    this.setProperties = v;
  }

  /**
   * Returns the first entry whose property equals the argument, or null if there is none. Property
   * must not be null.
   */
  public SetProperty getSetProperty(String Property) {
    SetProperty item;
    SetProperty result = null;
    for (int i = 0; i < setProperties.size(); i++) {
      item = (SetProperty) setProperties.get(i);
      if (Property.equals(item.getProperty())) {
        result = item;
        break;
      }
    }
    return result;
  }

  /**
   * Replaces the first entry with the same property name and does nothing when there is none, so
   * new entries must go through addSetProperty.
   */
  public void setSetProperty(SetProperty setProperty) {
    SetProperty item;
    for (int i = 0; i < setProperties.size(); i++) {
      item = (SetProperty) setProperties.get(i);
      if (setProperty.getProperty().equals(item.getProperty())) {
        setProperties.set(i, setProperty);
        break;
      }
    }
  }

  /**
   * Adds only when no entry has the same property name. An existing entry is kept, not replaced.
   */
  public void addSetProperty(SetProperty setProperty) {
    SetProperty item;
    boolean exists = false;
    for (int i = 0; i < setProperties.size(); i++) {
      item = (SetProperty) setProperties.get(i);
      if (setProperty.getProperty().equals(item.getProperty())) {
        exists = true;
        break;
      }
    }
    if (!exists) {
      setProperties.add(setProperty);
    }
  }

  /**
   * Removes only the first matching entry. Property must not be null.
   */
  public void delSetProperty(String Property) {
    SetProperty item;
    for (int i = 0; i < setProperties.size(); i++) {
      item = (SetProperty) setProperties.get(i);
      if (Property.equals(item.getProperty())) {
        setProperties.remove(i);
        break;
      }
    }
  }

  /**
   * Get the value for className.
   * @return value of className.
   */
  public String getClassName() {
    return className;
  }

  /**
   * Get the value for debug.
   * @return value of debug.
   */
  public String getDebug() {
    return debug;
  }

  /**
   * Get the value for locale.
   * @return value of locale.
   */
  public boolean getLocale() {
    return locale;
  }

  /**
   * Set the value for className.
   * @param v Value to assign to className.
   */
  public void setClassName(String v) {
    this.className = v;
  }

  /**
   * Set the value for debug.
   * @param v Value to assign to debug.
   */
  public void setDebug(String v) {
    this.debug = v;
  }

  /**
   * Set the value for locale.
   * @param v Value to assign to locale.
   */
  public void setLocale(boolean v) {
    this.locale = v;
  }

  /**
   * Get the value for bufferSize.
   * @return value of bufferSize.
   */
  public String getBufferSize() {
    return bufferSize;
  }

  /**
   * Get the value for maxFileSize.
   * @return value of maxFileSize.
   */
  public String getMaxFileSize() {
    return maxFileSize;
  }

  /**
   * Get the value for multipartClass.
   * @return value of multipartClass.
   */
  public String getMultipartClass() {
    return multipartClass;
  }

  /**
   * Get the value for contentType.
   * @return value of contentType.
   */
  public String getContentType() {
    return contentType;
  }

  /**
   * Get the value for nocache.
   * @return value of nocache.
   */
  public boolean getNocache() {
    return nocache;
  }

  /**
   * Get the value for forwardPattern.
   * @return value of forwardPattern.
   */
  public String getForwardPattern() {
    return forwardPattern;
  }

  /**
   * Get the value for inputForward.
   * @return value of inputForward.
   */
  public boolean getInputForward() {
    return inputForward;
  }

  /**
   * Set the value for bufferSize.
   * @param v Value to assign to bufferSize.
   */
  public void setBufferSize(String v) {
    this.bufferSize = v;
  }

  /**
   * Set the value for maxFileSize.
   * @param v Value to assign to maxFileSize.
   */
  public void setMaxFileSize(String v) {
    this.maxFileSize = v;
  }

  /**
   * Set the value for multipartClass.
   * @param v Value to assign to multipartClass.
   */
  public void setMultipartClass(String v) {
    this.multipartClass = v;
  }

  /**
   * Set the value for contentType.
   * @param v Value to assign to contentType.
   */
  public void setContentType(String v) {
    this.contentType = v;
  }

  /**
   * Set the value for nocache.
   * @param v Value to assign to nocache.
   */
  public void setNocache(boolean v) {
    this.nocache = v;
  }

  /**
   * Set the value for forwardPattern.
   * @param v Value to assign to forwardPattern.
   */
  public void setForwardPattern(String v) {
    this.forwardPattern = v;
  }

  /**
   * Set the value for inputForward.
   * @param v Value to assign to inputForward.
   */
  public void setInputForward(boolean v) {
    this.inputForward = v;
  }

  /**
   * Get the value for pagePattern.
   * @return value of pagePattern.
   */
  public String getPagePattern() {
    return pagePattern;
  }

  /**
   * Get the value for processorClass.
   * @return value of processorClass.
   */
  public String getProcessorClass() {
    return processorClass;
  }

  /**
   * Get the value for tempDir.
   * @return value of tempDir.
   */
  public String getTempDir() {
    return tempDir;
  }

  /**
   * Set the value for pagePattern.
   * @param v Value to assign to pagePattern.
   */
  public void setPagePattern(String v) {
    this.pagePattern = v;
  }

  /**
   * Set the value for processorClass.
   * @param v Value to assign to processorClass.
   */
  public void setProcessorClass(String v) {
    this.processorClass = v;
  }

  /**
   * Set the value for tempDir.
   * @param v Value to assign to tempDir.
   */
  public void setTempDir(String v) {
    this.tempDir = v;
  }
}
