package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;

import java.util.ArrayList;

/**
 * pos_button_action: moves the block to the first, previous, next or last record of its query
 * (or to the record number sent), as the navigator's position field says, and shows it. The
 * position is kept in the session.
 */
public class PosButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        ArrayList fields = columns(block, "select");
        String sql = query(button, block);
        String positionKey = TemplateHelper.literal(block.getName() + "_position");
        StringBuffer java = new StringBuffer();
        java.append("java.util.List<String[]> rows = new java.util.ArrayList<String[]>();\n");
        java.append(withConnection(button, prepare(sql, new ArrayList())
                + "java.sql.ResultSet result = statement.executeQuery();\nwhile (result.next()) {\n"
                + "String[] row = new String[" + fields.size() + "];\n"
                + "for (int i = 0; i < row.length; i++) row[i] = result.getString(i + 1);\nrows.add(row);\n}\n"
                + "result.close();\nstatement.close();\n"));
        java.append("String move = request.getParameter(" + TemplateHelper.literal(positionField(block)) + ");\n");
        java.append("Integer current = (Integer) request.getSession().getAttribute(" + positionKey + ");\n");
        java.append("int position = current == null ? 0 : current.intValue();\n");
        java.append("if (\"first\".equals(move)) position = 0;\nelse if (\"previous\".equals(move)) position--;\n");
        java.append("else if (\"next\".equals(move)) position++;\nelse if (\"last\".equals(move)) position = rows.size() - 1;\n");
        java.append("else if (move != null && move.matches(\"\\\\d+\")) position = Integer.parseInt(move);\n");
        java.append("position = Math.max(0, Math.min(position, rows.size() - 1));\n");
        java.append("if (rows.size() > 0) {\nString[] row = rows.get(position);\n");
        for (int i = 0; i < fields.size(); i++) java.append(setter((Field) fields.get(i), "row[" + i + "]"));
        java.append("}\nrequest.getSession().setAttribute(" + positionKey + ", Integer.valueOf(position));\n");
        return java.toString();
    }

    /** The query of the records the button moves over: the block's select-allowed columns. */
    public static String query(BaseButton button, BlockForm block) {
        String where = piece(button.getWhere_clause(), block.getWhere_clause());
        return "SELECT " + list(columns(block, "select"), "", ", ") + " FROM " + table(button, block)
                + (TemplateHelper.empty(where) ? "" : " WHERE " + where) + tail(button, block);
    }

    /** The request parameter that carries the move: the navigator's position field, else "position". */
    public static String positionField(BlockForm block) {
        if (block.getNavigatorProperties() != null && !TemplateHelper.empty(block.getNavigatorProperties().getPosFieldName())) {
            return block.getNavigatorProperties().getPosFieldName();
        }
        return "position";
    }
}
