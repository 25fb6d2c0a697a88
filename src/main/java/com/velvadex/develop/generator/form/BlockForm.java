package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Block;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * Form block holding ordered lists of Field and BaseButton items plus optional grid and navigator
 * properties. Child objects are re-linked to this block through assignParent whenever they are
 * set, fetched or serialized.
 */
public class BlockForm extends Block
{
	private Vector fields;
	private Vector buttons;
	private String form_code;
	private String formTemplate;
	private String number_column;
	private GridProperties gridProperties;
	private NavigatorProperties navigatorProperties;

public BlockForm()
{
	super();

	fields = new Vector();
	buttons = new Vector();
	form_code = "";
	formTemplate = "";
	number_column = "";
	gridProperties = null;
	navigatorProperties = null;
}// BlockForm

/*
 * Return a XML structure representing this object.
 */
public String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	// The runtime class name is written first, so a subclass records its own type rather than
	// BlockForm.
	txt.append("<class>"+this.getClass().getName()+"</class>\n");

	txt.append(super.toXml());

	if (this.gridProperties != null)
	{
		this.gridProperties.assignParent(this);
		txt.append("<gridProperties>");
		txt.append(this.gridProperties.toXml());
		txt.append("</gridProperties>\n");
	}
	else
		txt.append("<gridProperties></gridProperties>\n");

	if (this.navigatorProperties != null)
	{
		this.navigatorProperties.assignParent(this);
		txt.append("<navigatorProperties>");
		txt.append(this.navigatorProperties.toXml());
		txt.append("</navigatorProperties>\n");
	}
	else
		txt.append("<navigatorProperties></navigatorProperties>\n");

	// The fields and buttons sections are left out entirely when empty. The scalar attributes
	// below always write an element, even an empty one.
	if ((fields != null)&&(fields.size()>0))
	{
		txt.append("<fields>\n");
		Field item = null;

		for (int i=0;i<fields.size();i++)
		{
			item = (Field)fields.elementAt(i);
			txt.append("<fields_item>\n");
			item.assignParent(this);
			txt.append(item.toXml());
			txt.append("</fields_item>\n");
		}

		txt.append("</fields>\n");
	}// if

	if ((buttons != null)&&(buttons.size()>0))
	{
		txt.append("<buttons>\n");

		for (int i=0;i<buttons.size();i++)
		{
			BaseButton item = (BaseButton)buttons.elementAt(i);
			item.assignParent(this);
			txt.append("<buttons_item>\n");
			txt.append(item.toXml());
			txt.append("</buttons_item>\n");
		}

		txt.append("</buttons>\n");
	}// if

	// form_code is written only when no template is set. With a template the code is rebuilt by
	// getForm_code, so only hand-written code needs storing.
	if ((this.formTemplate != null)&&(this.formTemplate.length()>0))
		txt.append("<formTemplate>"+this.formTemplate+"</formTemplate>\n");
	else
		txt.append("<formTemplate></formTemplate>\n");

	// if not default value, then we include this attribute in the XML structure
	if ((this.form_code != null)&&(this.form_code.length()>0)&&((this.formTemplate == null) || (this.formTemplate.length() == 0)))
		txt.append("<form_code>"+this.form_code+"</form_code>\n");
	else txt.append("<form_code></form_code>\n");

	if ((this.number_column != null)&&(this.number_column.length()>0))
		txt.append("<number_column>"+number_column+"</number_column>\n");
	else txt.append("<number_column></number_column>\n");

	return(txt.toString());
}// toXml

/*
 * This method sets the FIELDS of this object
 * @param FIELDS class: (Vector): vector of Field objects
 */
public void setFields(Vector FIELDS)
{
	if (FIELDS != null)
	{
		Field field = null;

		for (int i = 0; i < FIELDS.size(); i++)
		{
			field = (Field) FIELDS.elementAt(i);
			field.assignParent(this);
		}
	}// if

	this.fields = FIELDS;
}// setFields

/*
 * This method returns the FIELDS of this object
 * Return type: (Vector): vector of Field objects
 */
public Vector getFields()
{
	//add a refresh for fields
	if (this.fields != null)
		{
			Field field = null;
			for (int i = 0; i < this.fields.size(); i++)
			{
				field = (Field) this.fields.elementAt(i);
				if (field != null)
				field.assignParent(this);
			}
		}// if

	return (this.fields);
}// getFields

