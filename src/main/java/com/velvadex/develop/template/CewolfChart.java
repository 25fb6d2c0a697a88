/*
 * Produces JSP in three parts. A scriptlet builds the block's query and stores an anonymous cewolf
 * DatasetProducer in the page context. The cewolf:chart tag then names that producer by id, and
 * the image tags follow. The producer opens its own connection and reads the result columns by
 * position, so the query must return the x field, the y field and the value in that order.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.util.process.ProcessParameter;

/**
 * CEWOLF_CHART: a cewolf chart of the chart's settings, whose data producer reads xfield (the
 * categories), yfield (the series) and fieldvalue (the values) with the block's query, built as
 * a report block's (select clause, clauses and received parameters), then its image, and its image URL when the chart names a variable for it.
 */
public class CewolfChart extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Chart chart = (Chart) parameter.getAttribute(Constants.CHART);
        BlockChart block = chart.retrieveParent();
        Generator page = TemplateHelper.page(block);
        // An empty id falls back to the chart name; with id "sales", the producer is stored and
        // named "salesData".
        String id = TemplateHelper.empty(chart.getId()) ? chart.getName() : chart.getId();
        String producer = id + "Data";
        String[] fields = {chart.getXfield(), chart.getYfield(), chart.getFieldvalue()};
        // the query is built with the request's parameters before cewolf asks the producer
        StringBuffer jsp = new StringBuffer("<%\n{\n" + TemplateHelper.query(block, fields, fields));
        jsp.append("pageContext.setAttribute(" + TemplateHelper.literal(producer) + ", new de.laures.cewolf.DatasetProducer() {\n");
        jsp.append("public Object produceDataset(java.util.Map params) throws de.laures.cewolf.DatasetProduceException {\n");
        jsp.append("org.jfree.data.category.DefaultCategoryDataset dataset = new org.jfree.data.category.DefaultCategoryDataset();\ntry {\n");
        jsp.append(TemplateHelper.openConnection(block, page.getProject(), "connection"));
        jsp.append("try {\n" + TemplateHelper.PREPARE + "java.sql.ResultSet result = statement.executeQuery();\n");
        // In DefaultCategoryDataset.addValue, column 3 is the value, column 2 the series (row key)
        // and column 1 the category (column key).
        jsp.append("while (result.next()) dataset.addValue(result.getDouble(3), result.getString(2), result.getString(1));\nresult.close();\n");
        // The connection is closed in finally, and any failure reaches cewolf as a
        // DatasetProduceException that carries only the message.
        jsp.append("} finally {\nconnection.close();\n}\n} catch (Exception e) {\nthrow new de.laures.cewolf.DatasetProduceException(e.getMessage());\n}\n");
        // hasExpired always returns true, so cewolf treats any cached dataset as stale and calls
        // produceDataset again.
        jsp.append("return dataset;\n}\npublic boolean hasExpired(java.util.Map params, java.util.Date since) {\nreturn true;\n}\n");
        jsp.append("public String getProducerId() {\nreturn " + TemplateHelper.literal(producer) + ";\n}\n});\n}\n%>\n");
        // showlegend and antialias are always written, from the chart's values as they are.
        jsp.append("<cewolf:chart" + TemplateHelper.attribute("id", id) + TemplateHelper.attribute("type", chart.getType())
                + TemplateHelper.attribute("title", chart.getTitlechart()) + TemplateHelper.attribute("xaxislabel", chart.getXaxislabel())
                + TemplateHelper.attribute("yaxislabel", chart.getYaxislabel()) + TemplateHelper.attribute("background", chart.getBackground())
                + " showlegend=\"" + chart.getShowlegend() + "\"" + TemplateHelper.attribute("legendanchor", chart.getLegendanchor())
                + " antialias=\"" + chart.getAntialias() + "\">\n");
        // A colorpaint is written only when a colour is set, and a texturepaint only when an image
        // is set.
        if (!TemplateHelper.empty(chart.getColorpaint_color())) jsp.append("<cewolf:colorpaint color=\"" + chart.getColorpaint_color() + "\"/>\n");
        if (!TemplateHelper.empty(chart.getTexturepaint_image())) {
            jsp.append("<cewolf:texturepaint image=\"" + chart.getTexturepaint_image() + "\"" + TemplateHelper.attribute("width", chart.getTexturepaint_width())
                    + TemplateHelper.attribute("height", chart.getTexturepaint_height()) + "/>\n");
        }
        jsp.append("<cewolf:data>\n<cewolf:producer id=\"" + producer + "\"/>\n</cewolf:data>\n</cewolf:chart>\n");
        // The renderer defaults to "/cewolf", and the image timeout comes from the chart's expires
        // value.
        jsp.append("<cewolf:img chartid=\"" + id + "\" renderer=\"" + (TemplateHelper.empty(chart.getRenderer()) ? "/cewolf" : chart.getRenderer()) + "\""
                + TemplateHelper.attribute("width", chart.getWidth()) + TemplateHelper.attribute("height", chart.getHeight())
                + TemplateHelper.attribute("alt", chart.getAlt()) + TemplateHelper.attribute("timeout", chart.getExpires()) + "/>\n");
        if (!TemplateHelper.empty(chart.getUrlvar())) {
            // The image URL tag falls back to the chart's own id and to "/cewolf" when its chart
            // id or renderer is empty.
            jsp.append("<cewolf:imgurl var=\"" + chart.getUrlvar() + "\" chartid=\"" + (TemplateHelper.empty(chart.getUrlchartid()) ? id : chart.getUrlchartid()) + "\""
                    + " renderer=\"" + (TemplateHelper.empty(chart.getUrlrenderer()) ? "/cewolf" : chart.getUrlrenderer()) + "\""
                    + TemplateHelper.attribute("width", chart.getUrlwidth()) + TemplateHelper.attribute("height", chart.getUrlheight())
                    + TemplateHelper.attribute("mime", chart.getUrlmime()) + TemplateHelper.attribute("timeout", chart.getUrlexpires()) + "/>\n");
        }
        return jsp.toString();
    }
}
