package com.velvadex.develop.domain;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.plugin.Plugin;
import com.velvadex.develop.plugin.PluginHelper;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.GeneratorReportHelper;
import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds a menu tree of domain usage: project, then module and file, then blocks, then each form
 * or report, then its fields, buttons or columns, and finally the domain names. Every level
 * returns null instead of an empty menu, so a filter that matches nothing removes the whole branch
 * up to the root.
 */
public class DomainReportHelper{

  /**
   * Report all domain references for a project.
   * @param project
   * @param String[] - module_filter
   * @param String - name_filter
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @return Menu
   * @throws Exception
   */
  public static Menu reportDomains(Project project, String[] module_filter, String name_filter, String domain_filter, String domain_type_filter) throws Exception{
    // A null project, or one where no file has a matching domain, yields null rather than a
    // project menu with no children.
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu domainsMenu = new Menu();
    domainsMenu.setName(bundle.getString("jsp.project"));
    if (project!=null){
      domainsMenu.setLabel(bundle.getString("jsp.project") + ": " + project.getName());
      ArrayList modules = GeneratorReportHelper.retrieveModuleList(project);
      for (int i=0;i<modules.size();i++){
        String module = (String) modules.get(i);
        // Null or empty module names are skipped, and the module filter runs before any meta file
        // of that module is loaded.
        if (module!=null && module.length()>0 && GeneratorReportHelper.checkModuleFilter(module_filter, module)){
          ArrayList meta_files = GeneratorReportHelper.retrieveMetaFileList(project, module);
          for (int j=0;j<meta_files.size();j++){
            String meta_file = (String) meta_files.get(j);
            // Files that give no generator are skipped without error.
            Generator generator = GeneratorReportHelper.retrieveGenerator(meta_file, project);
            if (generator!=null){
              String file_name = generator.getFile_name();
              // The name filter is applied to the generator's file name, not to the meta file
              // path.
              if (GeneratorReportHelper.checkNameFilter(name_filter, file_name)){
                Menu menu = generatorDomains(generator, domain_filter, domain_type_filter, project);
                if (menu!=null){
                  domainsMenu.addSub_menu(menu);
                }
              }
            }
          }
        }
      }
    }
    // Callers get null, never an empty menu, so they must test for null before use.
    if (domainsMenu.getSub_menus()==null||domainsMenu.getSub_menus().size()==0){
      domainsMenu = null;
    }
    return domainsMenu;
  }

