/*
 * Holds one Struts form-bean definition: its attributes plus ordered lists of SetProperty and
 * FormProperty children. init pulls the attributes and each child's text out of raw config text by
 * plain substring searches, and passes each child's text to that child's own constructor.
 * toStrutsXml writes the same state back as a form-bean element, toXml writes it as a flat field
 * listing, and getMenu turns it into a tree of editor menu entries whose idents encode each
 * child's list position. The get, set, add and del helpers keep the child lists keyed by
 * set-property property or form-property name.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class FormBean {

    private String className ;
    private String description ;
    private String display_name ;
    /**
     * False unless init finds the exact text "true" in a dynamic attribute or setDynamic is
     * called; toStrutsXml writes the attribute only when it is true.
     */
    private boolean dynamic ;
    private String icon ;
    private String name ;
    /**
     * SetProperty children in source order. getMenu, toStrutsXml and toXml check for null, but the
     * lookup and edit methods call size() on it directly, so setSetProperties(null) makes them
     * throw NullPointerException.
     */
    private ArrayList setProperties ;
    private String type ;
    /**
     * FormProperty children in source order, with the same null handling as setProperties.
     */
    private ArrayList formProperties ;

    /**
     * Both lists start empty, so the add and lookup methods work before any parsing.
     */
    public FormBean () {
       setProperties =   new ArrayList();
       formProperties =   new ArrayList();
    }

    /**
     * Same as the no-argument constructor followed by init(Source).
     */
    public FormBean (String Source) {
       setProperties =   new ArrayList();
       formProperties =   new ArrayList();
       this.init(Source);
    }

    /**
     * Fills the fields from a form-bean snippet, normally the text after "<form-bean" as cut out
     * by FormBeans.init. Null or empty input changes nothing. Each attribute comes from its first
     * occurrence anywhere in Source. A second call overwrites only the attributes it finds and
     * appends to the existing child lists.
     */
    public void init (String Source) {
        if (   Source != null && Source.length() > 0) {
            int begin = 0;
            int end = 0;
            String token = "";
            String newSource = Source;
            token =  " className=\"";
            // A missing token makes indexOf return -1, so begin becomes token.length()-1 and fails
            // the begin >= token.length() test; end > begin also rejects an empty value. Example:
            // for ` className="x.Y"`, begin is 12, end is 15, and the value is "x.Y".
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.className = Source.substring(begin,end);
            }
            token =  " dynamic=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               String item = Source.substring(begin,end);
               // Any other value, including "false", leaves dynamic as it was rather than clearing
               // it.
               if (item != null && item.equals("true"))
                   this.dynamic = true;
            }
            // The leading space keeps this token from matching inside display-name=", where a
            // hyphen comes before name.
            token =  " name=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.name = Source.substring(begin,end);
            }
            token =  " type=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.type = Source.substring(begin,end);
            }
            token =  " description=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.description = Source.substring(begin,end);
            }
            token =  " display-name=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.display_name = Source.substring(begin,end);
            }
            token =  " icon=\"";
            begin = newSource.indexOf(token) + token.length();
            end = newSource.indexOf("\"",begin);
            if ((begin >= token.length())&(end>begin)) {
               this.icon = Source.substring(begin,end);
            }
            // Reset so the child scan starts again from the top of Source. The bean's own
            // set-properties come before its form-properties; those further on belong to them.
            begin = 0;
            // When this is -1 there are no form-properties, and every set-property match is kept.
            int formPropertiesBegin = newSource.indexOf("<form-property");
            do {
            token = "<set-property";
            // Searching from the previous begin, which already lies past the last match, moves the
            // scan forward on each pass. Once indexOf returns -1, begin drops to token.length()-1
            // and the loop ends.
            begin = newSource.indexOf(token,begin) + token.length();
            end = newSource.indexOf("/>",begin);
            if ((begin >= token.length())&(end>begin)&(formPropertiesBegin < 0 | begin < formPropertiesBegin)) {
               // The item is the text between "<set-property" and "/>". For <set-property
               // property="a" value="b"/> it is ` property="a" value="b"`, which SetProperty then
               // parses.
               String item = Source.substring(begin,end);
               setProperties.add( new SetProperty(item) );
            }
            } while (begin >= token.length());
            begin = 0;
            do {
            token = "<form-property";
            begin = newSource.indexOf(token,begin) + token.length();
            // A closing tag is preferred when it comes before the next form-property; else the item
            // ends at "/>".
            end = newSource.indexOf("</form-property>",begin);
            int next = newSource.indexOf(token,begin);
            if (end < 0 || (next >= 0 && next < end)) end = newSource.indexOf("/>",begin);
            if ((begin >= token.length())&(end>begin)) {
               // For <form-property name="a"></form-property> the item is ` name="a">`, which
               // keeps the start tag's bracket. For a self-closing tag it is the attribute text
               // only.
               String item = Source.substring(begin,end);
               formProperties.add( new FormProperty(item) );
            }
            } while (begin >= token.length());
        }
    }
    /**
     * Builds the editor menu for this bean. The label is the bean name, the extra link holds edit
     * and delete icons that pass Ident to the form-bean editor, and there are two submenus:
     * set-properties, then form-properties. ResourceBundle throws MissingResourceException if
     * eGenResources or a key is absent.
     */
    public Menu getMenu (String Ident) {
        ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
        Menu menu = new Menu ();
        Menu subMenu = null;
        menu.setLabel(this.name );
        menu.setExtraLink(" <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsFormBeanForm.do?intro_action=&ident=" + Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> &nbsp;&nbsp;" + " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") + "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" + bundle.getString("msg.confirmdelete") + "'))window.open('../struts/EditStrutsFormBeanForm.do?delete_action=&ident=" + Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
        subMenu = new Menu ();
        subMenu.setLabel(bundle.getString("menu.generator.setproperties"));
        // The add link passes Ident plus ":new" instead of a child index.
        subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsSetPropertyForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
        if  (this.setProperties != null && this.setProperties.size() > 0) {
        for (int i=0; i<this.setProperties.size();i++) {
            SetProperty item = (SetProperty)this.setProperties.get(i);
              // The child ident is Ident, the runtime simple class name and the list index; with
              // Ident "x", the third set-property gets "x:SetProperty:2". Because it is
              // positional, deleting a child shifts the idents of those after it.
              subMenu.addSub_menu (item.getMenu(Ident + ":" +  item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1) +":" + i));
           }
        }
        menu.addSub_menu(subMenu);
        subMenu = new Menu ();
        subMenu.setLabel(bundle.getString("menu.generator.formproperties"));
        subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsFormPropertyForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
        if  (this.formProperties != null && this.formProperties.size() > 0) {
        for (int i=0; i<this.formProperties.size();i++) {
            FormProperty item = (FormProperty)this.formProperties.get(i);
              subMenu.addSub_menu (item.getMenu(Ident + ":" +  item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1) +":" + i));
           }
        }
        menu.addSub_menu(subMenu);
        return   menu;
    }

    /**
     * Writes the bean as a form-bean element indented four spaces, leaving out attributes that are
     * null or empty.
     */
    public String toStrutsXml () {
        StringBuffer sb =  new StringBuffer ();
        sb.append("    <form-bean");
        if (className != null && className.length() > 0)
          sb.append(" className=\"" + this.className + "\"");
        if (this.dynamic)
           sb.append(" dynamic=\"" + this.dynamic + "\"");
        if (name != null && name.length() > 0)
          sb.append(" name=\"" + this.name + "\"");
        if (type != null && type.length() > 0)
          sb.append(" type=\"" + this.type + "\"");
        if (description != null && description.length() > 0)
          sb.append(" description=\"" + this.description + "\"");
        if (display_name != null && display_name.length() > 0)
          sb.append(" display-name=\"" + this.display_name + "\"");
        if (icon != null && icon.length() > 0)
          sb.append(" icon=\"" + this.icon + "\"");
        // Set-properties are written before form-properties because init drops any set-property
        // that follows the first form-property, so this order lets the output be read back. With
        // no children the tag closes itself.
        if  ((this.setProperties != null && this.setProperties.size() > 0)||(this.formProperties != null && this.formProperties.size() > 0)) {
          sb.append(">\n");
          if  (this.setProperties != null && this.setProperties.size() > 0) {
            for (int i=0; i<this.setProperties.size();i++) {
              SetProperty item = (SetProperty)this.setProperties.get(i);
              sb.append(item.toStrutsXml());
            }
          }
          if  (this.formProperties != null && this.formProperties.size() > 0) {
            for (int i=0; i<this.formProperties.size();i++) {
              FormProperty item = (FormProperty)this.formProperties.get(i);
              sb.append(item.toStrutsXml());
            }
          }
        sb.append("    </form-bean>\n");
        } else
        sb.append("/>\n");
        return sb.toString();
    }
    /**
     * Writes a flat field listing with no enclosing root element: a class element naming this
     * type, then one element per attribute (empty when null or empty), with dynamic always written
     * as true or false. Each child's own toXml is wrapped in an _item element, and form-properties
     * come before set-properties, the reverse of toStrutsXml.
     */
    public String toXml () {
        StringBuffer sb =  new StringBuffer ();
        sb.append("<class>com.velvadex.develop.struts.FormBean</class>\n");
        if (className != null && className.length() > 0)
          sb.append("<className>" + this.className + "</className>\n");
        else
          sb.append("<className></className>\n");
        sb.append("<dynamic>" + this.dynamic + "</dynamic>\n");
        if (name != null && name.length() > 0)
          sb.append("<name>" + this.name + "</name>\n");
        else
          sb.append("<name></name>\n");
        if (type != null && type.length() > 0)
          sb.append("<type>" + this.type + "</type>\n");
        else
          sb.append("<type></type>\n");
        if (description != null && description.length() > 0)
          sb.append("<description>" + this.description + "</description>\n");
        else
          sb.append("<description></description>\n");
        if (display_name != null && display_name.length() > 0)
          sb.append("<display_name>" + this.display_name + "</display_name>\n");
        else
          sb.append("<display_name></display_name>\n");
        if (icon != null && icon.length() > 0)
          sb.append("<icon>" + this.icon + "</icon>\n");
        else
          sb.append("<icon></icon>\n");
        if  (this.formProperties != null && this.formProperties.size() > 0) {
          sb.append("<formProperties>\n");
          for (int i=0; i<this.formProperties.size();i++) {
            FormProperty item = (FormProperty)this.formProperties.get(i);
          sb.append("<formProperties_item>\n");
            sb.append(item.toXml());
          sb.append("</formProperties_item>\n");
          }
          sb.append("</formProperties>\n");
        } else
          sb.append("<formProperties></formProperties>\n");
        if  (this.setProperties != null && this.setProperties.size() > 0) {
          sb.append("<setProperties>\n");
          for (int i=0; i<this.setProperties.size();i++) {
            SetProperty item = (SetProperty)this.setProperties.get(i);
          sb.append("<setProperties_item>\n");
            sb.append(item.toXml());
          sb.append("</setProperties_item>\n");
          }
          sb.append("</setProperties>\n");
        } else
          sb.append("<setProperties></setProperties>\n");
        return sb.toString();
    }

    public java.lang.String getClassName (){
            return className;
    }

    public java.lang.String getName (){
            return name;
    }

    public java.lang.String getType (){
            return type;
    }

    public void setClassName (java.lang.String value){
            this.className = value;
    }

    public void setName (java.lang.String value){
            this.name = value;
    }

    public void setType (java.lang.String value){
            this.type = value;
    }

    public java.lang.String getDescription (){
            return description;
    }

    public java.lang.String getDisplay_name (){
            return display_name;
    }

    public boolean getDynamic (){
            return dynamic;
    }

    public java.lang.String getIcon (){
            return icon;
    }

    public void setDescription (java.lang.String value){
            this.description = value;
    }

    public void setDisplay_name (java.lang.String value){
            this.display_name = value;
    }

    public void setDynamic (boolean value){
            this.dynamic = value;
    }

    public void setIcon (java.lang.String value){
            this.icon = value;
    }

    /**
     * Returns the live list, so the caller's changes to it are seen by this bean.
     */
    public java.util.ArrayList getSetProperties (){
            return setProperties;
    }

    /**
     * Replaces the list reference. The lookup and edit methods expect it to be non-null and to
     * hold only SetProperty items, since they cast each one.
     */
    public void setSetProperties (java.util.ArrayList values){
            this.setProperties = values;
    }
    /**
     * Linear search that returns the first set-property whose property equals the argument, or
     * null. A null argument throws NullPointerException once the list is non-empty.
     */
    public SetProperty getSetProperty (String Property){
        for (int i=0; i<this.setProperties.size(); i++) {
            SetProperty item = (SetProperty) this.setProperties.get(i);
                if (Property.equals(item.getProperty()))
                    return item;
            }
        return null;
    }

        /**
         * Replaces the first entry with the same property in place, keeping its position. If none
         * matches, nothing is added.
         */
        public void setSetProperty (SetProperty setProperty){
        for (int i=0; i<this.setProperties.size(); i++) {
            SetProperty item = (SetProperty) this.setProperties.get(i);
                if (setProperty.getProperty().equals(item.getProperty())) {
                    this.setProperties.set(i, setProperty);
                    return;
                }
            }
        }

        /**
         * Appends only when no entry has the same property, so a duplicate is silently dropped and
         * the list stays unique when filled through this method.
         */
        public void addSetProperty (SetProperty setProperty){
        for (int i=0; i<this.setProperties.size(); i++) {
            SetProperty item = (SetProperty) this.setProperties.get(i);
                if (setProperty.getProperty().equals(item.getProperty())) {
                    return;
                }
            }
        this.setProperties.add(setProperty);
        }

        /**
         * The break stops after the first removal, so only one matching entry goes.
         */
        public void delSetProperty (String Property){
        for (int i=0; i<this.setProperties.size(); i++) {
            SetProperty item = (SetProperty) this.setProperties.get(i);
                if (Property.equals(item.getProperty())) {
                    this.setProperties.remove(i);
                break;
                }
            }
        }

            public java.util.ArrayList getFormProperties (){
                    return formProperties;
            }

            public void setFormProperties (java.util.ArrayList values){
                    this.formProperties = values;
            }
        /**
         * The same linear search as getSetProperty, keyed on the form-property name.
         */
        public FormProperty getFormProperty (String Name){
        for (int i=0; i<this.formProperties.size(); i++) {
            FormProperty item = (FormProperty) this.formProperties.get(i);
                if (Name.equals(item.getName()))
                    return item;
            }
        return null;
    }

            /**
             * Replaces a same-named form-property in place; does nothing when the name is absent.
             */
            public void setFormProperty (FormProperty formProperty){
            for (int i=0; i<this.formProperties.size(); i++) {
                FormProperty item = (FormProperty) this.formProperties.get(i);
                if (formProperty.getName().equals(item.getName())) {
                    this.formProperties.set(i, formProperty);
                    return;
                }
            }
            }

            /**
             * Appends unless a form-property with that name already exists.
             */
            public void addFormProperty (FormProperty formProperty){
            for (int i=0; i<this.formProperties.size(); i++) {
                FormProperty item = (FormProperty) this.formProperties.get(i);
                if (formProperty.getName().equals(item.getName())) {
                     return;
                }
            }
            this.formProperties.add(formProperty);
            }

            /**
             * Removes the first form-property with that name, if there is one.
             */
            public void delFormProperty (String Name){
            for (int i=0; i<this.formProperties.size(); i++) {
                FormProperty item = (FormProperty) this.formProperties.get(i);
                if (Name.equals(item.getName())) {
                    this.formProperties.remove(i);
                break;
                }
            }
            }

    }
