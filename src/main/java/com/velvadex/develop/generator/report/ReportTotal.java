/*
 * Holds the display settings of one report total (type, format, break number, label, colours,
 * fonts, titles and optional custom display and calculation text) and writes them as a flat run of
 * XML elements. Callers fill the fields through the setters, then call toXml, which reads every
 * field in a fixed order. It writes the class name first and appends the output of
 * SetPropertyHelper.toXml for the extra property map last. The two boolean flags decide whether
 * the custom display and calculation strings reach the output at all.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

/*
* This represents detail about the total summary.
*/
public class ReportTotal {
	private String type;
	/**
	 * Starts at 0 and, being a primitive, is always written by toXml, so an untouched instance
	 * still emits <report_break>0</report_break>.
	 */
	private int report_break=0;
	private String totalformat;
	private String style;
	private String label;
    private String i18n;
	private String column_bg_color;
	private String column_fg_color;
	private String column_font;
	private String font_size;
	private String font_bold;
	private String font_italic;
    private String styleClass;
    private String title;
    private String titleKey;
    private String i18nTitleKey;
    /**
     * When false, toXml writes an empty totalDisplay element even if totalDisplay holds text.
     */
    private boolean totalDisplayCustomized;
    private String totalDisplay;
    /**
     * When false, toXml writes an empty totalCalculation element whatever totalCalculation holds.
     */
    private boolean totalCalculationCustomized;
    private String totalCalculation;

	/**
	 * Stays null until setReportTotalSetProperty is called, and is handed to
	 * SetPropertyHelper.toXml as it stands, null included.
	 */
	private HashMap reportTotalSetProperty = null;

	public ReportTotal() {
	}
    /*
    * Method to return the total summary in xml format
    */
	public String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>" + getClass().getName() + "</class>\n");
		// A null and an empty string give the same empty element, so a reader of the XML cannot
		// tell the two apart.
		if (type != null && type.length() > 0) 
			txt.append("<type>" + type + "</type>\n");
		else
			txt.append("<type></type>\n");
		if (totalformat != null && totalformat.length() > 0) 
			txt.append("<totalformat>" + totalformat + "</totalformat>\n");
		else
			txt.append("<totalformat></totalformat>\n");

		// The int is written as its decimal text with no emptiness check, so a negative value such
		// as -1 appears as <report_break>-1</report_break>.
		txt.append("<report_break>" + report_break + "</report_break>\n");

		if (style != null && style.length() > 0) 
			txt.append("<style>" + style + "</style>\n");
		else
			txt.append("<style></style>\n");
		if (label != null && label.length() > 0) 
			txt.append("<label>" + label + "</label>\n");
		else
			txt.append("<label></label>\n");
		if (i18n != null && i18n.length() > 0) 
			txt.append("<i18n>" + i18n + "</i18n>\n");
		else
			txt.append("<i18n></i18n>\n");
		if (column_fg_color != null && column_fg_color.length() > 0) 
			txt.append("<column_fg_color>" + column_fg_color + "</column_fg_color>\n");
		else
			txt.append("<column_fg_color></column_fg_color>\n");
		if (column_bg_color != null && column_bg_color.length() > 0) 
			txt.append("<column_bg_color>" + column_bg_color + "</column_bg_color>\n");
		else
			txt.append("<column_bg_color></column_bg_color>\n");
		if (column_font != null && column_font.length() > 0) 
			txt.append("<column_font>" + column_font + "</column_font>\n");
		else
			txt.append("<column_font></column_font>\n");
		if (font_size != null && font_size.length() > 0) 
			txt.append("<font_size>" + font_size + "</font_size>\n");
		else
			txt.append("<font_size></font_size>\n");
		if (font_bold != null && font_bold.length() > 0) 
			txt.append("<font_bold>" + font_bold + "</font_bold>\n");
		else
			txt.append("<font_bold></font_bold>\n");
		if (font_italic != null && font_italic.length() > 0) 
			txt.append("<font_italic>" + font_italic + "</font_italic>\n");
		else
			txt.append("<font_italic></font_italic>\n");

        if (styleClass != null && styleClass.length() > 0)
            txt.append("<styleClass>" + styleClass + "</styleClass>\n");
        else
            txt.append("<styleClass></styleClass>\n");

        if (title != null && title.length() > 0)
            txt.append("<title>" + title + "</title>\n");
        else
            txt.append("<title></title>\n");

        if (titleKey != null && titleKey.length() > 0)
            txt.append("<titleKey>" + titleKey + "</titleKey>\n");
        else
            txt.append("<titleKey></titleKey>\n");

        // The flag is written as the literal true or false. It comes before i18nTitleKey and
        // totalDisplay, so any reader that depends on element order must expect that sequence.
        txt.append("<totalDisplayCustomized>" + totalDisplayCustomized + "</totalDisplayCustomized>\n");

