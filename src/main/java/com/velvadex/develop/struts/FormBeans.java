/*
 * Holds the ordered list of form-bean definitions for a Struts config. init splits raw config text
 * at each "<form-bean" occurrence and passes each piece to the FormBean constructor. toStrutsXml
 * and getMenu then walk the list in order and delegate to each bean, and the lookup and edit
 * helpers key beans by name.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class FormBeans {

    /**
     * FormBean items in source order. The helpers below call size() on it without a null check.
     */
    private ArrayList formBeans ;

    public FormBeans () {
       formBeans =   new ArrayList();
    }

    public FormBeans (String Source) {
       formBeans =   new ArrayList();
       this.init(Source);
    }

    /**
     * Each item runs from just past one "<form-bean" match to the next match, so it carries that
     * bean's children and closing tag; only the last item falls back to "</form-bean>" and then
     * "/>". Example: `<form-bean name="a"/><form-bean name="b"/>` gives ` name="a"/>` and `
     * name="b"`. Null or empty input adds nothing, and repeated calls append.
     */
    public void init (String Source) {
        if (   Source != null && Source.length() > 0) {
            int begin = 0;
            int end = 0;
            String token = "";
            String newSource = Source;
            do {
            token = "<form-bean";
            begin = newSource.indexOf(token,begin) + token.length();
            end = newSource.indexOf(token,begin);
            if (end < 0) end = newSource.indexOf("</form-bean>",begin);
            if (end < 0) end = newSource.indexOf("/>",begin);
            if ((begin >= token.length())&(end>begin)) {
               String item = Source.substring(begin,end);
               formBeans.add( new FormBean(item) );
            }
            } while (begin >= token.length());
        }
    }
    /**
     * Top-level menu with a fixed label and an add link that carries Ident plus ":new". The first
     * bean's submenu gets the ident "root:FormBean:0" when Ident is "root", so idents follow list
     * positions.
     */
    public Menu getMenu (String Ident) {
        ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
        Menu menu = new Menu ();
        menu.setLabel("Form-bean");
        menu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.editrec") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsFormBeanForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
        if  (this.formBeans != null && this.formBeans.size() > 0) {
        for (int i=0; i<this.formBeans.size();i++) {
            FormBean item = (FormBean)this.formBeans.get(i);
              menu.addSub_menu (item.getMenu(Ident + ":" +  item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1) +":" + i));
           }
        }
        return   menu;
    }

    /**
     * Returns an empty string when there are no beans; otherwise the beans are wrapped in a
     * form-beans element indented two spaces.
     */
    public String toStrutsXml () {
        StringBuffer sb =  new StringBuffer ("");
        if  (this.formBeans != null && this.formBeans.size() > 0) {
          sb.append("  <form-beans>\n");
          for (int i=0; i<this.formBeans.size();i++) {
            FormBean item = (FormBean)this.formBeans.get(i);
            sb.append(item.toStrutsXml());
          }
        sb.append("  </form-beans>\n");
        }
        return sb.toString();
    }
            public java.util.ArrayList getFormBeans (){
                    return formBeans;
            }

            public void setFormBeans (java.util.ArrayList values){
                    this.formBeans = values;
            }
        /**
         * Returns the first bean whose name equals Name, or null.
         */
        public FormBean getFormBean (String Name){
        for (int i=0; i<this.formBeans.size(); i++) {
            FormBean item = (FormBean) this.formBeans.get(i);
                if (Name.equals(item.getName()))
                    return item;
            }
        return null;
    }

            /**
             * Replaces the first bean with the same name in place. A bean whose name is not yet
             * present is not added.
             */
            public void setFormBean (FormBean formBean){
            for (int i=0; i<this.formBeans.size(); i++) {
                FormBean item = (FormBean) this.formBeans.get(i);
                if (formBean.getName().equals(item.getName())) {
                    this.formBeans.set(i, formBean);
                    return;
                }
            }
            }

            /**
             * Appends unless a bean with the same name exists. formBean.getName() must be non-null
             * once the list is non-empty.
             */
            public void addFormBean (FormBean formBean){
            for (int i=0; i<this.formBeans.size(); i++) {
                FormBean item = (FormBean) this.formBeans.get(i);
                if (formBean.getName().equals(item.getName())) {
                     return;
                }
            }
            this.formBeans.add(formBean);
            }

            /**
             * Removes only the first bean with that name.
             */
            public void delFormBean (String Name){
            for (int i=0; i<this.formBeans.size(); i++) {
                FormBean item = (FormBean) this.formBeans.get(i);
                if (Name.equals(item.getName())) {
                    this.formBeans.remove(i);
                break;
                }
            }
            }

    }
