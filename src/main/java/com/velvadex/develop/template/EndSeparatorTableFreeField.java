package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * end_separator_table_free_field: closes a separate table and goes back to a plain one.
 */
public class EndSeparatorTableFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "</table>\n<table>";
    }
}
