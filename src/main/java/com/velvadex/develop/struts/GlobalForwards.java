/*
 * Holds the forward entries of a Struts global-forwards block together with its optional type
 * attribute. init reads the type and cuts raw XML into one chunk per forward element for the
 * Forward constructor, and toStrutsXml rebuilds the block from them. getMenu builds an editor menu
 * whose child idents embed each forward's list index. Lookup, replace, add and delete all match
 * forwards by getName.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class GlobalForwards {

  /**
   * Written back as the wrapper's type attribute only when it is non-empty.
   */
  private String type;
  private ArrayList forwards = new ArrayList();

  public GlobalForwards() {
  }

  public GlobalForwards(String source) {
    this.init(source);
  }

  public void init(String source) {
    if (source != null && source.length()>0) {
      String newSource = source;
      String token = null;
      int begin = 0;
      int end = 0;
      token = " type=\"";
      // Takes the first " type=\"" anywhere in the source, forward chunks included. If there is
      // none, begin is 6 (-1 plus the token length 7), which fails the check below and leaves type
      // unchanged.
      begin = newSource.indexOf(token)+token.length();
      end = newSource.indexOf("\"",begin);
      if (begin >= token.length() & end > begin) {
        this.type = source.substring(begin,end);
      }
      // Reset so that the forward scan starts from the beginning rather than after the type value.
      begin = 0;
      //initialize the forwards
      do {
        token = "<" + "forward";
        // A missing "<forward" gives begin 7, below the token length 8, and that ends the loop.
        begin = newSource.indexOf(token, begin) + token.length();
        // The chunk ends at the next forward tag, else at the next closing tag, else at the next
        // "/>".
        end = newSource.indexOf(token, begin);
        if (end < 0) {
          end = newSource.indexOf("</forward>", begin);
        }
        if (end < 0) {
          end = newSource.indexOf("/>", begin);
        }
        if ((begin >= token.length() & end > begin)) {
          String item = source.substring(begin, end);
          forwards.add(new Forward(item));
        }
      }
      while (begin >= token.length());
    }
  }

  public Menu getMenu(String ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu menu = new Menu();
    menu.setLabel("Forward");
    // The add icon opens the add form in the window named iframePalette, with ":new" appended to
    // the ident.
    menu.setExtraLink(
          " <img src=\"../img/addnew.png\" title=\"" +
              bundle.getString("icon.addnew") +
              "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsForwardForm.do?intro_action=&ident=" +
              ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (this.forwards != null && this.forwards.size()>0)
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        // Child ident example: "root:Forward:0" for the first forward.
        menu.addSub_menu(item.getMenu(ident+":"+item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1)+":"+i));
      }
    return menu;
  }

  public String toStrutsXml() {
    StringBuffer sb = new StringBuffer("");
    // With no forwards nothing is written, even when type is set.
    if (this.forwards != null && this.forwards.size()>0) {
      sb.append("  <global-forwards");
      if (this.type != null && this.type.length()>0) {
        sb.append(" type=\"" + this.type + "\"");
      }
      sb.append(">\n");
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        sb.append(item.toStrutsXml());
      }
      sb.append("  </global-forwards>\n");
    }
    return sb.toString();
  }

  public ArrayList getForwards() {
    return this.forwards;
  }

  public void setForwards(ArrayList list) {
    this.forwards = list;
  }

  public Forward getForward(String name) {
    if (this.forwards != null && this.forwards.size()>0) {
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        // The first forward with an equal name wins, and null names never match.
        if (item.getName() != null && item.getName().equals(name))
          return item;
      }
    }
    return null;
  }

  public void setForward(Forward forward) {
    if (this.forwards != null && this.forwards.size()>0) {
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        // Replaces each forward with the same name; nothing is added when none matches.
        if (item.getName() != null && item.getName().equals(forward.getName()))
          this.forwards.set(i,forward);
      }
    }
  }

  public void addForward(Forward forward) {
    if (this.forwards != null && this.forwards.size()>0)
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        // A forward whose name already exists is ignored.
        if (item.getName() != null && item.getName().equals(forward.getName()))
          return;
      }
    this.forwards.add(forward);
  }

  public void delForward(String name) {
    if (this.forwards != null && this.forwards.size()>0)
      for (int i = 0;i < this.forwards.size();i++) {
        Forward item = (Forward) this.forwards.get(i);
        if (item.getName() != null && item.getName().equals(name))
          this.forwards.remove(i--);
      }
  }

  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }

}
