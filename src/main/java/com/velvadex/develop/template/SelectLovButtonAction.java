/*
 * Generates Action code that fills a list-of-values page. It selects the block's select columns
 * from its table, adds example conditions and the trailing clauses through `queryByExample`, and
 * runs the query inside `withConnection`. Each result row becomes a map keyed by field property,
 * and the list goes into the request.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;

import java.util.ArrayList;

/**
 * select_lov_button_action: the list of a LOV page: every record matching the fields the user
 * filled (and the where clause as written), each a map of field to value, under "lovRows".
 */
public class SelectLovButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        String where = piece(button.getWhere_clause(), block.getWhere_clause());
        ArrayList fields = columns(block, "select");
        StringBuffer body = new StringBuffer();
        body.append(queryByExample("SELECT " + list(fields, "", ", ") + " FROM " + table(button, block)
                + " WHERE " + (TemplateHelper.empty(where) ? "1 = 1" : "(" + where + ")"), fields, tail(button, block)));
        body.append("java.sql.ResultSet result = statement.executeQuery();\njava.util.List<java.util.Map<String, String>> rows = new java.util.ArrayList<java.util.Map<String, String>>();\n");
        body.append("while (result.next()) {\njava.util.Map<String, String> row = new java.util.HashMap<String, String>();\n");
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            // JDBC columns count from 1, and the select list names the fields in this same order,
            // so field i is column i + 1.
            body.append("row.put(" + TemplateHelper.literal(TemplateHelper.property(field)) + ", result.getString(" + (i + 1) + "));\n");
        }
        body.append("rows.add(row);\n}\nresult.close();\nstatement.close();\nrequest.setAttribute(\"lovRows\", rows);\n");
        return withConnection(button, body.toString());
    }
}
