package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * separator_table_free_field: closes the fields'\'' table and opens a separate one.
 */
public class SeparatorTableFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "</table>\n<table class=\"separator\">";
    }
}
