/*
 * Returns a fixed table row spanning two columns with a horizontal rule; the field read from the
 * parameter does not affect the output.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * tr_separator_free_field: a separating row.
 */
public class TrSeparatorFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "<tr><td colspan=\"2\"><hr/></td></tr>";
    }
}
