/*
 * Generates JDBC code that calls the stored procedure named by table() through a
 * CallableStatement. The call uses the "{call name(?, ?)}" escape with one placeholder per
 * insert-allowed field, so three fields give "(?, ?, ?)". Each placeholder is set in field order
 * from that field's getter, and the whole call runs inside withConnection.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;

import java.util.ArrayList;

/**
 * execute_procedure_button_action: calls the stored procedure named by the button's (or block's) db object with the insert-allowed fields as its parameters.
 */
public class ExecuteProcedureButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        ArrayList fields = columns(block, "insert");
        StringBuffer java = new StringBuffer("java.sql.CallableStatement statement = connection.prepareCall(");
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) marks.append(i > 0 ? ", ?" : "?");
        java.append(TemplateHelper.literal("{call " + table(button, block) + "(" + marks + ")}") + ");\n");
        for (int i = 0; i < fields.size(); i++) java.append("statement.setString(" + (i + 1) + ", " + getter((Field) fields.get(i)) + ");\n");
        return withConnection(button, java.append("statement.execute();\nstatement.close();\n").toString());
    }
}
