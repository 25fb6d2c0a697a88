package com.velvadex.develop.plugin;

import com.velvadex.develop.resource.Project;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * This class is used to manage any eGen plug-in element. The methods added in this
 * class are useful to load and manage elements that follow the interface prescribed
 * by the Plugin class.
 */
public class PluginContainer {
    private Project project = null;

    public PluginContainer() {
        super();
    }

    /**
     * A project is required. Null throws with a localized "project not found" message instead of
     * returning a container without one.
     */
    public static PluginContainer newInstance( Project project ) throws Exception {
        PluginContainer container = new PluginContainer( );
        if( project != null ){
            container.assignProject( project );
        }
        else{
           	ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
           	throw new Exception( (bundle.getString("jsp.project") + " " + bundle.getString("msg.notfound")) );
        }
        return container;
    }

    /**
     * The list comes from PluginHelper for the assigned project. A container made with the public
     * constructor may still hold null here.
     */
    public ArrayList getElements() throws Exception {
        return PluginHelper.list( retrieveProject() );
    }

    public Plugin getElement( String name ) throws Exception {
    	return null;
    }

    public Project retrieveProject() {
        return this.project;
    }

    public void assignProject( Project project_ ) {
        this.project = project_;
    }
}
