/*
 * Parses a Struts <action-mappings> section from a raw string by index scanning, keeping the
 * section's type attribute and one Action per <action ...> fragment, and renders the list back as
 * Struts XML or as a Menu tree. Actions are identified by path: addAction refuses a duplicate
 * path, while setAction and delAction act on every exact, case-sensitive match. Calling init on an
 * existing instance appends to the current action list rather than replacing it.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class ActionMappings {

  private String type;
  private ArrayList actions = new ArrayList();
  
  public ActionMappings() {
    // Do nothing
  }
  
  public ActionMappings(String Source) {
    init(Source);
  }

  public void init(String Source) {
    if ((Source != null) && (Source.length() > 0)) { 
      
      String newSource = Source;
      String token;
      int begin, end;

      // Set type
      token = " type=\"";
      // Read from the section's opening tag only; the actions inside carry their own type.
      begin = newSource.indexOf(token) + token.length();
      end = newSource.indexOf("\"", begin);
      // Example: <action-mappings type="x.Y"> gives type "x.Y"; when the token is absent indexOf
      // returns -1, begin becomes 6, and the length test fails.
      if ((begin >= token.length()) & (end > begin) & (end < newSource.indexOf(">"))) {
        this.type = Source.substring(begin, end);
      }

      // Parse actions
      newSource = Source;
      begin = 0;

      // Find items
      do {
        token = "<action ";
        // The token's trailing space keeps "<action-mappings" from matching; begin lands on the
        // space after "<action", and a missing token leaves begin at 6, below the token length,
        // which ends the loop.
        begin = newSource.indexOf(token, begin) + token.length() - 1;
        end = newSource.indexOf(token, begin);
        if (end < 0) {

          // Get last item
          end = newSource.indexOf("</action>", begin);
          if (end < 0) {
            end = newSource.indexOf("/>", begin);
          }
        }
        if ((begin >= token.length()) & (end > begin)) {
          // Trace: for <action-mappings><action path="/a"/><action path="/b"/></action-mappings>
          // the items are ' path="/a"/>', cut at the next "<action ", and ' path="/b"', cut at
          // "/>" because "</action-mappings" does not match "</action>".
          String item = Source.substring(begin, end);
          this.actions.add(new Action(item));
        }
      } while (begin >= token.length());
    }
  }

  /**
   * Get menu object
   * 
   * @param Ident This is the identifier.
   * 
   * @return Menu
   */
  public Menu getMenu(String Ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");

    Menu menu = new Menu();
    menu.setLabel("Actions");
    menu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsActionForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");

    // Add sub menu items
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        // Sub-menu idents join Ident, the runtime class's simple name and the list index, e.g.
        // "cfg:Action:0", so deleting an action shifts the idents of those after it.
        menu.addSub_menu(item.getMenu(Ident + ":" + item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) + ":" + i));
      }
    }

    return menu;
  }

  public String toStrutsXml() {
    StringBuffer sb = new StringBuffer("");

    // With no actions the result is an empty string, even when type is set.
    if (actions != null && actions.size() > 0) {
      sb.append("  <action-mappings");
      if ((type != null) && (type.length() > 0)) {
        sb.append(" type=\"" + type + "\"");
      }
      sb.append(">\n");

      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        sb.append(item.toStrutsXml());
      }

      sb.append("  </action-mappings>\n");
    }

    return sb.toString();
  }
  
  public ArrayList getActions() {
    return actions;
  }

  public void setActions(ArrayList list) {
    this.actions = list;
  }

  public Action getAction(String Path) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        if (item.getPath() != null && item.getPath().equals(Path)) {
          return item;
        }
      }
    }
    return null;
  }
  
  public void setAction(Action Action) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        if (item.getPath() != null && item.getPath().equals(Action.getPath())) {
          actions.set(i, Action);
        }
      }
    }
  }
  
  public void addAction(Action Action) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        if (item.getPath() != null && item.getPath().equals(Action.getPath())) {
          return;
        }
      }
    }
    actions.add(Action);
  }

  public void delAction(String Path) {
    if (actions != null && actions.size() > 0) {
      for (int i = 0; i < actions.size(); i++) {
        Action item = (Action)actions.get(i);
        if (item.getPath() != null && item.getPath().equals(Path)) {
          // Decrementing i re-checks the element that shifted into the removed slot, so every
          // entry with that path is removed.
          actions.remove(i--);
        }
      }
    }
  }

  public String getType() {
    return type;
  }
  
  public void setType(String value) {
    type = value;
  }
}
