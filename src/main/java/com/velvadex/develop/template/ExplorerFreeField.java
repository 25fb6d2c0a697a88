package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * explorer_free_field: a row listing the records a LOV select left under "lovRows", each a link showing the field'\''s label.
 */
public class ExplorerFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return "<tr><td colspan=\"2\" class=\"explorer\"><% java.util.List explorerRows = (java.util.List) request.getAttribute(\"lovRows\");\n"
                + "for (int i = 0; explorerRows != null && i < explorerRows.size(); i++) { %><a href=\"?position=<%= i %>\">"
                + TemplateHelper.label(free) + " <%= i + 1 %></a> <% } %></td></tr>";
    }
}
