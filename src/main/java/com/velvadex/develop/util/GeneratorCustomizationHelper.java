/*
 * Builds a tree of Menu nodes that lists, for a generator project, every place where a code text
 * is set while its template name is empty, plus fields and buttons flagged as customized.
 * reportCustomizations walks the project's modules and meta files, loads each Generator and passes
 * it to generatorCustomizations. That method splits into generator properties and blocks; blocks
 * are dispatched by runtime type to form, report, menu and chart branches, which descend to
 * fields, buttons, columns and charts. The int type passed through every call sets how deep the
 * walk goes, with 0 meaning all levels. Each container is returned as null when it gains no
 * children, so only paths that end in a found item survive.
 */
package com.velvadex.develop.util;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BaseHtmlField;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.FieldRelation;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Lov;
import com.velvadex.develop.generator.form.Options;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnRelation;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static-only helper; every method reads its labels from the eGenResources bundle, and getString
 * throws MissingResourceException for a missing key. Depth by type: 1 gives generator properties
 * only; 2 adds blocks with their general and code entries; 3 adds fields, buttons, columns and
 * charts, with the field JSP flag, button entries and column formulas; 4 and up adds LOV, field
 * relation, select options, free value, column relation and chart code entries. Type 0 includes
 * everything.
 */
public class GeneratorCustomizationHelper
{
    /**
     * Returns a root labelled with the project name whose children are one node per generator file
     * that has entries, or null when none matched. Example at type 1: two modules with three meta
     * files each, where only one generator has JSP code and no JSP template, give a root with one
     * child holding a single JSP entry.
     */
    public static Menu reportCustomizations(Project project, String moduleNames[], String filename, int type) throws Exception
    {
        // ResourceBundle.getBundle caches loaded bundles, so each method fetching the bundle again
        // does not reread it every time.
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu customizationsRoot = new Menu();
        customizationsRoot.setName(resources.getString("jsp.project"));
        // With a null project the concatenation puts the text null into the label; that root has
        // no children and is dropped at the end anyway.
        customizationsRoot.setLabel(resources.getString("jsp.project") + ": " + (project != null ? project.getName() : null));

        if(project != null)
        {
            ArrayList modules = GeneratorReportHelper.retrieveModuleList(project);
            for(int i = 0; i < modules.size(); i++)
            {
                String module = (String)modules.get(i);
                // The empty-name test runs first, so checkModuleFilter is only asked about
                // non-empty module names.
                if(module != null && module.length() > 0 && GeneratorReportHelper.checkModuleFilter(moduleNames, module))
                {
                    ArrayList meta = GeneratorReportHelper.retrieveMetaFileList(project, module);
                    for(int j = 0; j < meta.size(); j++)
                    {
                        String fname = (String)meta.get(j);
                        // A meta file for which no Generator comes back is skipped and the loop
                        // goes on with the next file.
                        Generator generator = GeneratorReportHelper.retrieveGenerator(fname, project);
                        if(generator != null)
                        {
                            String gFilename = generator.getFile_name();
                            // The name filter is checked against the generator's own file name,
                            // not against the meta file path fname.
                            if(GeneratorReportHelper.checkNameFilter(filename, gFilename))
                            {
                                // type is passed on unchanged, so the same depth applies to every
                                // generator in the project.
                                Menu gCust = generatorCustomizations(generator, type);
                                if(gCust != null)
                                    customizationsRoot.addSub_menu(gCust);
                            }
                        }
                    }
                }
            }
        }

        // An empty root becomes null, so callers must read null as no customizations found rather
        // than as an error.
        if(customizationsRoot != null && (customizationsRoot.getSub_menus() == null || customizationsRoot.getSub_menus().size() == 0))
            customizationsRoot = null;

        return customizationsRoot;
    }

