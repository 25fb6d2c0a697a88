package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.ElementRelation;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;
import java.util.Vector;

/**
 * File: FieldRelation.java
 * This class represents a relation between form fields.
 */
public class FieldRelation
{
  private String db_object;
  private boolean isCustomized;
  private String fieldRelationTemplate;
  private String fieldRelationCode;
  private Vector elements = new Vector();
  private String fieldRelationEnumerationFile;
    
  //  Used to attach the field to its relations
  private Field field;
  private HashMap fieldRelationSetProperty = null;
  
  /**
   * Serializes the relation; every tag except db_object is always written, with an empty element
   * when the value is null or empty.
   */
  protected String toXml() throws Exception
  {
    StringBuffer txt = new StringBuffer("");
    txt.append("<class>" + this.getClass().getName() + "</class>\n");

    // db_object is the one property whose tag is left out entirely when null or empty.
    if (this.db_object != null && db_object.length() > 0)
    {
      txt.append("<db_object>" + db_object + "</db_object>\n");
    }
    
    if (this.elements != null && this.elements.size() > 0)
    {
      txt.append("<elements>\n");
      for (int i=0; i<elements.size(); i++)
      {
        ElementRelation item = (ElementRelation) elements.elementAt(i);
        txt.append("<elements_item>\n");
        txt.append(item.toXml());
        txt.append("</elements_item>\n");
      }
      txt.append("</elements>\n");
    }
    else
    {
      txt.append("<elements></elements>\n");
    }
    
    if (this.fieldRelationTemplate != null && this.fieldRelationTemplate.length() > 0)
    {
      txt.append("<fieldRelationTemplate>" + fieldRelationTemplate + "</fieldRelationTemplate>\n");
    }
    else
    {
      txt.append("<fieldRelationTemplate></fieldRelationTemplate>\n");
    }
    //if fieldRelationTemplate it's generate in the result /
    //we must ignore de setup fieldRelationCode
    if (this.fieldRelationCode != null && this.fieldRelationCode.length() > 0
        && (this.fieldRelationTemplate == null || this.fieldRelationTemplate.length() == 0))
    {
      // Stored code is written only when there is no template; with a template,
      // getFieldRelationCode rebuilds it, so an empty element is written instead.
      txt.append("<fieldRelationCode>" + fieldRelationCode + "</fieldRelationCode>\n");
    }
    else
    {
      txt.append("<fieldRelationCode></fieldRelationCode>\n");
    }
    
    if (this.fieldRelationEnumerationFile != null && this.fieldRelationEnumerationFile.length() > 0)
    {
      txt.append("<fieldRelationEnumerationFile>" + fieldRelationEnumerationFile + "</fieldRelationEnumerationFile>\n");
    }
    else
    {
      txt.append("<fieldRelationEnumerationFile></fieldRelationEnumerationFile>\n");
    }

    txt.append(SetPropertyHelper.toXml(this.fieldRelationSetProperty,"fieldRelationSetProperty"));
    return txt.toString();
  }
  
  /**
   * Assign the name of the DB table to the FieldRelation instance.
   * @param DB_OBJECT The name of the DB table.
   */
  public void setDb_object(String DB_OBJECT)
  {
    this.db_object = DB_OBJECT;
  }

  /**
   * @return The name of the DB table.
   */
  public String getDb_object()
  {
    return this.db_object;
  }

  /**
   * Assign the elements to the FieldRelation instance.
   * @param Elements Vector that contains the relations.
   */
  public void setElements(Vector Elements)
  {
    this.elements = Elements;
  }

  /**
   * @return the Elements.
   */
  public Vector getElements()
  {
    return this.elements;
  }

