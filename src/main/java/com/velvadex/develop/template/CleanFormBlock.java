/*
 * Renders a form block without the table layout, reusing DefaultFormBlock's helpers for the
 * opening tag, the field markup, the buttons and the closing tag. Fields appear in block order,
 * and each field other than a hidden or free field is preceded by its label.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Hidden;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * clean_form_block: the same form without the table layout, a label and its field a line.
 */
public class CleanFormBlock extends DefaultFormBlock {

    protected String generate(ProcessParameter parameter) throws Exception {
        BlockForm block = (BlockForm) parameter.getAttribute(Constants.BLOCK_FORM);
        StringBuffer jsp = new StringBuffer(formStart(block));
        ArrayList fields = fields(block);
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            // Hidden and free fields get no label element. Every other field gets one, followed by
            // a space, so the label and its field share a line.
            if (!(field instanceof Hidden || field instanceof Free)) jsp.append("<label>" + TemplateHelper.label(field) + "</label> ");
            // A br follows a field only when break_line is set and the field is not hidden.
            // Example: a text without break_line followed by one with it puts both on one visible
            // line, and the second ends with a br.
            jsp.append(field(field)).append(field.getBreak_line() && !(field instanceof Hidden) ? "<br/>\n" : "\n");
        }
        return jsp.append(buttons(block)).append(formEnd(block)).toString();
    }
}
