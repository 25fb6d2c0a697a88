/*
 * Generates the JSP code that sends a report as an RTF download: a header with the font table and
 * optional landscape flag, an optional bold title, a bold label row, then one table row per
 * record. The `begin` method must run first, since it fills the `cells` row definition that `row`
 * and `totalRow` reuse. The `end` method closes the document group that `begin` opened.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;

import java.util.ArrayList;

/**
 * rtf_report_block: the report sent as an RTF document: its title, then a table row a record,
 * a page of record_page rows at a time, landscape when the report settings say so.
 */
public class RtfReport extends ReportTemplate {

    /**
     * The RTF row definition with one cell boundary per shown column, set by `begin` and prefixed
     * to every table row.
     */
    private String cells;

    protected String begin(BlockReport report, ArrayList shown) {
        StringBuffer widths = new StringBuffer();
        // Splits 9000 twips evenly across the columns, giving right edges. For 3 columns this
        // gives \cellx3000\cellx6000\cellx9000.
        for (int i = 1; i <= shown.size(); i++) widths.append("\\cellx" + (9000 * i / Math.max(shown.size(), 1)));
        cells = "\\trowd" + widths;
        String title = settings(report).getTitle();
        return "out.clear();\nresponse.setContentType(\"application/rtf\");\n"
                + "response.setHeader(\"Content-Disposition\", " + TemplateHelper.literal("attachment; filename=\"" + report.getName() + ".rtf\"") + ");\n"
                + "out.println(" + TemplateHelper.literal("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Helvetica;}}"
                + ("landscape".equalsIgnoreCase(settings(report).getOrientation()) ? "\\landscape" : "")) + ");\n"
                + (TemplateHelper.empty(title) ? "" : "out.println(" + TemplateHelper.literal("{\\pard\\b " + title + "\\par}") + ");\n")
                + "out.println(" + TemplateHelper.literal(cells + "\\intbl\\b " + String.join("\\cell ", labels(shown)) + "\\cell\\b0\\row") + ");\n";
    }

    protected String row(String[] values) {
        String[] escaped = new String[values.length];
        // Escaping happens in the generated code at run time, and backslashes come first so the
        // ones added before braces are not doubled.
        for (int i = 0; i < values.length; i++) escaped[i] = values[i] + ".replace(\"\\\\\", \"\\\\\\\\\").replace(\"{\", \"\\\\{\").replace(\"}\", \"\\\\}\")";
        return "out.println(" + join(escaped, cells + "\\intbl ", "\\cell ", "\\cell\\row") + ");\n"
                + "if (recordPage > 0 && row % recordPage == 0) out.println(\"\\\\page\");\n";
    }

    protected String breakRow(String label, String value, int span) {
        return "out.println(" + TemplateHelper.literal("{\\pard\\b " + label + ": ") + " + " + value + " + \"\\\\par}\");\n";
    }

    protected String totalRow(String[] values) {
        return "out.println(" + join(values, cells + "\\intbl\\b ", "\\cell ", "\\cell\\b0\\row") + ");\n";
    }

    protected String end(BlockReport report) {
        // the download is the whole response: the page stops here
        return "out.println(\"}\");\nout.flush();\nif (true) return;\n";
    }
}
