/*
 * Holds one Struts forward entry. init extracts className, contextRelative, name, path, redirect,
 * description, display-name and icon from a raw XML fragment by plain string search, together with
 * every nested set-property element. The two flags become true only for the exact text true; the
 * other values stay as strings in fields exposed through getters and setters. The set-property
 * children share one list: init fills it, the name-keyed helpers search and edit it, and the
 * output methods read it. toStrutsXml writes Struts configuration XML, toXml writes one element
 * per field, and getMenu builds an editor menu node.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class Forward
{
  private String className ;
  /**
   * Defaults to false. init can set it to true but never back to false; only setContextRelative
   * can clear it.
   */
  private boolean contextRelative ;
  private String name ;
  private String path ;
  private boolean redirect ;
  private String description ;
  private String display_name ;
  private String icon ;
  /**
   * Children are kept in parse or insertion order. Name lookups go through getProperty, while menu
   * idents use the list index.
   */
  private ArrayList setProperties = new ArrayList();

  public Forward()
  {
  }

  public Forward(String source)
  {
    init(source);
  }

  /**
   * Each token is searched over the whole fragment, so a field takes its first quoted value
   * anywhere in it, nested elements included. A field whose token is missing keeps its current
   * value. The set-property list is not cleared first, so calling init again appends duplicates.
   */
  public void init(String source)
  {
    if (source==null || source.length()<=0)
      return;

    String newSource=source;
    String item;
    int begin;
    int end;
    // indexOf returns -1 for a missing token, which leaves begin at token.length()-1, and the
    // begin check rejects that; end>begin also rejects an empty value.
    String token=" className=\"";
    begin=newSource.indexOf(token)+token.length();
    end=newSource.indexOf("\"",begin);

    if (begin>=token.length() & end>begin)
   {
     className=source.substring(begin, end);
   }

    token=" contextRelative=\"";
   begin=newSource.indexOf(token)+token.length();
   end=newSource.indexOf("\"",begin);

   if (begin>=token.length() & end>begin)
  {
    item=source.substring(begin, end);
    // Any text other than exactly true, such as TRUE or yes, leaves the flag unchanged.
    if (item!=null && item.equals("true")) contextRelative=true;
  }

    token=" name=\"";
   begin=newSource.indexOf(token)+token.length();
   end=newSource.indexOf("\"",begin);

   if (begin>=token.length() & end>begin)
  {
    name=source.substring(begin, end);
  }

   token=" path=\"";
  begin=newSource.indexOf(token)+token.length();
  end=newSource.indexOf("\"",begin);

  // Example: for the text path="/home.jsp" preceded by a space at index 0, begin is 0+7=7, the
  // closing quote is at 16, so path becomes /home.jsp.
  if (begin>=token.length() & end>begin)
 {
   path=source.substring(begin, end);
 }

   token=" redirect=\"";
  begin=newSource.indexOf(token)+token.length();
  end=newSource.indexOf("\"",begin);

  if (begin>=token.length() & end>begin)
 {
   item=source.substring(begin, end);
   if (item!=null && item.equals("true")) redirect=true;
 }

   token=" description=\"";
  begin=newSource.indexOf(token)+token.length();
  end=newSource.indexOf("\"",begin);

  if (begin>=token.length() & end>begin)
 {
   description=source.substring(begin, end);
 }

    // The XML attribute is display-name, but it is stored in display_name, and toXml writes a
    // display_name element.
    token=" display-name=\"";
   begin=newSource.indexOf(token)+token.length();
   end=newSource.indexOf("\"",begin);

   if (begin>=token.length() & end>begin)
  {
    display_name=source.substring(begin, end);
  }

   token=" icon=\"";
  begin=newSource.indexOf(token)+token.length();
  end=newSource.indexOf("\"",begin);

  if (begin>=token.length() & end>begin)
 {
   icon=source.substring(begin, end);
 }

  // collect every <set-property .../> element
  begin=0;
  // Each pass continues from the previous match. When no token is left, begin is -1+14=13 for the
  // 14-character token and the loop condition fails. The text up to each following /> is passed to
  // SetProperty.
  do
  {
      token="<set-property ";
    begin=newSource.indexOf(token,begin)+token.length();
    end=newSource.indexOf("/>",begin);

    if (begin>=token.length() & end>begin)
   {
     item=source.substring(begin, end);
     setProperties.add(new SetProperty(item));
   };
  }while(begin>=token.length());

  } // end init

  /**
   * Labels the node with name and adds edit and delete icons linking to the forward editor with
   * ident. It then attaches a child node, labelled with the fixed text Set-properties, that holds
   * an add link using ident:new and one entry per child. Icon titles and the delete prompt come
   * from the eGenResources bundle, and a missing key throws MissingResourceException.
   */
  public Menu getMenu(String ident)
    {
      ResourceBundle bundle=ResourceBundle.getBundle("eGenResources");
      Menu menu = new Menu();
      Menu subMenu = null;
      menu.setLabel(name);
      menu.setExtraLink(" <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") + "\" style=cursor:pointer " +
                        "onclick=\"javascript:window.open('../struts/EditStrutsForwardForm.do?intro_action=&ident=" +
                        ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> &nbsp;&nbsp;" +
                        " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") +
                        "\" style=cursor:pointer " +
                        "onclick=\"javascript:if (confirmSubmit('" + bundle.getString("msg.confirmdelete") +
                        "'))window.open('../struts/EditStrutsForwardForm.do?delete_action=&ident=" +
                        ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");

      subMenu = new Menu();
      subMenu.setLabel("Set-properties");
      subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +
                           "\" style=cursor:pointer " +
                           "onclick=\"javascript:window.open('../struts/EditStrutsSetPropertyForm.do?intro_action=&ident=" + ident +
                           ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");

      if (setProperties != null && setProperties.size() > 0)
      {
        for (int i = 0; i < setProperties.size(); i++)
        {
          SetProperty item = (SetProperty) setProperties.get(i);
          // A child ident joins the parent ident, the item's simple runtime class name and its
          // index; for example, fw and index 2 give fw:SetProperty:2. Removals renumber the later
          // children.
          subMenu.addSub_menu(item.getMenu(ident + ":" + item.getClass().getName().substring(
              item.getClass().getName().lastIndexOf(".") + 1) + ":" + i));
        }
      }
      menu.addSub_menu(subMenu);

      return menu;
    } // end getMenu

  /**
   * Flags are written only when true, and strings only when non-empty. Without set-properties the
   * element self-closes; otherwise the children's XML goes between the tags.
   */
  public String toStrutsXml()
  {
    StringBuffer sb = new StringBuffer();

    sb.append("      <forward");
    if (className != null && className.length() > 0)
      sb.append(" className=\"" + className + "\"");
    if (contextRelative)
      sb.append(" contextRelative=\"" + contextRelative + "\"");
    if (name != null && name.length() > 0)
      sb.append(" name=\"" + name + "\"");
    if (path != null && path.length() > 0)
      sb.append(" path=\"" + path + "\"");
    if (redirect)
      sb.append(" redirect=\"" + redirect + "\"");
    if (description != null && description.length() > 0)
      sb.append(" description=\"" + description + "\"");
    if (display_name != null && display_name.length() > 0)
      sb.append(" display-name=\"" + display_name + "\"");
    if (icon != null && icon.length() > 0)
      sb.append(" icon=\"" + icon + "\"");
    if (setProperties != null && setProperties.size() > 0)
    {
      sb.append(">\n");

      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        sb.append(item.toStrutsXml());
      }

      sb.append("    </forward>\n");
    }
    else
      sb.append("/>\n");

    return sb.toString();
  }

  /**
   * Every field gets an element, empty when unset, except redirect, whose element appears only
   * when it is true; contextRelative instead gets an empty element when false.
   */
  public String toXml()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<class>com.velvadex.develop.struts.Forward</class>\n");

    if (className != null && className.length() > 0)
      sb.append("<className>" + className + "</className>\n");
    else
      sb.append("<className></className>\n");

    if (contextRelative)
      sb.append("<contextRelative>" + contextRelative + "</contextRelative>\n");
    else
      sb.append("<contextRelative></contextRelative>\n");

    if (name != null && name.length() > 0)
      sb.append("<name>" + name + "</name>\n");
    else
      sb.append("<name></name>\n");

    if (path != null && path.length() > 0)
      sb.append("<path>" + path + "</path>\n");
    else
      sb.append("<path></path>\n");

    if (redirect)
      sb.append("<redirect>" + redirect + "</redirect>\n");

    if (description != null && description.length() > 0)
      sb.append("<description>" + description + "</description>\n");
    else
      sb.append("<description></description>\n");

    if (display_name != null && display_name.length() > 0)
      sb.append("<display_name>" + display_name + "</display_name>\n");
    else
      sb.append("<display_name></display_name>\n");

    if (icon != null && icon.length() > 0)
      sb.append("<icon>" + icon + "</icon>\n");
    else
      sb.append("<icon></icon>\n");

    if (setProperties != null && setProperties.size() > 0)
    {
      sb.append("<setProperties>\n");
      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        sb.append("<setProperties_item>\n");
        sb.append(item.toXml());
        sb.append("</setProperties_item>\n");
      }
      sb.append("</setProperties>\n");
    }
    else
      sb.append("<setProperties></setProperties>\n");

    return sb.toString();
  }

  public String getClassName() { return className;}
  public String getName() { return name;}
  public String getPath() { return path;}
  public void setClassName(String value) {className = value;}
  public void setName(String value) {name = value;}
  public void setPath(String value) {path = value;}

  public String getDescription()
  {
    return description;
  }

  public String getDisplay_name()
  {
    return display_name;
  }

  public boolean getContextRelative()
  {
    return contextRelative;
  }

  public String getIcon()
  {
    return icon;
  }

  public void setDescription(String value)
  {
    this.description = value;
  }

  public void setDisplay_name(String value)
  {
    this.display_name = value;
  }

  public void setContextRelative(boolean value)
  {
    this.contextRelative = value;
  }

  public void setIcon(String value)
  {
    this.icon = value;
  }

  public ArrayList getSetProperties() { return setProperties;}
  /**
   * getMenu and the writers treat a null list as empty, but the lookup and edit helpers throw on
   * size().
   */
  public void setSetProperties(ArrayList list) { setProperties = list; }
  /**
   * Returns the first entry with an equal property name, or null if none matches; a null argument
   * throws NullPointerException.
   */
  public SetProperty getSetProperty(String property)
    {
      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        if (property.equals(item.getProperty()))
          return item;
      }
      return null;
    }

    /**
     * Replaces the first same-named entry at its current position; an unmatched entry is dropped
     * rather than appended.
     */
    public void setSetProperty(SetProperty setProperty)
    {
      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        if (setProperty.getProperty().equals(item.getProperty()))
        {
          setProperties.set(i, setProperty);
          return;
        }
      }
    }

    /**
     * Appends only when no existing entry shares the name, so it never overwrites.
     */
    public void addSetProperty(SetProperty setProperty)
    {
      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        if (setProperty.getProperty().equals(item.getProperty()))
          return;
      }
      setProperties.add(setProperty);
    }

    /**
     * Deletes the first match only; entries after it move down one index, which changes their menu
     * idents.
     */
    public void delSetProperty(String property)
    {
      for (int i = 0; i < setProperties.size(); i++)
      {
        SetProperty item = (SetProperty) setProperties.get(i);
        if (property.equals(item.getProperty()))
        {
          setProperties.remove(i);
          return;
        }
      }
    }

  public boolean getRedirect()
  {
    return redirect;
  }

  public void setRedirect(boolean value)
  {
    this.redirect = value;
  }


}
