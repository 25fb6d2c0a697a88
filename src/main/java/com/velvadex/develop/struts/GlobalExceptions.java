/*
 * Holds the exception entries of a Struts global-exceptions block. init cuts raw XML text into one
 * chunk per exception element and hands each chunk to StrutsException, and toStrutsXml joins their
 * output back inside a global-exceptions wrapper. getMenu builds an editor menu whose child idents
 * carry each entry's list index, so those idents refer to positions rather than to types. The
 * lookup, replace, add and delete methods all match entries by getType.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class GlobalExceptions {

  private ArrayList strutsExceptions = new ArrayList();

  public GlobalExceptions() {
  }

  public GlobalExceptions(String source) {
    this.init(source);
  }

  /**
   * A null or empty source leaves the list untouched, and repeated calls append further entries
   * rather than replacing the existing ones.
   */
  public void init(String source) {
    if (source != null && source.length()>0) {
      String newSource = source;
      String token = null;
      int begin = 0;
      int end = 0;

      //initialize the strutsExceptions
      do {
        token = "<" + "exception";
        // When no further "<exception" is found, indexOf gives -1, so begin becomes 9, one below
        // the token length of 10, and that ends the loop below.
        begin = newSource.indexOf(token, begin) + token.length();
        // The chunk ends at the next exception tag, else at the next closing tag, else at the next
        // "/>", so a self-closed last element still yields a chunk.
        end = newSource.indexOf(token, begin);
        if (end < 0) {
          end = newSource.indexOf("</exception>", begin);
        }
        if (end < 0) {
          end = newSource.indexOf("/>", begin);
        }
        // end > begin skips the case where no boundary was found (end is -1) and the case of an
        // empty chunk.
        if ((begin >= token.length() & end > begin)) {
          String item = source.substring(begin, end);
          strutsExceptions.add(new StrutsException(item));
        }
      }
      while (begin >= token.length());
    }
  }

  public Menu getMenu(String ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu menu = new Menu();
    menu.setLabel("Exception");
    // The add icon opens the edit form with ":new" appended to the ident; getString throws
    // MissingResourceException if the key is absent from the bundle.
    menu.setExtraLink(
          " <img src=\"../img/addnew.png\" title=\"" +
              bundle.getString("icon.addnew") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsExceptionForm.do?intro_action=&ident=" +
              ident + ":new','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0)
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        // The child ident is the parent ident, the runtime class's simple name and the index, e.g.
        // "root:StrutsException:2" for the third entry.
        menu.addSub_menu(item.getMenu(ident+":"+item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1)+":"+i));
      }
    return menu;
  }

  public String toStrutsXml() {
    StringBuffer sb = new StringBuffer("");
    // An empty list yields an empty string, so no bare wrapper element is written.
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0) {
      sb.append("  <global-exceptions>\n");
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        sb.append(item.toStrutsXml());
      }
      sb.append("  </global-exceptions>\n");
    }
    return sb.toString();
  }

  /**
   * Returns the field itself, not a copy, so a caller's changes to it change this object.
   */
  public ArrayList getStrutsExceptions() {
    return this.strutsExceptions;
  }

  public void setStrutsExceptions(ArrayList list) {
    this.strutsExceptions = list;
  }

  public StrutsException getStrutsException(String type) {
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0) {
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        // The first match wins, and entries with a null type never match.
        if (item.getType() != null && item.getType().equals(type))
          return item;
      }
    }
    return null;
  }

  public void setStrutsException(StrutsException strutsException) {
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0) {
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        // Every entry with the same type is replaced; if none matches, nothing is added.
        if (item.getType() != null && item.getType().equals(strutsException.getType()))
          this.strutsExceptions.set(i,strutsException);
      }
    }
  }

  public void addStrutsException(StrutsException strutsException) {
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0)
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        // A type that is already present makes this a no-op, which keeps types unique as long as
        // entries are added only through this method.
        if (item.getType() != null && item.getType().equals(strutsException.getType()))
          return;
      }
    this.strutsExceptions.add(strutsException);
  }

  public void delStrutsException(String type) {
    if (this.strutsExceptions != null && this.strutsExceptions.size()>0)
      for (int i = 0;i < this.strutsExceptions.size();i++) {
        StrutsException item = (StrutsException) this.strutsExceptions.get(i);
        if (item.getType() != null && item.getType().equals(type))
          this.strutsExceptions.remove(i--);
      }
  }

}