    /**
     * Labels the node as module - file name and adds the properties group before the blocks group,
     * which fixes their order in the menu. For a null generator the pruning check inside the guard
     * is never reached, so an empty, unlabelled Menu is returned instead of null.
     */
    public static Menu generatorCustomizations(Generator generator, int type) throws Exception
    {
        Menu customizationsRoot = new Menu();
        if(generator != null)
        {
            customizationsRoot.setLabel(generator.getModule() + " - " + generator.getFile_name());
            //add properties
            Menu propCust = GeneratorCustomizationHelper.propertiesCustomizations(generator, type);
            if(propCust != null)
                customizationsRoot.addSub_menu(propCust);
            //add blocks (level 0 means all levels)
            if(type == 0 || type > 1)
            {
                // Blocks are gathered only at type 0 or 2 and up; at type 1 the node can hold at
                // most the JSP, Action and ActionForm entries.
                Vector blocks = generator.getBlocks();
                if(blocks != null && blocks.size() > 0)
                {
                    // The Vector overload is called here; the Generator overload of
                    // blocksCustomizations is not involved in this path.
                    Menu blocksCust = GeneratorCustomizationHelper.blocksCustomizations(blocks, type);
                    if(blocksCust != null)
                        customizationsRoot.addSub_menu(blocksCust);
                }
            }

            // When neither properties nor blocks produced anything, the generator node is
            // discarded and reportCustomizations adds nothing for this file.
            if(customizationsRoot != null && (customizationsRoot.getSub_menus() == null || customizationsRoot.getSub_menus().size() == 0))
                customizationsRoot = null;
        }

        return customizationsRoot;
    }

    /**
     * Adds one leaf each for JSP, Action and ActionForm when that artifact's template is null or
     * empty and its code is non-empty; a set template hides the entry even when code exists.
     * Example: JSP template empty with JSP code set, Action template set with Action code set:
     * only the JSP entry appears. Returns null when no artifact qualifies.
     */
    public static Menu propertiesCustomizations(Generator generator, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu propertiesCust = new Menu();
        propertiesCust.setLabel(resources.getString("jsp.properties"));
        Menu submenu;
        //JSP
        if((generator.getJspTemplate() == null || generator.getJspTemplate().length() == 0) && generator.getJspCode() != null && generator.getJspCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("JSP");
            propertiesCust.addSub_menu(submenu);
        }
        //Action
        if((generator.getActionTemplate() == null || generator.getActionTemplate().length() == 0) && generator.getActionCode() != null && generator.getActionCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("Action");
            propertiesCust.addSub_menu(submenu);
        }
        //ActionForm
        if((generator.getActionFormTemplate() == null || generator.getActionFormTemplate().length() == 0) && generator.getActionFormCode() != null && generator.getActionFormCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("ActionForm");
            propertiesCust.addSub_menu(submenu);
        }

        if(propertiesCust != null && (propertiesCust.getSub_menus() == null || propertiesCust.getSub_menus().size() == 0))
            propertiesCust = null;


        return propertiesCust;
    }

    /**
     * Runs the same three JSP, Action and ActionForm checks as propertiesCustomizations under the
     * same properties label, so for the same generator it yields the same entries.
     */
    public static Menu blocksCustomizations(Generator generator, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu propertiesCust = new Menu();
        propertiesCust.setLabel(resources.getString("jsp.properties"));
        Menu submenu;
        //JSP
        if((generator.getJspTemplate() == null || generator.getJspTemplate().length() == 0) && generator.getJspCode() != null && generator.getJspCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("JSP");
            propertiesCust.addSub_menu(submenu);
        }
        //Action
        if((generator.getActionTemplate() == null || generator.getActionTemplate().length() == 0) && generator.getActionCode() != null && generator.getActionCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("Action");
            propertiesCust.addSub_menu(submenu);
        }
        //ActionForm
        if((generator.getActionFormTemplate() == null || generator.getActionFormTemplate().length() == 0) && generator.getActionFormCode() != null && generator.getActionFormCode().length() > 0)
        {
            submenu = new Menu();
            submenu.setLabel("ActionForm");
            propertiesCust.addSub_menu(submenu);
        }

        if(propertiesCust != null && (propertiesCust.getSub_menus() == null || propertiesCust.getSub_menus().size() == 0))
            propertiesCust = null;


        return propertiesCust;
    }

