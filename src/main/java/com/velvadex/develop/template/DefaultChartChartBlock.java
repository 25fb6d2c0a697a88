/*
 * Produces a chart block's JSP: the cewolf taglib directive followed by each chart's own generated
 * code, concatenated in chart order. Charts whose code is null are skipped. With no charts, only
 * the directive line is returned.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * DEFAULT_CHART_CHART_BLOCK: the cewolf tag library and the code of each chart of the block.
 */
public class DefaultChartChartBlock extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        BlockChart block = (BlockChart) parameter.getAttribute(Constants.BLOCK_CHART);
        StringBuffer jsp = new StringBuffer("<%@ taglib uri=\"/WEB-INF/cewolf.tld\" prefix=\"cewolf\" %>\n");
        Vector charts = block.getCharts();
        for (int i = 0; charts != null && i < charts.size(); i++) {
            String code = ((Chart) charts.get(i)).getChartCode();
            if (code != null) jsp.append(code);
        }
        return jsp.toString();
    }
}
