/*
 * Generates the JSP code of a label report. The PDF document comes from PdfReport.document, and
 * the labels go into a PdfPTable, one cell for each record. Each label is made of the shown
 * columns' values, shaped by their ColumnSet prefix, suffix, letter limit and line break.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnSet;

import java.util.ArrayList;

/**
 * pdf_label_report_block: PDF labels, label_line to a line (2 when unset), a label a record made
 * of its columns as their ColumnSet says: prefix, suffix, at most maxLetter letters, and a new
 * line after the column when break_line is set.
 */
public class PdfLabelReport extends PdfReport {

    /**
     * Holds the shown columns kept by begin, so row can find each cell's ColumnSet by position;
     * row needs begin to have run and its cells to line up with this list.
     */
    private ArrayList shown;

    protected String begin(BlockReport report, ArrayList shown) {
        this.shown = shown;
        int perLine = 2;
        try {
            // A missing, blank or non-numeric label_line falls back to 2 labels a line; for
            // example " 3 " gives a table of 3 columns.
            perLine = Integer.parseInt(settings(report).getLabel_line().trim());
        } catch (RuntimeException e) {
            perLine = 2;
        }
        return document(report) + "com.lowagie.text.pdf.PdfPTable labels = new com.lowagie.text.pdf.PdfPTable(" + perLine + ");\n";
    }

    protected String row(String[] cells) {
        StringBuffer java = new StringBuffer("{\nStringBuffer label = new StringBuffer();\n");
        for (int i = 0; i < cells.length; i++) {
            ColumnSet set = ((Column) shown.get(i)).getColumnset();
            String value = cells[i];
            if (set != null && !TemplateHelper.empty(set.getMaxLetter())) {
                // With maxLetter "10" and cell expression v, this gives v.substring(0,
                // Math.min(v.length(), 10)), so shorter values stay whole.
                value = cells[i] + ".substring(0, Math.min(" + cells[i] + ".length(), " + set.getMaxLetter().trim() + "))";
            }
            // Each column adds prefix, value and suffix, then a newline when break_line is set,
            // else a space; a null ColumnSet or prefix adds no text.
            java.append("label.append(" + TemplateHelper.literal(set == null || set.getColumn_prefix() == null ? "" : set.getColumn_prefix()) + " + " + value + " + "
                    + TemplateHelper.literal((set == null || set.getColumn_sufix() == null ? "" : set.getColumn_sufix()) + (set != null && set.getBreak_line() ? "\n" : " ")) + ");\n");
        }
        // The trim drops the separator after the last column before the label becomes a cell.
        return java.append("labels.addCell(new com.lowagie.text.Phrase(label.toString().trim()));\n}\n").toString();
    }

    /**
     * Labels have no break headings or total rows, so these hooks write nothing.
     */
    protected String breakRow(String label, String value, int span) {
        return "";
    }

    protected String totalRow(String[] cells) {
        return "";
    }

    /**
     * completeRow fills the empty cells of a short last line, so that line is still added with the
     * table.
     */
    protected String pageEnd(BlockReport report) {
        return "labels.completeRow();\ndocument.add(labels);\n";
    }
}