public String getInterfaceCode() throws Exception {
	return getForm_code();
}

public void setInterfaceCode(String InterfaceCode) {
	setForm_code(InterfaceCode);
}

/*
 * This method sets the FORM_CODE of this object
 * @param FORM_CODE class: (String)
 */
public void setForm_code(String FORM_CODE)
{
	this.form_code = FORM_CODE;
}// setForm_code

/*
 * This method returns the FORM_CODE of this object
 * Return type: (String)
 */
public String getForm_code() throws Exception
{
	// With neither template nor code, the default template id is stored in formTemplate, so the
	// first call fixes the template for later calls. Whenever a template is set, it runs on every
	// call and replaces form_code with its result; a null result keeps the previous code. This
	// block needs a parent whose project can be retrieved.
	if (((this.formTemplate == null)||(this.formTemplate.length()==0))&&((this.form_code==null)||(this.form_code.length()==0)))
		formTemplate="default_form_block";

	if ((this.formTemplate != null) && (this.formTemplate.length()>0)) {
		ProcessParameter p = new ProcessParameter();
		// The template receives this block under its class name and hands back its text under the
		// TEMPLATE_RETURN key.
		p.setAttribute("com.velvadex.develop.generator.form.BlockForm",this);

		ProcessContext context = TemplateSetHelper.configureProcessContext(this.retrieveParent().getProject());
		ProcessFacade.execute(formTemplate, context, p);

		String templateReturn = (String) p.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
		if (templateReturn != null) setForm_code(templateReturn);
	}// if

	return (this.form_code);
}// getForm_code

/*
 * @param Template String
 */
public void setFormTemplate(String Template)
{
	//Map legacy template names to template ids
	if (Template!=null)
	{
		// Legacy names are mapped to ids ignoring case. Any other value, including null, is stored
		// unchanged.
		if (Template.equalsIgnoreCase("getDefaultForm"))
			Template = "default_form_block";
		else if (Template.equalsIgnoreCase("getCleanForm"))
			Template = "clean_form_block";
		else if (Template.equalsIgnoreCase("getTabsForm"))
			Template = "tabs_form_block";
	}

	formTemplate = Template;
}

/*
 * @return String Template
 */
public String getFormTemplate()
{
	return formTemplate;
}

/*
 * This method adds a field to this object, renaming it if its name is taken
 * @param FIELD class: (Field)
 */
public void addField(Field FIELD)
{
	if (FIELD != null)
	{
		Field field = null;
		// A name clash, compared ignoring case, gets the current field count appended: "name"
		// added to a block of 3 fields becomes "name3". The new name is not checked again. The
		// fields vector must not be null here.
		for (int i = 0; i < fields.size(); i++)
		{
			field = (Field) fields.elementAt(i);
			if (field.getName().equalsIgnoreCase(FIELD.getName()))
			{
				FIELD.setName(FIELD.getName() + fields.size());
				break;
			}
		}// for
		if (FIELD != null) FIELD.assignParent(this);
		// set the field's style id if a html field
		if (FIELD instanceof BaseHtmlField)
			((BaseHtmlField) FIELD).setStyleId(FIELD.getName());
		fields.addElement(FIELD);
	}//if
}// addField

/*
 * This method replaces the field with the same name
 * @param FIELD class: (Field)
 */
public void setField(Field FIELD)
{
	// The first match, compared ignoring case, is replaced in place and keeps its position. With
	// no match nothing is added.
	Field field = null;
	for (int i = 0; i < fields.size(); i++)
	{
		field = (Field) fields.elementAt(i);
		if (field.getName().equalsIgnoreCase(FIELD.getName()))
		{
			if (FIELD != null) FIELD.assignParent(this);
			fields.setElementAt(FIELD, i);
			break;
		}
	}// for
}// setField

/*
 * This method returns the field with the given name
 * Return type: (Field)
 */
public Field getField(String Field_name)
{
	Field field = null;

	if (fields != null)
	{
		for (int i = 0; i < fields.size(); i++)
		{
			field = (Field) fields.elementAt(i);
			if (field.getName().equalsIgnoreCase(Field_name))
			{
				if (field != null) field.assignParent(this);
				return (field);
			}
		}// for
	}// if

	return (null);
}// getField

/*
 * This method removes the fields with the given name
 * @param Field_name class: (String)
 */
