/*
 * Models a whole struts-config document. init cuts the raw XML into sections by plain string
 * search and hands each section's text to the matching section class. Single sections live in one
 * field each, where null means the section is absent; message-resources and plug-in entries live
 * in two lists. getMenu turns the tree into nested Menu nodes whose links carry a colon-separated
 * identifier path, and toStrutsXml writes the sections back in a fixed order. The keyed methods at
 * the end find, replace, add and remove list entries, by parameter for message resources and by
 * class name for plug-ins.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class StrutsConfig{
   /**
    * Each section field stays null when init did not find that section; getMenu and toStrutsXml
    * test for null before use.
    */
   DataSources dataSources;
   GlobalExceptions globalExceptions;
   FormBeans formBeans;
   GlobalForwards globalForwards;
   ActionMappings actionMappings;
   Controller controller;
   /**
    * Both lists keep document order, and that order gives the index used in their menu
    * identifiers.
    */
   private ArrayList messageResources=new ArrayList();
   private ArrayList plugIns=new ArrayList();
   
   public StrutsConfig() {}
   
   public StrutsConfig(String Source) {
     this.init(Source);
   }
   
   /**
    * Sections are searched in a fixed order, and each search starts where the previous one left
    * begin. A section placed earlier in the file than its predecessor in this order is therefore
    * not found. A missing section leaves begin at token length minus one, so the next search
    * restarts near the start. Fields are only ever set, never cleared, so a second call keeps
    * sections the new text lacks.
    */
   public void init(String Source) {
    
    if( Source != null &&  Source.length()>0 ){
      // commented-out entries are no part of the document
      Source = Source.replaceAll("(?s)<!--.*?-->", "");
      // Source and newSource hold the same text, so indices found in one are valid for substring
      // on the other.
      String newSource=  Source;
      String item, token;
      int begin=0, end=0;                          
     
      //Extract  dataSources
      token = "<data-sources>";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</data-sources>" , begin);
      // The strict > rejects a tag found at index 0 as well as one not found at all, since indexOf
      // -1 gives begin equal to token length minus one.
      if ( begin > token.length() & end > begin ){
        // The text handed on starts right after the search token, so for tokens without '>' it
        // still holds the rest of the opening tag.
        item = Source.substring( begin, end );
        dataSources = new DataSources(item);
      }
      //Extract  formBeans
      token = "<form-beans";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</form-beans>" , begin);
      if ( begin > token.length() & end > begin ){
        item = Source.substring( begin, end );
        formBeans = new FormBeans(item);
      }
      //Extract  globalExceptions
      token = "<global-exceptions>";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</global-exceptions>" , begin);
      if ( begin > token.length() & end > begin ){
        item = Source.substring( begin, end );
        globalExceptions = new GlobalExceptions(item);
      }
      //Extract  globalForwards
      token = "<global-forwards";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</global-forwards>" , begin);
      if ( begin > token.length() & end > begin ){
        item = Source.substring( begin, end );
        globalForwards = new GlobalForwards(item);
      }
      //Extract  actionMappings
      token = "<action-mappings";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</action-mappings>" , begin);
      if ( begin > token.length() & end > begin ){
        item = Source.substring( begin, end );
        actionMappings = new ActionMappings(item);
      }
      //Extract  controller
      token = "<controller";
      begin = newSource.indexOf(token , begin) + token.length();
      end = newSource.indexOf("</controller>" , begin);
      // Without a closing tag the controller is taken as self-closing and ends at the first '/>'
      // after its name.
      if (end < 0) end = newSource.indexOf("/>" , begin);
      if ( begin > token.length() & end > begin ){
        item = Source.substring( begin, end );
        controller = new Controller(item);
      }
      // Extract  messageResources (searched from the start of the source)
      begin = 0;
      // Each pass finds the next opening tag from begin. The entry's text runs up to the next
      // opening tag of the same name, else to a closing tag, else to the first '/>', so with two
      // self-closing entries the first also holds its own '/>' and the whitespace before the
      // second. When no tag is left, indexOf gives -1 and begin becomes 17 for this 18-character
      // token, which is below token.length() and ends the loop.
      do{
       token = "<message-resources";
       begin = newSource.indexOf(token, begin) + token.length();
       end = newSource.indexOf("<message-resources", begin);
       if (end < 0)
         end = newSource.indexOf("</message-resources>", begin);
       if (end < 0)
         end = newSource.indexOf("/>", begin);
       if ( begin >= token.length() & end > begin ){
         item = Source.substring( begin, end );
         messageResources.add(new MessageResources(item));
       }
      }while (begin >= token.length());
      // Extract  plugins (searched from the start of the source)
      begin = 0;
      // Same scan as above with the 8-character "<plug-in". A plug-in followed by another keeps
      // its own '</plug-in>' in its text, because "</plug-in" does not contain "<plug-in"; the
      // last one stops at the first '</plug-in>' or '/>' after it.
      do{
       token = "<plug-in";
       begin = newSource.indexOf(token, begin) + token.length();
       end = newSource.indexOf("<plug-in", begin);
       if (end < 0)
         end = newSource.indexOf("</plug-in>", begin);
       if (end < 0)
         end = newSource.indexOf("/>", begin);
       if ( begin >= token.length() & end > begin ){
        item = Source.substring( begin, end );
        plugIns.add(new PlugIn(item));
       }
     }while (begin >= token.length());
    }

   }
   
   /**
    * Builds one submenu per section. Each child identifier is Ident, a colon and the section's
    * simple class name, so Ident "cfg" gives "cfg:GlobalForwards"; list entries add a colon and
    * their index, as in "cfg:PlugIn:0". The add-new links pass Ident followed by ":new".
    */
   public Menu getMenu(String Ident){
   ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
   Menu menu = new Menu();
   Menu subMenu = null;
   
   // Data-sources is the only section whose own menu replaces the labelled submenu, so an existing
   // data-sources section gets no add link at this level.
   if ( dataSources==null){
     subMenu = new Menu();
     subMenu.setLabel( "Data-sources" );
     subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsDataSourceForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
     menu.addSub_menu(subMenu);
   }
   else{
     // The simple class name is the part of getClass().getName() after the last '.'.
     menu.addSub_menu(dataSources.getMenu(Ident + ":" + dataSources.getClass().getName().substring(dataSources.getClass().getName().lastIndexOf(".") + 1) ));
   }
   //GlobalExceptions
   subMenu = new Menu();
   subMenu.setLabel( "Global-exceptions" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsExceptionForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (globalExceptions!=null)
     subMenu.addSub_menu(globalExceptions.getMenu(Ident + ":" + globalExceptions.getClass().getName().substring(globalExceptions.getClass().getName().lastIndexOf(".") + 1)));   
   menu.addSub_menu(subMenu);
   //FormBeans
   subMenu = new Menu();
   subMenu.setLabel( "Form-beans" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsFormBeanForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (formBeans!=null)
     subMenu.addSub_menu(formBeans.getMenu(Ident + ":" + formBeans.getClass().getName().substring(formBeans.getClass().getName().lastIndexOf(".") + 1)));   
   menu.addSub_menu(subMenu);
   //GlobalForwards
   subMenu = new Menu();
   subMenu.setLabel( "Global-forwards" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsForwardForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (globalForwards!=null)
     subMenu.addSub_menu(globalForwards.getMenu(Ident + ":" + globalForwards.getClass().getName().substring(globalForwards.getClass().getName().lastIndexOf(".") + 1)));   
   menu.addSub_menu(subMenu);
   //ActionMappings
   subMenu = new Menu();
   subMenu.setLabel( "Action-mappings" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsActionForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (actionMappings!=null)
     subMenu.addSub_menu(actionMappings.getMenu(Ident + ":" + actionMappings.getClass().getName().substring(actionMappings.getClass().getName().lastIndexOf(".") + 1)));   
   menu.addSub_menu(subMenu);
   //Controller
   subMenu = new Menu();
   subMenu.setLabel( "Controller" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsControllerForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (controller!=null)
     subMenu.addSub_menu(controller.getMenu(Ident + ":" + controller.getClass().getName().substring(controller.getClass().getName().lastIndexOf(".") + 1)));   
   menu.addSub_menu(subMenu);
   //MessageResources
   subMenu = new Menu();
   subMenu.setLabel( "Message-resources" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsMessageResourcesForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   // Indices follow list order, so removing an entry shifts the identifiers of every entry after
   // it.
   if (messageResources != null && messageResources.size()>0){
     for (int i=0; i<messageResources.size(); i++){
        MessageResources item = (MessageResources)messageResources.get(i);
        subMenu.addSub_menu(item.getMenu(Ident + ":" + item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) + ":" + i));
     }   
   }
   menu.addSub_menu(subMenu);
   //PlugIns
   subMenu = new Menu();
   subMenu.setLabel( "Plug-in" );
   subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +"\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsPlugInForm.do?intro_action=&ident=" + Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
   if (plugIns != null && plugIns.size()>0){
     for (int i=0; i<plugIns.size(); i++){
        PlugIn item = (PlugIn)plugIns.get(i);
        subMenu.addSub_menu(item.getMenu(Ident + ":" + item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) + ":" + i));
     }   
   }
   menu.addSub_menu(subMenu);
   
   return menu;
 }
   
   /**
    * Sections go out in the same order init searches for them, which init relies on because each
    * of its searches starts after the previous one.
    */
   public String toStrutsXml() {
     StringBuffer sb = new StringBuffer();
     //Root tag
     sb.append("<struts-config>\n");
     if (dataSources!=null)
      sb.append(dataSources.toStrutsXml());   
     if (formBeans!=null)
      sb.append(formBeans.toStrutsXml());   
     if (globalExceptions!=null)
      sb.append(globalExceptions.toStrutsXml());   
     if (globalForwards!=null)
      sb.append(globalForwards.toStrutsXml());   
     if (actionMappings!=null)
      sb.append(actionMappings.toStrutsXml());   
     if (controller!=null)
      sb.append(controller.toStrutsXml());   
     if (messageResources != null && messageResources.size()>0){
       for (int t=0; t<messageResources.size(); t++){
         MessageResources item = (MessageResources)messageResources.get(t);
         sb.append(item.toStrutsXml());        
       } 
     }
     if (plugIns != null && plugIns.size()>0){
       for (int t=0; t<plugIns.size(); t++){
         PlugIn item = (PlugIn)plugIns.get(t);
         sb.append(item.toStrutsXml());        
       } 
     }
     //End tag
     sb.append("</struts-config>\n");
     return sb.toString();
   }

   //Gets
   public ActionMappings getActionMappings(){return actionMappings;}
   public Controller getController(){return controller;}
   public DataSources getDataSources(){return dataSources;}
   public FormBeans getFormBeans(){return formBeans;}
   public GlobalExceptions getGlobalExceptions(){return globalExceptions;}
   public GlobalForwards getGlobalForwards(){return globalForwards;}
   /**
    * Both list getters return the stored list itself, so changes made through them alter this
    * config.
    */
   public ArrayList getMessageResources(){return messageResources;}
   public ArrayList getPlugIns(){return plugIns;}
   
   //Sets
   public void setActionMappings(ActionMappings mappings){actionMappings = mappings;}
   public void setController(Controller controller){this.controller=controller;}
   public void setDataSources(DataSources sources){dataSources = sources;}
   public void setFormBeans(FormBeans beans){formBeans = beans;}
   public void setGlobalExceptions(GlobalExceptions exceptions){globalExceptions = exceptions;}
   public void setGlobalForwards(GlobalForwards forwards){globalForwards=forwards;}
   /**
    * Replaces the whole list, unlike the overload below that replaces a single entry.
    */
   public void setMessageResources(ArrayList resources){messageResources=resources;}
   public void setPlugIns(ArrayList plugInList){plugIns=plugInList;}
   
   // For messageResources
   public MessageResources getMessageResources( String Parameter ){
    for (int i=0; i<messageResources.size(); i++){
      MessageResources item = (MessageResources)messageResources.get(i);
      if ( Parameter.equals(item.getParameter()))
        return item;
    }
    return null;    
   }
   /**
    * Replaces the first entry with the same parameter in place. If none matches, nothing changes
    * and the entry is not added.
    */
   public void setMessageResources( MessageResources messageResource ){
    for (int i=0; i<messageResources.size(); i++){
      MessageResources item = (MessageResources)messageResources.get(i);
      if ( messageResource.getParameter().equals(item.getParameter()) ){
        messageResources.set( i, messageResource );
        return;
      }
     }
   }
   /**
    * Adds only when no entry has the same parameter, so a duplicate is dropped silently;
    * setMessageResources is the way to change an existing entry.
    */
   public void addMessageResources( MessageResources messageResource ){
    for (int i=0; i<messageResources.size(); i++){
      MessageResources item = (MessageResources)messageResources.get(i);
      if ( messageResource.getParameter().equals(item.getParameter()) ){
        return;
      }
     }    
    messageResources.add( messageResource );
   }
   /**
    * Removes at most one entry, the first with that parameter.
    */
   public void delMessageResources( String Parameter ){
    for (int i=0; i<messageResources.size(); i++){
      MessageResources item = (MessageResources)messageResources.get(i);
      if ( Parameter.equals(item.getParameter()))
      { 
        messageResources.remove(i);
        break;
      }
    }
   }

 // For PlugIns
   public PlugIn getPlugIn( String ClassName ){
    for (int i=0; i<plugIns.size(); i++){
      PlugIn item = (PlugIn)plugIns.get(i);
      if ( ClassName.equals(item.getClassName()))
        return item;
    }
    return null;    
   }
   /**
    * Replaces the first plug-in with the same class name, and adds nothing when none matches.
    */
   public void setPlugIn( PlugIn plugIn ){
    for (int i=0; i<plugIns.size(); i++){
      PlugIn item = (PlugIn)plugIns.get(i);
      if ( plugIn.getClassName().equals(item.getClassName()) ){
        plugIns.set( i, plugIn );
        return;
      }
     }
   }
   /**
    * Silently skips a plug-in whose class name is already present.
    */
   public void addPlugIn( PlugIn plugIn ){
    for (int i=0; i<plugIns.size(); i++){
      PlugIn item = (PlugIn)plugIns.get(i);
      if ( plugIn.getClassName().equals(item.getClassName()) ){
        return;
      }
     }    
    plugIns.add( plugIn );
   }
   /**
    * The break stops after the first match, so any later duplicate stays.
    */
   public void delPlugIn( String ClassName ){
    for (int i=0; i<plugIns.size(); i++){
      PlugIn item = (PlugIn)plugIns.get(i);
      if ( ClassName.equals(item.getClassName()))
      { 
        plugIns.remove(i);
        break;
      }
    }
   }
}
