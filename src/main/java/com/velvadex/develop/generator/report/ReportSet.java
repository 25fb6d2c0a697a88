/*
 * Holds the settings of a single report as plain mutable fields: document metadata, page size and
 * margins, header and footer styling, viewer display options and document permission flags. Other
 * code fills the object through its setters and reads it back through its getters. toXml turns the
 * current values into a flat run of XML elements, one element per field, followed by the output of
 * SetPropertyHelper for the attached property map. The map is shared by reference between this
 * object and whoever passed it in, so later changes to it show up in the next toXml call.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

/**
 * Setters do not validate their input, so every field holds exactly the last value assigned to it.
 * An unset String reads back as null and an unset boolean reads back as false until a setter is
 * called.
 */
public class ReportSet {

    /**
     * String settings are kept as text even where they look numeric, such as margins, page sizes
     * and font sizes. toXml writes them out unchanged, so any parsing or unit handling must happen
     * wherever they are consumed.
     */
    private String block_name;
    private String title;
    private String subject;
    private String keywords;
    private String author;
    private String creator;
    private String watermark;
    private String orientation;
    private String header;
    private String footer;
    private String margin_left;
    private String margin_right;
    private String margin_top;
    private String margin_bottom;
    private String border;
    private String page_size;
    private String header_border;
    private String footer_border;
    private String header_align;
    private String footer_align;
    /**
     * Boolean settings have no unset state: an object that was never configured serialises each of
     * them as false rather than leaving the element empty.
     */
    private boolean header_page;
    private boolean footer_page;
    private String header_font_size;
    private boolean header_font_bold;
    private boolean header_font_italic;
    private String footer_font_size;
    private boolean footer_font_bold;
    private boolean footer_font_italic;
    private boolean autofillempty;
    /**
     * Permission flags, each written as its own element near the end of the toXml output.
     */
    private boolean security_copy;
    private boolean security_print;
    private boolean security_ModifyContents;
    private boolean security_ModifyAnnotations;
    private boolean security_FillIn;
    private boolean security_ScreenReaders;
    private boolean security_Assembly;
    private boolean security_DegradedPrinting;
    /**
     * Viewer-related strings and flags; the three page_ booleans below are set through setters
     * whose parameter is named PAGE.
     */
    private String open_document;
    private String page_layout;
    private String page_mode;
    private String page_modefull;
    private boolean page_toolbar;
    private boolean page_menu;
    private boolean page_window;
    private String page_fit;
    private String page_width;
    private String page_height;
    private String label_line;
    private String spacebetweencells;
    private boolean scroll;
    /**
     * Extra named properties beyond the fixed fields; the field starts as null and is handed to
     * SetPropertyHelper in whatever state it is in, null included.
     */
    private HashMap reportSetSetProperty = null;


