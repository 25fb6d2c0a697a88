/*
 * Models one Struts message-resources element. init pulls its attributes and its self-closed
 * set-property children out of raw XML text, and toStrutsXml writes them back out. getMenu builds
 * an editor menu labelled with parameter, with edit and delete links for this element and an
 * always-present submenu that lists the set-properties by index. Set-properties are keyed by
 * getProperty, and the get, replace, add and delete methods each stop at the first match.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class MessageResources {

  private String className;
  private String factory;
  private String key;
  /**
   * Only false is ever written to XML, so an omitted null attribute stands for true here.
   */
  private boolean null_=true; //default true
  private String parameter;
  /**
   * Set-property children in source order; getSetProperties hands out this list itself.
   */
  private ArrayList setProperties = new ArrayList();

  public MessageResources() {

  }

  public MessageResources(String source) {
    this.init(source);
  }

  /**
   * Each attribute is taken from its first occurrence anywhere in the source, children included,
   * and an absent attribute keeps its current value.
   */
  public void init(String source) {
    if (source != null && source.length()>0) {
      String newSource = source;
      String token = null;
      int begin = 0;
      int end = 0;
      token = " className=\"";
      // If the token is not found, begin is 11, below the token length 12, so the check fails; the
      // same test guards each attribute below.
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.className = source.substring(begin,end);
      }
      token = " factory=\"";
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.factory = source.substring(begin,end);
      }
      token = " key=\"";
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.key = source.substring(begin,end);
      }
      token = " null=\"";
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        String item = source.substring(begin,end);
        // Any value other than exactly "false" leaves null_ as it was.
        if (item.equals("false"))
          this.null_ = false;
      }
      token = " parameter=\"";
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.parameter = source.substring(begin,end);
      }
      begin = 0;
      //initialize the setProperties
      do {
        // Each child must be self-closed, because the chunk ends at the next "/>"; for example,
        // "<set-property property=\"a\" value=\"b\"/>" yields "property=\"a\" value=\"b\"" for
        // SetProperty.
        token = "<" + "set-property ";
        // When no further match exists, begin is 13, one below the 14-character token, and that
        // ends the loop.
        begin = newSource.indexOf(token, begin) + token.length();
        end = newSource.indexOf("/>", begin);
        if ((begin >= token.length() & end > begin)) {
          String item = source.substring(begin, end);
          setProperties.add(new SetProperty(item));
        }
      }
      while (begin >= token.length());
    }
  }

  public Menu getMenu(String ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu menu = new Menu();
    Menu subMenu = null;
    menu.setLabel(this.parameter);
    // The edit link uses the bare ident; the delete link opens the same form with delete_action,
    // but only after the page's confirmSubmit returns true.
    menu.setExtraLink(
          " <img src=\"../img/edit.png\" title=\"" +
              bundle.getString("icon.editrec") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsMessageResourcesForm.do?intro_action=&ident=" +
              ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> " +
              " <img src=\"../img/editdelete.png\" title=\"" +
              bundle.getString("icon.deleterec") +
              "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" +
              bundle.getString("msg.confirmdelete") +
              "'))window.open('EditStrutsMessageResourcesForm.do?delete_action=&ident=" + ident +
              "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">"
    );
    // add subMenu for the set-properties
    subMenu = new Menu();
    // The submenu is added even when there are no set-properties, so its add link is always
    // reachable.
    subMenu.setLabel("Set-properties");
    subMenu.setExtraLink(
          " <img src=\"../img/addnew.png\" title=\"" +
              bundle.getString("icon.addnew") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsSetPropertyForm.do?intro_action=&ident=" +
              ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (this.setProperties != null && this.setProperties.size()>0)
      for (int i = 0;i < this.setProperties.size();i++) {
        SetProperty item = (SetProperty) this.setProperties.get(i);
        // Child ident example: "root:SetProperty:1" for the second set-property.
        subMenu.addSub_menu(item.getMenu(ident+":"+item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1)+":"+i));
      }
    menu.addSub_menu(subMenu);		
    return menu;
  }

  public String toStrutsXml() {
    StringBuffer sb = new StringBuffer();
    sb.append("  <message-resources");
    if (this.className != null && this.className.length()>0) {
      sb.append(" className=\"" + this.className + "\"");
    }
    if (this.factory != null && this.factory.length()>0) {
      sb.append(" factory=\"" + this.factory + "\"");
    }
    if (this.key != null && this.key.length()>0) {
      sb.append(" key=\"" + this.key + "\"");
    }
    if (!this.null_) {
      sb.append(" null=\"" + this.null_ + "\"");
    }
    if (this.parameter != null && parameter.length()>0) {
      sb.append(" parameter=\"" + this.parameter + "\"");
    }
    // Without set-properties the element is self-closed, e.g. "  <message-resources
    // parameter=\"x\"/>".
    if (this.setProperties != null && this.setProperties.size()>0) {
      sb.append(">\n");
      for (int i = 0;i < this.setProperties.size();i++) {
        SetProperty item = (SetProperty) this.setProperties.get(i);
        sb.append(item.toStrutsXml());
      }
      sb.append("  </message-resources>\n");
    }
    else
      sb.append("/>\n");
    return sb.toString();
  }

  public ArrayList getSetProperties() {
    return this.setProperties;
  }

  public void setSetProperties(ArrayList list) {
    this.setProperties = list;
  }

  public SetProperty getSetProperty(String property) {
    // property must not be null, since equals is called on it; returns the first match, or null.
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      if (property.equals(item.getProperty()))
        return item;
    }
    return null;
  }

  public void setSetProperty(SetProperty setProperty) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // Only the first matching entry is replaced, and nothing is added when none matches; the
      // argument's property must not be null.
      if (setProperty.getProperty().equals(item.getProperty())) {
        this.setProperties.set(i,setProperty);
        break;
      }
    }
  }

  public void addSetProperty(SetProperty setProperty) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // A property name that is already present makes this a no-op.
      if (setProperty.getProperty().equals(item.getProperty()))
        return;
    }
    this.setProperties.add(setProperty);
  }

  public void delSetProperty(String property) {
    for (int i = 0;i < this.setProperties.size();i++) {
      SetProperty item = (SetProperty) this.setProperties.get(i);
      // Removes only the first match; a null property throws NullPointerException.
      if (property.equals(item.getProperty())) {
        this.setProperties.remove(i);
        break;
      }
    }
  }

  public String getClassName() {
    return className;
  }

  public String getKey() {
    return key;
  }

  public void setClassName(String value) {
    this.className = value;
  }

  public void setKey(String value) {
    this.key = value;
  }

  public boolean getNull_() {
    return null_;
  }

  public String getParameter() {
    return parameter;
  }

  public String getFactory() {
    return factory;
  }

  public void setNull_(boolean value) {
    this.null_ = value;
  }

  public void setParameter(String value) {
    this.parameter = value;
  }

  public void setFactory(String value) {
    this.factory = value;
  }
}