  /**
   * Adds a new element to the FieldRelation instance.
   * If the element is already in the FieldRelation instance, replaces it with the Element.
   *
   * @param Element ElementRelation instance that represents a relation between tables.
   */
  public void addElement(ElementRelation Element)
  {
    // Slave names match case-insensitively. A match is replaced in place, keeping its position;
    // otherwise the element is appended. Elements whose slave name is null never match, and
    // elements must be non-null here.
    ElementRelation item = null;
    for(int i=0; i<elements.size(); i++)
    {
      item = (ElementRelation) elements.elementAt(i);
      if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Element.getSlave_name()))
      {
        elements.setElementAt(Element, i);
        return;
      }
    }
    elements.addElement(Element);
  }

  /**
   * Search an element in the FieldRelation instance.
   *
   * @param Slave_name Name of the slave table.
   *
   * @return The ElementRelation instance that represents the relation between two slave tables, data table is included.
   */
  public ElementRelation getElement(String Slave_name)
  {
    // Returns the first element whose slave name matches case-insensitively, or null when none
    // does.
    ElementRelation item = null;
    for(int i=0; i<elements.size(); i++)
    {
      item = (ElementRelation) elements.elementAt(i);
      if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Slave_name)) return item;
    }
    return null;
  }

  /**
   * Removes ElementRelation instances from the FieldRelation instance.
   *
   * @param Slave_name String with the name of the slave table that belongs to the relation.
   */
  public void delElement(String Slave_name)
  {
    // Removes only the first case-insensitive match; a null list is accepted and nothing happens.
    ElementRelation item = null;
    if(elements!=null)
    {
      for(int i=0; i<elements.size(); i++)
      {
        item = (ElementRelation) elements.elementAt(i);
        if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Slave_name))
        {
          elements.removeElementAt(i);
          return;
        }
      }
    }
  }



  public String getFieldRelationCode() throws Exception
  {
    // With a template set, every call runs it and overwrites the stored code with its result; a
    // null result keeps the previous code. This needs the field and the field's parent's parent to
    // be set.
    if(this.fieldRelationTemplate != null && this.fieldRelationTemplate.length() > 0)
    {
      ProcessParameter p = new ProcessParameter();
      p.setAttribute("com.velvadex.develop.generator.form.FieldRelation", this);
      ProcessContext context = TemplateSetHelper.configureProcessContext(this.retrieveField().retrieveParent().retrieveParent().getProject());
      ProcessFacade.execute( this.fieldRelationTemplate, context, p);
      String templateReturn = (String)p.getAttribute( "com.velvadex.develop.template.TEMPLATE_RETURN" );
      if(templateReturn != null){ this.fieldRelationCode = templateReturn; }
    }

    return this.fieldRelationCode;
  }

  public void setFieldRelationCode(String fieldRelationCode)
  {
    this.fieldRelationCode = fieldRelationCode;
  }

  public String getFieldRelationTemplate()
  {
    return this.fieldRelationTemplate;
  }

  public void setFieldRelationTemplate(String fieldRelationTemplate)
  {
    this.fieldRelationTemplate = fieldRelationTemplate;
  }

  public Field retrieveField()
  {
    return this.field;
  }

  public void setField(Field field)
  {
    this.field = field;
  }

	public void setIsCustomized(boolean isCustomized)
	{
		// The flag itself is not stored. Customized clears the template so the stored code is kept
		// and serialized; otherwise the default template regenerates the code.
		if(isCustomized){ this.setFieldRelationTemplate(null); }
		else { this.setFieldRelationTemplate("default_field_relation"); }
	}

  public String getFieldRelationEnumerationFile() {
    return fieldRelationEnumerationFile;
  }

  public void setFieldRelationEnumerationFile(String fieldRelationEnumerationFile) {
    this.fieldRelationEnumerationFile = fieldRelationEnumerationFile;
  }

  public HashMap getFieldRelationSetProperty() {
    return fieldRelationSetProperty;
  }

  public void setFieldRelationSetProperty(HashMap fieldRelationSetProperty) {
    this.fieldRelationSetProperty = fieldRelationSetProperty;
  }
}
