package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * start_fieldset_free_field: opens a fieldset, with the field'\''s label as its legend, around the fields that follow.
 */
public class StartFieldsetFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "</table>\n<fieldset><legend>" + TemplateHelper.label(free) + "</legend>\n<table>";
    }
}
