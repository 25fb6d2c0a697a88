/*
 * Holds one data-source entry of a Struts configuration: its className, key and type attributes
 * plus an ordered list of SetProperty children. init pulls those attributes and each
 * "<set-property ... />" fragment out of raw element text, handing the inner text to SetProperty.
 * toStrutsXml writes the same data back out as XML, and getMenu builds an editing menu whose
 * idents encode each child's class and list position. The lookup and edit methods match children
 * by property name, while the menu idents refer to them by index.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class DataSource {

  private String className;
  private String key;
  private String type;

  // *** Sub menus ***
  private ArrayList setProperties;

  /**
   * The child list is created here so that init and the edit methods can append without null
   * checks.
   */
  public DataSource() {
    super();
    
    setProperties = new ArrayList();
  }

  public DataSource(String Source) {
    this();
    
    init(Source);

  }

  /**
   * A null or empty Source leaves the object as constructed; because children are appended,
   * calling init twice on one object duplicates them.
   */
  public void init(String Source) {
    if (Source != null && Source.length() > 0) {
      String newSource = Source;
      String token;
      int begin;
      int end;
      String item;

      // Each attribute takes the first occurrence of its token anywhere in Source, up to the next
      // quote. For ' key="ds1"', begin is 0 + 6 = 6 and end is 9, giving "ds1". A missing token
      // makes begin 6 - 1 = 5, below the token length, so the field keeps its value.
      token = " className=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.className = Source.substring(begin, end);
      }

      token = " key=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.key = Source.substring(begin, end);
      }

      token = " type=\"";
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      if (begin >= token.length() & end > begin) {
        this.type = Source.substring(begin, end);
      }

      // Each pass searches on from the previous begin. When no further "<set-property " exists,
      // begin becomes -1 + 14 = 13, which ends the loop. The text between the token and the next
      // "/>" becomes one child.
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

  public Menu getMenu(String Ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu result = new Menu();
    Menu moreMenus = null;

    // If no key was parsed or set, the label reads "Data-source: null".
    result.setLabel("Data-source: " + this.getKey());
    result.setExtraLink(
      " <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") +
      "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsDataSourceForm.do?intro_action=&ident=" +
      Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> " +
      " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") +
      "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" +
      bundle.getString("msg.confirmdelete") +
      "'))" +
      "window.open('EditStrutsDataSourceForm.do?delete_action=&ident=" +
      Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");

    moreMenus = new Menu();
    moreMenus.setLabel("Set-properties");
    moreMenus.setExtraLink(
      " <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +
      "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsSetPropertyForm.do?intro_action=&ident=" +
      Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (setProperties != null && setProperties.size() > 0) {
      SetProperty item;
      for (int i = 0;i < setProperties.size();i++) {
        item = (SetProperty) setProperties.get(i);
        // Child idents extend this node's ident with the runtime simple class name and list index,
        // e.g. "x:SetProperty:2", so they stay valid only while the list order is unchanged.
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

  public String toStrutsXml() {
    StringBuffer result = new StringBuffer();

    // Opening and closing tags are written even with no attributes or children, and each child
    // supplies its own XML text.
    result.append("    <data-source");

    if (className != null && className.length() > 0) {
      result.append(" className=\"" + this.className + "\"");
    }
    if (key != null && key.length() > 0) {
      result.append(" key=\"" + this.key + "\"");
    }
    if (type != null && type.length() > 0) {
      result.append(" type=\"" + this.type + "\"");
    }

    result.append(">\n");

    if (setProperties != null && setProperties.size() > 0) {
      SetProperty item;
      for (int i = 0; i < setProperties.size(); i++) {
        item = (SetProperty) setProperties.get(i);
        result.append(item.toStrutsXml());
      }
    }

    result.append("    </data-source>\n");

    return result.toString();
  }

  /**
   * Get the value for setProperties.
   * @return value of setProperties.
   */
  public ArrayList getSetProperties() {
    return setProperties;
  }

  /**
   * Set the value for setProperties.
   * @param v Value to assign to setProperties.
   */
  public void setSetProperties(ArrayList v) {
    this.setProperties = v;
  }

  /**
   * Returns the first child whose property equals the argument, or null if none does; a null
   * argument throws NullPointerException.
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
   * Replaces only the first child with the same property name; if none matches, the list is
   * unchanged.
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
   * A child whose property name is already present is silently not added, so names stay unique
   * through this method.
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
   * Removing shifts later children down one index, so menu idents built earlier may then point at
   * different entries.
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
   * Get the value for key.
   * @return value of key.
   */
  public String getKey() {
    return key;
  }

  /**
   * Get the value for type.
   * @return value of type.
   */
  public String getType() {
    return type;
  }

  /**
   * Set the value for className.
   * @param v Value to assign to className.
   */
  public void setClassName(String v) {
    this.className = v;
  }

  /**
   * Set the value for key.
   * @param v Value to assign to key.
   */
  public void setKey(String v) {
    this.key = v;
  }

  /**
   * Set the value for type.
   * @param v Value to assign to type.
   */
  public void setType(String v) {
    this.type = v;
  }
}
