/*
 * Holds the attribute values of a body tag, namely id, class_, style, title, dir, lang and the on*
 * event attributes, plus a property map, and serializes them with toXml into a flat run of XML
 * elements. Each string becomes one element, which is empty when the value is null or zero-length,
 * so every call yields the same elements in the same order. The Java class name goes first in a
 * class element, and the XML that SetPropertyHelper builds from the map is appended last.
 * assignParent and retrieveParent store and return a Generator reference that toXml does not read.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class Body {
    private String style;
    private String id;
    /**
     * Named with a trailing underscore because class is a Java keyword; it is written as <class_>,
     * separate from the <class> element that toXml fills with the Java class name.
     */
    private String class_;
    private String title;
    private String dir;
    private String lang;
    /**
     * Each on* field holds raw text that toXml copies between its tags unchanged; nothing here
     * parses or checks it.
     */
    private String onload;
    private String onunload;
    private String onclick;
    private String ondblclick;
    private String onkeydown;
    private String onkeypress;
    private String onkeyup;
    private String onmousedown;
    private String onmouseup;
    private String onmouseout;
    private String onmousemove;
    private String onmouseover;
    
    /**
     * Null until set; the setter keeps the caller's map reference, so entries added to that map
     * afterwards appear in the next toXml output.
     */
    private HashMap bodySetProperty = null;

    /**
     * Set only through assignParent; nothing in this class reads it except retrieveParent.
     */
    private Generator parent;




    /* *************************************************
    ** NAME: toXml
    ** PARM: 
    ** DESC: Generate the xml for the body tag.
    ** *************************************************/
    public String toXml() throws Exception {
        // Definitions
        StringBuffer txt = new StringBuffer("");
        
        // Output Class
        txt.append("<class>" + this.getClass().getName() + "</class>\n");

        // Output ID
        if (this.id != null && this.id.length() > 0) { txt.append("<id>" + this.id + "</id>\n"); }
        else                                         { txt.append("<id></id>\n"); }

        // Output Class
        if (this.class_ != null && this.class_.length() > 0) { txt.append("<class_>" + this.class_ + "</class_>\n"); }
        else                                                 { txt.append("<class_></class_>\n"); }

        // Output STYLE
        if (this.style != null && this.style.length() > 0) { txt.append("<style>" + this.style + "</style>\n"); }
        else                                               { txt.append("<style></style>\n"); }

        // Output TITLE
        if (this.title != null && this.title.length() > 0) { txt.append("<title>" + this.title + "</title>\n"); }
        else                                               { txt.append("<title></title>\n"); }

        // Output DIR
        if (this.dir != null && this.dir.length() > 0) { txt.append("<dir>" + this.dir + "</dir>\n"); }
        else                                           { txt.append("<dir></dir>\n"); }

        // Output LANG
        if (this.lang != null && this.lang.length() > 0) { txt.append("<lang>" + this.lang + "</lang>\n"); }
        else                                             { txt.append("<lang></lang>\n"); }

        // The event-handler elements start here, each with the same rule as above: a null or
        // zero-length value gives an empty pair such as <onload></onload>.
        if (this.onload != null && this.onload.length() > 0) { txt.append("<onload>" + this.onload + "</onload>\n"); }
        else                                                 { txt.append("<onload></onload>\n"); }

        if (this.onunload != null && this.onunload.length() > 0) { txt.append("<onunload>" + this.onunload + "</onunload>\n"); }
        else                                                     { txt.append("<onunload></onunload>\n"); }

        if (this.onclick != null && this.onclick.length() > 0) { txt.append("<onclick>" + this.onclick + "</onclick>\n"); }
        else                                                   { txt.append("<onclick></onclick>\n"); }

        if (this.ondblclick != null && this.ondblclick.length() > 0) { txt.append("<ondblclick>" + this.ondblclick + "</ondblclick>\n"); }
        else                                                         { txt.append("<ondblclick></ondblclick>\n"); }

        if (this.onkeydown != null && this.onkeydown.length() > 0) { txt.append("<onkeydown>" + this.onkeydown + "</onkeydown>\n"); }
        else                                                       { txt.append("<onkeydown></onkeydown>\n"); }

        if (this.onkeypress != null && this.onkeypress.length() > 0) { txt.append("<onkeypress>" + this.onkeypress + "</onkeypress>\n"); }
        else                                                         { txt.append("<onkeypress></onkeypress>\n"); }

        if (this.onkeyup != null && this.onkeyup.length() > 0) { txt.append("<onkeyup>" + this.onkeyup + "</onkeyup>\n"); }
        else                                                   { txt.append("<onkeyup></onkeyup>\n"); }

        if (this.onmousedown != null && this.onmousedown.length() > 0) { txt.append("<onmousedown>" + this.onmousedown + "</onmousedown>\n"); }
        else                                                           { txt.append("<onmousedown></onmousedown>\n"); }

        if (this.onmouseup != null && this.onmouseup.length() > 0) { txt.append("<onmouseup>" + this.onmouseup + "</onmouseup>\n"); }
        else                                                       { txt.append("<onmouseup></onmouseup>\n"); }

        // onmousemove is written before onmouseover and onmouseout, which differs from the field
        // order above; moving these blocks changes the element sequence of the output.
        if (this.onmousemove != null && this.onmousemove.length() > 0) { txt.append("<onmousemove>" + this.onmousemove + "</onmousemove>\n"); }
        else                                                           { txt.append("<onmousemove></onmousemove>\n"); }

        if (this.onmouseover != null && this.onmouseover.length() > 0) { txt.append("<onmouseover>" + this.onmouseover + "</onmouseover>\n"); }
        else                                                           { txt.append("<onmouseover></onmouseover>\n"); }

        if (this.onmouseout != null && this.onmouseout.length() > 0) { txt.append("<onmouseout>" + this.onmouseout + "</onmouseout>\n"); }
        else                                                         { txt.append("<onmouseout></onmouseout>\n"); }

        // Output bodySetProperty
    txt.append(SetPropertyHelper.toXml(this.bodySetProperty, "bodySetProperty")); 

        // With nothing set, the fragment is the class element, eighteen empty elements (six plain
        // attributes and twelve handlers), and whatever SetPropertyHelper.toXml produces for a
        // null map.
        return txt.toString();
    }




    /**
     * Plain accessors with no checks: a getter returns exactly what the matching setter stored,
     * null or empty string included, so the null/empty handling happens only in toXml.
     */
    public String getClass_() { return(this.class_); }
    public String getDir() { return(this.dir); }
    public String getId() { return(this.id); }
    public String getLang() { return(this.lang); }
    public String getOnclick() { return(this.onclick); }
    public String getOndblclick() { return(this.ondblclick); }
    public String getOnkeydown() { return(this.onkeydown); }
    public String getOnkeypress() { return(this.onkeypress); }
    public String getOnkeyup() { return(this.onkeyup); }
    public String getOnload() { return(this.onload); }
    public String getOnmousedown() { return(this.onmousedown); }
    public String getOnmousemove() { return(this.onmousemove); }
    public String getOnmouseout() { return(this.onmouseout); }
    public String getOnmouseover() { return(this.onmouseover); }
    public String getOnmouseup() { return(this.onmouseup); }
    public String getOnunload() { return(this.onunload); }
    public String getStyle() { return(this.style); }
    public String getTitle() { return(this.title); }
    /**
     * Setters overwrite without validation; passing null makes toXml write that element empty
     * again.
     */
    public void setClass_(String value) { this.class_ = value; }
    public void setDir(String value) { this.dir = value; }
    public void setId(String value) { this.id = value; }
    public void setLang(String value) { this.lang = value; }
    public void setOnclick(String value) { this.onclick = value; }
    public void setOndblclick(String value) { this.ondblclick = value; }
    public void setOnkeydown(String value) { this.onkeydown = value; }
    public void setOnkeypress(String value) { this.onkeypress = value; }
    public void setOnkeyup(String value) { this.onkeyup = value; }
    public void setOnload(String value) { this.onload = value; }
    public void setOnmousedown(String value) { this.onmousedown = value; }
    public void setOnmousemove(String value) { this.onmousemove = value; }
    public void setOnmouseout(String value) { this.onmouseout = value; }
    public void setOnmouseover(String value) { this.onmouseover = value; }
    public void setOnmouseup(String value) { this.onmouseup = value; }
    public void setOnunload(String value) { this.onunload = value; }
    public void setStyle(String value) { this.style = value; }
    public void setTitle(String value) { this.title = value; }


    /**
     * Returns the stored map itself, so changes made through it affect later toXml output.
     */
    public HashMap getBodySetProperty() { return(this.bodySetProperty); }
    /**
     * Replacing the map, or passing null, changes only the block appended at the end of toXml.
     */
    public void   setBodySetProperty(HashMap bodySetProperty) { this.bodySetProperty = bodySetProperty; }

    // Parent generator
    public  Generator retrieveParent() {return(this.parent);}
    /**
     * Stores the reference without any check; a null parent is kept and later returned by
     * retrieveParent.
     */
    public        void assignParent(Generator Parent) { this.parent = Parent; }

}