public void delField(String Field_name)
{
	Field field = null;
	for (int i = 0; i < fields.size(); i++)
	{
		field = (Field) fields.elementAt(i);
		if (field.getName().equalsIgnoreCase(Field_name))
			fields.removeElementAt(i--);
	}// for
}// delField

/*
 * This method sets the BUTTONS of this object.
 * @param BUTTONS class: Vector: a vector of Button objects
 */
public void setButtons(Vector BUTTONS)
{
	if (BUTTONS != null)
	{
		for(int i = 0; i < BUTTONS.size(); i++)
		{
			BaseButton item = (BaseButton)BUTTONS.elementAt(i);
			item.assignParent(this);
			BUTTONS.set(i,item);
		}
	}// if

	this.buttons = BUTTONS;
}// setButtons

/*
 * This method returns the BUTTONS of this object
 * Return type: a Vector of buttons
 */
public Vector getButtons()
{
	return(this.buttons);
}// getButtons

/*
 * This method adds a button to this object, renaming it if its name is taken
 * @param BUTTON class: BaseButton class
 */
public void addButton(BaseButton BUTTON)
{
	BaseButton item = null;
	if (buttons == null) buttons = new Vector();

	// Every existing button is compared ignoring case, and each clash appends the current button
	// count: "save" among 2 buttons becomes "save2".
	for(int i = 0; i < buttons.size(); i++)
	{
		item = (BaseButton)buttons.elementAt(i);
		if(item.getName().equalsIgnoreCase(BUTTON.getName()))
		{
			BUTTON.setName(BUTTON.getName() + buttons.size());
		}
	}// for

	if (BUTTON != null) BUTTON.assignParent(this);
	buttons.addElement(BUTTON);
}// addButton

public void setButton(BaseButton BUTTON)
{
	BaseButton item = null;
	for(int i = 0; i < buttons.size(); i++)
	{
		item = (BaseButton)buttons.elementAt(i);
		if(item.getName().equalsIgnoreCase(BUTTON.getName()))
		{
			if (BUTTON != null) BUTTON.assignParent(this);
			buttons.setElementAt(BUTTON, i);
			break;
		}
	}// for
}// setButton

public BaseButton getButton(String Button_name)
{
	BaseButton item = null;

	for(int i = 0; i < buttons.size(); i++)
	{
		item = (BaseButton)buttons.elementAt(i);
		if(item.getName().equalsIgnoreCase(Button_name))
		{
			if (item != null) item.assignParent(this);
			return(item);
		}
	}// for

	return(null);
}// getButton

public void delButton(String Button_name)
{
	BaseButton item = null;

	for(int i = 0; i < buttons.size(); i++)
	{
		item = (BaseButton)buttons.elementAt(i);
		if(item.getName().equalsIgnoreCase(Button_name))
		buttons.removeElementAt(i--);
	}// for
}// delButton

/*
 * This method returns the names of all the fields of this object
 * Return type: (Vector): a vector of string objects
 */
public Vector getAllFieldsNames()
{
	// Starts with room for 10 names and grows by 10 at a time.
	Vector results = new Vector(10,10);

	if (fields != null)
	{
		for (int i=0;i<fields.size();i++)
		{
			Field element = (Field)fields.elementAt(i);
			results.addElement(element.getName());
		}
	}

	return(results);
}// getAllFieldsNames

/*
 * This method returns the names of all the buttons of this object
 * Return type: (Vector): a vector of string objects
 */
public Vector getAllButtonsNames()
{
	Vector results = new Vector(10,10);

	if (buttons != null)
	{
		for (int i=0;i<buttons.size();i++)
		{
			BaseButton button = (BaseButton)buttons.elementAt(i);
			results.addElement(button.getName());
		}
	}

	return(results);
}// getAllButtonsNames

public String getNumber_column() {
	return number_column;
}

public void setNumber_column(String numberColumn) {
	number_column = numberColumn;
}

public GridProperties getGridProperties() {
	if (this.gridProperties != null)
			this.gridProperties.assignParent(this);

	return gridProperties;
}

public void setGridProperties(GridProperties properties) {
	if (properties != null)
		properties.assignParent(this);

	gridProperties = properties;
}

public NavigatorProperties getNavigatorProperties() {
	if (this.navigatorProperties != null)
		this.navigatorProperties.assignParent(this);
	return navigatorProperties;
}

public void setNavigatorProperties(NavigatorProperties properties) {
	if (properties != null)
		properties.assignParent(this);

	navigatorProperties = properties;
}

}//BlockForm
