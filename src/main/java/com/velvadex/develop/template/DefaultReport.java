package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;

import java.util.ArrayList;

/**
 * default_report_block: the report as an HTML table, a page of record_page rows at a time with
 * links to the other pages, values filtered for HTML.
 */
public class DefaultReport extends ReportTemplate {

    private String block;

    protected String begin(BlockReport report, ArrayList shown) {
        block = report.getName();
        String title = settings(report).getTitle();
        return "out.println(" + TemplateHelper.literal("<table class=\"report\"" + TemplateHelper.attribute("border", report.getBorder()) + ">"
                + (TemplateHelper.empty(title) ? "" : "<caption>" + title + "</caption>")) + ");\n"
                + "out.println(" + TemplateHelper.literal("<tr><th>" + String.join("</th><th>", labels(shown)) + "</th></tr>") + ");\n";
    }

    protected String pageStart() {
        return "int pageNumber = 1;\ntry {\npageNumber = Integer.parseInt(request.getParameter(" + TemplateHelper.literal(block + "_page") + "));\n"
                + "} catch (NumberFormatException e) {\n}\n";
    }

    /** The test that the row of that number is on the page shown. */
    private static String onPage(String row) {
        return "if (recordPage <= 0 || (" + row + " > (pageNumber - 1) * recordPage && " + row + " <= pageNumber * recordPage)) {\n";
    }

    protected String text(String value) {
        return "org.apache.struts.util.ResponseUtils.filter(" + value + ")";
    }

    protected String link(String text, String href, String target) {
        return "\"<a href=\\\"\" + " + href + " + \"\\\"" + TemplateHelper.attribute("target", target).replace("\"", "\\\"") + ">\" + " + text + " + \"</a>\"";
    }

    protected String row(String[] cells) {
        return onPage("row") + "out.println(" + join(cells, "<tr><td>", "</td><td>", "</td></tr>") + ");\n}\n";
    }

    /** A heading shows on the page of the first row of its group. */
    protected String breakRow(String label, String value, int span) {
        return onPage("row") + "out.println(" + TemplateHelper.literal("<tr class=\"break\"><td colspan=\"" + span + "\">" + label + ": ")
                + " + org.apache.struts.util.ResponseUtils.filter(" + value + ") + \"</td></tr>\");\n}\n";
    }

    /** Totals show on the page of the last row they count. */
    protected String totalRow(String[] cells) {
        return onPage("last") + "out.println(" + join(cells, "<tr class=\"total\"><td>", "</td><td>", "</td></tr>") + ");\n}\n";
    }

    protected String pageEnd(BlockReport report) {
        return "out.println(\"</table>\");\nif (recordPage > 0 && row > recordPage) {\n"
                + "for (int p = 1; p <= (row + recordPage - 1) / recordPage; p++) out.print(\"<a href=\\\"?" + block + "_page=\" + p + \"\\\">\" + p + \"</a> \");\n}\n";
    }

    protected String end(BlockReport report) {
        return "";
    }
}
