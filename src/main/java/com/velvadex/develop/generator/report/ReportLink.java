/*
 * Describes a link placed in a report: address, target frame, an ordered list of string parameters
 * without duplicates, cursor, title texts, charset, rel and rev. It also holds a group of link_
 * settings kept as strings and a modal flag. toXml writes all of it as tags in a fixed order, with
 * empty tags for null or empty strings, and writes each parameter as an item holding a class and a
 * value. addParameter is the only member with logic beyond storing or returning a field.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;
import java.util.Vector;

public class ReportLink {
    private String href;
    private String target;
    /**
     * Holds String values only; both toXml and addParameter cast each entry to String.
     */
    private Vector parameters;
    private String cursor;
    private String title;
    private String titleKey;
    private String i18nTitleKey;
    private String charset;
    private String rel;
    private String rev;
    /**
     * These link_ settings are free strings with no checking. toXml writes each one with its value
     * only when it is non-empty, and otherwise as an empty tag.
     */
    private String link_type;
    private String link_channelmode;
    private String link_directories;
    private String link_fullscreen;
    private String link_height;
    private String link_left;
    private String link_location;
    private String link_menubar;
    private String link_resizable;
    private String link_scrollbars;
    private String link_status;
    private String link_titlebar;
    private String link_toolbar;
    private String link_top;
    private String link_width;
    private String link_replace;
    /**
     * The one boolean setting. It is false by default, and toXml writes it as true or false in
     * every case.
     */
    private boolean link_modal;
    private HashMap reportLinkSetProperty = null;

    public ReportLink() {
        // Starts with capacity 10 and grows by one slot at a time once full. For example, adding
        // an eleventh parameter raises the capacity to 11, and a twelfth raises it to 12.
        this.parameters = new Vector(10,1);
    }
    
    public String toXml() throws Exception{
        // Tag order is fixed by the statements below and differs from field order in places, for
        // example rev is written before rel. Anything that reads this output by position depends
        // on that order.
        StringBuffer txt = new StringBuffer("");
        txt.append("<class>"+this.getClass().getName()+"</class>\n");
        if (this.href != null && this.href.length()>0) {
            txt.append("<href>"+href+"</href>\n");
        }
        else {
            txt.append("<href></href>\n");
        }
        if (this.target != null && this.target.length()>0) {
            txt.append("<target>"+target+"</target>\n");
        }
        else {
            txt.append("<target></target>\n");
        }
        // A null list, which setParameters(null) allows, and an empty list both give an empty
        // parameters tag.
        if (this.parameters != null && this.parameters.size()>0) {
            txt.append("<parameters>\n");
            String elem = null;

            for (int i=0; i<this.parameters.size(); i++){
                elem=(String) this.parameters.elementAt(i);
                txt.append("<parameters_item>\n");
                // Each item carries a fixed class tag naming String, matching the only type the
                // list holds.
                txt.append("<class>java.lang.String</class>\n");
                txt.append("<value>"+elem+"</value>\n");
                txt.append("</parameters_item>\n");
            }
            txt.append("</parameters>\n");
        }
        else {
            txt.append("<parameters></parameters>\n");
        }
        // Unlike the other fields, the cursor is read through its getter rather than directly.
        if (this.getCursor() != null && this.getCursor().length()>0) {
            txt.append("<cursor>"+getCursor()+"</cursor>\n");
        }
        else {
            txt.append("<cursor></cursor>\n");
        }
        if (this.title != null && this.title.length()>0) {
            txt.append("<title>"+title+"</title>\n");
        }
        else {
            txt.append("<title></title>\n");
        }
        if (this.titleKey != null && this.titleKey.length()>0) {
            txt.append("<titleKey>"+titleKey+"</titleKey>\n");
        }
        else {
            txt.append("<titleKey></titleKey>\n");
        }
        if (this.i18nTitleKey != null && this.i18nTitleKey.length()>0) {
            txt.append("<i18nTitleKey>"+i18nTitleKey+"</i18nTitleKey>\n");
        }
        else {
            txt.append("<i18nTitleKey></i18nTitleKey>\n");
        }
        if (this.charset != null && this.charset.length()>0) {
            txt.append("<charset>"+charset+"</charset>\n");
        }
        else {
            txt.append("<charset></charset>\n");
        }
        if (this.rev != null && this.rev.length()>0) {
            txt.append("<rev>"+rev+"</rev>\n");
        }
        else {
            txt.append("<rev></rev>\n");
        }
        if (this.rel != null && this.rel.length()>0) {
            txt.append("<rel>"+rel+"</rel>\n");
        }
        else {
            txt.append("<rel></rel>\n");
        }
        if (this.link_type != null && this.link_type.length()>0) {
            txt.append("<link_type>"+link_type+"</link_type>\n");
        }
        else {
            txt.append("<link_type></link_type>\n");
        }
        if (this.link_channelmode != null && this.link_channelmode.length()>0) {
            txt.append("<link_channelmode>"+link_channelmode+"</link_channelmode>\n");
        }
        else {
            txt.append("<link_channelmode></link_channelmode>\n");
        }
        if (this.link_directories != null && this.link_directories.length()>0) {
            txt.append("<link_directories>"+link_directories+"</link_directories>\n");
        }
        else {
            txt.append("<link_directories></link_directories>\n");
        }
        if (this.link_fullscreen != null && this.link_fullscreen.length()>0) {
            txt.append("<link_fullscreen>"+link_fullscreen+"</link_fullscreen>\n");
        }
        else {
            txt.append("<link_fullscreen></link_fullscreen>\n");
        }
        if (this.link_height != null && this.link_height.length()>0) {
            txt.append("<link_height>"+link_height+"</link_height>\n");
        }
        else {
            txt.append("<link_height></link_height>\n");
        }
        if (this.link_left != null && this.link_left.length()>0) {
            txt.append("<link_left>"+link_left+"</link_left>\n");
        }
        else {
            txt.append("<link_left></link_left>\n");
        }
        if (this.link_location != null && this.link_location.length()>0) {
            txt.append("<link_location>"+link_location+"</link_location>\n");
        }
        else {
            txt.append("<link_location></link_location>\n");
        }
        if (this.link_menubar != null && this.link_menubar.length()>0) {
            txt.append("<link_menubar>"+link_menubar+"</link_menubar>\n");
        }
        else {
            txt.append("<link_menubar></link_menubar>\n");
        }
        if (this.link_resizable != null && this.link_resizable.length()>0) {
            txt.append("<link_resizable>"+link_resizable+"</link_resizable>\n");
        }
        else {
            txt.append("<link_resizable></link_resizable>\n");
        }
        if (this.link_scrollbars != null && this.link_scrollbars.length()>0) {
            txt.append("<link_scrollbars>"+link_scrollbars+"</link_scrollbars>\n");
        }
        else {
            txt.append("<link_scrollbars></link_scrollbars>\n");
        }
        if (this.link_status != null && this.link_status.length()>0) {
            txt.append("<link_status>"+link_status+"</link_status>\n");
        }
        else {
            txt.append("<link_status></link_status>\n");
        }
        if (this.link_titlebar != null && this.link_titlebar.length()>0) {
            txt.append("<link_titlebar>"+link_titlebar+"</link_titlebar>\n");
        }
        else {
            txt.append("<link_titlebar></link_titlebar>\n");
        }
        if (this.link_toolbar != null && this.link_toolbar.length()>0) {
            txt.append("<link_toolbar>"+link_toolbar+"</link_toolbar>\n");
        }
        else {
            txt.append("<link_toolbar></link_toolbar>\n");
        }
        if (this.link_top != null && this.link_top.length()>0) {
            txt.append("<link_top>"+link_top+"</link_top>\n");
        }
        else {
            txt.append("<link_top></link_top>\n");
        }
        if (this.link_width != null && this.link_width.length()>0) {
            txt.append("<link_width>"+link_width+"</link_width>\n");
        }
        else {
            txt.append("<link_width></link_width>\n");
        }
        if (this.link_replace != null && this.link_replace.length()>0) {
            txt.append("<link_replace>"+link_replace+"</link_replace>\n");
        }
        else {
            txt.append("<link_replace></link_replace>\n");
        }
        // Written with no emptiness check, because a boolean always holds a value.
        txt.append("<link_modal>"+link_modal+"</link_modal>\n");
        // The property map, null unless set, is handed to SetPropertyHelper.toXml under the name
        // reportLinkSetProperty.
        txt.append(SetPropertyHelper.toXml(reportLinkSetProperty,"reportLinkSetProperty"));
        return txt.toString();
    }

    public void setHref(String Href){
        this.href=Href;
    }
    
    /**
     * Returns the address exactly as stored; nothing resolves or checks it here.
     */
    public String getHref(){
        return this.href;
    }
    
    public void setTarget(String Target){
        this.target=Target;
    }
    
    public String getTarget(){
        return this.target;
    }
    
    /**
     * Replaces the whole list by reference. addParameter then adds to this same Vector, and no
     * duplicate check is applied to entries already in the list that was passed in.
     */
    public void setParameters(Vector Parameters){
        this.parameters=Parameters;
    }
    
    public Vector getParameters(){
        return this.parameters;
    }
    
    /**
     * Add a parameter in the list
     */
    public void addParameter(String Parameter){
        // Skips the value when an equal string is already present. The comparison is
        // case-sensitive, so "id" and "ID" are both kept, unlike the ignore-case slave-name
        // matching in ColumnRelation. New values go to the end, so insertion order is preserved.
        for(int i=0; i<this.parameters.size();i++){
            String parameter=(String) this.parameters.elementAt(i);
            if(parameter.equals(Parameter)){
                return;
            }
        }
        this.parameters.addElement(Parameter);
    }

    /**
     * Stored as given; toXml reads it back through getCursor.
     */
    public void setCursor(String CURSOR) {
        this.cursor=CURSOR;
    }
    
    public String getCursor() {
        return this.cursor;
    }

    public String getCharset() {
        return this.charset;
    }
    
    public String getRel() {
        return this.rel;
    }
    
    public String getRev() {
        return this.rev;
    }

    public String getTitle() {
        return this.title;
    }
    
    public String getTitleKey() {
        return this.titleKey;
    }
    
    public String getI18nTitleKey() {
        return this.i18nTitleKey;
    }

    /**
     * The text setters store values as given, including null, which toXml writes as an empty tag,
     * just like an empty string.
     */
    public void setCharset(String value) {
        this.charset = value;
    }
    
    public void setRel(String value) {
        this.rel = value;
    }
    
    public void setRev(String value) {
        this.rev = value;
    }
    
    public void setTitle(String value) {
        this.title = value;
    }

    public void setTitleKey(String value) {
        this.titleKey = value;
    }

    public void setI18nTitleKey(String value) {
        this.i18nTitleKey = value;
    }

    /**
     * Null unless set. The map is kept by reference, so changes the caller makes after setting it
     * show up in the next toXml output.
     */
    public HashMap getReportLinkSetProperty() {
        return this.reportLinkSetProperty;
    }

    public void setReportLinkSetProperty(HashMap reportLinkSetProperty) {
        this.reportLinkSetProperty = reportLinkSetProperty;
    }

    /**
     * Each link_ accessor pair below only reads or writes its own field. The values reach any
     * output only through toXml.
     */
    public String getLink_channelmode() {
        return this.link_channelmode;
    }

    public void setLink_channelmode(String link_channelmode) {
        this.link_channelmode = link_channelmode;
    }

    public String getLink_directories() {
        return this.link_directories;
    }

    public void setLink_directories(String link_directories) {
        this.link_directories = link_directories;
    }

    public String getLink_fullscreen() {
        return this.link_fullscreen;
    }

    public void setLink_fullscreen(String link_fullscreen) {
        this.link_fullscreen = link_fullscreen;
    }

    public String getLink_height() {
        return this.link_height;
    }

    public void setLink_height(String link_height) {
        this.link_height = link_height;
    }

    public String getLink_left() {
        return this.link_left;
    }

    public void setLink_left(String link_left) {
        this.link_left = link_left;
    }

    public String getLink_location() {
        return this.link_location;
    }

    public void setLink_location(String link_location) {
        this.link_location = link_location;
    }

    public String getLink_menubar() {
        return this.link_menubar;
    }

    public void setLink_menubar(String link_menubar) {
        this.link_menubar = link_menubar;
    }

    public String getLink_replace() {
        return this.link_replace;
    }

    /**
     * Among the string fields, link_replace is written last by toXml, just before link_modal.
     */
    public void setLink_replace(String link_replace) {
        this.link_replace = link_replace;
    }

    public String getLink_resizable() {
        return this.link_resizable;
    }

    public void setLink_resizable(String link_resizable) {
        this.link_resizable = link_resizable;
    }

    public String getLink_scrollbars() {
        return this.link_scrollbars;
    }

    public void setLink_scrollbars(String link_scrollbars) {
        this.link_scrollbars = link_scrollbars;
    }

    public String getLink_status() {
        return this.link_status;
    }

    public void setLink_status(String link_status) {
        this.link_status = link_status;
    }

    public String getLink_titlebar() {
        return this.link_titlebar;
    }

    public void setLink_titlebar(String link_titlebar) {
        this.link_titlebar = link_titlebar;
    }

    public String getLink_toolbar() {
        return this.link_toolbar;
    }

    public void setLink_toolbar(String link_toolbar) {
        this.link_toolbar = link_toolbar;
    }

    public String getLink_top() {
        return this.link_top;
    }

    public void setLink_top(String link_top) {
        this.link_top = link_top;
    }

    public String getLink_type() {
        return this.link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_width() {
        return this.link_width;
    }

    public void setLink_width(String link_width) {
        this.link_width = link_width;
    }

    /**
     * Returns false until setLink_modal(true) is called.
     */
    public boolean getLink_modal() {
        return link_modal;
    }

    public void setLink_modal(boolean link_modal) {
        this.link_modal = link_modal;
    }

}
