/*
 * Exercises the generator's block templates. Report, chart, menu and DWR blocks are built in
 * memory, and their generated code is either checked as text or generated with run.start and shown
 * with run.show against an H2 database filled from SALES. Text checks call a block's code getter
 * directly. Run checks build a sales page with salesReport, render SalesEdit.jsp through show, and
 * assert on the HTML, the download headers, or the chart dataset left in run.attributes.
 */
package com.velvadex.develop.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.ajax.DwrAllow;
import com.velvadex.develop.ajax.DwrConverter;
import com.velvadex.develop.ajax.DwrCreator;
import com.velvadex.develop.ajax.DwrDescriptor;
import com.velvadex.develop.ajax.DwrDescriptorHelper;
import com.velvadex.develop.ajax.DwrParam;
import com.velvadex.develop.generator.report.ElementRelation;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnRelation;
import com.velvadex.develop.generator.report.ReportLink;
import com.velvadex.develop.generator.report.SubReport;
import com.velvadex.develop.generator.report.ReportTotal;
import com.velvadex.develop.menu.MenuGenerator;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.system.Menu;
import de.laures.cewolf.DatasetProducer;
import java.nio.file.Path;
import java.util.HashMap;
import org.jfree.data.category.DefaultCategoryDataset;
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
        // The select lists the columns in the order they were added, after FROM SALES WHERE 1 = 1.
        // With receive_parameter set, the text must also carry an AND REGION = ? clause.
        assertTrue(html.contains("\"SELECT REGION, ITEM, AMOUNT FROM SALES WHERE 1 = 1\""), html);
        assertTrue(html.contains("\" AND REGION = ?\"") && html.contains("<th>Region</th><th>Item</th><th>Amount</th>"), html);
        assertTrue(html.contains("\"Total \" + String.valueOf(sum[0])") && html.contains("Region: "), html);

        report.setReportTemplate("spreadsheet_report_block");
        String sheet = report.getReport();
        // The spreadsheet template sets the Excel content type and writes tab-separated headers.
        // The doubled backslashes show that the \t sits inside a Java string literal in the
        // generated code.
        assertTrue(sheet.contains("application/vnd.ms-excel") && sheet.contains("Region\\tItem\\tAmount"), sheet);
        report.setReportTemplate("rtf_report_block");
        String rtf = report.getReport();
        // The RTF output likewise escapes its backslash inside a string literal and runs the same
        // query.
        assertTrue(rtf.contains("application/rtf") && rtf.contains("{\\\\rtf1"), rtf);
        assertTrue(rtf.contains("\"SELECT REGION, ITEM, AMOUNT FROM SALES WHERE 1 = 1\""), rtf);

        // Naming the template by its class gives exactly the output of the default_report_block
        // alias.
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
        // Each chart gets its own cewolf chart and image tags, and the query is built from the x
        // field, the y field and the value field in that order.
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
        // Writes the three-level menu to menu.xml for the block to read.
        file.writeXml("1");

        Generator page = Pages.page(Pages.project(dir), "Home");
        BlockMenu block = new BlockMenu();
        block.setName("menu");
        block.setFile_menu(dir.resolve("menu.xml").toString());
        page.addBlock(block);
        String simple = block.getMenuCode();
        // The simple template nests one ul per level and copies each menu's extra link after its
        // label.
        assertTrue(simple.matches("(?s).*Shop.*<ul>.*Clients <a href=\"clients.do\">open</a>.*Orders.*<ul>.*Open orders.*</ul>.*</ul>.*"), simple);
        // Setting a template class switches the rendering; the tree output marks each nested list
        // with class tree.
        block.setType_menu("com.velvadex.util.template.menu.TreeMenuTemplate");
        String tree = block.getMenuCode();
        assertNotEquals(simple, tree);
        assertTrue(tree.matches("(?s).*Shop.*<ul class=\"tree\">.*Clients.*Orders.*<ul class=\"tree\">.*Open orders.*"), tree);
    }

    @Test
    void dwrDescriptorSavedAndLoadedGeneratesDwrXml(@TempDir Path dir) throws Exception {
        Project project = Pages.project(dir);
        project.setEgen_source_path(dir.toString());
        // The first getInstance leaves a dwr_descriptor.xml in the project's generator source
        // folder.
        DwrDescriptor descriptor = DwrDescriptorHelper.getInstance(project);
        assertTrue(new java.io.File(dir + "/dwr_descriptor.xml").exists());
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

        // The descriptor is loaded again from disk before generating, so the saved allow list, not
        // the in-memory object, feeds dwr.xml.
        DwrDescriptorHelper.generate(DwrDescriptorHelper.getInstance(project), "default_dwr", project);
        String xml = FileIo.read(dir + "/web/WEB-INF/dwr.xml");
        assertTrue(xml.contains("<create creator=\"new\" javascript=\"Clients\">\n      <param name=\"class\" value=\"com.example.Clients\"/>\n"
                + "      <param name=\"scope\" value=\"session\"/>"), xml);
        assertTrue(xml.contains("<convert converter=\"bean\" match=\"com.example.Client\"/>") && xml.contains("<!DOCTYPE dwr"), xml);
    }

    /**
     * Four sales rows and two regions. PRICE * QTY gives Pen 10, Cup 4 and Ink 9 for N, 23 in all,
     * and Pad 7 for S, so the grand total is 30; these are the figures the run tests expect.
     */
    static final String[] SALES = {"CREATE TABLE SALES (REGION VARCHAR(2), ITEM VARCHAR(9), PRICE INT, QTY INT, MTH VARCHAR(3))",
        "INSERT INTO SALES VALUES ('N', 'Pen', 2, 5, 'Jan'), ('N', 'Cup', 4, 1, 'Jan'), ('N', 'Ink', 3, 3, 'Feb'), ('S', 'Pad', 1, 7, 'Feb')",
        "CREATE TABLE REGIONS (CODE VARCHAR(2), NAME VARCHAR(9), MANAGER VARCHAR(9))",
        "INSERT INTO REGIONS VALUES ('N', 'North', 'Ann'), ('S', 'South', 'Bob')"};

    /**
     * Builds a relation that looks up the row's REGION in REGIONS by CODE. The column's
     * database_column picks which REGIONS field is shown, NAME or MANAGER.
     */
    static ColumnRelation relation() {
        ColumnRelation relation = new ColumnRelation();
        relation.setDb_object("REGIONS");
        ElementRelation pair = new ElementRelation();
        pair.setMaster_name("REGION");
        pair.setSlave_name("CODE");
        relation.addElement(pair);
        relation.setColumnRelationTemplate("default_no_cache_column_relation");
        return relation;
    }

    /** A sales report page in that format: two relations, a break on the region, a formula, a link and a subreport. */
    static Generator salesReport(Generated run, String format, String recordPage) throws Exception {
        Generator page = Pages.page(Generated.project(run.dir), "Sales");
        BlockReport report = new BlockReport();
        report.setName("sales");
        report.setDb_object("SALES");
        // Rows are ordered by region code and then item, which fixes the page split and the break
        // order checked below.
        report.setOrder_by("REGION, ITEM");
        report.setRecord_page(recordPage);
        report.setReportTemplate(format);
        page.addBlock(report);
        Column region = column("REGION", "Region");
        region.setDatabase_column("NAME");
        region.setIs_break(true);
        region.setReport_break(1);
        region.setColumnRelation(relation());
        report.addColumn(region);
        Column manager = column("MANAGER", "Manager");
        manager.setFormula("REGION");
        manager.setDatabase_column("MANAGER");
        manager.setColumnRelation(relation());
        report.addColumn(manager);
        Column item = column("ITEM", "Item");
        ReportLink link = new ReportLink();
        link.setHref("item.do");
        link.addParameter("code=ITEM");
        link.addParameter("REGION");
        link.setTarget("_blank");
        item.setLink(link);
        report.addColumn(item);
        Column amount = column("AMOUNT", "Amount");
        // AMOUNT has no table column; its formula computes PRICE * QTY for each row.
        amount.setFormula("PRICE * QTY");
        // Each total has a break level: 1 gives a subtotal at each region break and 0 the grand
        // total.
        String[][] totals = {{"1", "Subtotal"}, {"0", "Total"}};
        for (int i = 0; i < totals.length; i++) {
            ReportTotal total = new ReportTotal();
            total.setType("sum");
            total.setReport_break(Integer.parseInt(totals[i][0]));
            total.setLabel(totals[i][1]);
            amount.addTotal(total);
        }
        report.addColumn(amount);
        Column detail = column("DETAIL", "Detail");
        // DETAIL repeats ITEM and renders as a subreport link.
        detail.setFormula("ITEM");
        SubReport sub = new SubReport();
        sub.setHref("detail.do");
        sub.addParameter("ITEM");
        sub.setTitle("Details");
        detail.setSubreport(sub);
        report.addColumn(detail);
        // Generates and starts the page; any message mentioning error fails the test at once.
        String messages = run.start(page);
        assertFalse(messages.contains("error"), messages);
        return page;
    }

    /**
     * Renders the generated SalesEdit.jsp with a request built from the given parameters.
     */
    static String show(Generated run, String... parameters) throws Exception {
        return run.show(FileIo.read(run.dir + "/web/shop/SalesEdit.jsp"), run.request(ItemTemplatesTest.press("none", parameters)));
    }

    @Test
    void relationsBindTheRowAsReadAndFormulasAreSelected(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        salesReport(run, "default_report_block", "");
        String html = show(run);
        // North and Ann come from REGIONS through the two relations, while the row holds only the
        // code N; 10 is Pen's 2 * 5.
        assertTrue(html.contains("<td>North</td><td>Ann</td>"), html);
        assertTrue(html.contains("<td>10</td>") && html.contains("Subtotal 23") && html.contains("Subtotal 7") && html.contains("Total 30"), html);
    }

    @Test
    void pagesShowTheBreaksAndTotalsOfTheirOwnRows(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        // Two records per page over rows ordered N Cup, N Ink, N Pen, S Pad. Page one holds Cup
        // and Ink with no subtotal yet. Page two starts with Pen, closes North at 23 without
        // repeating its heading, then shows South and the grand total.
        salesReport(run, "default_report_block", "2");
        String first = show(run);
        assertTrue(first.contains("Region: North") && first.contains(">Cup<"), first);
        assertFalse(first.contains("South") || first.contains("Subtotal") || first.contains(">Pen<"), first);
        String second = show(run, "sales_page", "2");
        assertTrue(second.contains("Subtotal 23") && second.contains("Region: South") && second.contains("Total 30"), second);
        assertFalse(second.contains("Region: North"), second);
    }

    @Test
    void downloadsEndThePage(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        salesReport(run, "spreadsheet_report_block", "");
        String sheet = show(run);
        // run.headers records the content type the page set.
        assertEquals("application/vnd.ms-excel", run.headers.get("setContentType"));
        assertTrue(sheet.startsWith("Region\tManager\tItem\tAmount\tDetail"), sheet);
        // The spreadsheet ends with the grand total, here printed as 30.0.
        assertTrue(sheet.trim().endsWith("Total 30.0"), sheet);
        // Regenerating the same page with the RTF template replaces SalesEdit.jsp, and the
        // document must end with its closing brace.
        salesReport(run, "rtf_report_block", "");
        assertTrue(show(run).trim().endsWith("}"));
    }

    @Test
    void customizedColumnAndTotalCodeReplaceTheTemplates(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        Generator page = salesReport(run, "default_report_block", "");
        BlockReport report = (BlockReport) page.getBlock("sales");
        Column amount = report.getColumn("AMOUNT");
        amount.setColumnHeaderCodeCustomized(true);
        amount.setColumnHeaderCode("Amount (EUR)");
        amount.setColumnDisplayCodeCustomized(true);
        amount.setColumnDisplayCode("value + \" EUR\"");
        // Index 1 is the grand total, added second. It now counts rows, giving 4, while the region
        // subtotal keeps its sum of 23.
        ReportTotal total = (ReportTotal) amount.getTotals().get(1);
        total.setTotalCalculationCustomized(true);
        total.setTotalCalculation("row");
        total.setTotalDisplayCustomized(true);
        total.setTotalDisplay("\"Rows: \" + total");
        // The page is started again so the customized code takes effect.
        run.start(page);
        String html = show(run);
        assertTrue(html.contains("<th>Amount (EUR)</th>") && html.contains("<td>10 EUR</td>"), html);
        assertTrue(html.contains("<td>Rows: 4</td>") && html.contains("Subtotal 23"), html);
    }

    @Test
    void linksAndSubreportsCarryTheRowsValues(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        salesReport(run, "default_report_block", "");
        String html = show(run);
        // The code=ITEM parameter takes its name from the left side and its value from the column,
        // while the bare REGION uses its own name. Both carry the raw row value, N, not the
        // related name North.
        assertTrue(html.contains("<td><a href=\"item.do?code=Pen&REGION=N\" target=\"_blank\">Pen</a></td>"), html);
        assertTrue(html.contains("<td><a href=\"detail.do?ITEM=Pen\">Details</a></td>"), html);
    }

    @Test
    void chartQueryTakesTheBlocksClausesAndParameters(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, SALES);
        Generator page = Pages.page(Generated.project(dir), "Sales");
        BlockChart block = new BlockChart();
        block.setName("charts");
        block.setDb_object("SALES");
        // Rows are grouped by month and region, groups with SUM(QTY) > 1 are kept and ordered by
        // month, and the REGION=N request parameter limits rows to N. Jan gives 10 + 4 = 14 from
        // quantities 5 and 1, Feb gives Ink's 9, and Feb sorts before Jan.
        block.setSelect_clause("MTH, REGION, SUM(PRICE * QTY)");
        block.setGroup_by("MTH, REGION");
        block.setHaving("SUM(QTY) > 1");
        block.setOrder_by("MTH");
        block.setReceive_parameter(true);
        page.addBlock(block);
        Chart chart = new Chart();
        chart.setName("byMonth");
        chart.setXfield("MTH");
        chart.setYfield("REGION");
        chart.setFieldvalue("AMOUNT");
        block.addChart(chart);
        run.start(page);
        show(run, "REGION", "N");
        // The page leaves a dataset producer in run.attributes under the chart name plus Data;
        // producing it gives the figures traced above.
        DefaultCategoryDataset data = (DefaultCategoryDataset) ((DatasetProducer) run.attributes.get("byMonthData")).produceDataset(new HashMap());
        assertEquals("[N] [Feb, Jan] 14.0 9.0", data.getRowKeys() + " " + data.getColumnKeys() + " " + data.getValue("N", "Jan") + " " + data.getValue("N", "Feb"));
    }
}
