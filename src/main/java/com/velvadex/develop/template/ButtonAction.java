package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * The common part of the button action templates: the Java statements that DEFAULT_ACTION puts in
 * the handler of a button, built from the button's block (its table and fields) and the button's
 * own SQL pieces. The statements use the page's form bean as "form" and the request as "request".
 * Values always go in as PreparedStatement parameters; clauses the user wrote go in as written.
 */
public abstract class ButtonAction extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        BaseButton button = (BaseButton) parameter.getAttribute(Constants.SUBMIT);
        if (button == null) button = (BaseButton) parameter.getAttribute(Constants.BUTTON);
        return code(button, button.retrieveParent());
    }

    protected abstract String code(BaseButton button, BlockForm block) throws Exception;

    /** The button's own value of a piece, else the block's. */
    protected static String piece(String buttonValue, String blockValue) {
        return TemplateHelper.empty(buttonValue) ? blockValue : buttonValue;
    }

    protected static String table(BaseButton button, BlockForm block) {
        return piece(button.getButton_db_object(), block.getDb_object());
    }

    /** The fields bound to a column and allowed for the use: "insert", "update" or "select". */
    protected static ArrayList columns(BlockForm block, String use) {
        ArrayList list = new ArrayList();
        ArrayList fields = TemplateHelper.valueFields(block);
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            if (TemplateHelper.empty(field.getDatabase_column())) continue;
            boolean allowed = use.equals("insert") ? field.getInsert_allowed()
                    : use.equals("update") ? field.getUpdate_allowed() : field.getSelect_allowed();
            if (allowed) list.add(field);
        }
        return list;
    }

    /** The key fields: the not-null fields bound to a column. */
    protected static ArrayList keys(BlockForm block) {
        ArrayList list = new ArrayList();
        ArrayList fields = TemplateHelper.valueFields(block);
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            if (field.getNot_null() && !TemplateHelper.empty(field.getDatabase_column())) list.add(field);
        }
        return list;
    }

    protected static String getter(Field field) {
        return "form.get" + TemplateHelper.capitalize(TemplateHelper.property(field)) + "()";
    }

    protected static String setter(Field field, String value) {
        return "form.set" + TemplateHelper.capitalize(TemplateHelper.property(field)) + "(" + value + ");\n";
    }

    /** "COL1, COL2" or "COL1 = ?, COL2 = ?" (with the separator given) over the fields. */
    protected static String list(ArrayList fields, String suffix, String separator) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(((Field) fields.get(i)).getDatabase_column()).append(suffix);
        }
        return sb.toString();
    }

    /**
     * The WHERE of a statement on the current record: the key columns, whose fields are added to
     * the parameters, and the button's (else the block's) where clause as written, in parentheses;
     * the clause alone when the block has no keys.
     */
    protected static String where(BaseButton button, BlockForm block, ArrayList parameters) {
        String clause = piece(button.getWhere_clause(), block.getWhere_clause());
        ArrayList keys = keys(block);
        parameters.addAll(keys);
        String condition = list(keys, " = ?", " AND ");
        if (!TemplateHelper.empty(clause)) condition = keys.isEmpty() ? clause : condition + " AND (" + clause + ")";
        return condition.length() == 0 ? "" : " WHERE " + condition;
    }

    /** The statements that prepare the SQL and set its parameters from the form. */
    protected static String prepare(String sql, ArrayList parameters) {
        StringBuffer java = new StringBuffer("java.sql.PreparedStatement statement = connection.prepareStatement(" + TemplateHelper.literal(sql) + ");\n");
        for (int i = 0; i < parameters.size(); i++) {
            java.append("statement.setString(" + (i + 1) + ", " + getter((Field) parameters.get(i)) + ");\n");
        }
        return java.toString();
    }

    /** The body run with a connection of the button's data source, closed afterwards. */
    protected static String withConnection(BaseButton button, String body) {
        return TemplateHelper.openConnection(button, TemplateHelper.page(button.retrieveParent()).getProject(), "connection")
                + "try {\n" + body + "} finally {\nconnection.close();\n}\n";
    }

    /** The statement that empties the form; DEFAULT_ACTION runs it after the button's triggers. */
    public static final String RESET = "form.reset(mapping, request);\n";

    /** INSERT of the insert-allowed columns; clear empties the form afterwards. */
    protected static String insert(BaseButton button, BlockForm block, ArrayList fields, boolean clear) {
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < fields.size(); i++) marks.append(i > 0 ? ", ?" : "?");
        String sql = "INSERT INTO " + table(button, block) + " (" + list(fields, "", ", ") + ") VALUES (" + marks + ")";
        return withConnection(button, prepare(sql, fields) + "statement.executeUpdate();\nstatement.close();\n")
                + (clear ? RESET : "");
    }

    /** UPDATE of the update-allowed columns of the current record; checked fails unless one row changed. */
    protected static String update(BaseButton button, BlockForm block, boolean checked) {
        ArrayList parameters = new ArrayList();
        ArrayList keys = keys(block);
        ArrayList columns = columns(block, "update");
        columns.removeAll(keys);
        parameters.addAll(columns);
        String sql = "UPDATE " + table(button, block) + " SET " + list(columns, " = ?", ", ") + where(button, block, parameters);
        String body = prepare(sql, parameters) + "int count = statement.executeUpdate();\nstatement.close();\n";
        if (checked) {
            body = "connection.setAutoCommit(false);\n" + body
                    + "if (count != 1) {\nconnection.rollback();\nthrow new Exception(\"The record was changed or removed: \" + count + \" rows match\");\n}\n"
                    + "connection.commit();\n";
        }
        return withConnection(button, body);
    }

    /**
     * SELECT of the select-allowed columns (or the button's select clause as written) with the
     * where, group by, having and order by given, filling the form from the first row; fields
     * not named in a written select clause are left as they are.
     */
    protected static String select(BaseButton button, BlockForm block, String where, ArrayList parameters, boolean dynamic) {
        String selectClause = piece(button.getSelect_clause(), block.getSelect_clause());
        ArrayList fields = columns(block, "select");
        if (!TemplateHelper.empty(selectClause)) {
            for (int i = fields.size() - 1; i >= 0; i--) {
                String column = ((Field) fields.get(i)).getDatabase_column();
                if (!selectClause.toUpperCase().matches("(?s).*\\b" + java.util.regex.Pattern.quote(column.toUpperCase()) + "\\b.*")) fields.remove(i);
            }
        }
        String sql = "SELECT " + (TemplateHelper.empty(selectClause) ? list(fields, "", ", ") : selectClause) + " FROM " + table(button, block) + where;
        String tail = tail(button, block);
        StringBuffer body = new StringBuffer();
        if (dynamic) {
            body.append(queryByExample(sql + (where.length() == 0 ? " WHERE 1 = 1" : ""), columns(block, "select"), tail));
        } else {
            body.append(prepare(sql + tail, parameters));
        }
        body.append("java.sql.ResultSet result = statement.executeQuery();\n");
        body.append("if (result.next()) {\n");
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            body.append(setter(field, "result.getString(" + TemplateHelper.literal(field.getDatabase_column()) + ")"));
        }
        body.append("} else {\nrequest.setAttribute(\"error\", \"No record found\");\n}\n");
        body.append("result.close();\nstatement.close();\n");
        return withConnection(button, body.toString());
    }

    /**
     * The statements that prepare the query with a condition for each of the fields the user
     * filled, the values as parameters, then the tail clauses.
     */
    protected static String queryByExample(String sql, ArrayList fields, String tail) {
        StringBuffer body = new StringBuffer("StringBuffer sql = new StringBuffer(" + TemplateHelper.literal(sql) + ");\n");
        body.append("java.util.List<String> values = new java.util.ArrayList<String>();\n");
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            body.append("if (" + getter(field) + " != null && " + getter(field) + ".length() > 0) {\n");
            body.append("sql.append(" + TemplateHelper.literal(" AND " + field.getDatabase_column() + " = ?") + ");\nvalues.add(" + getter(field) + ");\n}\n");
        }
        if (tail.length() > 0) body.append("sql.append(" + TemplateHelper.literal(tail) + ");\n");
        body.append("java.sql.PreparedStatement statement = connection.prepareStatement(sql.toString());\n");
        return body.append("for (int i = 0; i < values.size(); i++) statement.setString(i + 1, values.get(i));\n").toString();
    }

    /** GROUP BY, HAVING and ORDER BY as written on the button, else on the block. */
    protected static String tail(BaseButton button, BlockForm block) {
        String group = piece(button.getGroup_by_clause(), block.getGroup_by());
        String having = piece(button.getHaving_clause(), block.getHaving());
        String order = piece(button.getOrder_by_clause(), block.getOrder_by());
        return (TemplateHelper.empty(group) ? "" : " GROUP BY " + group)
                + (TemplateHelper.empty(having) ? "" : " HAVING " + having)
                + (TemplateHelper.empty(order) ? "" : " ORDER BY " + order);
    }
}