    /**
     * Builds the XML by appending to a single buffer in a fixed statement order, so moving a block
     * changes the element order in the output. The declared Exception can only come from the
     * SetPropertyHelper call at the end, since the appends throw no checked exceptions. The method
     * is protected, so callers outside this package must be subclasses.
     */
    protected String toXml() throws Exception {
        // A single buffer collects every element; no root element wraps them, so the caller is
        // responsible for placing the fragment inside a parent tag.
        StringBuffer txt = new StringBuffer("");
        // Uses the runtime class name, so a subclass instance records its own name rather than
        // ReportSet; a plain instance yields
        // "<class>com.velvadex.develop.generator.report.ReportSet</class>".
        txt.append("<class>" + this.getClass().getName() + "</class>\n");
        // Every String field follows this pattern: a non-empty value is written between tags, and
        // both null and "" produce an empty element. For example, a block_name of "main" gives
        // "<block_name>main</block_name>\n", while null gives "<block_name></block_name>\n". The
        // output therefore cannot tell null apart from the empty string.
        if ((this.block_name != null) && (this.block_name.length() > 0)) {
            txt.append("<block_name>" + this.block_name + "</block_name>\n");
        } else {
            txt.append("<block_name></block_name>\n");
        }
        if ((this.title != null) && (this.title.length() > 0)) {
            txt.append("<title>" + this.title + "</title>\n");
        } else {
            txt.append("<title></title>\n");
        }
        if ((this.subject != null) && (this.subject.length() > 0)) {
            txt.append("<subject>" + this.subject + "</subject>\n");
        } else {
            txt.append("<subject></subject>\n");
        }
        if ((this.keywords != null) && (this.keywords.length() > 0)) {
            txt.append("<keywords>" + this.keywords + "</keywords>\n");
        } else {
            txt.append("<keywords></keywords>\n");
        }
        if ((this.author != null) && (this.author.length() > 0)) {
            txt.append("<author>" + this.author + "</author>\n");
        } else {
            txt.append("<author></author>\n");
        }
        if ((this.creator != null) && (this.creator.length() > 0)) {
            txt.append("<creator>" + this.creator + "</creator>\n");
        } else {
            txt.append("<creator></creator>\n");
        }
        if ((this.watermark != null) && (this.watermark.length() > 0)) {
            txt.append("<watermark>" + this.watermark + "</watermark>\n");
        } else {
            txt.append("<watermark></watermark>\n");
        }
        if ((this.orientation != null) && (this.orientation.length() > 0)) {
            txt.append("<orientation>" + this.orientation + "</orientation>\n");
        } else {
            txt.append("<orientation></orientation>\n");
        }
        if ((this.header != null) && (this.header.length() > 0)) {
            txt.append("<header>" + this.header + "</header>\n");
        } else {
            txt.append("<header></header>\n");
        }
        if ((this.footer != null) && (this.footer.length() > 0)) {
            txt.append("<footer>" + this.footer + "</footer>\n");
        } else {
            txt.append("<footer></footer>\n");
        }
        if ((this.margin_left != null) && (this.margin_left.length() > 0)) {
            txt.append("<margin_left>" + this.margin_left + "</margin_left>\n");
        } else {
            txt.append("<margin_left></margin_left>\n");
        }
        if ((this.margin_right != null) && (this.margin_right.length() > 0)) {
            txt.append("<margin_right>" + this.margin_right + "</margin_right>\n");
        } else {
            txt.append("<margin_right></margin_right>\n");
        }
        if ((this.margin_top != null) && (this.margin_top.length() > 0)) {
            txt.append("<margin_top>" + this.margin_top + "</margin_top>\n");
        } else {
            txt.append("<margin_top></margin_top>\n");
        }
        if ((this.margin_bottom != null) && (this.margin_bottom.length() > 0)) {
            txt.append("<margin_bottom>" + this.margin_bottom + "</margin_bottom>\n");
        } else {
            txt.append("<margin_bottom></margin_bottom>\n");
        }
        if ((this.border != null) && (this.border.length() > 0)) {
            txt.append("<border>" + this.border + "</border>\n");
        } else {
            txt.append("<border></border>\n");
        }
        if ((this.page_size != null) && (this.page_size.length() > 0)) {
            txt.append("<page_size>" + this.page_size + "</page_size>\n");
        } else {
            txt.append("<page_size></page_size>\n");
        }
        if ((this.header_border != null) && (this.header_border.length() > 0)) {
            txt.append("<header_border>" + this.header_border + "</header_border>\n");
        } else {
            txt.append("<header_border></header_border>\n");
        }
        // The header font size is written here, before the four font flags, so its element sits
        // apart from footer_font_size, which is written after them.
        if ((this.header_font_size != null) && (this.header_font_size.length() > 0)) {
            txt.append("<header_font_size>" + this.header_font_size + "</header_font_size>\n");
        } else {
            txt.append("<header_font_size></header_font_size>\n");
        }
        // Boolean fields are written without a null or empty check; string concatenation turns
        // them into "true" or "false", so a header_font_bold of true gives
        // "<header_font_bold>true</header_font_bold>\n".
        txt.append("<header_font_bold>" + this.header_font_bold + "</header_font_bold>\n");
        txt.append("<header_font_italic>" + this.header_font_italic + "</header_font_italic>\n");
        txt.append("<footer_font_bold>" + this.footer_font_bold + "</footer_font_bold>\n");
        txt.append("<footer_font_italic>" + this.footer_font_italic + "</footer_font_italic>\n");
        // The footer font size follows the four font flags, so the font elements appear in this
        // order: header size, the four flags, then footer size.
        if ((this.footer_font_size != null) && (this.footer_font_size.length() > 0)) {
            txt.append("<footer_font_size>" + this.footer_font_size + "</footer_font_size>\n");
        } else {
            txt.append("<footer_font_size></footer_font_size>\n");
        }
        if ((this.footer_border != null) && (this.footer_border.length() > 0)) {
            txt.append("<footer_border>" + this.footer_border + "</footer_border>\n");
        } else {
            txt.append("<footer_border></footer_border>\n");
        }
        if ((this.header_align != null) && (this.header_align.length() > 0)) {
            txt.append("<header_align>" + this.header_align + "</header_align>\n");
        } else {
            txt.append("<header_align></header_align>\n");
        }
        if ((this.footer_align != null) && (this.footer_align.length() > 0)) {
            txt.append("<footer_align>" + this.footer_align + "</footer_align>\n");
        } else {
            txt.append("<footer_align></footer_align>\n");
        }
        // The viewer settings block starts here and runs through spacebetweencells; all of these
        // strings use the same empty-element fallback as the fields above.
        if ((this.open_document != null) && (this.open_document.length() > 0)) {
            txt.append("<open_document>" + this.open_document + "</open_document>\n");
        } else {
            txt.append("<open_document></open_document>\n");
        }
        if ((this.page_layout != null) && (this.page_layout.length() > 0)) {
            txt.append("<page_layout>" + this.page_layout + "</page_layout>\n");
        } else {
            txt.append("<page_layout></page_layout>\n");
        }
        if ((this.page_mode != null) && (this.page_mode.length() > 0)) {
            txt.append("<page_mode>" + this.page_mode + "</page_mode>\n");
        } else {
            txt.append("<page_mode></page_mode>\n");
        }
        if ((this.page_modefull != null) && (this.page_modefull.length() > 0)) {
            txt.append("<page_modefull>" + this.page_modefull + "</page_modefull>\n");
        } else {
            txt.append("<page_modefull></page_modefull>\n");
        }
        if ((this.page_fit != null) && (this.page_fit.length() > 0)) {
            txt.append("<page_fit>" + this.page_fit + "</page_fit>\n");
        } else {
            txt.append("<page_fit></page_fit>\n");
        }
        if ((this.page_width != null) && (this.page_width.length() > 0)) {
            txt.append("<page_width>" + this.page_width + "</page_width>\n");
        } else {
            txt.append("<page_width></page_width>\n");
        }
        if ((this.page_height != null) && (this.page_height.length() > 0)) {
            txt.append("<page_height>" + this.page_height + "</page_height>\n");
        } else {
            txt.append("<page_height></page_height>\n");
        }
        if ((this.label_line != null) && (this.label_line.length() > 0)) {
            txt.append("<label_line>" + this.label_line + "</label_line>\n");
        } else {
            txt.append("<label_line></label_line>\n");
        }
        if ((this.spacebetweencells != null) && (this.spacebetweencells.length() > 0)) {
            txt.append("<spacebetweencells>" + this.spacebetweencells + "</spacebetweencells>\n");
        } else {
            txt.append("<spacebetweencells></spacebetweencells>\n");
        }
        // From here down, every field written is a boolean. The scroll and page_ flags come first,
        // then header_page, footer_page and autofillempty.
        txt.append("<scroll>" + this.scroll + "</scroll>\n");
        txt.append("<page_toolbar>" + this.page_toolbar + "</page_toolbar>\n");
        txt.append("<page_menu>" + this.page_menu + "</page_menu>\n");
        txt.append("<page_window>" + this.page_window + "</page_window>\n");
        txt.append("<header_page>" + this.header_page + "</header_page>\n");
        txt.append("<footer_page>" + this.footer_page + "</footer_page>\n");
        txt.append("<autofillempty>" + this.autofillempty + "</autofillempty>\n");
        // Every permission flag is always written as an explicit true or false, so an object that
        // never had these set reports each permission as false.
        txt.append("<security_copy>" + this.security_copy + "</security_copy>\n");
        txt.append("<security_print>" + this.security_print + "</security_print>\n");
        txt.append("<security_ModifyContents>" + this.security_ModifyContents + "</security_ModifyContents>\n");
        txt.append("<security_ModifyAnnotations>" + this.security_ModifyAnnotations + "</security_ModifyAnnotations>\n");
        txt.append("<security_FillIn>" + this.security_FillIn + "</security_FillIn>\n");
        txt.append("<security_ScreenReaders>" + this.security_ScreenReaders + "</security_ScreenReaders>\n");
        txt.append("<security_Assembly>" + this.security_Assembly + "</security_Assembly>\n");
        txt.append("<security_DegradedPrinting>" + this.security_DegradedPrinting + "</security_DegradedPrinting>\n");
        // The property map is serialised last, under the name "reportSetSetProperty". The map is
        // passed as stored, so a null map reaches SetPropertyHelper unchanged.
        txt.append(SetPropertyHelper.toXml(this.reportSetSetProperty, "reportSetSetProperty"));
        // Returns the whole fragment as one string in which every element ends in "\n".
        return txt.toString();
    }

