package com.velvadex.develop.util;

import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.logger.Logging;

import java.io.File;
import java.util.logging.Level;

/** <p>This class retrieves the content of the files used to create html file pages as theme, header, etc.</p>
  *
  * <p>This files are put in: .../home/config/codefiles/</p>
  *
  */
public class CodeFilesHelper {
    /** <p>This method retrieves the file content of a file used to create the html files. First it search the file path in the 
    app_path and if the file doesn't exists then uses the home_path version.</p>
    *
    * @param project the current project, to find the content in home and app directories.
    * @param file the file name in codefiles directory.
    * @return the File content to be used as is.
    */
    public static String readFile( Project project, String file) {
        // This returns "" when neither file exists.
        String txt = "";
        String separator = java.io.File.separator ;
        String codefilesFolder = separator + "config" + separator + "codefiles" + separator;
        String app_path = project.getEgen_source_path() ;
        // For example, source path "/work/app" and file "header.txt" give
        // "/work/app/config/codefiles/header.txt" where the separator is "/".
        String app_file_path1 = app_path + codefilesFolder;
        String file_name1 = app_file_path1 + file;
        File ffile = new File( file_name1 );
        try {
            if ( ffile.exists() ) {
                txt = FileIo.read( file_name1 );
            }
            // An empty application file counts as absent, so the home copy is used instead.
            if ( txt == null || txt.length() == 0) {
                String home_path = project.getHome_path() ;
                String app_file_path2 = home_path + codefilesFolder;
                String file_name2 = app_file_path2 + file;
                File ffile2 = new File( file_name2 );
                if ( ffile2.exists() ) {
                    txt = FileIo.read( file_name2 );
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the caller gets whatever was read before the failure.
            Logging.log("com.velvadex.develop.util",Level.INFO, CodeFilesHelper.class.getName() + ".readFile()." , e);
        }
        return txt;
    }
}
