/*
 * Generates the JSP code of a PDF report. document() opens an iText document on the response as
 * the report settings say, and begin starts a table with a header row of the column titles. row
 * adds cells and sends the table as a page every recordPage rows, pageEnd adds the rows left over,
 * and end closes the document. PdfLabelReport and PdfLetterReport reuse document() and replace the
 * hooks.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.ReportSet;

import java.util.ArrayList;

/**
 * pdf_report_block: the report sent as a PDF document (iText) with the report settings' page size,
 * orientation, margins, properties, header and footer: a table with the column titles repeated on
 * each page, a page of record_page rows at a time.
 */
public class PdfReport extends ReportTemplate {

    /**
     * Holds the table's column count, set by begin and used by breakRow as the heading's span; it
     * is at least 1 even when no column is shown.
     */
    protected int columns;

    protected String begin(BlockReport report, ArrayList shown) {
        columns = Math.max(shown.size(), 1);
        StringBuffer java = new StringBuffer(document(report));
        // setHeaderRows(1) repeats the title row on every page the table runs over.
        java.append("com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(" + columns + ");\ntable.setHeaderRows(1);\n");
        String[] labels = labels(shown);
        for (int i = 0; i < labels.length; i++) java.append("table.addCell(" + TemplateHelper.literal(labels[i]) + ");\n");
        return java.toString();
    }

    /** Code that opens the PDF document on the response as the report settings say. */
    protected static String document(BlockReport report) {
        ReportSet settings = settings(report);
        // Clearing out and pushing a new body keeps the JSP writer's text out of the response,
        // which carries only the PDF bytes.
        StringBuffer java = new StringBuffer("out.clear();\nout = pageContext.pushBody();\nresponse.setContentType(\"application/pdf\");\n");
        java.append("com.lowagie.text.Rectangle pageSize = com.lowagie.text.PageSize.getRectangle("
                + TemplateHelper.literal(TemplateHelper.empty(settings.getPage_size()) ? "A4" : settings.getPage_size()) + ");\n");
        // Orientation is compared ignoring case; any value but "landscape" keeps the page upright.
        if ("landscape".equalsIgnoreCase(settings.getOrientation())) java.append("pageSize = pageSize.rotate();\n");
        // Margins go in the order left, right, top, bottom.
        java.append("com.lowagie.text.Document document = new com.lowagie.text.Document(pageSize, " + margin(settings.getMargin_left()) + ", "
                + margin(settings.getMargin_right()) + ", " + margin(settings.getMargin_top()) + ", " + margin(settings.getMargin_bottom()) + ");\n");
        java.append("com.lowagie.text.pdf.PdfWriter.getInstance(document, response.getOutputStream());\n");
        property(java, "addTitle", settings.getTitle());
        property(java, "addAuthor", settings.getAuthor());
        property(java, "addSubject", settings.getSubject());
        property(java, "addKeywords", settings.getKeywords());
        property(java, "addCreator", settings.getCreator());
        // A header is set when it has text or page numbers are asked for; with header_page alone,
        // the phrase is empty.
        if (!TemplateHelper.empty(settings.getHeader()) || settings.getHeader_page()) {
            java.append("document.setHeader(new com.lowagie.text.HeaderFooter(new com.lowagie.text.Phrase("
                    + TemplateHelper.literal(TemplateHelper.empty(settings.getHeader()) ? "" : settings.getHeader()) + "), " + settings.getHeader_page() + "));\n");
        }
        if (!TemplateHelper.empty(settings.getFooter()) || settings.getFooter_page()) {
            java.append("document.setFooter(new com.lowagie.text.HeaderFooter(new com.lowagie.text.Phrase("
                    + TemplateHelper.literal(TemplateHelper.empty(settings.getFooter()) ? "" : settings.getFooter()) + "), " + settings.getFooter_page() + "));\n");
        }
        // Properties, header and footer are all written before document.open, so they apply from
        // the first page.
        java.append("document.open();\n");
        // A non-empty title is also written as the first paragraph.
        if (!TemplateHelper.empty(settings.getTitle())) java.append("document.add(new com.lowagie.text.Paragraph(" + TemplateHelper.literal(settings.getTitle()) + "));\n");
        return java.toString();
    }

    private static String margin(String value) {
        try {
            // For example, " 20 " becomes "20.0f"; a null, blank or non-numeric margin gives
            // "36f".
            return Float.parseFloat(value.trim()) + "f";
        } catch (RuntimeException e) {
            return "36f";
        }
    }

    private static void property(StringBuffer java, String method, String value) {
        // An empty value writes no call.
        if (!TemplateHelper.empty(value)) java.append("document." + method + "(" + TemplateHelper.literal(value) + ");\n");
    }

    protected String row(String[] cells) {
        StringBuffer java = new StringBuffer();
        for (int i = 0; i < cells.length; i++) java.append("table.addCell(" + cells[i] + ");\n");
        // With recordPage 50, the rows so far are added after rows 50, 100 and so on, then a new
        // page starts and only the header row is kept; recordPage 0 never sends a page early.
        return java.append("if (recordPage > 0 && row % recordPage == 0) {\ndocument.add(table);\ndocument.newPage();\ntable.deleteBodyRows();\n}\n").toString();
    }

    protected String breakRow(String label, String value, int span) {
        // The break heading is one cell "label: value" spanning every column.
        return "{\ncom.lowagie.text.pdf.PdfPCell cell = new com.lowagie.text.pdf.PdfPCell(new com.lowagie.text.Phrase(" + TemplateHelper.literal(label + ": ")
                + " + " + value + "));\ncell.setColspan(" + columns + ");\ntable.addCell(cell);\n}\n";
    }

    /**
     * Total cells are added without the page check in row.
     */
    protected String totalRow(String[] cells) {
        StringBuffer java = new StringBuffer();
        for (int i = 0; i < cells.length; i++) java.append("table.addCell(" + cells[i] + ");\n");
        return java.toString();
    }

    protected String pageEnd(BlockReport report) {
        // Adds the rows not yet sent; for example, rows 101 to 120 when recordPage is 50.
        return "document.add(table);\n";
    }

    protected String end(BlockReport report) {
        // Closing the document finishes the PDF on the response stream.
        return "document.close();\n";
    }
}
