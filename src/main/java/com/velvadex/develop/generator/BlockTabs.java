/*
 * Holds the settings for one block-tabs entry and turns them into a flat XML fragment with toXml.
 * Setters fill the fields in any order, and toXml then reads them all in one pass. It writes one
 * element per field, using an empty element for an unset or empty string, so the same elements
 * always come first in the same order. setI18n is the one setter that rewrites its input before
 * storing it. The property map goes to SetPropertyHelper.toXml under the name
 * blockTabsSetProperty, and that result is appended last.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class BlockTabs {
    private String id;
    private String title;
    private String space;
    private String src;
    private String align;
    /**
     * Package-visible, unlike the other fields, so code in the same package can assign it directly
     * and skip the true/false mapping done in setI18n.
     */
    String i18n;
    private String role_item;
    /**
     * Defaults to false until setRoleinclude is called.
     */
    private boolean roleinclude;
    private String tabLink;
    /**
     * Raw map, null until set; the setter stores the caller's own reference, so later changes to
     * that map show up in the next toXml call.
     */
    private HashMap blockTabsSetProperty = null;
        
    /* *************************************************
    ** NAME: toXml
    ** PARM: 
    ** DESC: Generate the xml for the block tabs tag.
    ** *************************************************/
    protected String toXml() throws Exception {
        // Definitions
        StringBuffer txt = new StringBuffer("");
        
        // Output Class
        txt.append("<class>" + this.getClass().getName() + "</class>\n");

        // Output ID
        if (this.id != null && this.id.length() > 0) { txt.append("<id>" + this.id + "</id>\n"); }
        else                                         { txt.append("<id></id>\n"); }

        // Output TITLE
        if (this.title != null && this.title.length() > 0) { txt.append("<title>" + this.title + "</title>\n"); }
        else                                                { txt.append("<title></title>\n"); }

        // Output Src
        if (this.src != null && this.src.length() > 0) { txt.append("<src>" + this.src + "</src>\n"); }
        else                                           { txt.append("<src></src>\n"); }

        // Output Align
        if (this.align != null && this.align.length() > 0) { txt.append("<align>" + this.align + "</align>\n"); }
        else                                               { txt.append("<align></align>\n"); }

        // Output Space
        if (this.space != null && this.space.length() > 0) { txt.append("<space>" + this.space + "</space>\n"); }
        else                                               { txt.append("<space></space>\n"); }

        // Output I18N
        if (this.i18n != null && this.i18n.length() > 0) { txt.append("<i18n>" + this.i18n + "</i18n>\n"); }
        else                                             { txt.append("<i18n></i18n>\n"); }

        // Output ROLE_ITEM & ROLEINCLUDE
        if (this.role_item != null && this.role_item.length() > 0) { txt.append("<role_item>" + this.role_item + "</role_item>\n"); }
        else                                                       { txt.append("<role_item></role_item>\n"); }

        // Written without the null/empty check used for the strings, because a boolean always
        // concatenates as true or false.
        txt.append("<roleinclude>" + this.roleinclude + "</roleinclude>\n");

        // Output tabLink
        if (this.tabLink != null && this.tabLink.length() > 0) { txt.append("<tabLink>" + this.tabLink + "</tabLink>\n"); }
        else                                                   { txt.append("<tabLink></tabLink>\n"); }

        // Output blockTabsSetProperty
    txt.append(SetPropertyHelper.toXml(this.blockTabsSetProperty, "blockTabsSetProperty")); 

        // The result is a run of sibling elements with no enclosing root, and each field value
        // appears verbatim between its tags.
        return txt.toString();
    }




    public void setId(String ID) { this.id = ID; }
    public String getId() { return this.id; }

    public void setTitle(String Title){ this.title=Title; }
    public String getTitle(){ return this.title; }

    public void setSrc(String Src){ this.src=Src; }
    public String getSrc(){ return this.src; }

    public void setAlign(String ALIGN){ this.align=ALIGN; }
    public String getAlign(){ return this.align; }

    public void setSpace(String SPACE){ this.space=SPACE; }
    public String getSpace(){ return this.space; }

    public String getI18n() { return(this.i18n); }
    /**
     * Maps the words true and false, in any letter case, to a bundle name and to an empty string:
     * setI18n("TRUE") stores ApplicationResources, and setI18n("false") stores "", which toXml
     * writes as <i18n></i18n> just as it does for null. Any other value, null included, is stored
     * unchanged.
     */
    public void setI18n(String value ) {
        if (value != null && value.length() > 0 && value.equalsIgnoreCase("true"))  { this.i18n = "ApplicationResources"; }
        else if (value != null && value.length() > 0 && value.equalsIgnoreCase("false")) { this.i18n = ""; }
        else { this.i18n = value; }
    }

    public void  setRole_item(String ROLE_ITEM) { this.role_item = ROLE_ITEM; }
    public String getRole_item()                { return (this.role_item);    }

    public void setRoleinclude(boolean ROLEINCLUDE) { this.roleinclude = ROLEINCLUDE;  }
    public boolean getRoleinclude()                 { return (this.roleinclude);       }

    public String getTabLink() { return(this.tabLink); }
    public void   setTabLink(String value) { this.tabLink = value; }

    public HashMap getBlockTabsSetProperty() { return(this.blockTabsSetProperty); }
    public void   setBlockTabsSetProperty(HashMap blockTabsSetProperty) { this.blockTabsSetProperty = blockTabsSetProperty; }

}
