/*
 * Writes the Java source of a Struts Action, named after the generator's file name and placed in
 * the project base package plus the module. Its execute method casts the incoming form to the
 * matching ActionForm. It then walks one if/else-if chain, in block and button order, built from
 * every submit button of every form block, and runs the first button whose request parameter is
 * present. That branch sets the error forward, runs the button's action code and its triggers, and
 * then sets the forward. An exception stores its message as the request attribute "error" and
 * switches to the error forward; the chosen name is looked up in the mapping, or else used as a
 * path.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * DEFAULT_ACTION: the page's Action. execute finds the submit button that was pressed, runs its
 * action code and its triggers, and forwards to its forward, or to its error forward on failure.
 */
public class DefaultAction extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Generator generator = (Generator) parameter.getAttribute(Constants.GENERATOR);
        String name = generator.getFile_name();
        StringBuffer java = new StringBuffer();
        java.append("package " + generator.getProject().getBase_package() + "." + generator.getModule() + ";\n\n");
        java.append("import javax.servlet.http.HttpServletRequest;\n");
        java.append("import javax.servlet.http.HttpServletResponse;\n");
        java.append("import org.apache.struts.action.Action;\n");
        java.append("import org.apache.struts.action.ActionForm;\n");
        java.append("import org.apache.struts.action.ActionForward;\n");
        java.append("import org.apache.struts.action.ActionMapping;\n");
        // Extra imports are written exactly as configured, after the fixed Struts and servlet
        // imports.
        if (!TemplateHelper.empty(generator.getAddImportAction())) java.append(generator.getAddImportAction()).append("\n");
        java.append("\npublic class " + name + "Action extends Action {\n");
        java.append("public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws Exception {\n");
        java.append(name + "ActionForm form = (" + name + "ActionForm) actionForm;\n");
        // Both forwards start as "same". A request matching no button therefore goes to "same", as
        // does an error before any branch sets errorForward.
        java.append("String forward = \"same\";\nString errorForward = \"same\";\ntry {\n");
        String otherwise = "";
        Vector blocks = generator.getBlocks();
        // The otherwise prefix carries over from block to block, so a single chain covers the
        // whole page. Non-form blocks and non-submit buttons add nothing to it.
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            if (!(blocks.get(i) instanceof BlockForm)) continue;
            Vector buttons = ((BlockForm) blocks.get(i)).getButtons();
            for (int j = 0; buttons != null && j < buttons.size(); j++) {
                BaseButton button = (BaseButton) buttons.get(j);
                if (!(button instanceof Submit)) continue;
                // an image button sends its name with .x and .y
                java.append(otherwise + "if (request.getParameter(" + TemplateHelper.literal(parameterName(button)) + ") != null || request.getParameter("
                        + TemplateHelper.literal(parameterName(button) + ".x") + ") != null) {\n");
                // The error forward is set before any of the button's code runs, so an exception
                // in its action code or triggers uses this button's error forward.
                java.append("errorForward = " + TemplateHelper.literal(forward(button.getForward_error())) + ";\n");
                String code = button.getAction_code();
                // the triggers run on the form as it was sent, so a reset waits for them
                boolean reset = code != null && code.endsWith(ButtonAction.RESET);
                // When the code ends with the reset suffix, only the part before it is written
                // here. The suffix is appended again after the triggers.
                if (code != null) java.append(reset ? code.substring(0, code.length() - ButtonAction.RESET.length()) : code);
                Vector triggers = button.getTriggers();
                for (int k = 0; triggers != null && k < triggers.size(); k++) {
                    Trigger trigger = (Trigger) triggers.get(k);
                    trigger.getTriggerTemplate(); // gives a trigger with neither template nor code the default template
                    String triggerCode = trigger.getTriggerCode();
                    // Each trigger's code sits in its own braces, so local variables declared by
                    // different triggers cannot clash.
                    if (triggerCode != null) java.append("{\n" + triggerCode + "}\n");
                }
                if (reset) java.append(ButtonAction.RESET);
                // The forward is set last, so an exception anywhere earlier in the branch leaves
                // errorForward in force.
                java.append("forward = " + TemplateHelper.literal(forward(button.getForward())) + ";\n}\n");
                otherwise = "else ";
            }
        }
        java.append("} catch (Exception e) {\nrequest.setAttribute(\"error\", e.getMessage());\nforward = errorForward;\n}\n");
        java.append("ActionForward found = mapping.findForward(forward);\n");
        // If the mapping has no forward of that name, the name itself is used as the path of a new
        // ActionForward.
        java.append("return found != null ? found : new ActionForward(forward);\n}\n}\n");
        return java.toString();
    }

    /** The request parameter a submit button sends: its property, else its name. */
    public static String parameterName(BaseButton button) {
        // DefaultFormBlock.buttons uses the same name for the submit's property, so the page and
        // the action agree on the parameter.
        return TemplateHelper.empty(button.getProperty()) ? button.getName() : button.getProperty();
    }

    private static String forward(String forward) {
        // A null or empty forward becomes "same", matching the initial values in execute.
        return TemplateHelper.empty(forward) ? "same" : forward;
    }
}
