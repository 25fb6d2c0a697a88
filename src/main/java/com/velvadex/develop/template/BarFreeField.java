package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * bar_free_field: a row holding a bar with the field'\''s label.
 */
public class BarFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "<tr><td colspan=\"2\" class=\"bar\">" + TemplateHelper.label(free) + "</td></tr>";
    }
}