  /**
   * Report all domain properties for a generator object
   * @param Generator generator
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu generatorDomains(Generator generator, String domain_filter, String domain_type_filter, Project project) throws Exception{
    Menu itemsMenu = new Menu();
    itemsMenu.setLabel(generator.getModule() + " - " + generator.getFile_name());
    if (generator!=null){
      Vector blocks = generator.getBlocks();
      if (blocks!=null && blocks.size()>0){
        Menu blocksCust = blocks(blocks, domain_filter, domain_type_filter, project);
        if (blocksCust!=null){
          itemsMenu.addSub_menu(blocksCust);
        }
      }
      if (itemsMenu.getSub_menus()==null||itemsMenu.getSub_menus().size()==0){
        itemsMenu = null;
      }
    }
    return itemsMenu;
  }

  /**
   * Report all domain properties for a block object
   * @param Vector blocks
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu blocks(Vector blocks, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailCustomizations = new Menu();
    detailCustomizations.setLabel(bundle.getString("menu.generator.blocks"));
    for (int j=0;j<blocks.size();j++){
      Block ablock = (Block) blocks.elementAt(j);
      // Only form and report blocks are walked; any other block type adds nothing to the report.
      if (ablock instanceof BlockForm){
        Menu blockItems = blockItems((BlockForm) ablock, domain_filter, domain_type_filter, project);
        if (blockItems!=null){
          detailCustomizations.addSub_menu(blockItems);
        }
      }
      else if (ablock instanceof BlockReport){
        Menu blockItems = blockItems((BlockReport) ablock, domain_filter, domain_type_filter, project);
        if (blockItems!=null){
          detailCustomizations.addSub_menu(blockItems);
        }
      }
    }
    if (detailCustomizations.getSub_menus()==null||detailCustomizations.getSub_menus().size()==0){
      detailCustomizations = null;
    }
    return detailCustomizations;
  }

  /**
   * Report all domain properties for a BlockForm object
   * @param BlockForm form
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu blockItems(BlockForm form, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailItems = new Menu();
    detailItems.setLabel(bundle.getString("jsp.form") + ": " + form.getName());
    // Add Form Code: the code first, since a plain form gets its default template from it
    String formCode = form.getForm_code();
    int codeItems = 0;
    if ((form.getFormTemplate()==null || form.getFormTemplate().length()==0)&&(formCode!=null && formCode.length()>0)){
      Menu itemCustomizations = new Menu();
      itemCustomizations.setLabel(bundle.getString("jsp.code"));
      detailItems.addSub_menu(itemCustomizations);
      codeItems = 1;
    }
    // Add Fields
    Vector fields = form.getFields();
    // The fields and buttons sections each drop out when they have no matching domain, so their
    // order here sets their order in the menu.
    if (fields!=null){
      Menu itemCustomizations = fieldsItems(form, domain_filter, domain_type_filter, project);
      if (itemCustomizations!=null && itemCustomizations.getSub_menus()!=null && itemCustomizations.getSub_menus().size()>0){
        detailItems.addSub_menu(itemCustomizations);
      }
    }
    // Add Buttons
    Vector buttons = form.getButtons();
    if (buttons!=null){
      Menu itemCustomizations = buttonsItems(form, domain_filter, domain_type_filter, project);
      if (itemCustomizations!=null && itemCustomizations.getSub_menus()!=null && itemCustomizations.getSub_menus().size()>0){
        detailItems.addSub_menu(itemCustomizations);
      }
    }
    // The code entry alone does not put a form in the report: only its domains do.
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==codeItems){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Report all domain properties for a BlockForm object's fields
   * @param BlockForm form
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu fieldsItems(BlockForm form, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailItems = new Menu();
    // Add Fields
    Vector fields = form.getFields();
    if (fields!=null){
      // The label is set only when there is a field list; without one the menu has no children and
      // is discarded anyway.
      detailItems.setLabel(bundle.getString("menu.generator.fields"));
      for (int i=0;i<fields.size();i++){
        Field field = (Field) fields.elementAt(i);
        Menu subItem = elementItems(field, domain_filter, domain_type_filter, project);
        if (subItem!=null){
          detailItems.addSub_menu(subItem);
        }
      }
    }
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==0){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Report all domain properties for a generator's block element
   * @param Element element
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu elementItems(Element element, String domain_filter, String domain_type_filter, Project project) throws Exception{
    Menu detailItems = new Menu();
    detailItems.setLabel(element.getName());
    // Only plugins that are Domain instances are listed; other plugin types on the element are
    // ignored.
    ArrayList plugins = element.getPlugins();
    if (plugins!=null){
      for (int i=0;i<plugins.size();i++){
        if (plugins.get(i) instanceof Domain){
          Domain domain = (Domain) plugins.get(i);
          // Each domain that passes becomes a leaf labelled with its name. The same name shows up
          // once for every matching plugin entry.
          if (checkDomain(domain, domain_filter, domain_type_filter, project)){
            Menu subItem = new Menu();
            subItem.setLabel(domain.getName());
            detailItems.addSub_menu(subItem);
          }
        }
      }
    }
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==0){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Report all domain properties for a BlockForm object's buttons
   * @param BlockForm form
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu buttonsItems(BlockForm form, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailItems = new Menu();
    // Add Buttons
    Vector buttons = form.getButtons();
    if (buttons!=null){
      detailItems.setLabel(bundle.getString("menu.generator.buttons"));
      for (int i=0;i<buttons.size();i++){
        // Every entry of the button list must be a BaseButton, or the cast throws
        // ClassCastException and the whole report fails.
        BaseButton button = (BaseButton) buttons.elementAt(i);
        Menu subItem = elementItems(button, domain_filter, domain_type_filter, project);
        if (subItem!=null){
          detailItems.addSub_menu(subItem);
        }
      }
    }
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==0){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Report all domain properties for a BlockReport object
   * @param BlockReport report
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu blockItems(BlockReport report, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailItems = new Menu();
    detailItems.setLabel(bundle.getString("jsp.report") + ": " + report.getName());
    // Add Columns
    Menu itemCustomizations = columnsItems(report, domain_filter, domain_type_filter, project);
    if (itemCustomizations!=null && itemCustomizations.getSub_menus()!=null && itemCustomizations.getSub_menus().size()>0){
      detailItems.addSub_menu(itemCustomizations);
    }
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==0){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Report all domain properties for a BlockReport's columns
   * @param BlockReport report
   * @param String - domain_filter
   * @param String - domain_type_filter
   * @param Project project
   * @return Menu
   * @throws Exception
   */
  public static Menu columnsItems(BlockReport report, String domain_filter, String domain_type_filter, Project project) throws Exception{
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu detailItems = new Menu();
    // Add Columns
    Vector columns = report.getColumns();
    if (columns!=null){
      detailItems.setLabel(bundle.getString("menu.generator.columns"));
      for (int i=0;i<columns.size();i++){
        // Every entry of the column list must be a Column, or the cast throws ClassCastException.
        Column column = (Column) columns.elementAt(i);
        Menu subItem = elementItems(column, domain_filter, domain_type_filter, project);
        if (subItem!=null){
          detailItems.addSub_menu(subItem);
        }
      }
    }
    if (detailItems.getSub_menus()==null||detailItems.getSub_menus().size()==0){
      detailItems = null;
    }
    return detailItems;
  }

  /**
   * Check whether a domain has characteristics that fall within the filter
   * @param domain
   * @param domain_filter
   * @param domain_type_filter
   * @param project
   * @return true if the domain passes both filters
   */
  private static boolean checkDomain(Domain domain, String domain_filter, String domain_type_filter, Project project){
    // A null domain never passes. A null or empty filter places no restriction, so with both
    // filters empty every non-null domain passes.
    boolean valid = false;
    if (domain!=null){
      boolean validName = true;
      if (domain_filter!=null && domain_filter.length()>0 && !GeneratorReportHelper.checkNameFilter(domain_filter, domain.getName())){
        validName = false;
      }
      boolean validType = true;
      // The plugin is loaded only when a type filter is given, so plain name filtering never loads
      // plugin classes.
      if (domain_type_filter!=null && domain_type_filter.length()>0){
        try{
          Plugin loaded_plugin = PluginHelper.load(domain, project);
          // The type filter is matched against the fully qualified class name of the loaded
          // plugin, not against the domain's own name.
          if (!GeneratorReportHelper.checkNameFilter(domain_type_filter, loaded_plugin.getClass().getName())){
            validType = false;
          }
        }
        catch(Exception e){
          // a domain whose plugin does not load has no type to match
          validType = false;
        }
      }
      if (validName && validType){
        valid = true;
      }
    }
    return valid;
  }
}
