package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ReportSet;
import com.velvadex.develop.generator.report.ReportTotal;
import com.velvadex.develop.generator.report.SubReport;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * The common part of the report block templates: a JSP scriptlet that runs the block's query and
 * goes through its rows, with the breaks (columns marked is_break, by report_break) and the totals
 * (ReportTotal: sum, count, avg, max, min; report_break 0 for the whole report) computed on the
 * way. Each format writes the rows its own way through the hooks below, in which "values" holds
 * the current row, a value a column of the block, and "read" the row as read, before the column
 * relations replaced their values.
 */
public abstract class ReportTemplate extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        BlockReport block = (BlockReport) parameter.getAttribute(Constants.BLOCK_REPORT);
        Generator page = TemplateHelper.page(block);
        ArrayList columns = columns(block);
        ArrayList shown = new ArrayList();
        ArrayList breaks = new ArrayList();
        ArrayList totals = new ArrayList();
        for (int i = 0; i < columns.size(); i++) {
            Column column = (Column) columns.get(i);
            if (column.getVisible() && !column.getHidden()) shown.add(column);
            if (column.getIs_break()) breaks.add(column);
            Vector items = column.getTotals();
            for (int j = 0; items != null && j < items.size(); j++) totals.add(new Object[] {column, items.get(j)});
        }
        Collections.sort(breaks, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Column) a).getReport_break() - ((Column) b).getReport_break();
            }
        });
        int recordPage = 0;
        try {
            recordPage = Integer.parseInt(block.getRecord_page().trim());
        } catch (RuntimeException e) {
            recordPage = 0;
        }

        StringBuffer java = new StringBuffer("<%\n{\n");
        java.append(begin(block, shown));
        java.append(TemplateHelper.openConnection(block, page.getProject(), "connection"));
        String[] names = new String[columns.size()];
        String[] expressions = new String[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            Column column = (Column) columns.get(i);
            names[i] = column.getName();
            // a column outside the base table is computed by its formula
            expressions[i] = !column.getBase_table() && !TemplateHelper.empty(column.getFormula()) ? column.getFormula() : names[i];
        }
        java.append("try {\n").append(TemplateHelper.query(block, names, expressions)).append(TemplateHelper.PREPARE);
        java.append("java.sql.ResultSet result = statement.executeQuery();\n");
        java.append("int recordPage = " + recordPage + ";\nint row = 0;\nint last = 0;\n");
        java.append("String[] previous = new String[" + breaks.size() + "];\n");
        java.append("double[] sum = new double[" + totals.size() + "];\nint[] count = new int[" + totals.size() + "];\n");
        java.append("double[] max = new double[" + totals.size() + "];\ndouble[] min = new double[" + totals.size() + "];\n");
        java.append("java.util.Arrays.fill(max, Double.NEGATIVE_INFINITY);\njava.util.Arrays.fill(min, Double.POSITIVE_INFINITY);\n");
        java.append(pageStart());
        java.append("while (result.next()) {\nrow++;\nString[] values = new String[" + columns.size() + "];\n");
        java.append("for (int i = 0; i < values.length; i++) values[i] = result.getString(i + 1) == null ? \"\" : result.getString(i + 1);\n");
        java.append("String[] read = values.clone();\n");
        for (int i = 0; i < columns.size(); i++) {
            Column column = (Column) columns.get(i);
            if (column.getColumnRelation() != null) {
                String relation = column.getColumnRelation().getColumnRelationCode();
                if (relation != null) java.append("{\n" + relation + "}\n");
            }
        }
        // breaks: the outermost break whose value changed closes the inner ones and opens them again
        java.append("int changed = " + breaks.size() + ";\n");
        for (int b = breaks.size() - 1; b >= 0; b--) {
            java.append("if (!values[" + columns.indexOf(breaks.get(b)) + "].equals(previous[" + b + "])) changed = " + b + ";\n");
        }
        for (int b = breaks.size() - 1; b >= 0; b--) {
            Column column = (Column) breaks.get(b);
            java.append("if (row > 1 && changed <= " + b + ") {\n" + totalRows(totals, shown, column.getReport_break()) + "}\n");
        }
        for (int b = 0; b < breaks.size(); b++) {
            Column column = (Column) breaks.get(b);
            java.append("if (changed <= " + b + ") {\n" + breakRow(label(column), "values[" + columns.indexOf(column) + "]", shown.size()) + "}\n");
            java.append("previous[" + b + "] = values[" + columns.indexOf(column) + "];\n");
        }
        for (int k = 0; k < totals.size(); k++) {
            int index = columns.indexOf(((Object[]) totals.get(k))[0]);
            java.append("count[" + k + "]++;\n");
            java.append("try {\ndouble number = Double.parseDouble(values[" + index + "].trim());\n");
            java.append("sum[" + k + "] += number;\nmax[" + k + "] = Math.max(max[" + k + "], number);\nmin[" + k + "] = Math.min(min[" + k + "], number);\n");
            java.append("} catch (NumberFormatException e) {\n}\n");
        }
        String[] cells = new String[shown.size()];
        for (int i = 0; i < shown.size(); i++) {
            Column column = (Column) shown.get(i);
            cells[i] = text("values[" + columns.indexOf(column) + "]");
            if (column.getColumnDisplayCodeCustomized() && !TemplateHelper.empty(column.getColumnDisplayCode())) {
                // the stored display code: a Java expression of the cell over the column's value
                java.append("String cell" + i + ";\n{\nString value = values[" + columns.indexOf(column) + "];\ncell" + i + " = String.valueOf("
                        + column.getColumnDisplayCode() + ");\n}\n");
                cells[i] = "cell" + i;
            } else if (column.getLink() != null) {
                cells[i] = link(cells[i], href(column.getLink().getHref(), column.getLink().getParameters(), block), column.getLink().getTarget());
            } else if (column.getSubreport() != null) {
                SubReport sub = column.getSubreport();
                cells[i] = link(TemplateHelper.empty(sub.getTitle()) ? cells[i] : TemplateHelper.literal(sub.getTitle()), href(sub.getHref(), sub.getParameters(), block), null);
            }
        }
        java.append(row(cells)).append("last = row;\n}\n");
        for (int b = breaks.size() - 1; b >= 0; b--) {
            java.append("if (row > 0) {\n" + totalRows(totals, shown, ((Column) breaks.get(b)).getReport_break()) + "}\n");
        }
        java.append(totalRows(totals, shown, 0));
        java.append("result.close();\nstatement.close();\n").append(pageEnd(block));
        java.append("} finally {\nconnection.close();\n}\n");
        java.append(end(block)).append("}\n%>\n");
        return java.toString();
    }

    /**
     * The Java expression of the address with its parameters from the row as read: "name=COLUMN"
     * sends the column's value as name, "COLUMN" under its own name.
     */
    private static String href(String href, Vector parameters, BlockReport block) {
        StringBuffer java = new StringBuffer(TemplateHelper.literal(href == null ? "" : href));
        for (int i = 0; parameters != null && i < parameters.size(); i++) {
            String parameter = ((String) parameters.get(i)).trim();
            String column = parameter.substring(parameter.indexOf('=') + 1).trim();
            String name = parameter.indexOf('=') < 0 ? column : parameter.substring(0, parameter.indexOf('=')).trim();
            java.append(" + " + TemplateHelper.literal((i == 0 ? "?" : "&") + name + "=") + " + java.net.URLEncoder.encode(read["
                    + DefaultNoCacheColumnRelation.index(block.getColumns(), column) + "], \"UTF-8\")");
        }
        return java.toString();
    }

    private static ArrayList columns(BlockReport block) {
        Vector columns = block.getColumns();
        return columns == null ? new ArrayList() : new ArrayList(columns);
    }

    /** The heading of a column: its header code when customized, else its label, header title or name. */
    protected static String label(Column column) {
        if (column.getColumnHeaderCodeCustomized() && !TemplateHelper.empty(column.getColumnHeaderCode())) return column.getColumnHeaderCode();
        if (!TemplateHelper.empty(column.getLabel())) return column.getLabel();
        if (!TemplateHelper.empty(column.getHeader_title())) return column.getHeader_title();
        return column.getName();
    }

    protected static String[] labels(ArrayList shown) {
        String[] labels = new String[shown.size()];
        for (int i = 0; i < shown.size(); i++) labels[i] = label((Column) shown.get(i));
        return labels;
    }

    /** The rows of the totals of one break level (0: the whole report), then their reset. */
    private String totalRows(ArrayList totals, ArrayList shown, int level) {
        StringBuffer java = new StringBuffer();
        for (int k = 0; k < totals.size(); k++) {
            Column column = (Column) ((Object[]) totals.get(k))[0];
            ReportTotal total = (ReportTotal) ((Object[]) totals.get(k))[1];
            if (total.getReport_break() != level) continue;
            String[] cells = new String[shown.size()];
            for (int i = 0; i < cells.length; i++) cells[i] = "\"\"";
            String type = total.getType() == null ? "sum" : total.getType().toLowerCase();
            String value = type.equals("count") ? "count[" + k + "]"
                    : type.equals("avg") ? "(count[" + k + "] == 0 ? 0 : sum[" + k + "] / count[" + k + "])"
                    : type.equals("max") ? "max[" + k + "]" : type.equals("min") ? "min[" + k + "]" : "sum[" + k + "]";
            if (total.getTotalCalculationCustomized() && !TemplateHelper.empty(total.getTotalCalculation())) value = "(" + total.getTotalCalculation() + ")";
            String text = TemplateHelper.empty(total.getTotalformat()) ? "String.valueOf(" + value + ")"
                    : "new java.text.DecimalFormat(" + TemplateHelper.literal(total.getTotalformat()) + ").format(" + value + ")";
            String label = TemplateHelper.empty(total.getLabel()) ? type : total.getLabel();
            int at = shown.indexOf(column);
            if (at < 0) continue;
            cells[at] = TemplateHelper.literal(label + " ") + " + " + text;
            if (total.getTotalDisplayCustomized() && !TemplateHelper.empty(total.getTotalDisplay())) {
                // the stored display code: a Java expression of the cell over the total's value
                cells[at] = "String.valueOf(" + total.getTotalDisplay() + ")";
                java.append("{\nObject total = " + value + ";\n" + totalRow(cells) + "}\n");
            } else {
                java.append(totalRow(cells));
            }
            java.append("sum[" + k + "] = 0;\ncount[" + k + "] = 0;\nmax[" + k + "] = Double.NEGATIVE_INFINITY;\nmin[" + k + "] = Double.POSITIVE_INFINITY;\n");
        }
        return java.toString();
    }

    /** The report settings of the block, never null. */
    protected static ReportSet settings(BlockReport block) {
        return block.getReportset() == null ? new ReportSet() : block.getReportset();
    }

    /** Code run before the query: headers, the document, the column titles. */
    protected abstract String begin(BlockReport block, ArrayList shown);

    /** Code run before the first row. */
    protected String pageStart() {
        return "";
    }

    /** The Java expression of a value as the format shows it. */
    protected String text(String value) {
        return value;
    }

    /** The Java expression of a cell that links the text to the address; formats without links show the text. */
    protected String link(String text, String href, String target) {
        return text;
    }

    /** Code that writes one row from the Java expressions of its cells. */
    protected abstract String row(String[] cells);

    /** Code that writes the heading of a break group. */
    protected abstract String breakRow(String label, String value, int span);

    /** Code that writes a row of totals. */
    protected String totalRow(String[] cells) {
        return row(cells);
    }

    /** Code run after the rows, while the connection is open. */
    protected String pageEnd(BlockReport block) {
        return "";
    }

    /** Code run at the end. */
    protected abstract String end(BlockReport block);

    /** The cells joined as a Java expression, between the texts. */
    protected static String join(String[] cells, String before, String between, String after) {
        StringBuffer sb = new StringBuffer(TemplateHelper.literal(before));
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) sb.append(" + " + TemplateHelper.literal(between));
            sb.append(" + " + cells[i]);
        }
        return sb.append(" + " + TemplateHelper.literal(after)).toString();
    }
}
