/*
 * Writes a JSP scriptlet that reads one value from the database into the page's ActionForm held in
 * the session. The query selects the field's database column from the relation's db object, with
 * one condition per element pair: the pair's slave column must equal the value of its master
 * field. The query runs only when the form is in the session and every master value is non-null.
 * Only the first row's value is stored, through the field's setter.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.ElementRelation;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.FieldRelation;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * default_field_relation: a scriptlet that fills the field with its column's value in the
 * relation's db object, on the row whose slave columns equal the master fields of each pair.
 */
public class DefaultFieldRelation extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        FieldRelation relation = (FieldRelation) parameter.getAttribute(Constants.FIELD_RELATION);
        Field field = relation.retrieveField();
        Generator page = TemplateHelper.page(field.retrieveParent());
        String bean = LovScript.formName(field.retrieveParent());
        // The form class name is built as in DefaultAction: base package, module, and file name
        // plus "ActionForm".
        String type = page.getProject().getBase_package() + "." + page.getModule() + "." + page.getFile_name() + "ActionForm";
        Vector pairs = relation.getElements();
        StringBuffer where = new StringBuffer();
        StringBuffer filled = new StringBuffer("relationForm != null");
        StringBuffer set = new StringBuffer();
        for (int i = 0; pairs != null && i < pairs.size(); i++) {
            ElementRelation pair = (ElementRelation) pairs.get(i);
            String getter = "relationForm.get" + TemplateHelper.capitalize(pair.getMaster_name()) + "()";
            where.append(i > 0 ? " AND " : " WHERE ").append(pair.getSlave_name()).append(" = ?");
            // Every master value must be non-null before the query runs, so no parameter is ever
            // bound to null.
            filled.append(" && " + getter + " != null");
            set.append("statement.setString(" + (i + 1) + ", " + getter + ");\n");
        }
        String sql = "SELECT " + field.getDatabase_column() + " FROM " + relation.getDb_object() + where;
        // The outer braces scope relationForm, the statement and the connection, so several
        // relation scriptlets on one page do not redeclare one another's variables. The connection
        // is closed in finally even when the query throws.
        return "<%\n{\n" + type + " relationForm = (" + type + ") session.getAttribute(" + TemplateHelper.literal(bean) + ");\n"
                + "if (" + filled + ") {\n" + TemplateHelper.openConnection(relation, page.getProject(), "connection")
                + "try {\njava.sql.PreparedStatement statement = connection.prepareStatement(" + TemplateHelper.literal(sql) + ");\n" + set
                + "java.sql.ResultSet result = statement.executeQuery();\n"
                + "if (result.next()) relationForm.set" + TemplateHelper.capitalize(TemplateHelper.property(field)) + "(result.getString(1));\n"
                + "result.close();\nstatement.close();\n} finally {\nconnection.close();\n}\n}\n}\n%>";
    }
}
