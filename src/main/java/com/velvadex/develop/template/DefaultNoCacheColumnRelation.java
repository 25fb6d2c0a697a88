package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnRelation;
import com.velvadex.develop.generator.report.ElementRelation;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * default_no_cache_column_relation: the statements, run for every row of the report, that replace
 * the column's value with its database column's value in the relation's db object, on the row
 * whose slave columns equal the row's master columns as read.
 */
public class DefaultNoCacheColumnRelation extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        ColumnRelation relation = (ColumnRelation) parameter.getAttribute(Constants.COLUMN_RELATION);
        Column column = relation.retrieveParent();
        Vector columns = ((BlockReport) column.retrieveParent()).getColumns();
        Vector pairs = relation.getElements();
        StringBuffer where = new StringBuffer();
        StringBuffer set = new StringBuffer();
        for (int i = 0; pairs != null && i < pairs.size(); i++) {
            ElementRelation pair = (ElementRelation) pairs.get(i);
            where.append(i > 0 ? " AND " : " WHERE ").append(pair.getSlave_name()).append(" = ?");
            set.append("relation.setString(" + (i + 1) + ", read[" + index(columns, pair.getMaster_name()) + "]);\n");
        }
        String shown = TemplateHelper.empty(column.getDatabase_column()) ? column.getName() : column.getDatabase_column();
        int at = columns.indexOf(column);
        return "java.sql.PreparedStatement relation = connection.prepareStatement("
                + TemplateHelper.literal("SELECT " + shown + " FROM " + relation.getDb_object() + where) + ");\n" + set
                + "java.sql.ResultSet related = relation.executeQuery();\n"
                + "values[" + at + "] = related.next() && related.getString(1) != null ? related.getString(1) : \"\";\n"
                + "related.close();\nrelation.close();\n";
    }

    /** The position of the report column of that name. */
    static int index(Vector columns, String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (((Column) columns.get(i)).getName().equalsIgnoreCase(name)) return i;
        }
        throw new IllegalArgumentException("The report has no column " + name);
    }
}
