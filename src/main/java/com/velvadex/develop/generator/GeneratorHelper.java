/*
 * Drives code generation for a Generator and migrates the template names the generator refers to.
 * make packs the generator and six boolean switches into a ProcessParameter. It then runs the
 * generator's master template through ProcessFacade, in a context built from the project, and
 * returns the messages the run left in that parameter. updateGeneratorTemplates walks the
 * generator, its blocks and their nested fields, buttons, triggers, columns and charts. It
 * replaces each template name found among the values of the project's template-set map with that
 * entry's key, and rewrites some legacy report and script names to fixed new names.
 */
package com.velvadex.develop.generator;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.form.BaseHtmlField;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.FieldRelation;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Lov;
import com.velvadex.develop.generator.form.Options;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnRelation;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class GeneratorHelper {
	/**
	 * The flags reach the template only as Boolean attributes under fixed upper-case keys, and the
	 * generator itself is stored under its class name; the template process reads them by these
	 * same keys, so a key renamed on one side alone is no longer seen by the other.
	 */
	public static ArrayList make(Generator generator, boolean compact,boolean generateView, boolean generateModel, boolean generateAction, boolean compile, boolean makeConfiguration) throws Exception {
		ProcessParameter p = new ProcessParameter();
		p.setAttribute("com.velvadex.develop.generator.Generator",generator);
		p.setAttribute("COMPACT", new Boolean(compact));
		p.setAttribute("GENERATE_VIEW", new Boolean(generateView));
		p.setAttribute("GENERATE_MODEL", new Boolean(generateModel));
		p.setAttribute("GENERATE_ACTION", new Boolean(generateAction));
		p.setAttribute("COMPILE", new Boolean(compile));
		p.setAttribute("MAKE_CONFIGURATION", new Boolean(makeConfiguration));
		ProcessContext context = TemplateSetHelper.configureProcessContext(generator.getProject());
		ProcessFacade.execute(generator.getGeneratorMasterTemplate(), context, p);
		// The result is read back from the same parameter object after execute returns; whatever
		// is stored under RETURNED_MESSAGES must be an ArrayList or the cast throws
		// ClassCastException.
		return (ArrayList)p.getAttribute("RETURNED_MESSAGES");
	}
	
	/**
	 * Does nothing unless the generator, its project, the root path and the project's template set
	 * are all non-null. Every lookup below follows one rule: a non-empty name that appears as a
	 * value in the template-set map is replaced by that entry's key, and any other name is left
	 * untouched.
	 */
	public static void updateGeneratorTemplates(Generator generator, String EnvironmentRootPath) throws Exception {
		if (generator != null) {
			Project project = generator.getProject();
			if (project != null && EnvironmentRootPath != null && project.getTemplateSet() != null) {
				HashMap oldTemplatesMap = new HashMap();
				HashMap templateSetMap = TemplateSetHelper.templateSetMap(EnvironmentRootPath, project);
				if (templateSetMap != null && templateSetMap.keySet() != null && templateSetMap.keySet().iterator() != null) {
					// Inverts the map so lookups go from a stored template name to its key.
					// Example: an entry default_form -> FormTemplateA yields FormTemplateA ->
					// default_form, so a form block whose template is FormTemplateA becomes
					// default_form. Null or empty values are skipped; when two keys share one
					// value, the key put last wins, which depends on HashMap iteration order.
					Iterator iterator = templateSetMap.keySet().iterator();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						String value = (String)templateSetMap.get(key);
						if (value != null && value.length() > 0) {
							oldTemplatesMap.put(value,key);
						}
					}
				}
				//Generator General Properties START
				String template = generator.getGeneratorMasterTemplate();
				if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
				   generator.setGeneratorMasterTemplate((String)oldTemplatesMap.get(template));
				template = generator.getActionFormTemplate();
				if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
				   generator.setActionFormTemplate((String)oldTemplatesMap.get(template));				
				template = generator.getActionTemplate();
				if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
				   generator.setActionTemplate((String)oldTemplatesMap.get(template));				   
				template = generator.getJspTemplate();
				if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
				   generator.setJspTemplate((String)oldTemplatesMap.get(template));				   
				   
				//Generator General Properties END
				Vector blocks = generator.getBlocks();
				if (blocks != null) {
					for (int i = 0; i < blocks.size(); i++) {
						if (blocks.get(i) instanceof BlockForm) {
							BlockForm block = (BlockForm) blocks.get(i);
							template = block.getFormTemplate();
							if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
							   block.setFormTemplate((String)oldTemplatesMap.get(template));
							// Unlike the column and chart lists, the field and button lists are
							// used without a null check, so a form block must return non-null
							// vectors from getFields and getButtons.
							Vector fields = block.getFields();
							for (int j = 0; j < fields.size(); j++) {
								com.velvadex.develop.generator.form.Field field = (com.velvadex.develop.generator.form.Field)fields.get(j);
								// The list-of-values template is checked for every field before
								// the type branches, so Select, Free and other fields all get this
								// remapping.
								Lov lov = field.getLovObject();
								if (lov != null) {
									template = lov.getLovTemplate();
									if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null) {
									   lov.setLovTemplate((String)oldTemplatesMap.get(template));
									} 
								}
								// The else-if chain gives each field at most one of the three
								// type-specific remappings, tested in the order Select, Free,
								// BaseHtmlField; a field matching an earlier test never reaches a
								// later one.
								if (field instanceof Select) {
									Select select = (Select) field;
									Options options  = select.getOptions();
									if (options != null) {
										template = options.getTemplate();
										if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
										   options.setTemplate((String)oldTemplatesMap.get(template));										
									}
								} else if (field instanceof Free) {
									Free free = (Free)field;
									template = free.getTemplate();
									if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
									   free.setTemplate((String)oldTemplatesMap.get(template));	
								} else if (field instanceof BaseHtmlField) {
									BaseHtmlField baseHtmlField = (BaseHtmlField) field;									
									FieldRelation fieldRelation = baseHtmlField.getField_relation();
									if (fieldRelation != null) {
										template = fieldRelation.getFieldRelationTemplate();
										if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
										   fieldRelation.setFieldRelationTemplate((String)oldTemplatesMap.get(template));	
									}
												  
								}
							}
							Vector buttons = block.getButtons();
							for (int j = 0; j < buttons.size(); j++) {
								com.velvadex.develop.generator.form.BaseButton baseButton = (com.velvadex.develop.generator.form.BaseButton)buttons.get(j);
								// Only Submit buttons are handled; other button types are passed
								// over, and each Submit's triggers are remapped after the button's
								// own template.
								if (baseButton instanceof Submit) {
									Submit button = (Submit)baseButton;
								    template = button.getTemplate();
									if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
									   button.setTemplate((String)oldTemplatesMap.get(template));	
									Vector triggers = button.getTriggers();
									if (triggers != null) {
										for (int k = 0; k < triggers.size(); k++) {
											Trigger trigger = (Trigger)triggers.get(k);
											template = trigger.getTriggerTemplate();
											if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null) 
											   trigger.setTriggerTemplate((String)oldTemplatesMap.get(template));
										}
									}
								}
							}
						} else if (blocks.get(i) instanceof BlockReport) {
							BlockReport block = (BlockReport) blocks.get(i);
							template = block.getReportTemplate();
							// The legacy checks below compare the name read before the map lookup,
							// not the remapped one, and run after it, so a case-insensitive legacy
							// match always wins. Example: getPdfReport is first remapped if the
							// map holds it, then set to pdf_report_block regardless; a name
							// matching no legacy entry keeps only the map result.
							if (template != null && template.length() > 0) {
							   if (oldTemplatesMap.get(template) != null)
							      block.setReportTemplate((String)oldTemplatesMap.get(template));
							   // legacy report template names map to the new block template names
							   if (template.equalsIgnoreCase("getDefaultReport") || template.equalsIgnoreCase("com.velvadex.develop.template.DefaultReport")) {
							    block.setReportTemplate("default_report_block");	
								} else if (template.equalsIgnoreCase("getSpreadsheetReport") || template.equalsIgnoreCase("com.velvadex.develop.template.SpreadsheetReport")) {
									block.setReportTemplate("spreadsheet_report_block");  
								} else if (template.equalsIgnoreCase("getPdfReport") || template.equalsIgnoreCase("com.velvadex.develop.template.PdfReport")) {
									block.setReportTemplate("pdf_report_block");	
								} else if (template.equalsIgnoreCase("getPdfLetterReport") || template.equalsIgnoreCase("com.velvadex.develop.template.PdfLetterReport")) {
									block.setReportTemplate("pdf_letter_report_block");								   
								} else if (template.equalsIgnoreCase("getPdfLabelReport") || template.equalsIgnoreCase("com.velvadex.develop.template.PdfLabelReport")) {
									block.setReportTemplate("pdf_label_report_block");								   					   
							    } else if (template.equalsIgnoreCase("getRtfReport") || template.equalsIgnoreCase("com.velvadex.develop.template.RtfReport")) {
								   block.setReportTemplate("rtf_report_block");
								}																										
							}
							Vector columns = block.getColumns();
							if (columns != null) {
								for (int j = 0; j < columns.size(); j++) { 
									Column column = (Column)columns.get(j);
									ColumnRelation columnRelation = column.getColumnRelation();
									if (columnRelation != null) {
										template = columnRelation.getColumnRelationTemplate();
										if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
										   columnRelation.setColumnRelationTemplate((String)oldTemplatesMap.get(template));
									}
								}
							}							
						} else if (blocks.get(i) instanceof BlockMenu) {
							BlockMenu block = (BlockMenu) blocks.get(i);
							template = block.getMenuTemplate();
							if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null) {
							   block.setMenuTemplate((String)oldTemplatesMap.get(template));
							}
							// The menu type string goes through the same map as the template
							// names, so a type equal to some template-set value is replaced by
							// that entry's key.
							template = block.getType_menu();
							if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null) {
							   block.setType_menu((String)oldTemplatesMap.get(template));
							}																																				                                 
						} else if (blocks.get(i) instanceof BlockChart) {
							BlockChart block = (BlockChart) blocks.get(i);							
							template = block.getChartBlockTemplate();
							if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
							   block.setChartBlockTemplate((String)oldTemplatesMap.get(template));	
							Vector charts = block.getCharts();
							if (charts != null) {
								for (int j = 0; j < charts.size(); j++) {
									Chart chart = (Chart)charts.get(j);
									template = chart.getChartTemplate();
									if (template != null && template.length() > 0 && oldTemplatesMap.get(template) != null)
									   chart.setChartTemplate((String)oldTemplatesMap.get(template));
								}
							}
						}
						// Runs for every element after the type-specific branch, so every block
						// kind, including one matching none of the branches, gets its script
						// template migrated; each element must be a Block or the cast throws
						// ClassCastException.
						Block block = (Block) blocks.get(i);
						template = block.getScript_template();
						if (template != null && template.length() > 0 ) {
							if (oldTemplatesMap.get(template) != null)
							   block.setScript_template((String)oldTemplatesMap.get(template));
						    // As with reports, the legacy test uses the original name and
						    // overrides any map result: getLovScript becomes LOV_SCRIPT and
						    // getFormValidateScript becomes CLIENT_VALIDATION_SCRIPT, ignoring
						    // case.
						    if (template.equalsIgnoreCase("getLovScript"))							
							    block.setScript_template("LOV_SCRIPT");
							else if (template.equalsIgnoreCase("getFormValidateScript"))
								block.setScript_template("CLIENT_VALIDATION_SCRIPT");
						}				   
					}
				}  
			}
		}			  
	}
}
