/*
 * Collects page-level settings and serializes them with toXml into a flat run of XML elements.
 * These are strings such as info, language, contentType, import_, buffer, errorPage and include,
 * meta values such as http_equiv, content, name and url, a role, and a set of boolean flags.
 * Strings become an empty element when null or zero-length, while booleans are always written as
 * true or false. toJspBuffer is separate: it builds scriptlet and HTML text that reports buffer
 * usage when the generated page runs. A Generator parent can be stored and read back but plays no
 * part in either output.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class EditPage {
    private String info;
    private String language;
    private String contentType;
    private String extends_;
    private String import_;
    /**
     * Kept as a string and written as given; toXml places <buffer> after <include>, not in field
     * order.
     */
    private String buffer;
    /**
     * session, autoFlush, isThreadSafe and cache start as true, so a new object writes true for
     * them unless a setter turns them off; isErrorPage, trimWhiteSpace, show_buffer, show_header,
     * roleinclude and isELIgnored start as false.
     */
    private boolean session = true;
    private boolean autoFlush = true;
    private boolean isThreadSafe = true;
    private boolean cache = true;
    /**
     * Distinct from the isErrorPage flag, even though the boolean overload of setErrorPage writes
     * that flag instead of this field.
     */
    private String errorPage;
    private boolean isErrorPage;
    private boolean trimWhiteSpace;
    private String include;

    /**
     * Controls toJspBuffer, which returns an empty string while this is false; toXml also writes
     * its value as <show_buffer>.
     */
    private boolean show_buffer;  // Display Buffer Status

    private boolean show_header;

    /**
     * Starts as normal, so toXml writes <enter_effects>normal</enter_effects> for a new object;
     * setting null or an empty string makes that element empty.
     */
    private String enter_effects = "normal";

    private String role;
    private boolean roleinclude;

    /**
     * http_equiv, content, name, url and moremeta are each written as their own element after
     * roleinclude, in that order.
     */
    private String http_equiv;
    private String content;
    private String name;
    private String url;
    private String moremeta;
    private String content_type;
    private String HTML401;
    private String encoding;
    private boolean isELIgnored = false;

    private String addHeaderCode;

    /**
     * Null until set; the setter keeps the caller's reference, so later edits to that map reach
     * the next toXml call, which passes it to SetPropertyHelper.toXml under the name
     * editPageSetProperty.
     */
    private HashMap editPageSetProperty = null;

    /**
     * Read only by retrieveParent; neither toXml nor toJspBuffer uses it.
     */
    private Generator parent;


    /* *************************************************
    ** NAME: toXml
    ** PARM: 
    ** DESC: Generate the xml for the page settings.
    ** *************************************************/
    public String toXml() throws Exception {
        // Definitions
        StringBuffer txt = new StringBuffer("");

        // Output Class
        txt.append("<class>" + this.getClass().getName() + "</class>\n");

        // Output INFO
        if (this.info != null && this.info.length() > 0) { txt.append("<info>" + this.info + "</info>\n"); }
        else                                             { txt.append("<info></info>\n"); }

        // Output LANGUAGE
        if (this.language != null && this.language.length() > 0) { txt.append("<language>" + this.language + "</language>\n"); }
        else                                                     { txt.append("<language></language>\n"); }

        // Output CONTENTTYPE
        if (this.contentType != null && this.contentType.length() > 0) { txt.append("<contentType>" + this.contentType + "</contentType>\n"); }
        else                                                           { txt.append("<contentType></contentType>\n"); }

        // Output EXTENDS
        if (this.extends_ != null && this.extends_.length() > 0) { txt.append("<extends_>" + this.extends_ + "</extends_>\n"); }
        else                                                     { txt.append("<extends_></extends_>\n"); }

        // Output IMPORT
        if (this.import_ != null && this.import_.length() > 0) { txt.append("<import_>" + this.import_ + "</import_>\n"); }
        else                                       { txt.append("<import_></import_>\n"); }

        // Output ERRORPAGE
        if (this.errorPage != null && this.errorPage.length() > 0) { txt.append("<errorPage>" + this.errorPage + "</errorPage>\n"); }
        else                                         { txt.append("<errorPage></errorPage>\n"); }

        // Output INCLUDE
        if (this.include != null && this.include.length() > 0) { txt.append("<include>" + this.include + "</include>\n"); }
        else                                         { txt.append("<include></include>\n"); }

        // Output BUFFER
        if (this.buffer != null && this.buffer.length() > 0) { txt.append("<buffer>" + this.buffer + "</buffer>\n"); }
        else                                         { txt.append("<buffer></buffer>\n"); }

        // Output boolean flags
        txt.append("<session>"+ this.session+ "</session>\n");
        // These flags skip the empty check because a Java boolean concatenates to true or false.
        // Their order here (session, autoFlush, isThreadSafe, isErrorPage, cache, show_buffer,
        // show_header, isELIgnored, trimWhiteSpace) is fixed and differs from the field order.
        txt.append("<autoFlush>"+ this.autoFlush + "</autoFlush>\n");
        txt.append("<isThreadSafe>"+ this.isThreadSafe + "</isThreadSafe>\n");
        txt.append("<isErrorPage>"+ this.isErrorPage + "</isErrorPage>\n");
        txt.append("<cache>"+ this.cache+ "</cache>\n");
        txt.append("<show_buffer>"+ this.show_buffer+ "</show_buffer>\n");
        txt.append("<show_header>"+ this.show_header+ "</show_header>\n");
        txt.append("<isELIgnored>"+ this.isELIgnored+ "</isELIgnored>\n");
        txt.append("<trimWhiteSpace>"+ this.trimWhiteSpace+ "</trimWhiteSpace>\n");

        // Output ENTER_EFFECTS
        if (this.enter_effects != null && this.enter_effects.length() > 0) { txt.append("<enter_effects>" + this.enter_effects + "</enter_effects>\n"); }
        else                                                                { txt.append("<enter_effects></enter_effects>\n"); }

        // Output ROLE & ROLEINCLUDE
        if (this.role != null && this.role.length() > 0) { txt.append("<role>" + this.role + "</role>\n"); }
        else                                             { txt.append("<role></role>\n"); }

        // Written whether or not a role is set, so <role></role> can be followed by
        // <roleinclude>true</roleinclude>.
        txt.append("<roleinclude>" + this.roleinclude + "</roleinclude>\n");


        // Output HTTP_EQUIV
        if (this.http_equiv != null && this.http_equiv.length() > 0) { txt.append("<http_equiv>" + this.http_equiv + "</http_equiv>\n"); }
        else                                                         { txt.append("<http_equiv></http_equiv>\n"); }

        // Output CONTENT
        if (this.content != null && this.content.length() > 0) { txt.append("<content>" + this.content + "</content>\n"); }
        else                                                   { txt.append("<content></content>\n"); }

        // Output NAME
        if (this.name != null && this.name.length() > 0) { txt.append("<name>" + this.name + "</name>\n"); }
        else                                             { txt.append("<name></name>\n"); }

        // Output URL
        if (this.url != null && this.url.length() > 0) { txt.append("<url>" + this.url + "</url>\n"); }
        else                                           { txt.append("<url></url>\n"); }

        // Output more meta data
        if (this.moremeta != null && this.moremeta.length() > 0) { txt.append("<moremeta>" + this.moremeta + "</moremeta>\n"); }
        else                                             { txt.append("<moremeta></moremeta>\n"); }


        //  Output addHeaderCode
        if (this.addHeaderCode != null && this.addHeaderCode.length() > 0) { txt.append("<addHeaderCode>" + this.addHeaderCode + "</addHeaderCode>\n"); }
        else                                                               { txt.append("<addHeaderCode></addHeaderCode>\n"); }

        // Output editPageSetProperty
    txt.append(SetPropertyHelper.toXml(this.editPageSetProperty, "editPageSetProperty")); 

        // Returns sibling elements with no root element; the string values appear exactly as
        // stored, with no escaping applied here.
        return txt.toString();
    }




    /**
     * Accessors store and return values as given; null and empty-string handling happens only in
     * toXml.
     */
    public void setInfo(String INFO){ this.info=INFO; }
    public String getInfo(){ return this.info; }

    public void setLanguage(String LANGUAGE){ this.language=LANGUAGE; }
    public String getLanguage(){ return this.language; }

    public void setContentType(String CONTENTTYPE){ this.contentType=CONTENTTYPE; }
    public String getContentType(){ return this.contentType; }

    public void setExtends_(String EXTENDS){ this.extends_=EXTENDS; }
    public String getExtends_(){ return this.extends_; }

    public void setImport_(String IMPORT){ this.import_=IMPORT; }
    public String getImport_(){ return this.import_; }

    /**
     * Overrides the true default; setSession(false) makes toXml write <session>false</session>.
     */
    public void setSession(boolean SESSION){ this.session=SESSION; }
    public boolean getSession(){ return this.session; }

    public void setBuffer(String BUFFER){ this.buffer=BUFFER; }
    public String getBuffer(){ return this.buffer; }

    public void setAutoFlush(boolean AUTOFLUSH){ this.autoFlush=AUTOFLUSH; }
    public boolean getAutoFlush(){ return this.autoFlush; }

    public void setIsThreadSafe(boolean ISTHREADSAFE){ this.isThreadSafe=ISTHREADSAFE; }
    public boolean getIsThreadSafe(){ return this.isThreadSafe; }

    public void setErrorPage(String ERRORPAGE){ this.errorPage=ERRORPAGE; }
    public String getErrorPage(){ return this.errorPage; }

    public void setIsErrorPage(boolean ISERRORPAGE){ this.isErrorPage=ISERRORPAGE; }
    public boolean getIsErrorPage(){ return this.isErrorPage; }

    public void setInclude(String INCLUDE){ this.include=INCLUDE; }
    public String getInclude(){ return this.include; }

    public void setCache(boolean CACHE){ this.cache=CACHE; }
    public boolean getCache(){ return this.cache; }

    // Display Buffer Status
    public void setShow_buffer(boolean SHOW_BUFER){ this.show_buffer=SHOW_BUFER; }
    public boolean getShow_buffer(){ return this.show_buffer; }

    public boolean getShow_header() { return (this.show_header);   }
    public void    setShow_header(boolean show_header) { this.show_header = show_header; }

    /**
     * Accepts any string, null included, and replaces the normal default.
     */
    public void setEnter_effects(String ENTER_EFFECTS){ this.enter_effects=ENTER_EFFECTS; }
    public String getEnter_effects(){ return this.enter_effects; }

    public void setRole(String ROLE){ this.role=ROLE; }
    public String getRole(){ return this.role; }

    public void setRoleinclude(boolean ROLEINCLUDE){ this.roleinclude=ROLEINCLUDE; }
    public boolean getRoleinclude(){ return this.roleinclude; }

    public void setHttp_equiv(String HTTP_EQUIV){ this.http_equiv = HTTP_EQUIV; }
    public String getHttp_equiv(){return this.http_equiv; }

    public void setContent(String CONTENT){ this.content = CONTENT; }
    public String getContent(){return this.content; }

    public void setName(String NAME){ this.name = NAME; }
    public String getName(){ return this.name; }

    public void setUrl(String URL){ this.url = URL; }
    public String getUrl(){ return this.url; }

    public void setMoremeta(String MOREMETA){ this.moremeta = MOREMETA; }
    public String getMoremeta(){ return this.moremeta; }

    public String getContent_type() { return(this.content_type); }
    public String getEncoding() { return(this.encoding); }
    public String getHTML401() { return(this.HTML401); }
    public void setContent_type(String value) { this.content_type = value; }
    public void setEncoding(String value) { this.encoding = value; }
    public void setHTML401(String value) { this.HTML401 = value; }

    /**
     * An overload of setErrorPage that takes a boolean and sets the isErrorPage flag, not the
     * errorPage string. setErrorPage(true) and setErrorPage("/err.jsp") therefore change different
     * fields, and Java picks the method by argument type.
     */
    public void setErrorPage(boolean value){ this.isErrorPage=value; }
    /**
     * Same effect as setIsThreadSafe; either name sets the one isThreadSafe flag.
     */
    public void setThreadSafe(boolean value){ this.isThreadSafe=value; }

    public void setIsELIgnored(boolean ISELIGNORED){ this.isELIgnored=ISELIGNORED; }
    public boolean getIsELIgnored(){ return this.isELIgnored; }

    public String getAddHeaderCode() { return(this.addHeaderCode); }
    /**
     * The text is copied verbatim into <addHeaderCode>, which is written after moremeta and before
     * the property map block.
     */
    public void setAddHeaderCode(String value) { this.addHeaderCode = value; }

    public HashMap getEditPageSetProperty() { return(this.editPageSetProperty); }
    public void   setEditPageSetProperty(HashMap editPageSetProperty) { this.editPageSetProperty = editPageSetProperty; }

    // Parent generator
    public  Generator retrieveParent() {return(this.parent);
}
    /**
     * Stores the reference without checks; a null parent is kept and returned by retrieveParent.
     */
    public        void assignParent(Generator Parent) { this.parent = Parent; }




    public boolean getTrimWhiteSpace() {return(this.trimWhiteSpace);}
    /**
     * Defaults to false and is written as the last boolean element in toXml.
     */
    public        void setTrimWhiteSpace(boolean trimWhiteSpace) { this.trimWhiteSpace = trimWhiteSpace; }



    /* **********************************************************************************************
    * NAME: toJspBuffer
    * PARM: 
    * DESC: Output the Buffering Block
    * **********************************************************************************************/
    public String toJspBuffer() throws Exception {
        // Definitions
        String txt = "";

        // Returns an empty string unless show_buffer is true, so the result can be appended
        // without a check. The block is a scriptlet that reads the buffer figures of out when the
        // generated page runs, not when this method runs. The figures are bytes. Used % uses integer
        // division: total 8192 and remaining 6144 give used 2048, and (100 * 2048) / 8192 = 25; an
        // unbuffered page (total 0) shows 0.
        if (this.show_buffer) {
            // The first scriptlet declares total_buffer, available_buffer, used_buffer and
            // auto_buffer as locals of the generated page, so inserting this text twice in one
            // page would declare them twice. The figures are read at the point where the block
            // sits, so output written later in the page is not counted.
            txt = "<% int total_buffer     = out.getBufferSize();\n" +
                "int available_buffer = out.getRemaining();\n" +
                "int used_buffer      = total_buffer - available_buffer;\n" +
                "boolean auto_buffer  = out.isAutoFlush();%>\n" +
                "<center><table style='width:200px;background-color:#FFA500;' border='2'>\n" +
                "<tr><td width='100px'><b>Buffering Status</b></td><td  width='100px'><b>Value</b></td>\n" +
                "<tr><td>AutoFlush</td><td><%= auto_buffer %></td></tr>\n" +
                "<tr><td>Total</td><td><%= total_buffer %> bytes</td></tr>\n" +
                "<tr><td>Used</td><td><%= used_buffer %> bytes</td></tr>\n" +
                "<tr><td>Used&nbsp;%</td><td><%= total_buffer == 0 ? 0 : (100 * used_buffer) / total_buffer %> %</td></tr>\n" +
                "</table>";  
        }    
        return (txt);
    }
}
