package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;

import java.util.ArrayList;

/**
 * spreadsheet_report_block: the report sent as a spreadsheet download, one line a row with its
 * cells separated by tabs.
 */
public class SpreadsheetReport extends ReportTemplate {

    protected String begin(BlockReport report, ArrayList shown) {
        String title = settings(report).getTitle();
        return "out.clear();\nresponse.setContentType(\"application/vnd.ms-excel\");\n"
                + "response.setHeader(\"Content-Disposition\", " + TemplateHelper.literal("attachment; filename=\"" + report.getName() + ".xls\"") + ");\n"
                + (TemplateHelper.empty(title) ? "" : "out.println(" + TemplateHelper.literal(title) + ");\n")
                + "out.println(" + TemplateHelper.literal(String.join("\t", labels(shown))) + ");\n";
    }

    protected String row(String[] cells) {
        String[] plain = new String[cells.length];
        for (int i = 0; i < cells.length; i++) plain[i] = cells[i] + ".replace('\\t', ' ').replace('\\n', ' ')";
        return "out.println(" + join(plain, "", "\t", "") + ");\n";
    }

    protected String breakRow(String label, String value, int span) {
        return "out.println(" + TemplateHelper.literal(label + ": ") + " + " + value + ");\n";
    }

    /** The download is the whole response: the page stops here. */
    protected String end(BlockReport report) {
        return "out.flush();\nif (true) return;\n";
    }
}
