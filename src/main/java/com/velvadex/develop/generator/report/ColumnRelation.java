/*
 * Holds one column relation for a report column: a database object name, a list of ElementRelation
 * pairs keyed by slave name, and either a template name or hand-set code. The owning Column is
 * linked through assignParent, and getColumnRelationCode follows that link to reach the project
 * whose process context runs the template. toXml writes each field as a tag, with no content when
 * unset, and nests the ElementRelation output of every list item. Replace, lookup and delete in
 * the element list all match slave names ignoring case.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;
import java.util.Vector;

public class ColumnRelation {
    private String db_object;
    /**
     * Holds ElementRelation objects; every method that reads it casts each entry to that type, so
     * any other type stored here ends in a ClassCastException.
     */
    private Vector elements;
    private String columnRelationTemplate;
    private String columnRelationCode;
    private String columnRelationEnumerationFile;
    private HashMap columnRelationSetProperty = null;
    
    /**
     * Not written by toXml. It must be set through assignParent before getColumnRelationCode runs
     * a template, because that method starts its parent walk here.
     */
    private Column parent;
    
    public ColumnRelation() {
        this.elements = new Vector();
    }
    
    protected String toXml(Column Column, BlockReport block, Generator generator) throws Exception {
        // Tags come out in a fixed order, and each one appears even when its field is null or
        // empty, in which case it is written with no content.
        StringBuffer txt = new StringBuffer("");
        txt.append("<class>"+this.getClass().getName()+"</class>\n");
        if (this.db_object != null && this.db_object.length()>0) {
            txt.append("<db_object>"+db_object+"</db_object>\n");
        }
        else {
            txt.append("<db_object></db_object>\n");
        }
        // A null Vector, which setElements(null) allows, and an empty one both produce the same
        // empty elements tag.
        if (this.elements != null && this.elements.size()>0) {
            txt.append("<elements>\n");
            ElementRelation item = null;

            for (int i=0; i<this.elements.size(); i++){
                item=(ElementRelation) this.elements.elementAt(i);
                txt.append("<elements_item>\n");
                txt.append(item.toXml());
                txt.append("</elements_item>\n");
            }
            txt.append("</elements>\n");
        }
        else {
            txt.append("<elements></elements>\n");
        }
        if (this.columnRelationTemplate != null && this.columnRelationTemplate.length()>0) {
            txt.append("<columnRelationTemplate>"+columnRelationTemplate+"</columnRelationTemplate>\n");
        }
        else {
            txt.append("<columnRelationTemplate></columnRelationTemplate>\n");
        }
        // Code is written only when no template is set. With a template the tag stays empty,
        // because getColumnRelationCode regenerates the code from that template. For example,
        // template "t" with code "x" writes an empty columnRelationCode tag, while an empty
        // template with code "x" writes x.
        if (this.columnRelationCode != null && this.columnRelationCode.length()>0 && (this.columnRelationTemplate == null || this.columnRelationTemplate.length() <= 0)) {
            txt.append("<columnRelationCode>"+columnRelationCode+"</columnRelationCode>\n");
        }
        else {
            txt.append("<columnRelationCode></columnRelationCode>\n");
        }
        if (this.columnRelationEnumerationFile != null && this.columnRelationEnumerationFile.length()>0) {
            txt.append("<columnRelationEnumerationFile>"+columnRelationEnumerationFile+"</columnRelationEnumerationFile>\n");
        }
        else {
            txt.append("<columnRelationEnumerationFile></columnRelationEnumerationFile>\n");
        }
        // The property map, null unless set, is handed to SetPropertyHelper.toXml under the name
        // columnRelationSetProperty.
        txt.append(SetPropertyHelper.toXml(columnRelationSetProperty,"columnRelationSetProperty"));
        return txt.toString();
    }

    public void setDb_object(String DB_OBJECT){
        this.db_object=DB_OBJECT;
    }
    
    public String getDb_object(){
        return this.db_object;
    }
    
    public void setElements(Vector Elements){
        this.elements=Elements;
    }
    
    public Vector getElements(){
        return this.elements;
    }
    
    /**
     * Add a element in the list
     */
    public void addElement(ElementRelation Element){
        // An existing entry whose slave name equals the new one ignoring case is overwritten at
        // its position; otherwise the new entry is appended. Adding slave "ORDERS" when "Orders"
        // sits at index 2 overwrites index 2 and keeps the list size. Entries with a null slave
        // name never match, so they are never replaced.
        ElementRelation item=null;
        for(int i=0; i<this.elements.size();i++){
            item=(ElementRelation) this.elements.elementAt(i);
            if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Element.getSlave_name())){
                this.elements.setElementAt(Element, i);
                return;
            }
        }
        this.elements.addElement(Element);
    }
    
    /**
     * Get a item in the list
     */
    public ElementRelation getElement(String Slave_name){
        // Returns the first entry whose slave name matches ignoring case. It returns null when
        // nothing matches, and also when Slave_name is null, since equalsIgnoreCase(null) is
        // false.
        ElementRelation item=null;
        for(int i=0; i<this.elements.size();i++){
            item=(ElementRelation) this.elements.elementAt(i);
            if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Slave_name)){
                return item;
            }
        }
        return null;
    }
    
    /**
     * Remove a item in the list
     */
    public void delElement(String Slave_name){
        // Only the first matching entry is removed, because the method returns at once; with no
        // match the list is left unchanged.
        ElementRelation item=null;
        for(int i=0; i<this.elements.size();i++) {
            item=(ElementRelation) this.elements.elementAt(i);
            if(item.getSlave_name()!=null && item.getSlave_name().equalsIgnoreCase(Slave_name)) {
                this.elements.removeElementAt(i);
                return;
            }
        }
    }

    public String getColumnRelationCode() throws Exception{
        // This method execute template and return generated code.
        if (this.columnRelationTemplate != null && this.columnRelationTemplate.length() > 0) {
            // The code is regenerated only when a non-empty template is set; otherwise the stored
            // value is returned as it was set.
            ProcessParameter p = new ProcessParameter();
            // The template finds this relation under an attribute key equal to this class's full
            // name.
            p.setAttribute("com.velvadex.develop.generator.report.ColumnRelation",this);
            // Walks three parent links, starting from the owning Column, to reach the project. A
            // null parent on this object throws NullPointerException here.
            ProcessContext context=TemplateSetHelper.configureProcessContext(this.retrieveParent().retrieveParent().retrieveParent().getProject());
            ProcessFacade.execute(this.columnRelationTemplate, context, p);
            // A null template result leaves the previous code in place. A non-null result is
            // stored in the field, so later calls return it too, until the next template run
            // replaces it.
            String templateReturn = (String)p.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
            if (templateReturn != null) {
                columnRelationCode = templateReturn;
            }
        }
        return this.columnRelationCode;
    }

    public void setColumnRelationCode(String value) {
        this.columnRelationCode = value;
    }

    public void setIsCustomized(boolean customized) {
        // Customized means no template, so getColumnRelationCode returns the hand-set code and
        // toXml writes it. Otherwise a fixed default template name is set, which makes toXml leave
        // the code tag empty.
        if (customized) {
            this.setColumnRelationTemplate(null);
        }
        else {
            this.setColumnRelationTemplate("default_no_cache_column_relation");
        }
    }

    public String getColumnRelationTemplate() {
        return this.columnRelationTemplate;
    }

    public void setColumnRelationTemplate(String value) {
        this.columnRelationTemplate = value;
    }

    public String getColumnRelationEnumerationFile() {
        return this.columnRelationEnumerationFile;
    }

    public void setColumnRelationEnumerationFile(String columnRelationEnumerationFile) {
        this.columnRelationEnumerationFile = columnRelationEnumerationFile;
    }

    public HashMap getColumnRelationSetProperty() {
        return this.columnRelationSetProperty;
    }

    public void setColumnRelationSetProperty(HashMap columnRelationSetProperty) {
        this.columnRelationSetProperty = columnRelationSetProperty;
    }


    /***************************************************************************
     * Precondition: None
     * Postcondition: Returns the parent Column
     */
    public Column retrieveParent() {
        return this.parent;
    }
    
    /***************************************************************************
     * Precondition: None
     * Postcondition: Sets the parent Column
     */
    public void assignParent(Column column) {
        this.parent = column;
    }

}