    /**
     * Walks the blocks in vector order and dispatches on runtime type to the matching
     * blockCustomizations overload, keeping only non-null results; blocks of any other class add
     * nothing. blocks must be non-null, since size() is called on it directly. Returns null when
     * no block produced entries.
     */
    public static Menu blocksCustomizations(Vector blocks, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("menu.generator.blocks"));

        for(int i = 0; i < blocks.size(); i++)
        {
            Block block = (Block)blocks.elementAt(i);
            if(block instanceof BlockForm)
            {
                Menu blockCustomizations = blockCustomizations((BlockForm)block, type);
                if(blockCustomizations != null)
                    detailCustomizations.addSub_menu(blockCustomizations);
            }
            else if(block instanceof BlockReport)
            {
                Menu blockCustomizations = blockCustomizations((BlockReport)block, type);
                if(blockCustomizations != null)
                    detailCustomizations.addSub_menu(blockCustomizations);
            }
            else if(block instanceof BlockMenu)
            {
                Menu blockCustomizations = blockCustomizations((BlockMenu)block, type);
                if(blockCustomizations != null)
                    detailCustomizations.addSub_menu(blockCustomizations);
            }
            else if(block instanceof BlockChart)
            {
                Menu blockCustomizations = blockCustomizations((BlockChart)block, type);
                if(blockCustomizations != null)
                    detailCustomizations.addSub_menu(blockCustomizations);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Single-block form of the loop above: the same four-way type test in the same order,
     * returning null for any other Block subclass.
     */
    public static Menu blockCustomizations(Block block, int type) throws Exception
    {
        Menu detailCustomizations = null;
        if(block instanceof BlockForm)
            detailCustomizations = blockCustomizations((BlockForm)block, type);
        else if(block instanceof BlockReport)
            detailCustomizations = blockCustomizations((BlockReport)block, type);
        else if(block instanceof BlockMenu)
            detailCustomizations = blockCustomizations((BlockMenu)block, type);
        else if(block instanceof BlockChart)
            detailCustomizations = blockCustomizations((BlockChart)block, type);

        return detailCustomizations;
    }

    /**
     * Entries shared by every block kind: a message entry when message text is non-empty, and a
     * script entry when script code is set with no script template. The message entry needs no
     * template test, unlike the other checks. Returns null when neither applies, so each block
     * branch adds it only when present.
     */
    public static Menu generalBlockCustomizations(Block block, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.general"));
        if(block.getMessage_text() != null && block.getMessage_text().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel(resources.getString("jsp.message"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        if((block.getScript_template() == null || block.getScript_template().length() == 0) && block.getScript_block() != null && block.getScript_block().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel(resources.getString("jsp.script"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Form block branch: the general block items, the form code, then fields and buttons at levels
     * 0 and 3 or higher, built with the caller's type.
     */
    public static Menu blockCustomizations(BlockForm blockForm, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.form") + ": " + blockForm.getName());

        // The general group is added first, so in the menu it comes before the code entry, fields
        // and buttons.
        Menu blockCustomizations = generalBlockCustomizations(blockForm, type);
        if(blockCustomizations != null)
            detailCustomizations.addSub_menu(blockCustomizations);


        //check BlockForm: the code first, since a plain form gets its default template from it
        String formCode = blockForm.getForm_code();
        // Same rule as for the generator properties: the form template must be null or empty and
        // the form code non-empty.
        if((blockForm.getFormTemplate() == null || blockForm.getFormTemplate().length() == 0) && formCode != null && formCode.length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel(resources.getString("jsp.code"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        //Fields
        if(type == 0 || type > 2)
        {
            Vector fields = blockForm.getFields();
            // A null fields vector skips the group; an empty vector reaches fieldsCustomizations
            // and comes back as null.
            if(fields != null)
            {
                Menu itemCustomizations = fieldsCustomizations(blockForm, type);
                if(itemCustomizations != null && itemCustomizations.getSub_menus() != null && itemCustomizations.getSub_menus().size() > 0)
                    detailCustomizations.addSub_menu(itemCustomizations);
            }
        }

        //Buttons
        if(type == 0 || type > 2)
        {
            // Buttons use the same type gate as fields, so at types 1 and 2 a form node can only
            // hold its general and code entries.
            Vector buttons = blockForm.getButtons();
            if(buttons != null)
            {
                Menu itemCustomizations = buttonsCustomizations(blockForm, type);
                if(itemCustomizations != null && itemCustomizations.getSub_menus() != null && itemCustomizations.getSub_menus().size() > 0)
                    detailCustomizations.addSub_menu(itemCustomizations);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * One child per field that has any entry at this type, kept in vector order; the group label
     * is set only when the vector exists, and the node is null when no field qualified. Example at
     * type 3: three fields where only one is flagged customized and is not Free give a group with
     * one child that holds one JSP entry.
     */
    public static Menu fieldsCustomizations(BlockForm block, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        //check field
        Vector fields = block.getFields();
        if(fields != null)
        {
            detailCustomizations.setLabel(resources.getString("jsp.field"));
            for(int i = 0; i < fields.size(); i++)
            {
                Field field = (Field)fields.elementAt(i);
                Menu fieldMenu = fieldCustomizations(field, type);
                if(fieldMenu != null)
                    detailCustomizations.addSub_menu(fieldMenu);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Same shape as fieldsCustomizations but for buttons; each element must be a BaseButton or the
     * cast throws ClassCastException.
     */
    public static Menu buttonsCustomizations(BlockForm block, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        //check button
        Vector buttons = block.getButtons();
        if(buttons != null)
        {
            detailCustomizations.setLabel(resources.getString("jsp.button"));
            for(int i = 0; i < buttons.size(); i++)
            {
                BaseButton button = (BaseButton)buttons.elementAt(i);
                Menu specificMenu = buttonCustomizations(button, type);
                if(specificMenu != null)
                    detailCustomizations.addSub_menu(specificMenu);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Node labelled with the button name; a customized flag adds a JSP entry, and a Submit button
     * also adds its action entry. Once buttons are reached at type 0 or 3 and up, neither check
     * has a further type gate.
     */
    public static Menu buttonCustomizations(BaseButton button, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(button.getName());

        //check jsp
        if(button.getIsCustomized())
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel("JSP" + ": " + resources.getString("jsp.customized"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }
        //check specific items
        //check submit button
        if(button instanceof Submit)
        {
            Menu specificMenu = submitButtonCustomizations((Submit)button, type);
            if(specificMenu != null)
                detailCustomizations.addSub_menu(specificMenu);
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Returns a bare leaf rather than a container: the action entry exists only when the template
     * is null or empty and the action code is non-empty, otherwise null.
     */
    public static Menu submitButtonCustomizations(Submit submitButton, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = null;

        if((submitButton.getTemplate() == null || submitButton.getTemplate().length() == 0) && submitButton.getAction_code() != null && submitButton.getAction_code().length() > 0)
        {
            detailCustomizations = new Menu();
            detailCustomizations.setLabel(resources.getString("jsp.action"));
        }

        return detailCustomizations;
    }

    /**
     * Node labelled with the field name. The customized JSP entry shows from the level fields are
     * reached, but Free fields never get it. Type 0 or 4 and up adds the LOV, field relation,
     * options and free value checks; these are separate ifs, so one field can collect several
     * entries. Example: a Select flagged customized gives only the JSP entry at type 3, and at
     * type 4, with option list code and no options template, it also gets the options entry.
     */
    public static Menu fieldCustomizations(Field field, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(field.getName());
        //check jsp
        if(field.getIsCustomized() && !(field instanceof Free))
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel("JSP" + ": " + resources.getString("jsp.customized"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

            //check specific items
        if(type == 0 || type > 3)
        {
            //lov
            Lov lov = field.getLovObject();
            // The LOV is asked of every field type; a null LOV adds nothing.
            if(lov != null)
            {
                Menu lovMenu = lovCustomizations(lov, type);
                if(lovMenu != null)
                    detailCustomizations.addSub_menu(lovMenu);
            }
            //FieldRelation
            if(field instanceof BaseHtmlField)
            {
                // Only BaseHtmlField subclasses carry a field relation, so other fields skip this
                // check.
                Menu specificMenu = baseHtmlFieldCustomizations((BaseHtmlField)field, type);
                if(specificMenu != null)
                    detailCustomizations.addSub_menu(specificMenu);
            }
            //Options
            if(field instanceof Select)
            {
                // A Select with null options adds nothing here.
                Options options = ((Select)field).getOptions();
                if(options != null)
                {
                    Menu specificMenu = optionsCustomizations(options, type);
                    if(specificMenu != null)
                        detailCustomizations.addSub_menu(specificMenu);
                }
            }
            //Free Field
            if(field instanceof Free)
            {
                // For Free fields this value entry is the only code-based entry, since the JSP
                // flag check above excludes them.
                Menu specificMenu = freeFieldCustomizations((Free)field, type);
                if(specificMenu != null)
                    detailCustomizations.addSub_menu(specificMenu);
            }
        }

        // A field with no qualifying entries collapses to null, so fieldsCustomizations leaves it
        // out entirely.
        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Delegates to fieldRelationCustomizations only when the field has a relation; a null relation
     * gives a null result.
     */
    public static Menu baseHtmlFieldCustomizations(BaseHtmlField field, int type) throws Exception
    {
        Menu detailCustomizations = null;
        FieldRelation fieldRelation = field.getField_relation();
        if(fieldRelation != null)
            detailCustomizations = fieldRelationCustomizations(fieldRelation, type);

        return detailCustomizations;
    }

    /**
     * Leaf labelled from the text, textarea and field relation resource strings, present only when
     * relation code is set and its template is null or empty. The null test on fieldRelation lets
     * it be called directly with null and return null.
     */
    public static Menu fieldRelationCustomizations(FieldRelation fieldRelation, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = null;

        if(fieldRelation != null && (fieldRelation.getFieldRelationTemplate() == null || fieldRelation.getFieldRelationTemplate().length() == 0) && fieldRelation.getFieldRelationCode() != null && fieldRelation.getFieldRelationCode().length() > 0)
        {
            detailCustomizations = new Menu();
            detailCustomizations.setLabel(resources.getString("jsp.text") + "/" + resources.getString("jsp.textarea") + ": " + resources.getString("jsp.fieldrelation"));
        }

        return detailCustomizations;
    }

    /**
     * Leaf for a Select's option list, present only when list code is non-empty and the options
     * template is null or empty; null options give null.
     */
    public static Menu optionsCustomizations(Options options, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = null;

        if(options != null && (options.getTemplate() == null || options.getTemplate().length() == 0) && options.getListCode() != null && options.getListCode().length() > 0)
        {
            detailCustomizations = new Menu();
            detailCustomizations.setLabel(resources.getString("jsp.select") + ": " + resources.getString("jsp.options"));
        }

        return detailCustomizations;
    }

    /**
     * Leaf for a Free field's value code, present only when the code item is non-empty and the
     * template is null or empty.
     */
    public static Menu freeFieldCustomizations(Free field, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = null;

        if((field.getTemplate() == null || field.getTemplate().length() == 0) && field.getCodeItem() != null && field.getCodeItem().length() > 0)
        {
            detailCustomizations = new Menu();
            detailCustomizations.setLabel(resources.getString("jsp.free") + ": " + resources.getString("jsp.value"));
        }

        return detailCustomizations;
    }

    /**
     * lov must be non-null, since its getters are called without a guard; fieldCustomizations
     * checks this before calling.
     */
    public static Menu lovCustomizations(Lov lov, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = null;

        if((lov.getLovTemplate() == null || lov.getLovTemplate().length() == 0) && lov.getLovCode() != null && lov.getLovCode().length() > 0)
        {
            detailCustomizations = new Menu();
            detailCustomizations.setLabel(resources.getString("jsp.lov"));
        }

        return detailCustomizations;
    }

    /**
     * Report block branch: the general block items, the report JSP code, then columns at levels 0
     * and 3 or higher, built with the caller's type.
     */
    public static Menu blockCustomizations(BlockReport blockReport, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.report") + ": " + blockReport.getName());

        // General entries come first, then the report JSP code entry, then the columns group.
        Menu blockCustomizations = generalBlockCustomizations(blockReport, type);
        if(blockCustomizations != null)
            detailCustomizations.addSub_menu(blockCustomizations);


        //check BlockReport
        if((blockReport.getReportTemplate() == null || blockReport.getReportTemplate().length() == 0) && blockReport.getReport() != null && blockReport.getReport().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel("JSP " + resources.getString("jsp.code"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        //Columns
        if(type == 0 || type > 2)
        {
            // No null test on the column vector is needed here, as columnsCustomizations returns
            // null for a null vector.
            Menu itemCustomizations = columnsCustomizations(blockReport, type);
            if(itemCustomizations != null && itemCustomizations.getSub_menus() != null && itemCustomizations.getSub_menus().size() > 0)
                detailCustomizations.addSub_menu(itemCustomizations);
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * One child per column with any entry at this type, in vector order; null when the vector is
     * null or no column qualified.
     */
    public static Menu columnsCustomizations(BlockReport blockReport, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        //check column
        Vector columns = blockReport.getColumns();
        if(columns != null)
        {
            detailCustomizations.setLabel(resources.getString("jsp.column"));
            for(int i = 0; i < columns.size(); i++)
            {
                Column column = (Column)columns.elementAt(i);
                Menu columnMenu = columnCustomizations(column, type);
                if(columnMenu != null)
                    detailCustomizations.addSub_menu(columnMenu);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * The formula entry covers two independent cases: a column with no relation whose display or
     * header code is flagged customized, or a column outside the base table with a non-empty
     * formula. Example: base_table false with a formula set gives the entry even when a relation
     * exists. The formula entry shows from type 3, while the relation check needs type 0 or 4 and
     * up.
     */
    public static Menu columnCustomizations(Column column, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(column.getName());

        //check formula
        if((column.getColumnRelation() == null && (column.getColumnDisplayCodeCustomized() || column.getColumnHeaderCodeCustomized())) ||
                (!column.getBase_table() && column.getFormula() != null && column.getFormula().length() > 0))
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel(resources.getString("jsp.formula"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        if(type == 0 || type > 3)
        {
            //check column relation
            ColumnRelation columnRelation = column.getColumnRelation();
            // A column without a relation adds nothing at this level.
            if(columnRelation != null)
            {
                Menu itemCustomizations = columnRelationCustomizations(columnRelation, type);
                if(itemCustomizations != null)
                    detailCustomizations.addSub_menu(itemCustomizations);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * The node label uses the text after the last dot of the db object, so a value such as
     * schema.customer gives customer; with no dot, lastIndexOf returns -1 and the whole name is
     * kept. getDb_object must be non-null, since it is dereferenced directly. The node survives
     * only when the relation code entry is added, which needs code set and an empty template.
     */
    public static Menu columnRelationCustomizations(ColumnRelation columnRelation, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.entity") + ": " + columnRelation.getDb_object().substring(columnRelation.getDb_object().lastIndexOf(".") + 1));

        if((columnRelation.getColumnRelationTemplate() == null || columnRelation.getColumnRelationTemplate().length() == 0) && columnRelation.getColumnRelationCode() != null && columnRelation.getColumnRelationCode().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel(resources.getString("jsp.columnrelation"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;
        return detailCustomizations;
    }

    /**
     * Menu blocks have no child collections, so their node holds at most the general group and a
     * JSP code entry.
     */
    public static Menu blockCustomizations(BlockMenu blockMenu, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.menu") + ": " + blockMenu.getName());

        Menu blockCustomizations = generalBlockCustomizations(blockMenu, type);
        if(blockCustomizations != null)
            detailCustomizations.addSub_menu(blockCustomizations);


        //check BlockMenu
        if((blockMenu.getMenuTemplate() == null || blockMenu.getMenuTemplate().length() == 0) && blockMenu.getMenuCode() != null && blockMenu.getMenuCode().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel("JSP " + resources.getString("jsp.code"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * The charts group is gathered at type 0 or 3 and up, but each chart's code entry needs type 0
     * or 4 and up. So at type 3 every chart returns null, the empty charts group is dropped, and
     * the block survives only on its general or code entries.
     */
    public static Menu blockCustomizations(BlockChart blockChart, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(resources.getString("jsp.chart") + ": " + blockChart.getName());

        Menu blockCustomizations = generalBlockCustomizations(blockChart, type);
        if(blockCustomizations != null)
            detailCustomizations.addSub_menu(blockCustomizations);


        //check BlockChart
        if((blockChart.getChartBlockTemplate() == null || blockChart.getChartBlockTemplate().length() == 0) && blockChart.getChartBlockCode() != null && blockChart.getChartBlockCode().length() > 0)
        {
            Menu itemCustomizations = new Menu();
            itemCustomizations.setLabel("JSP " + resources.getString("jsp.code"));
            detailCustomizations.addSub_menu(itemCustomizations);
        }

        //Charts
        if(type == 0 || type > 2)
        {
            Vector charts = blockChart.getCharts();
            if(charts != null)
            {
                // Built inline rather than through a helper, and added only when at least one
                // chart produced a node.
                Menu itemCustomizations = new Menu();
                itemCustomizations.setLabel(resources.getString("jsp.chart"));
                for(int i = 0; i < charts.size(); i++)
                {
                    Chart chart = (Chart)charts.elementAt(i);
                    Menu chartMenu = chartCustomizations(chart, type);
                    if(chartMenu != null)
                        itemCustomizations.addSub_menu(chartMenu);
                }
                if(itemCustomizations != null && itemCustomizations.getSub_menus() != null && itemCustomizations.getSub_menus().size() > 0)
                    detailCustomizations.addSub_menu(itemCustomizations);
            }
        }

        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }

    /**
     * Node labelled with the chart id; its only possible entry is the chart code, which counts
     * when the chart template is null or empty and the code is non-empty.
     */
    public static Menu chartCustomizations(Chart chart, int type) throws Exception
    {
        ResourceBundle resources = ResourceBundle.getBundle("eGenResources");
        Menu detailCustomizations = new Menu();
        detailCustomizations.setLabel(chart.getId());
        //check chart code
        if(type == 0 || type > 3)
        {
            if((chart.getChartTemplate() == null || chart.getChartTemplate().length() == 0) && chart.getChartCode() != null && chart.getChartCode().length() > 0)
            {
                Menu itemCustomizations = new Menu();
                itemCustomizations.setLabel(resources.getString("jsp.code"));
                detailCustomizations.addSub_menu(itemCustomizations);
            }
        }

        // A chart with no code entry, and every chart below type 4 unless type is 0, collapses to
        // null here.
        if(detailCustomizations != null && (detailCustomizations.getSub_menus() == null || detailCustomizations.getSub_menus().size() == 0))
            detailCustomizations = null;

        return detailCustomizations;
    }
}