        if (i18nTitleKey != null && i18nTitleKey.length() > 0)
            txt.append("<i18nTitleKey>" + i18nTitleKey + "</i18nTitleKey>\n");
        else
            txt.append("<i18nTitleKey></i18nTitleKey>\n");

        // Needs both a non-empty value and the flag. For example, totalDisplay "sum" with
        // totalDisplayCustomized false writes <totalDisplay></totalDisplay>, while the text stays
        // in the field for later.
        if (totalDisplay != null && totalDisplay.length() > 0 && totalDisplayCustomized)
            txt.append("<totalDisplay>" + totalDisplay + "</totalDisplay>\n");
        else
            txt.append("<totalDisplay></totalDisplay>\n");

        txt.append("<totalCalculationCustomized>" + totalCalculationCustomized + "</totalCalculationCustomized>\n");

        // Follows the same rule as totalDisplay: the calculation text is only written while
        // totalCalculationCustomized is true.
        if (totalCalculation != null && totalCalculation.length() > 0 && totalCalculationCustomized)
            txt.append("<totalCalculation>" + totalCalculation + "</totalCalculation>\n");
        else
            txt.append("<totalCalculation></totalCalculation>\n");


        // The property map is serialized last under the name reportTotalSetProperty, so anything
        // the helper emits follows all fixed fields.
        txt.append(SetPropertyHelper.toXml(reportTotalSetProperty, "reportTotalSetProperty"));
		return txt.toString();
	}
	
	public void setType(String TYPE) { 
		type=TYPE;
	}
	
	public String getType() { 
		return type;
	}

	/**
	 * Any int is accepted with no range check, and toXml writes it back unchanged.
	 */
	public void setReport_break(int Report_break) { 
		report_break=Report_break;
	}
	
	public int getReport_break() { 
		return report_break;
	}

	public void setTotalformat(String TOTALFORMAT) { 
		totalformat=TOTALFORMAT;
	}
	
	public String getTotalformat() { 
		return totalformat;
	}

	public void setStyle(String STYLE) { 
		style=STYLE;
	}
	
	public String getStyle() { 
		return style;
	}

	public void setLabel(String LABEL) { 
		label=LABEL;
	}
	
	public String getLabel() { 
		return label;
	}
    
    public void setI18n(String I18N) { 
        i18n=I18N;
    }
    
    public String getI18n() { 
        return i18n;
    }
    
	


	public String getColumn_bg_color() {
		return column_bg_color;
	}
	public String getColumn_fg_color() {
		return column_fg_color;
	}
	public String getColumn_font() {
		return column_font;
	}
	public void setColumn_bg_color(String value) {
		column_bg_color = value;
	}
	public void setColumn_fg_color(String value) {
		column_fg_color = value;
	}
	public void setColumn_font(String value) {
		column_font = value;
	}
	public String getFont_bold() {
		return font_bold;
	}
	public String getFont_italic() {
		return font_italic;
	}
	public String getFont_size() {
		return font_size;
	}
	public void setFont_bold(String value) {
		font_bold = value;
	}
	public void setFont_italic(String value) {
		font_italic = value;
	}
	public void setFont_size(String value) {
		font_size = value;
	}


    public String getStyleClass() {
        return styleClass;
    }
    public String getTitle() {
        return title;
    }
    public String getTitleKey() {
        return titleKey;
    }
    public String getI18nTitleKey() {
        return i18nTitleKey;
    }

    public void setStyleClass(String value) {
        styleClass = value;
    }
    public void setTitle(String value) {
        title = value;
    }
    public void setTitleKey(String value) {
        titleKey = value;
    }
    public void setI18nTitleKey(String value) {
        i18nTitleKey = value;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in the next toXml
     * output.
     */
    public HashMap getReportTotalSetProperty() {
        return reportTotalSetProperty;
    }

    /**
     * Keeps the caller's map reference rather than a copy. Passing null restores the initial
     * state.
     */
    public void setReportTotalSetProperty(HashMap reportTotalSetProperty) {
        this.reportTotalSetProperty = reportTotalSetProperty;
    }

    public String getTotalCalculation() {
        return totalCalculation;
    }

    public void setTotalCalculation(String totalCalculation) {
        this.totalCalculation = totalCalculation;
    }

    /**
     * Uses a get prefix rather than is for the boolean, and the other flag getters follow the same
     * pattern.
     */
    public boolean getTotalCalculationCustomized() {
        return totalCalculationCustomized;
    }

    public void setTotalCalculationCustomized(boolean totalCalculationCustomized) {
        this.totalCalculationCustomized = totalCalculationCustomized;
    }

    public String getTotalDisplay() {
        return totalDisplay;
    }

    public void setTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
    }

    public boolean getTotalDisplayCustomized() {
        return totalDisplayCustomized;
    }

    public void setTotalDisplayCustomized(boolean totalDisplayCustomized) {
        this.totalDisplayCustomized = totalDisplayCustomized;
    }
}
