/*
 * Copies one file's contents into a codefiles directory beneath the project's config directory,
 * keeping only the file name.
 */
package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;

import java.io.File;

public class CodefilesHelper {

    /*
     * Copies the given file into the codefiles directory under the project's config directory.
     */
    public static void customize(String file, Project project) throws Exception{

        String projectConfigPath = null;
        if (project != null){
            String egen_source_path = project.getEgen_source_path();
            if (egen_source_path != null && egen_source_path.length()>0){
                projectConfigPath = egen_source_path + "/config/";
            }
        }

        // Does nothing when the project has no egen source path or the file argument is null or
        // empty. A read that returns null also skips the write.
        if (projectConfigPath != null && file != null && file.length()>0){
            String fileName = IOHelper.removePathInformation(file);
            String fileContents = FileIo.read(file);
            if(fileContents != null){
                // For example, with egen source path /p the target is /p/config/ plus a separator,
                // codefiles, another separator and the name returned by removePathInformation.
                // correctFileSeparator then processes the joined path before the write.
                projectConfigPath = projectConfigPath + File.separator + "codefiles" + File.separator;
                String newFilePath = projectConfigPath + fileName;
                newFilePath = IOHelper.correctFileSeparator(newFilePath);
                FileIo.write (newFilePath, fileContents);

            }
        }

    }

}
