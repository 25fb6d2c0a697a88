package com.velvadex.develop.util;

import com.velvadex.develop.resource.Project;
import com.velvadex.util.logger.Logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.logging.Level;

/** <p>Helper Class to compile java source files to byte code. This class execute a command line javac with some
   given parameters to compile a class.</p>
  *
  */
public class Compiler {
    /** <p> Compiles a java file source code. The class files are generated in the project class path.</p>
	*
    * @param PROJECT the Project object with the path to compile, the path to save the files and the libraries
    * @param SOURCE_FILE the java source file to be compiled.
    * @return String the result of the compilation. If the process if correct the String will be empty.
    */
    public static String compile( Project PROJECT, String SOURCE_FILE ) {
        // An empty result means javac wrote nothing to stderr. Otherwise it holds that error text,
        // or "Exception: " followed by the caught exception.
        String output = "" ;
        try{
            Runtime rt = Runtime.getRuntime();
            // preparing command parameters to compile
            String class_path = IOHelper.correctFileSeparator( PROJECT.getClass_path());
            String pathSeparator = File.pathSeparator ;
            String internal_libraries = class_path + pathSeparator ;
            // adds every JAR file in the "lib" directory, assuming that project path dir have a lib directory in the same level of classes directory
            if ( class_path.indexOf("classes") != -1 ) {
                String lib_path = class_path.substring(0,class_path.indexOf("classes")) + "lib";
                lib_path = IOHelper.correctFileSeparator( lib_path  );
                ArrayList files = IOHelper.retrieveFileList( lib_path, null, "jar", null , true);
                for (int i=0;i< files.size(); i++) {
                    String file = (String) files.get(i) ;
                    internal_libraries +=  file + pathSeparator ;
                }
            }
            String libraries = internal_libraries  + PROJECT.getLibraries() ;
            // The name is cut at the first ".java" and the suffix is added back. A name without
            // ".java" makes substring throw, and that exception ends up in the returned string.
            String source_file = IOHelper.correctFileSeparator( SOURCE_FILE.substring(0,SOURCE_FILE.indexOf(".java")) ) + ".java";
            String command = "javac -classpath \"" + libraries + "\" -d " +  class_path + " " +  source_file;
            String os = System.getProperty("os.name");
            // Runtime.exec(String) splits on whitespace without honouring quotes, so the quoted
            // class path is used only on Windows. Elsewhere the path parts must not contain
            // spaces.
            if (os == null || !os.toUpperCase().startsWith("WIN")) {
                command = "javac -classpath " + libraries + " -d " +  class_path + " " +  source_file;
            }
            String parameters = PROJECT.getJava_compile() ;
            if ( parameters != null && parameters.length() > 0 ) {
                // Extra javac options from the project come last, after the source file.
                command += (" " + parameters) ;
            }
            Process proc = rt.exec( command  );
            // check the errors
            InputStream stderr = proc.getErrorStream();
            InputStreamReader isr = new InputStreamReader(stderr);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            // showing the errors
            while ( (line = br.readLine()) != null) {
                output += line ;
            }
            proc.waitFor();
            // releases the process's streams
            proc.destroy();
        }catch(Exception e) {
            Logging.log("com.velvadex.develop.util",Level.INFO, Compiler.class.getName() + ".compile()[72]." , e);
            output += ("Exception: "+ e);
        }

        return output ;
    }

    /** <p>Compiles a java file source code. The class files are generated in the project class path. </p>
    * @param build_file  the ant build file (not used)
    * @param PROJECT the Project object with the path to compile, the path to save the files and the libraries.
    * @param SOURCE_FILE the java source file to be compiled.
    * @return String the result of the compilation. If the process if correct the String will be empty.
    */
    public static String compile( String build_file, Project PROJECT, String SOURCE_FILE ) throws Exception {
        // preparing command parameters
        String class_path = PROJECT.getClass_path() ;
        String pathSeparator = File.pathSeparator ;
        String internal_libraries = class_path + pathSeparator ;
        // adds every JAR file in the "lib" directory, assuming that project path dir have a lib directory in the same level of classes directory
        if ( class_path.indexOf("classes") != -1 ) {
            String lib_path = class_path.substring(0,class_path.indexOf("classes")) + "lib";
            lib_path = IOHelper.correctFileSeparator( lib_path  );
            ArrayList files = IOHelper.retrieveFileList( lib_path, null, "jar", null , true);
            for (int i=0;i< files.size(); i++) {
                String file = (String) files.get(i) ;
                internal_libraries +=  file + pathSeparator ;
            }
        }
        // build_file is not used; compilation always runs javac through the two-argument method.
        return compile( PROJECT, SOURCE_FILE );
    }

}
