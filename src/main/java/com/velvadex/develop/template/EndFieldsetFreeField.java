package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * end_fieldset_free_field: closes the fieldset a start fieldset field opened.
 */
public class EndFieldsetFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "</table>\n</fieldset>\n<table>";
    }
}
