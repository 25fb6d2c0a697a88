/*
 * Holds a logging setup (message, name, level, three flags and a property map) and writes it with
 * toXml as a flat run of XML elements. The run begins with the class name. Null or empty strings
 * become empty elements, and booleans are written as true or false. The property map is passed to
 * SetPropertyHelper.toXml under the tag "loggingSetProperty".
 */
package com.velvadex.develop.logging;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

public class Logging {

    private String log_message;
    private String log_name;
    private String log_level;
    private boolean log_enable;
    private boolean log_button;
    private boolean log_user;
    /**
     * Starts null and is handed to SetPropertyHelper.toXml as it stands when no map has been set.
     */
    private HashMap loggingSetProperty = null;

    /**
     * The result has no single root element, so it forms a document only when the caller wraps it.
     */
    public String toXml() throws Exception {
        StringBuffer txt = new StringBuffer("");
        // Uses getClass, so a subclass writes its own fully qualified name here, not
        // "com.velvadex.develop.logging.Logging".
        txt.append("<class>" + this.getClass().getName()+ "</class>\n");
        if (this.log_message != null && this.log_message.length() > 0) {
            txt.append("<log_message>" + this.log_message + "</log_message>\n");
        } else {
            txt.append("<log_message></log_message>\n");
        }
        if (this.log_name != null && this.log_name.length() > 0) {
            txt.append("<log_name>" + this.log_name + "</log_name>\n");
        } else {
            txt.append("<log_name></log_name>\n");
        }
        if (this.log_level != null && this.log_level.length() > 0) {
            txt.append("<log_level>" + this.log_level + "</log_level>\n");
        } else {
            txt.append("<log_level></log_level>\n");
        }
        // The three flags are always written; if they were never set, they appear as false, the
        // Java default.
        txt.append("<log_enable>" + this.log_enable + "</log_enable>\n");
        txt.append("<log_button>" + this.log_button + "</log_button>\n");
        txt.append("<log_user>" + this.log_user + "</log_user>\n");
        txt.append(SetPropertyHelper.toXml(this.loggingSetProperty, "loggingSetProperty"));
        return txt.toString();
    }	
    
    public String getLog_name() {
        return this.log_name;
    }

    public String getLog_level() {
        return this.log_level;
    }

    public String getLog_message() {
        return this.log_message;
    }

    public void setLog_name(String value) {
        this.log_name = value;
    }

    public void setLog_level(String value) {
        this.log_level = value;
    }

    public void setLog_message(String value) {
        this.log_message = value;
    }
    
    public boolean getLog_enable() {
        return this.log_enable;
    }

    public void setLog_enable(boolean enabled) {
    	this.log_enable = enabled;
    }
    
    public boolean getLog_button() {
        return this.log_button;
    }
    
    public boolean getLog_user() {
        return this.log_user;
    }

    public void setLog_button(boolean enabled) {
    	this.log_button = enabled;
    }

    public void setLog_user(boolean enabled) {
    	this.log_user = enabled;
    }

	public HashMap getLoggingSetProperty() {
		return loggingSetProperty;
	}

	public void setLoggingSetProperty(HashMap loggingSetProperty) {
		this.loggingSetProperty = loggingSetProperty;
	}
}
