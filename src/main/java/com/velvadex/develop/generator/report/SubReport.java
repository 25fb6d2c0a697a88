/*
 * Describes a linked sub report: its target href, an ordered list of string parameters, title
 * settings and two boolean flags. Callers fill it through the setters or addParameter, which skips
 * duplicates. toXml then writes the fields in a fixed order, with the parameters nested as typed
 * items and the property map appended last through SetPropertyHelper.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;
import java.util.Vector;

/*
* This represents detail about a sub Report.
* It has list of parameters to the sub report
*/
public class SubReport {
	private String href;
	/**
	 * Starts empty but non-null, so addParameter works on a fresh instance. The initial capacity
	 * is 10 and it grows by one slot at a time.
	 */
	private Vector parameters = new Vector(10,1);
    private String title;
    private String titleKey;
    private String i18nTitleKey;
    private boolean title_hidden;
    private boolean maximize;

	private HashMap reportLinkSetProperty = null;
        
	public SubReport() {
	}

    /*
    * Method to return the sub Report in xml format
    */
	public String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>" + getClass().getName() + "</class>\n");

		if (href != null && href.length() > 0) 
			txt.append("<href>" + href + "</href>\n");
		else
			txt.append("<href></href>\n");

		// A null or empty vector gives a single empty parameters element. Otherwise each entry
		// becomes a parameters_item holding its class and value.
		if ( parameters != null && parameters.size() > 0) {
			txt.append("<parameters>\n");
			for (int i=0; i<parameters.size(); i++) {
				// Every element must be a String. Any other type added through setParameters
				// throws ClassCastException here.
				String elem = (String) parameters.elementAt(i);
				txt.append("<parameters_item>\n");
				txt.append("<class>java.lang.String</class>\n");
				txt.append("<value>" + elem + "</value>\n");
				txt.append("</parameters_item>\n");
			}
			txt.append("</parameters>\n");
		} else {
			txt.append("<parameters></parameters>\n");
		}

        if (title != null && title.length() > 0)
            txt.append("<title>" + title + "</title>\n");
        else
            txt.append("<title></title>\n");

        if (titleKey != null && titleKey.length() > 0)
            txt.append("<titleKey>" + titleKey + "</titleKey>\n");
        else
            txt.append("<titleKey></titleKey>\n");


        if (i18nTitleKey != null && i18nTitleKey.length() > 0)
            txt.append("<i18nTitleKey>" + i18nTitleKey + "</i18nTitleKey>\n");
        else
            txt.append("<i18nTitleKey></i18nTitleKey>\n");

        // Both booleans are always written as true or false, with no empty form.
        txt.append("<title_hidden>" + title_hidden + "</title_hidden>\n");
        txt.append("<maximize>" + maximize + "</maximize>\n");

        txt.append(SetPropertyHelper.toXml(reportLinkSetProperty, "reportLinkSetProperty"));
		return txt.toString();
	}
	
	public void setHref(String Href) { 
		href=Href;
	}
	
	public String getHref() { 
		return href;
	}

	/**
	 * Replaces the vector outright. After passing null, addParameter throws NullPointerException,
	 * while toXml writes empty parameters.
	 */
	public void setParameters(Vector Parameters) { 
		parameters=Parameters;
	}
	
	public Vector getParameters() { 
		return parameters;
	}

	/**
	 * Scans the vector linearly and returns at the first equal entry. With ["id","name"], adding
	 * "id" changes nothing and adding "date" appends it at index 2. A null entry already in the
	 * vector makes the scan throw NullPointerException.
	 */
	public void addParameter(String Parameter) { 
		for (int i=0; i<parameters.size(); i++) {
			String parameter = (String) parameters.elementAt(i);
			if (parameter.equals(Parameter)) {
				return;
			}
		}
		parameters.addElement(Parameter);
	}

    public HashMap getReportLinkSetProperty() {
        return reportLinkSetProperty;
    }

    public void setReportLinkSetProperty(HashMap reportLinkSetProperty) {
        this.reportLinkSetProperty = reportLinkSetProperty;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getI18nTitleKey() {
        return i18nTitleKey;
    }

    public void setI18nTitleKey(String i18nTitleKey) {
        this.i18nTitleKey = i18nTitleKey;
    }
    public boolean getTitle_hidden() {
        return title_hidden;
    }

    public void setTitle_hidden(boolean title_hidden) {
        this.title_hidden = title_hidden;
    }

    public boolean getMaximize() {
        return maximize;
    }

    public void setMaximize(boolean maximize) {
        this.maximize = maximize;
    }
}


/* Local Variables:  */
/* mode: java        */
/* c-basic-offset: 4 */
/* tab-width: 4      */
/* End:              */
