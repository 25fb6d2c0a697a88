/*
 * Models one Struts plug-in element. init reads its className and its self-closed set-property
 * children from raw XML text, toStrutsXml writes them back, and getMenu builds an editor menu
 * labelled with className that holds a set-properties submenu. The set-property get, replace, add
 * and delete methods match on getProperty and stop at the first match.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class PlugIn {

  public PlugIn() {

  }

  private String className;
  /**
   * Set-property children in source order; getSetProperties hands out this list itself.
   */
  private ArrayList setProperties = new ArrayList();

  public PlugIn(String source) {
    this.init(source);
  }

  /**
   * A null or empty source changes nothing; otherwise set-properties are appended to any already
   * held.
   */
  public void init(String source) {
    if (source != null && source.length()>0) {
      String newSource = source;
      String token = null;
      int begin = 0;
      int end = 0;
      token = " className=\"";
      // className comes from the first " className=\"" anywhere in the source. If it is absent,
      // begin is 11 and the check fails, keeping the old value.
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.className = source.substring(begin,end);
      }
      // Restarting at 0 lets the child scan cover the whole source.
      begin = 0;
      //initialize the setProperties
      do {
        token = "<" + "set-property ";
        begin = newSource.indexOf(token, begin) + token.length();
        // The chunk is the text between "<set-property " and the next "/>", and it goes to
        // SetProperty, so each child must be self-closed.
        end = newSource.indexOf("/>", begin);
        if ((begin >= token.length() & end > begin)) {
          String item = source.substring(begin, end);
          setProperties.add(new SetProperty(item));
        }
      }
      while (begin>=token.length());
    }
  }

  public Menu getMenu(String ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu menu = new Menu();
    Menu subMenu = null;
    menu.setLabel(this.className);
    // Both links open in a new unnamed window, and the delete link runs only after confirmSubmit
    // returns true.
    menu.setExtraLink(
          " <img src=\"../img/edit.png\" title=\"" +
              bundle.getString("icon.editrec") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsPlugInForm.do?intro_action=&ident=" +
              ident + "','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> " +
              " <img src=\"../img/editdelete.png\" title=\"" +
              bundle.getString("icon.deleterec") +
              "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" +
              bundle.getString("msg.confirmdelete") +
              "'))window.open('EditStrutsPlugInForm.do?delete_action=&ident=" + ident +
              "','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">"
    );
    // add subMenu for the set-properties
    subMenu = new Menu();
    // The submenu is always attached, even when empty, so set-properties can be added from the
    // menu.
    subMenu.setLabel("Set-properties");
    subMenu.setExtraLink(
          " <img src=\"../img/addnew.png\" title=\"" +
              bundle.getString("icon.addnew") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsSetPropertyForm.do?intro_action=&ident=" +
              ident + ":new','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (this.setProperties != null && this.setProperties.size()>0)
      for (int i = 0;i < this.setProperties.size();i++) {
        SetProperty item = (SetProperty) this.setProperties.get(i);
        // Child idents carry the list index, e.g. "root:SetProperty:0", so they refer to
        // positions, not to property names.
        subMenu.addSub_menu(item.getMenu(ident+":"+item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1)+":"+i));
      }
    menu.addSub_menu(subMenu);
    return menu;
  }

  public String toStrutsXml() {
    StringBuffer sb = new StringBuffer();
    sb.append("  <plug-in");
    if (this.className != null && this.className.length()>0) {
      sb.append(" className=\"" + this.className + "\"");
    }
    // With no set-properties the tag is self-closed, such as "  <plug-in className=\"x\"/>".
    if (this.setProperties != null && this.setProperties.size()>0) {
      sb.append(">\n");
      for (int i = 0;i < this.setProperties.size();i++) {
        SetProperty item = (SetProperty) this.setProperties.get(i);
        sb.append(item.toStrutsXml());
      }
      sb.append("  </plug-in>\n");
    }
    else
      sb.append("/>\n");
    return sb.toString();
  }

  public String getClassName() {
    return className;
  }

  public ArrayList getSetProperties() {
    return this.setProperties;
  }

  public void setSetProperties(ArrayList list) {
    this.setProperties = list;
  }

  public SetProperty getSetProperty(String property) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // equals is called on the argument, so it must not be null; returns null when no entry
      // matches.
      if (property.equals(item.getProperty()))
        return item;
    }
    return null;
  }

  public void setSetProperty(SetProperty setProperty) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // Replaces only the first entry with the same property, and adds nothing when none matches.
      if (setProperty.getProperty().equals(item.getProperty())) {
        this.setProperties.set(i,setProperty);
        break;
      }
    }
  }

  public void addSetProperty(SetProperty setProperty) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // Does nothing when that property is already present.
      if (setProperty.getProperty().equals(item.getProperty()))
        return;
    }
    this.setProperties.add(setProperty);
  }

  public void delSetProperty(String property) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // Only the first entry with the property is removed.
      if (property.equals(item.getProperty())) {
        this.setProperties.remove(i);
        break;
      }
    }
  }

  public void setClassName(String value) {
    this.className = value;
  }

}
