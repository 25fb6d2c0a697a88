/*
 * Extends Block with menu settings and builds the menu's code by running a template. toXml appends
 * the menu fields after Block's own XML. getMenuCode first stores a default template when neither
 * a template nor code is set. It then runs whichever template is set, with this block as a
 * parameter, in a context taken from the parent's project, and replaces menuCode with any non-null
 * result. getInterfaceCode and setInterfaceCode pass straight through to the menu code accessors.
 */
package com.velvadex.develop.generator.menu;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Block;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

public class BlockMenu
     extends Block {

  public String toXml() throws Exception {
    StringBuffer txt = new StringBuffer();
    // The runtime class name comes first, so a subclass is labelled with its own name.
    txt.append("<class>" + getClass().getName() + "</class>\n");
    txt.append(super.toXml());
    
    if (file_menu != null && file_menu.length() > 0)
      txt.append("<file_menu>" + file_menu + "</file_menu>\n");
    else
      txt.append("<file_menu></file_menu>\n");
    
    // The boolean is always written as true or false, with no empty case.
    txt.append("<menuRelativePath>" + menuRelativePath + "</menuRelativePath>\n");
    
    if (type_menu != null && type_menu.length() > 0)
      txt.append("<type_menu>" + type_menu + "</type_menu>\n");
    else
      txt.append("<type_menu></type_menu>\n");
    
    if (menuTemplate != null && menuTemplate.length() > 0)
      txt.append("<menuTemplate>" + menuTemplate + "</menuTemplate>\n");
    else
      txt.append("<menuTemplate></menuTemplate>\n");
    
    // Code is written only when no template is set, because a template regenerates it on each
    // getMenuCode call.
    if (menuCode != null && menuCode.length() > 0 &&
        (menuTemplate==null || menuTemplate.length()==0))
      txt.append("<menuCode>" + menuCode + "</menuCode>\n");
    else
      txt.append("<menuCode></menuCode>\n");
    
    return txt.toString();
  }

  private String file_menu;

  private String type_menu;

  private boolean menuRelativePath;

  private String menuCode;
  
  private String menuTemplate;

  public void setType_menu(String menuType) {
    // menuType must not be null, since equals is called on it. The two com.velvadex.util.system names
    // map to the com.velvadex.util.template.menu classes; any other value is stored unchanged.
    if (menuType.equals("com.velvadex.util.system.SimpleMenuTemplate"))
      this.type_menu = "com.velvadex.util.template.menu.SimpleMenuTemplate";
    else if (menuType.equals("com.velvadex.util.system.TreeMenuTemplate"))
      this.type_menu = "com.velvadex.util.template.menu.TreeMenuTemplate";
    else
      this.type_menu = menuType;
  }

  public String getType_menu() {
    return type_menu;
  }

  public void setFile_menu(String fileMenu) {
    this.file_menu = fileMenu;
  }

  public String getFile_menu() {
    return file_menu;
  }

  /**
   * Generic callers asking for interface code receive the menu code, including any template
   * output.
   */
  public String getInterfaceCode() throws Exception {
    return getMenuCode();
  }

  public void setInterfaceCode(String interfaceCode) {
    setMenuCode(interfaceCode);
  }

  public void setMenuCode(String menuCode) {
    this.menuCode = menuCode;
  }

  public String getMenuCode() 
      throws Exception {

    // The default template is stored, not just used, so it persists. For example, on a new block
    // getMenuCode sets "default_menu_menu_block"; a later setMenuCode("x") is then overwritten by
    // the template on the next getMenuCode call.
    if ( (getMenuTemplate()==null || getMenuTemplate().length()==0) &&
         (menuCode==null || menuCode.length()==0) ){
      setMenuTemplate("default_menu_menu_block");
    }
    
    //execution du template
    if ( getMenuTemplate() != null &&
         getMenuTemplate().length() > 0)
    {
      ProcessParameter parameter=new ProcessParameter();
      parameter.setAttribute("com.velvadex.develop.generator.menu.BlockMenu",
                             this);
      
      // Only one parent level is climbed here; a null parent throws NullPointerException.
      ProcessContext context=
        TemplateSetHelper.configureProcessContext(retrieveParent().getProject());
      
      ProcessFacade.execute(getMenuTemplate(),context,parameter);
      
      String templateReturn=(String)parameter.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
      // Unlike the trigger, an empty return is accepted, so a template returning "" clears
      // menuCode.
      if (templateReturn!=null)
        menuCode=templateReturn;
    }
    
    return menuCode;
  }

  public void setMenuTemplate(String menuTemplate) {
    this.menuTemplate = menuTemplate;
  }

  public String getMenuTemplate() {
    return menuTemplate;
  }

  public boolean getMenuRelativePath() {
    return menuRelativePath;
  }

  public void setMenuRelativePath(boolean relative) {
    this.menuRelativePath = relative;
  }
  
}
