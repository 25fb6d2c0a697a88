/*
 * Generates the files of one page. It creates the JSP, ActionForm and Action from templates and
 * writes them under the project's html and source paths. It can also merge the page into
 * struts-config.xml and compile the Java files written in this same call. Each step runs only when
 * its flag in the parameter is Boolean.TRUE. Every file written or updated, and every compile
 * result, adds one message, and the list is stored back in the parameter as RETURNED_MESSAGES.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.struts.RefactorStrutsConfig;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.CodeFormatter;
import com.velvadex.develop.util.Compiler;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * struts_1.2_master: writes a page's JSP, ActionForm and Action, merges its struts-config entries
 * and compiles its classes, as the flags in the parameter ask. Returns one message a file.
 */
public class StrutsMaster {

    public void execute(ProcessContext context, ProcessParameter parameter) throws Exception {
        Generator generator = (Generator) parameter.getAttribute(Constants.GENERATOR);
        Project project = generator.getProject();
        ArrayList messages = new ArrayList();
        ArrayList javaFiles = new ArrayList();
        String name = generator.getFile_name();
        // For example, source path "src", base package "com.acme" and module "sales" give
        // "src/com/acme/sales/".
        String javaFolder = folder(project.getSource_path()) + project.getBase_package().replace('.', '/') + "/" + generator.getModule() + "/";

        if (flag(parameter, Constants.GENERATE_VIEW)) {
            String jsp = code(generator.getJspTemplate(), generator.getJspCode(), "DEFAULT_VIEW", context, generator);
            // The JSP text is stored back on the generator as well as written to disk.
            generator.setJspCode(jsp);
            String file = folder(project.getHtml_path()) + generator.getModule() + "/" + name + generator.getApp_type() + ".jsp";
            FileIo.write(file, jsp);
            messages.add("Written " + file);
        }
        if (flag(parameter, Constants.GENERATE_MODEL)) {
            String java = code(generator.getActionFormTemplate(), generator.getActionFormCode(), "DEFAULT_MODEL", context, generator);
            // Only files written in this call go into javaFiles, so COMPILE without the model or
            // action flag compiles nothing.
            javaFiles.add(writeJava(javaFolder + name + "ActionForm.java", java, generator, parameter, messages));
        }
        if (flag(parameter, Constants.GENERATE_ACTION)) {
            String java = code(generator.getActionTemplate(), generator.getActionCode(), "DEFAULT_ACTION", context, generator);
            javaFiles.add(writeJava(javaFolder + name + "Action.java", java, generator, parameter, messages));
        }
        if (flag(parameter, Constants.MAKE_CONFIGURATION)) {
            // The generator's Struts entries are refactored before the config file is updated from
            // them.
            RefactorStrutsConfig.refactorStrutsGenerator(generator, project);
            generator.getStrutsConfig().updateStrutsConfig(project);
            messages.add("Updated " + folder(project.getHtml_path()) + "WEB-INF/struts-config.xml");
        }
        if (flag(parameter, Constants.COMPILE)) {
            for (int i = 0; i < javaFiles.size(); i++) {
                String errors = Compiler.compile(project, (String) javaFiles.get(i));
                // An empty error text counts as success; otherwise the compiler's text itself
                // becomes the message.
                messages.add(errors.length() == 0 ? "Compiled " + javaFiles.get(i) : errors);
            }
        }
        parameter.setAttribute(Constants.RETURNED_MESSAGES, messages);
    }

    /** The folder path with one separator at its end. */
    private static String folder(String path) {
        // "web" becomes "web/", while "web/" and "web\" stay as they are.
        return path.endsWith("/") || path.endsWith("\\") ? path : path + "/";
    }

    private static boolean flag(ProcessParameter parameter, String name) {
        // A missing attribute, or one that is not Boolean.TRUE, counts as off.
        return Boolean.TRUE.equals(parameter.getAttribute(name));
    }

    /** The text of one part: its template's, else its stored code, else the default template's. */
    private static String code(String template, String stored, String defaultTemplate, ProcessContext context, Generator generator) throws Exception {
        // Stored code is used only when no template is named, and an empty stored code falls
        // through to the default template.
        if (TemplateHelper.empty(template) && !TemplateHelper.empty(stored)) return stored;
        ProcessParameter p = new ProcessParameter();
        p.setAttribute(Constants.GENERATOR, generator);
        // Runs the named template process with a fresh parameter holding the generator, and reads
        // its output from TEMPLATE_RETURN.
        ProcessFacade.execute(TemplateHelper.empty(template) ? defaultTemplate : template, context, p);
        return (String) p.getAttribute(Constants.TEMPLATE_RETURN);
    }

    private static String writeJava(String file, String java, Generator generator, ProcessParameter parameter, ArrayList messages) throws Exception {
        // COMPACT skips CodeFormatter and writes the code as the template produced it.
        if (!flag(parameter, Constants.COMPACT)) java = CodeFormatter.format(java, generator);
        FileIo.write(file, java);
        messages.add("Written " + file);
        return file;
    }
}