    /**
     * Getters return the stored value directly; String getters can return null when the setter was
     * never called or was passed null.
     */
    public String getAuthor() {
        return this.author;
    }

    /**
     * Boolean accessors are named get rather than is, so code that discovers properties by the is
     * prefix will not find them under that name.
     */
    public boolean getAutofillempty() {
        return this.autofillempty;
    }

    public String getBlock_name() {
        return this.block_name;
    }

    public String getBorder() {
        return this.border;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getFooter_border() {
        return this.footer_border;
    }

    public boolean getFooter_page() {
        return this.footer_page;
    }

    public String getHeader() {
        return this.header;
    }

    public String getHeader_border() {
        return this.header_border;
    }

    public boolean getHeader_page() {
        return this.header_page;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public String getMargin_bottom() {
        return this.margin_bottom;
    }

    public String getMargin_left() {
        return this.margin_left;
    }

    public String getMargin_right() {
        return this.margin_right;
    }

    public String getMargin_top() {
        return this.margin_top;
    }

    public String getOrientation() {
        return this.orientation;
    }

    public String getPage_size() {
        return this.page_size;
    }

    public boolean getSecurity_copy() {
        return this.security_copy;
    }

    public boolean getSecurity_print() {
        return this.security_print;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWatermark() {
        return this.watermark;
    }

    /**
     * Setters overwrite the field without checks; passing null or "" is allowed, and toXml then
     * writes an empty element for that field.
     */
    public void setAuthor(String value) {
        this.author = value;
    }

    /**
     * Setting autofillempty to false is indistinguishable from never setting it, because a boolean
     * field starts as false.
     */
    public void setAutofillempty(boolean value) {
        this.autofillempty = value;
    }

    public void setBlock_name(String value) {
        this.block_name = value;
    }

    public void setBorder(String value) {
        this.border = value;
    }

    public void setCreator(String value) {
        this.creator = value;
    }

    public void setFooter(String value) {
        this.footer = value;
    }

    public void setFooter_border(String value) {
        this.footer_border = value;
    }

    public void setFooter_page(boolean value) {
        this.footer_page = value;
    }

    public void setHeader(String value) {
        this.header = value;
    }

    public void setHeader_border(String value) {
        this.header_border = value;
    }

    public void setHeader_page(boolean value) {
        this.header_page = value;
    }

    public void setKeywords(String value) {
        this.keywords = value;
    }

    public void setMargin_bottom(String value) {
        this.margin_bottom = value;
    }

    public void setMargin_left(String value) {
        this.margin_left = value;
    }

    public void setMargin_right(String value) {
        this.margin_right = value;
    }

    public void setMargin_top(String value) {
        this.margin_top = value;
    }

    public void setOrientation(String value) {
        this.orientation = value;
    }

    public void setPage_size(String value) {
        this.page_size = value;
    }

    public void setSecurity_copy(boolean value) {
        this.security_copy = value;
    }

    public void setSecurity_print(boolean value) {
        this.security_print = value;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setWatermark(String value) {
        this.watermark = value;
    }

    /**
     * open_document is written by toXml in the viewer block that starts with this field.
     */
    public String getOpen_document() {
        return this.open_document;
    }

    public void setOpen_document(String value) {
        this.open_document = value;
    }

    public String getPage_fit() {
        return this.page_fit;
    }

    public String getPage_layout() {
        return this.page_layout;
    }

    public boolean getPage_menu() {
        return this.page_menu;
    }

    public String getPage_mode() {
        return this.page_mode;
    }

    public String getPage_modefull() {
        return this.page_modefull;
    }

    public boolean getPage_toolbar() {
        return this.page_toolbar;
    }

    public boolean getPage_window() {
        return this.page_window;
    }

    public void setPage_fit(String value) {
        this.page_fit = value;
    }

    public void setPage_layout(String value) {
        this.page_layout = value;
    }

    /**
     * The parameter name differs from the other setters, but the method simply stores the flag
     * like its neighbours.
     */
    public void setPage_menu(boolean PAGE) {
        this.page_menu = PAGE;
    }

    public void setPage_mode(String value) {
        this.page_mode = value;
    }

    public void setPage_modefull(String value) {
        this.page_modefull = value;
    }

    public void setPage_toolbar(boolean PAGE) {
        this.page_toolbar = PAGE;
    }

    public void setPage_window(boolean PAGE) {
        this.page_window = PAGE;
    }

    /**
     * The security getters below mirror the fields written in the permission block of toXml, one
     * getter per flag.
     */
    public boolean getSecurity_Assembly() {
        return this.security_Assembly;
    }

    public boolean getSecurity_DegradedPrinting() {
        return this.security_DegradedPrinting;
    }

    public boolean getSecurity_FillIn() {
        return this.security_FillIn;
    }

    public boolean getSecurity_ModifyAnnotations() {
        return this.security_ModifyAnnotations;
    }

    public boolean getSecurity_ModifyContents() {
        return this.security_ModifyContents;
    }

    public boolean getSecurity_ScreenReaders() {
        return this.security_ScreenReaders;
    }

    public void setSecurity_Assembly(boolean value) {
        this.security_Assembly = value;
    }

    public void setSecurity_DegradedPrinting(boolean value) {
        this.security_DegradedPrinting = value;
    }

    public void setSecurity_FillIn(boolean value) {
        this.security_FillIn = value;
    }

    public void setSecurity_ModifyAnnotations(boolean value) {
        this.security_ModifyAnnotations = value;
    }

    public void setSecurity_ModifyContents(boolean value) {
        this.security_ModifyContents = value;
    }

    public void setSecurity_ScreenReaders(boolean value) {
        this.security_ScreenReaders = value;
    }

    /**
     * page_height and page_width are stored as free text alongside page_size; nothing here relates
     * them to one another or to orientation.
     */
    public String getPage_height() {
        return this.page_height;
    }

    public String getPage_width() {
        return this.page_width;
    }

    public void setPage_height(String value) {
        this.page_height = value;
    }

    public void setPage_width(String value) {
        this.page_width = value;
    }

    /**
     * label_line is copied unchanged into the label_line element of toXml.
     */
    public String getLabel_line() {
        return this.label_line;
    }

    public void setLabel_line(String value) {
        this.label_line = value;
    }

    /**
     * spacebetweencells is the last String field written before the boolean run in toXml.
     */
    public String getSpacebetweencells() {
        return this.spacebetweencells;
    }

    public void setSpacebetweencells(String value) {
        this.spacebetweencells = value;
    }

    public String getFooter_align() {
        return this.footer_align;
    }

    public String getHeader_align() {
        return this.header_align;
    }

    public void setFooter_align(String value) {
        this.footer_align = value;
    }

    public void setHeader_align(String value) {
        this.header_align = value;
    }

    /**
     * Font style flags for the footer and header; toXml writes all four together between the two
     * font size elements.
     */
    public boolean getFooter_font_bold() {
        return this.footer_font_bold;
    }

    public boolean getFooter_font_italic() {
        return this.footer_font_italic;
    }

    public String getFooter_font_size() {
        return this.footer_font_size;
    }

    public boolean getHeader_font_bold() {
        return this.header_font_bold;
    }

    public boolean getHeader_font_italic() {
        return this.header_font_italic;
    }

    public String getHeader_font_size() {
        return this.header_font_size;
    }

    public void setFooter_font_bold(boolean value) {
        this.footer_font_bold = value;
    }

    public void setFooter_font_italic(boolean value) {
        this.footer_font_italic = value;
    }

    /**
     * A null or empty footer font size produces an empty footer_font_size element rather than a
     * default value.
     */
    public void setFooter_font_size(String value) {
        this.footer_font_size = value;
    }

    public void setHeader_font_bold(boolean value) {
        this.header_font_bold = value;
    }

    public void setHeader_font_italic(boolean value) {
        this.header_font_italic = value;
    }

    public void setHeader_font_size(String value) {
        this.header_font_size = value;
    }

    /**
     * scroll is the first boolean written after the string fields in toXml.
     */
    public boolean getScroll() {
        return this.scroll;
    }

    public void setScroll(boolean value) {
        this.scroll = value;
    }

    /**
     * Returns the same map instance that was stored, not a copy, so a caller that changes it also
     * changes what the next toXml call writes, and the result can be null if no map was ever set.
     */
    public HashMap getReportSetSetProperty() {
        return reportSetSetProperty;
    }

    /**
     * Stores the caller's map by reference; later changes the caller makes to that map are
     * reflected in this object, and passing null puts the field back to its initial state.
     */
    public void setReportSetSetProperty(HashMap reportSetSetProperty) {
        this.reportSetSetProperty = reportSetSetProperty;
    }

}
