/*
 * Base for extensions. It holds a name, a dynamic flag, help text and a project, while subclasses
 * supply loading from a file, a description and attribute access by key. toXml hands the whole
 * object to Xml.writeXml with a fresh buffer. The project is kept through assignProject and
 * retrieveProject and stays null until assigned.
 */
package com.velvadex.develop.plugin;

import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.Xml;

import java.util.Iterator;

/**
 * This class defines the contract that any extended feature must comply.
 *  
 */
public abstract class Plugin {
    private String name;
    private boolean dynamic;
    private String develHelp;
    private Project project = null;

    public Plugin() {
        super();
        // Every plugin starts as dynamic unless setDynamic(false) is called later.
        dynamic = true;
    }

    public String toXml() throws Exception {
        StringBuffer buffer = new StringBuffer();
        return Xml.writeXml(this, buffer);
    }

    public abstract Plugin load(String fileName) throws Exception;

    public abstract String getDescription();


    public abstract Object getAttribute(String key);

    public abstract Iterator getAttributeNames();

    public abstract String[] keys();

    // ----------------------------------------------------- Getters and Setters
    public String getName() {
        return name;
    }

    public void setName(String string) {
        name = string;
    }

    public boolean getDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean b) {
        dynamic = b;
    }

    public String getDevelHelp() {
        return develHelp;
    }

    public void setDevelHelp(String string) {
        develHelp = string;
    }

    public Project retrieveProject() {
        return this.project;
    }

    public void assignProject( Project project_ ) {
        this.project = project_;
    }
}
