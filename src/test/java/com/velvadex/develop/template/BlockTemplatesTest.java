package com.velvadex.develop.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.ajax.DwrAllow;
import com.velvadex.develop.ajax.DwrConverter;
import com.velvadex.develop.ajax.DwrCreator;
import com.velvadex.develop.ajax.DwrDescriptor;
import com.velvadex.develop.ajax.DwrDescriptorHelper;
import com.velvadex.develop.ajax.DwrParam;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ReportTotal;
import com.velvadex.develop.menu.MenuGenerator;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.system.Menu;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockTemplatesTest {

    static Column column(String name, String label) {
        Column column = new Column();
        column.setName(name);
        column.setLabel(label);
        return column;
    }

    @Test
    void reportBlockGivesItsQueryBreaksAndTotalsInEachFormat(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Sales");
        BlockReport report = new BlockReport();
        report.setName("sales");
        report.setDb_object("SALES");
        report.setReceive_parameter(true);
        page.addBlock(report);
        Column region = column("REGION", "Region");
        region.setIs_break(true);
        region.setReport_break(1);
        report.addColumn(region);
        report.addColumn(column("ITEM", "Item"));
        Column amount = column("AMOUNT", "Amount");
        ReportTotal total = new ReportTotal();
        total.setType("sum");
        total.setLabel("Total");
        amount.addTotal(total);
        report.addColumn(amount);

        report.setReportTemplate("default_report_block");
        String html = report.getReport();
        assertTrue(html.contains("\"SELECT REGION, ITEM, AMOUNT FROM SALES WHERE 1 = 1\""), html);
        assertTrue(html.contains("\" AND REGION = ?\"") && html.contains("<th>Region</th><th>Item</th><th>Amount</th>"), html);
        assertTrue(html.contains("\"Total \" + String.valueOf(sum[0])") && html.contains("Region: "), html);

        report.setReportTemplate("spreadsheet_report_block");
        String sheet = report.getReport();
        assertTrue(sheet.contains("application/vnd.ms-excel") && sheet.contains("Region\\tItem\\tAmount"), sheet);
        report.setReportTemplate("rtf_report_block");
        String rtf = report.getReport();
        assertTrue(rtf.contains("application/rtf") && rtf.contains("{\\\\rtf1"), rtf);
        assertTrue(rtf.contains("\"SELECT REGION, ITEM, AMOUNT FROM SALES WHERE 1 = 1\""), rtf);

        report.setReportTemplate("com.velvadex.develop.template.DefaultReport");
        assertEquals(html, report.getReport());
    }

    @Test
    void chartBlockHoldsEachChart(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Sales");
        BlockChart block = new BlockChart();
        block.setName("charts");
        block.setDb_object("SALES");
        page.addBlock(block);
        String[][] charts = {{"byRegion", "pie"}, {"byMonth", "verticalbar"}};
        for (int i = 0; i < charts.length; i++) {
            Chart chart = new Chart();
            chart.setName(charts[i][0]);
            chart.setId(charts[i][0]);
            chart.setType(charts[i][1]);
            chart.setXfield("MONTH");
            chart.setYfield("REGION");
            chart.setFieldvalue("AMOUNT");
            block.addChart(chart);
        }
        String code = block.getChartBlockCode();
        assertTrue(code.contains("<cewolf:chart id=\"byRegion\" type=\"pie\""), code);
        assertTrue(code.contains("<cewolf:chart id=\"byMonth\" type=\"verticalbar\""), code);
        assertTrue(code.contains("<cewolf:img chartid=\"byMonth\"") && code.contains("SELECT MONTH, REGION, AMOUNT FROM SALES"), code);
    }

    @Test
    void menuFileIsRenderedNestedBySimpleAndTree(@TempDir Path dir) throws Exception {
        Menu root = new Menu();
        root.setLabel("Shop");
        Menu clients = new Menu();
        clients.setLabel("Clients");
        clients.setExtraLink(" <a href=\"clients.do\">open</a>");
        Menu orders = new Menu();
        orders.setLabel("Orders");
        Menu open = new Menu();
        open.setLabel("Open orders");
        orders.addSub_menu(open);
        root.addSub_menu(clients);
        root.addSub_menu(orders);
        MenuGenerator file = new MenuGenerator();
        file.setFile_name(dir.resolve("menu.xml").toString());
        file.setMenu(root);
        file.writeXml("1");

        Generator page = Pages.page(Pages.project(dir), "Home");
        BlockMenu block = new BlockMenu();
        block.setName("menu");
        block.setFile_menu(dir.resolve("menu.xml").toString());
        page.addBlock(block);
        String simple = block.getMenuCode();
        assertTrue(simple.matches("(?s).*Shop.*<ul>.*Clients <a href=\"clients.do\">open</a>.*Orders.*<ul>.*Open orders.*</ul>.*</ul>.*"), simple);
        block.setType_menu("com.velvadex.util.template.menu.TreeMenuTemplate");
        String tree = block.getMenuCode();
        assertNotEquals(simple, tree);
        assertTrue(tree.matches("(?s).*Shop.*<ul class=\"tree\">.*Clients.*Orders.*<ul class=\"tree\">.*Open orders.*"), tree);
    }

    @Test
    void dwrDescriptorSavedAndLoadedGeneratesDwrXml(@TempDir Path dir) throws Exception {
        Project project = Pages.project(dir);
        DwrDescriptor descriptor = DwrDescriptorHelper.getInstance(project);
        DwrAllow allow = new DwrAllow();
        DwrCreator creator = new DwrCreator();
        creator.setCreator("new");
        creator.setJavascript("Clients");
        DwrParam param = new DwrParam();
        param.setParamName("class");
        param.setParamValue("com.example.Clients");
        creator.addParam(param);
        DwrParam scope = new DwrParam();
        scope.setParamName("scope");
        scope.setParamValue("session");
        creator.addParam(scope);
        allow.addCreator(creator);
        DwrConverter converter = new DwrConverter();
        converter.setConverter("bean");
        converter.setMatch("com.example.Client");
        allow.addConverter(converter);
        descriptor.setAllows(allow);
        DwrDescriptorHelper.save(descriptor, project);

        DwrDescriptorHelper.generate(DwrDescriptorHelper.getInstance(project), "default_dwr", project);
        String xml = FileIo.read(dir + "/web/WEB-INF/dwr.xml");
        assertTrue(xml.contains("<create creator=\"new\" javascript=\"Clients\">\n      <param name=\"class\" value=\"com.example.Clients\"/>\n"
                + "      <param name=\"scope\" value=\"session\"/>"), xml);
        assertTrue(xml.contains("<convert converter=\"bean\" match=\"com.example.Client\"/>") && xml.contains("<!DOCTYPE dwr"), xml);
    }
}
