package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * explorer_free_field: a row with a link for each record of the query of the block's pos button,
 * showing the field's label and the record's number; a link presses the pos button with that
 * record's position.
 */
public class ExplorerFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        BlockForm block = free.retrieveParent();
        BaseButton pos = null;
        Vector buttons = block.getButtons();
        for (int i = 0; buttons != null && i < buttons.size(); i++) {
            if ("pos_button_action".equals(((BaseButton) buttons.get(i)).getTemplate())) pos = (BaseButton) buttons.get(i);
        }
        if (pos == null) throw new Exception("explorer_free_field " + free.getName() + " needs a pos_button_action button in block " + block.getName());
        String link = "/" + block.getForm().getAction() + "?" + DefaultAction.parameterName(pos) + "=1&" + PosButtonAction.positionField(block) + "=";
        return "<tr><td colspan=\"2\" class=\"explorer\"><%\n{\n"
                + ButtonAction.withConnection(pos, ButtonAction.prepare(PosButtonAction.query(pos, block), new ArrayList())
                        + "java.sql.ResultSet result = statement.executeQuery();\n"
                        + "for (int i = 0; result.next(); i++) {\n%><a href=\"<%= request.getContextPath() %>" + link + "<%= i %>\">"
                        + TemplateHelper.label(free) + " <%= i + 1 %></a> <%\n}\nresult.close();\nstatement.close();\n")
                + "}\n%></td></tr>";
    }
}
