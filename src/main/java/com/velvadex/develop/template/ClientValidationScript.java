/*
 * Builds a script element holding one JavaScript function, named by functionName, that takes the
 * form and checks each value field in field order. At the first failed check it shows an alert,
 * focuses that element and returns false; if every check passes it returns true. All checks reuse
 * the single value variable, which is reloaded from each field's element before that field's
 * checks. DefaultFormBlock.formStart calls this function from onsubmit when the block's script
 * template is CLIENT_VALIDATION_SCRIPT and no onsubmit is set.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * CLIENT_VALIDATION_SCRIPT: a JavaScript function that checks the block's fields in the browser
 * as their settings ask (required, length, e-mail, pattern, range) before the form is sent.
 */
public class ClientValidationScript extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Block block = (Block) parameter.getAttribute(Constants.BLOCK);
        StringBuffer js = new StringBuffer("<script type=\"text/javascript\">\n");
        js.append("function " + functionName(block) + "(form) {\nvar value;\n");
        // Only a BlockForm has fields to check. Any other block gets a function that returns true
        // straight away.
        ArrayList fields = block instanceof BlockForm ? TemplateHelper.valueFields((BlockForm) block) : new ArrayList();
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            String label = TemplateHelper.label(field);
            String element = "form.elements['" + TemplateHelper.property(field) + "']";
            js.append("value = " + element + ".value;\n");
            // Either flag makes the field required, and an empty string fails the check.
            if (field.getNot_null() || field.getValidate_not_null()) js.append(check("value == ''", element, field, label + " is required"));
            if (!TemplateHelper.empty(field.getValidate_minlength())) {
                // The value != '' guard limits the length check to non-empty values, so an
                // optional field may stay blank. Example: minlength "3" rejects "ab" but lets ""
                // pass.
                js.append(check("value != '' && value.length < " + field.getValidate_minlength().trim(), element, field,
                        label + " needs at least " + field.getValidate_minlength().trim() + " characters"));
            }
            // There is no empty guard here, because an empty value can never be longer than the
            // maximum.
            if (!TemplateHelper.empty(field.getValidate_maxlength())) {
                js.append(check("value.length > " + field.getValidate_maxlength().trim(), element, field,
                        label + " takes at most " + field.getValidate_maxlength().trim() + " characters"));
            }
            if (field.getValidate_email()) js.append(check("value != '' && !/^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$/.test(value)", element, field, label + " is not an e-mail address"));
            if (!TemplateHelper.empty(field.getValidate_regex())) {
                // The pattern goes in as a string literal wrapped in ^(?: … )$, so it must match
                // the whole value. Example: the pattern \d+ accepts "12" but rejects "12a".
                js.append(check("value != '' && !new RegExp('^(?:' + " + TemplateHelper.literal(field.getValidate_regex()) + " + ')$').test(value)", element, field, label + " is not valid"));
            }
            // The check is written only when both bounds are set. A non-numeric value turns into
            // NaN, so both comparisons are false and the check fails. Example: "abc" with bounds 1
            // and 10 brings the alert.
            if (field.getValidate_value() && !TemplateHelper.empty(field.getLowest_value()) && !TemplateHelper.empty(field.getHighest_value())) {
                js.append(check("value != '' && !(Number(value) >= " + field.getLowest_value().trim() + " && Number(value) <= " + field.getHighest_value().trim() + ")",
                        element, field, label + " must lie between " + field.getLowest_value().trim() + " and " + field.getHighest_value().trim()));
            }
        }
        return js.append("return true;\n}\n</script>\n").toString();
    }

    private static String check(String condition, String element, Field field, String message) {
        // A user message, when set, replaces the built-in text for every check on that field.
        String text = TemplateHelper.empty(field.getValidate_message_user()) ? message : field.getValidate_message_user();
        // Each failed check returns at once, so the later checks of this field and the checks of
        // later fields are skipped.
        return "if (" + condition + ") { alert(" + TemplateHelper.literal(text) + "); " + element + ".focus(); return false; }\n";
    }

    /** The function the block's form calls on submit. */
    public static String functionName(Block block) {
        // This name must match the onsubmit call that DefaultFormBlock.formStart writes.
        return "validate_" + block.getName();
    }
}
