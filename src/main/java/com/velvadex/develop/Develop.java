/*
 * Resolves the named project from the environment given as the first argument, then handles each
 * later argument as a page meta file: GeneratorReportHelper builds its Generator,
 * GeneratorHelper.make runs it, and the returned messages are printed to standard output. Argument
 * and project problems are reported on standard error, and a missing page file is skipped without
 * ending the run.
 */
package com.velvadex.develop;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.GeneratorHelper;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.resource.ProjectEnviroment;
import com.velvadex.develop.util.GeneratorReportHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The command-line start: generates the web application code of each page meta file of a project.
 * Usage: Develop &lt;environment root&gt; &lt;project name&gt; &lt;page meta file&gt;...
 */
public class Develop {

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("Usage: Develop <environment root> <project name> <page meta file>...");
            // Exit status 2 means too few arguments; status 1, below, means an unknown project,
            // and the known project names are listed first.
            System.exit(2);
        }
        ProjectEnviroment environment = ProjectEnviroment.newInstance(args[0]);
        Project project = environment.getProject(args[1]);
        if (project == null) {
            System.err.println("Unknown project " + args[1] + ". Known projects:");
            Vector projects = environment.getProjects();
            for (int i = 0; projects != null && i < projects.size(); i++) {
                System.err.println("  " + ((Project) projects.get(i)).getName());
            }
            System.exit(1);
        }
        // The environment root becomes the project's home path only when none is set, and this
        // happens once, before any file is generated.
        if (project.getHome_path() == null || project.getHome_path().length() == 0) project.setHome_path(args[0]);
        for (int i = 2; i < args.length; i++) {
            // A missing file is reported and skipped, so the remaining files are still generated.
            if (!new File(args[i]).exists()) {
                System.err.println("Not found, skipped: " + args[i]);
                continue;
            }
            Generator generator = GeneratorReportHelper.retrieveGenerator(args[i], project);
            ArrayList messages = GeneratorHelper.make(generator, false, true, true, true, true, true);
            // A null message list prints nothing.
            for (int j = 0; messages != null && j < messages.size(); j++) {
                System.out.println(messages.get(j));
            }
        }
    }
}
