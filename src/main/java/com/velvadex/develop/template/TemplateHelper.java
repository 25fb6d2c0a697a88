package com.velvadex.develop.template;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseHtmlField;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.Hidden;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.DataSourceHelper;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Pieces of text the templates share: names, attributes, literals and the JDBC lookup.
 */
public class TemplateHelper {

    /** The form bean property of a field: its property, else its name. */
    public static String property(Field field) {
        return empty(field.getProperty()) ? field.getName() : field.getProperty();
    }

    /** The label shown for an element: its label or title, else its name. */
    public static String label(Element element) {
        if (element instanceof Field && !empty(((Field) element).getLabel())) return ((Field) element).getLabel();
        if (!empty(element.getTitle())) return element.getTitle();
        return element.getName();
    }

    /** The form block's fields that carry a value in the form bean. */
    public static ArrayList valueFields(BlockForm block) {
        ArrayList list = new ArrayList();
        Vector fields = block.getFields();
        for (int i = 0; fields != null && i < fields.size(); i++) {
            Object field = fields.get(i);
            if (field instanceof BaseHtmlField || field instanceof Hidden) list.add(field);
        }
        return list;
    }

    /** The value fields of every form block of a page. */
    public static ArrayList valueFields(Generator generator) {
        ArrayList list = new ArrayList();
        Vector blocks = generator.getBlocks();
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            if (blocks.get(i) instanceof BlockForm) list.addAll(valueFields((BlockForm) blocks.get(i)));
        }
        return list;
    }

    public static boolean empty(String text) {
        return text == null || text.length() == 0;
    }

    public static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** name="value", preceded by a space, or "" when the value is empty. */
    public static String attribute(String name, String value) {
        return empty(value) ? "" : " " + name + "=\"" + value + "\"";
    }

    /** A Java string literal holding the text. */
    public static String literal(String text) {
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** The JNDI name of the data source: the object's data_source, else the project's database. */
    public static String dataSource(Object object, Project project) {
        String jndi = DataSourceHelper.findAlternative(object);
        if (empty(jndi) && project != null) jndi = project.getDatabase();
        return empty(jndi) ? "jdbc/default" : jndi;
    }

    /** The statement that opens a connection of that data source into the variable. */
    public static String openConnection(Object object, Project project, String variable) {
        return "java.sql.Connection " + variable + " = ((javax.sql.DataSource) new javax.naming.InitialContext().lookup("
                + literal("java:comp/env/" + dataSource(object, project)) + ")).getConnection();\n";
    }

    /**
     * The statements that build the block's query into "sql" and its values into "parameters":
     * its select clause (else each expression under its name), db object and where, group by,
     * having and order by clauses as written. When the block receives parameters, each name the
     * request holds adds a condition on its expression with the value as a parameter.
     */
    public static String query(Block block, String[] names, String[] expressions) {
        StringBuffer select = new StringBuffer();
        for (int i = 0; i < names.length; i++) {
            select.append(i > 0 ? ", " : "").append(expressions[i].equals(names[i]) ? names[i] : expressions[i] + " AS " + names[i]);
        }
        String sql = "SELECT " + (empty(block.getSelect_clause()) ? select.toString() : block.getSelect_clause())
                + " FROM " + block.getDb_object()
                + " WHERE " + (empty(block.getWhere_clause()) ? "1 = 1" : "(" + block.getWhere_clause() + ")");
        StringBuffer java = new StringBuffer("StringBuffer sql = new StringBuffer(" + literal(sql) + ");\n");
        java.append("java.util.List<String> parameters = new java.util.ArrayList<String>();\n");
        if (block.getReceive_parameter()) {
            for (int i = 0; i < names.length; i++) {
                java.append("if (request.getParameter(" + literal(names[i]) + ") != null && request.getParameter(" + literal(names[i]) + ").length() > 0) {\n");
                java.append("sql.append(" + literal(" AND " + expressions[i] + " = ?") + ");\nparameters.add(request.getParameter(" + literal(names[i]) + "));\n}\n");
            }
        }
        String tail = (empty(block.getGroup_by()) ? "" : " GROUP BY " + block.getGroup_by())
                + (empty(block.getHaving()) ? "" : " HAVING " + block.getHaving())
                + (empty(block.getOrder_by()) ? "" : " ORDER BY " + block.getOrder_by());
        if (tail.length() > 0) java.append("sql.append(" + literal(tail) + ");\n");
        return java.toString();
    }

    /** The statements that prepare "sql" on "connection" with the "parameters" that query built. */
    public static final String PREPARE = "java.sql.PreparedStatement statement = connection.prepareStatement(sql.toString());\n"
            + "for (int i = 0; i < parameters.size(); i++) statement.setString(i + 1, parameters.get(i));\n";

    /** The page a block belongs to. */
    public static Generator page(Block block) {
        return block.retrieveParent();
    }
}
