/*
 * Generates JSP code that writes each record as a page of its own. The page has one paragraph for
 * each shown column, as "title: value". Break headings and totals become paragraphs between the
 * records.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;

import java.util.ArrayList;

/**
 * pdf_letter_report_block: a PDF letter a record: a page holding each column's title and value,
 * with the break headings and totals as paragraphs.
 */
public class PdfLetterReport extends PdfReport {

    /**
     * Holds the shown column titles set by begin; row reads them by the cell's index.
     */
    private String[] labels;

    protected String begin(BlockReport report, ArrayList shown) {
        labels = labels(shown);
        return document(report);
    }

    protected String row(String[] cells) {
        StringBuffer java = new StringBuffer();
        for (int i = 0; i < cells.length; i++) {
            java.append("document.add(new com.lowagie.text.Paragraph(" + TemplateHelper.literal(labels[i] + ": ") + " + " + cells[i] + "));\n");
        }
        // newPage after each record starts the next record on a fresh page.
        return java.append("document.newPage();\n").toString();
    }

    protected String breakRow(String label, String value, int span) {
        return "document.add(new com.lowagie.text.Paragraph(" + TemplateHelper.literal(label + ": ") + " + " + value + "));\n";
    }

    protected String totalRow(String[] cells) {
        // The totals row has "" in every cell but the total's own column, joined with single
        // spaces into one paragraph.
        return "document.add(new com.lowagie.text.Paragraph(" + join(cells, "", " ", "") + ".trim()));\n";
    }

    /**
     * Rows are added straight to the document and no table is built, so nothing is left to add
     * here.
     */
    protected String pageEnd(BlockReport report) {
        return "";
    }
}
