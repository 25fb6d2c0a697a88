/*
 * Builds the Java source of a Struts ActionForm for the generator's page, with one private String
 * property for each value field, its getter and setter, a reset method and a validate method.
 * generate walks the fields once and fills separate buffers, so that all declarations come first,
 * then the accessors, then reset, then validate. initial supplies a select's default value for
 * both the declaration and reset. validation builds each field's checks through check and message,
 * and skipValidation puts an early return in front of all of them.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.Option;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * DEFAULT_MODEL: the page's ActionForm, one String property a form field, with reset and the
 * validation the fields ask for.
 */
public class DefaultModel extends BaseTemplate {

    /**
     * The class name is the page's file name plus "ActionForm", and the package is the project's
     * base package followed by the module.
     */
    protected String generate(ProcessParameter parameter) throws Exception {
        Generator generator = (Generator) parameter.getAttribute(Constants.GENERATOR);
        ArrayList fields = TemplateHelper.valueFields(generator);
        String className = generator.getFile_name() + "ActionForm";
        StringBuffer java = new StringBuffer();
        java.append("package " + generator.getProject().getBase_package() + "." + generator.getModule() + ";\n\n");
        java.append("import javax.servlet.http.HttpServletRequest;\n");
        java.append("import org.apache.struts.action.ActionErrors;\n");
        java.append("import org.apache.struts.action.ActionForm;\n");
        java.append("import org.apache.struts.action.ActionMapping;\n");
        java.append("import org.apache.struts.action.ActionMessage;\n");
        // Extra imports from the generator are added as written, on their own line.
        if (!TemplateHelper.empty(generator.getAddImportActionForm())) java.append(generator.getAddImportActionForm()).append("\n");
        java.append("\npublic class " + className + " extends ActionForm {\n");
        // These buffers are filled in the same loop as the declarations, but they are appended
        // only after the loop, so every field is declared before any method.
        StringBuffer accessors = new StringBuffer();
        StringBuffer reset = new StringBuffer();
        StringBuffer validate = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            String name = TemplateHelper.property(field);
            // A null initial value gives a declaration with no initializer and a reset to null. A
            // select whose default option has the value "A" gets the literal of "A" in both
            // places.
            String initial = initial(field);
            java.append("private String " + name + (initial == null ? "" : " = " + initial) + ";\n");
            accessors.append("public String get" + TemplateHelper.capitalize(name) + "() { return " + name + "; }\n");
            accessors.append("public void set" + TemplateHelper.capitalize(name) + "(String value) { " + name + " = value; }\n");
            reset.append(name + " = " + (initial == null ? "null" : initial) + ";\n");
            validate.append(validation(field, name));
        }
        java.append(accessors);
        java.append("public void reset(ActionMapping mapping, HttpServletRequest request) {\n").append(reset).append("}\n");
        java.append("public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {\n");
        java.append("ActionErrors errors = new ActionErrors();\n");
        // The skip test comes before every field check, so pressing a non-validating submit
        // returns the empty errors before any check runs.
        java.append(skipValidation(generator));
        java.append(validate);
        java.append("return errors;\n}\n");
        // Extra members from the generator are placed inside the class, just before its closing
        // brace.
        if (!TemplateHelper.empty(generator.getAdd_actionForm())) java.append(generator.getAdd_actionForm()).append("\n");
        java.append("}\n");
        return java.toString();
    }

    /** The literal of a select's default option, the field's initial value; null for none. */
    private static String initial(Field field) {
        // Only a Select has an initial value. Every other field starts as null.
        if (!(field instanceof Select)) return null;
        Vector items = ((Select) field).getOptionList();
        for (int i = 0; i < items.size(); i++) {
            Option option = (Option) items.get(i);
            // The first option flagged as the default wins. A null option value is treated as an
            // empty string.
            if (option.getDefaultValue()) return TemplateHelper.literal(option.getValue() == null ? "" : option.getValue());
        }
        return null;
    }

    /** The statement that ends validation when a submit button that does not validate was pressed. */
    private static String skipValidation(Generator generator) {
        // The terms are collected from every BlockForm on the page. Other block types and
        // non-Submit buttons add nothing. For example, two non-validating submits give "if (a !=
        // null || b != null) return errors;". With none, the result is an empty string and
        // validation always runs.
        StringBuffer condition = new StringBuffer();
        Vector blocks = generator.getBlocks();
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            if (!(blocks.get(i) instanceof BlockForm)) continue;
            Vector buttons = ((BlockForm) blocks.get(i)).getButtons();
            for (int j = 0; buttons != null && j < buttons.size(); j++) {
                BaseButton button = (BaseButton) buttons.get(j);
                if (button instanceof Submit && !button.getBean_validate()) {
                    if (condition.length() > 0) condition.append(" || ");
                    condition.append("request.getParameter(" + TemplateHelper.literal(DefaultAction.parameterName(button)) + ") != null");
                }
            }
        }
        return condition.length() == 0 ? "" : "if (" + condition + ") return errors;\n";
    }

    /** The checks of one field, each adding a message under the field's property. */
    private static String validation(Field field, String name) {
        String label = TemplateHelper.label(field);
        StringBuffer java = new StringBuffer();
        // Every check except the required one is guarded by this expression, so an empty optional
        // field passes the length, e-mail, regex and range checks.
        String filled = name + " != null && " + name + ".length() > 0";
        // The field is required if either flag is set.
        if (field.getNot_null() || field.getValidate_not_null()) {
            java.append(check("!(" + filled + ")", name, field, label + " is required"));
        }
        if (!TemplateHelper.empty(field.getValidate_minlength())) {
            // The bound is trimmed and pasted into the generated code as it stands. A minlength of
            // " 3" gives "name.length() < 3".
            java.append(check(filled + " && " + name + ".length() < " + field.getValidate_minlength().trim(), name, field,
                    label + " needs at least " + field.getValidate_minlength().trim() + " characters"));
        }
        if (!TemplateHelper.empty(field.getValidate_maxlength())) {
            java.append(check(filled + " && " + name + ".length() > " + field.getValidate_maxlength().trim(), name, field,
                    label + " takes at most " + field.getValidate_maxlength().trim() + " characters"));
        }
        if (field.getValidate_email()) {
            // In the generated source the pattern reads [^@\\s]+@[^@\\s]+\\.[^@\\s]+. With
            // matches(), the whole value must be non-space, non-@ text, then one @, then text
            // containing a dot.
            java.append(check(filled + " && !" + name + ".matches(\"[^@\\\\s]+@[^@\\\\s]+\\\\.[^@\\\\s]+\")", name, field, label + " is not an e-mail address"));
        }
        if (!TemplateHelper.empty(field.getValidate_regex())) {
            // The user's regex must match the entire value, because String.matches anchors both
            // ends.
            java.append(check(filled + " && !" + name + ".matches(" + TemplateHelper.literal(field.getValidate_regex()) + ")", name, field, label + " is not valid"));
        }
        // The range is checked only when the flag is set and both bounds are given. With bounds 1
        // and 10, "12" adds the range message and "abc" falls into the catch and adds the
        // not-a-number message.
        if (field.getValidate_value() && !TemplateHelper.empty(field.getLowest_value()) && !TemplateHelper.empty(field.getHighest_value())) {
            java.append("if (" + filled + ") {\ntry {\ndouble number = Double.parseDouble(" + name + ".trim());\n");
            java.append(check("number < " + field.getLowest_value().trim() + " || number > " + field.getHighest_value().trim(), name, field,
                    label + " must lie between " + field.getLowest_value().trim() + " and " + field.getHighest_value().trim()));
            java.append("} catch (NumberFormatException e) {\n");
            // The catch branch calls errors.add directly, because check only produces if
            // statements.
            java.append("errors.add(" + TemplateHelper.literal(name) + ", new ActionMessage(" + TemplateHelper.literal(message(field, label + " is not a number")) + ", false));\n}\n}\n");
        }
        return java.toString();
    }

    /**
     * The message is keyed by the property name. In Struts, a false second argument to
     * ActionMessage makes the text a literal message rather than a resource key.
     */
    private static String check(String condition, String name, Field field, String message) {
        return "if (" + condition + ") errors.add(" + TemplateHelper.literal(name) + ", new ActionMessage("
                + TemplateHelper.literal(message(field, message)) + ", false));\n";
    }

    /** The field's own message when it has one. */
    private static String message(Field field, String message) {
        // A user message replaces every default message of that field, so all of its failing
        // checks show the same text.
        return TemplateHelper.empty(field.getValidate_message_user()) ? message : field.getValidate_message_user();
    }
}
