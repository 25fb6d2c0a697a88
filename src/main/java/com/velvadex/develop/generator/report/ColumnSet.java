/*
 * Plain holder for a column set's layout settings: a line-break flag, leading, horizontal space,
 * adjust, prefix, suffix and a maximum letter value. Each value is kept exactly as given, with no
 * validation. toXml turns them into a flat list of tags, opened by the class name and closed by
 * the output for the property map.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

public class ColumnSet{
    /**
     * The only non-string field. It defaults to false, and toXml always writes it as true or
     * false.
     */
    private boolean break_line;
    private String  leading;
    private String  hspace;
    private String  adjust;
    private String  column_prefix;
    private String  column_sufix;
    /**
     * Held as a string rather than a number, so no range is checked when it is set or serialized.
     */
    private String  maxLetter;
    private HashMap columnSetSetProperty = null;

    public ColumnSet() {
    }
    
    protected String toXml() throws Exception{
        // Each string field gets its own tag. Null and the empty string both give an empty tag, so
        // the output cannot tell the two apart.
        StringBuffer txt = new StringBuffer("");
        txt.append("<class>"+this.getClass().getName()+"</class>\n");
    txt.append("<break_line>"+this.break_line+"</break_line>\n"); 
    if (this.leading != null && this.leading.length()>0) {
            txt.append("<leading>"+leading+"</leading>\n");
        }
        else {
            txt.append("<leading></leading>\n");
    }
    if (this.hspace != null && this.hspace.length()>0) {
            txt.append("<hspace>"+hspace+"</hspace>\n");
        }
        else {
            txt.append("<hspace></hspace>\n");
    }
    if (this.adjust != null && this.adjust.length()>0) {
            txt.append("<adjust>"+adjust+"</adjust>\n");
        }
        else {
            txt.append("<adjust></adjust>\n");
    }
    if (this.column_prefix != null && this.column_prefix.length()>0) {
            txt.append("<column_prefix>"+column_prefix+"</column_prefix>\n");
        }
        else {
            txt.append("<column_prefix></column_prefix>\n");
    }
    if (this.column_sufix != null && this.column_sufix.length()>0) {
            txt.append("<column_sufix>"+column_sufix+"</column_sufix>\n");
        }
        else {
            txt.append("<column_sufix></column_sufix>\n");
    }
    if (this.maxLetter != null && this.maxLetter.length()>0) {
            txt.append("<maxLetter>"+maxLetter+"</maxLetter>\n");
        }
        else {
            txt.append("<maxLetter></maxLetter>\n");
    }
        // The property map, null unless set, is handed to SetPropertyHelper.toXml under the name
        // columnSetSetProperty.
        txt.append(SetPropertyHelper.toXml(columnSetSetProperty,"columnSetSetProperty"));
        return txt.toString();
    }

    public boolean getBreak_line(){
        return this.break_line;
    }
    
    public void setBreak_line(boolean breakLine){
        this.break_line = breakLine;
    }

    public String getLeading() {
        return this.leading;
    }

    public void setLeading(String value) {
        this.leading = value;
    }

    public String getHspace() {
        return this.hspace;
    }

    public void setHspace(String value) {
        this.hspace = value;
    }

    public String getAdjust() {
        return this.adjust;
    }

    public void setAdjust(String value) {
        this.adjust = value;
    }

    public String getColumn_prefix() {
        return this.column_prefix;
    }
    
    public String getColumn_sufix() {
        return this.column_sufix;
    }
    
    /**
     * The setters store values as given, null included; toXml writes each one under a tag named
     * exactly like its field.
     */
    public void setColumn_prefix(String value) {
        this.column_prefix = value;
    }

    public void setColumn_sufix(String value) {
        this.column_sufix = value;
    }

    public String getMaxLetter() {
        return this.maxLetter;
    }

    public void setMaxLetter(String value) {
        this.maxLetter = value;
    }

    public HashMap getColumnSetSetProperty() {
        return this.columnSetSetProperty;
    }

    /**
     * The map is kept by reference, so changes the caller makes after this call show up in the
     * next toXml output.
     */
    public void setColumnSetSetProperty(HashMap columnSetSetProperty) {
        this.columnSetSetProperty = columnSetSetProperty;
    }
}
