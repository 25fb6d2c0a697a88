package com.velvadex.develop.util;

import com.velvadex.util.logger.Logging;

import java.io.File;
import java.util.ResourceBundle;
import java.util.logging.Level;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * This class can be used to run an ant project from the eGen. 
 */
public class AntHelper {
    /**
     * Runs an ant build file with  a target and with a list of parameters as name value. 
     * 
     * @param build_file The ant build.xml path.
     * @param target The actual target to run.
     * @param Params The list of parameters for the execution.
     * @throws Exception raised when problems occurs.
     */
    public static void run( String build_file, String target, String[][] Params ) throws Exception {
        // The build file is parsed with ProjectHelper2 when it can be loaded; otherwise the older
        // configureProject path is used.
        // Ant's order: init, the parameters (so that the build file's own properties can use
        // them), then the build file.
        Project proj = new Project();
        proj.init();
        // Each row needs at least two entries. Rows with a null name or value are skipped.
        for( int i= 0; i < Params.length; i++) {
            if ( Params[i][0] != null && Params[i][1] != null )
                   proj.setProperty(Params[i][0], Params[i][1]);
        }
        ProjectHelper ph = null;
        try {
            try { 
                // A missing launcher throws here, but the outer catch also takes that exception,
                // so it is only logged and the older path runs.
                Class.forName("org.apache.tools.ant.launch.Locator");
            } catch( Exception e ) {
                ResourceBundle labels = ResourceBundle.getBundle("eGenResources");
                throw new ClassNotFoundException("org.apache.tools.ant.launch.Locator (ant-launcher.jar) " + labels.getString("msg.notfound"));
            }
            // use reflection to load the class just when is available  
            Class phClass = Class.forName( "org.apache.tools.ant.helper.ProjectHelper2");
            ph = (ProjectHelper) phClass.newInstance();
            // <import> finds the helper through this reference
            proj.addReference(ProjectHelper.PROJECTHELPER_REFERENCE, ph);
            ph.parse(proj, new File(build_file));
        } catch (Exception e) {
            // a build file that ProjectHelper2 could not parse is the caller's error
            if ( ph != null ) throw e;
            // older ant versions: fall back to the previous way of configuring the project below
            Logging.log("com.velvadex.develop.util", Level.INFO, AntHelper.class.getName() + ".run()[56]: Ant version older than 1.6.1.", e);
        }
        if ( ph == null ) {
            ProjectHelper.configureProject(proj, new File(build_file));
        }
        proj.executeTarget(target);
    }

}
