/*
 * Round-trip tests for the page model. samplePage builds a Generator holding a form, report, menu
 * and chart block, with markup and Java operators in its code fields. Each test serializes the
 * page with toXml, wraps that text in a generator root element and parses it back through
 * Xml.readXml into a fresh Generator. Matching the second toXml output against the first shows no
 * value was lost or altered, and the second test also reads single properties and parent links
 * from the parsed copy. A last test checks that FileIo.read gives null for a file that does not
 * exist.
 */
package com.velvadex.develop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.PluggableValidators;
import com.velvadex.develop.generator.Time;
import com.velvadex.develop.generator.form.Applet;
import com.velvadex.develop.generator.form.Checkbox;
import com.velvadex.develop.generator.form.Img;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Option;
import com.velvadex.develop.generator.form.Options;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ReportTotal;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageRoundTripTest {

    /** A page holding every block kind, with raw JSP and Java text in its code fields. */
    static Generator samplePage() throws Exception {
        Project project = new Project();
        project.setBase_package("com.example");
        project.setSource_path("/tmp/src");
        project.setHome_path("/tmp/env");
        Generator page = new Generator();
        page.setProject(project);
        page.setModule("shop");
        page.setFile_name("client");
        page.setApp_type("Edit");
        // The JSP code holds quotes, a newline, an ampersand and a bare less-than sign, which XML
        // cannot carry as plain text. The first test asserts that the sequence a & b < c appears
        // literally in the toXml output and still matches after re-reading.
        page.setJspCode("<%@ page language=\"java\" %>\n<html:form action=\"/clientEdit\">a & b < c</html:form>");
        // The action code mixes <, >, && and an embedded quoted tag, so the Java field meets the
        // same escaping problems as the JSP field.
        page.setActionCode("if (a < b && c > d) { s = \"<x>\"; }");

        BlockForm form = new BlockForm();
        form.setName("clientForm");
        Text text = new Text();
        text.setName("clientName");
        text.setLabel("Name");
        form.addField(text);
        Select select = new Select();
        select.setName("country");
        Options options = new Options();
        // The options carry raw JSP option tags as list code, separate from the fixed option list
        // set below, so the select round-trips with both.
        options.setListCode("<html:option value=\"PT\">Portugal</html:option>");
        select.setOptions(options);
        Option option = new Option();
        option.setValue("ES");
        option.setLabel("Spain");
        option.setDefaultValue(true);
        // setOptionList takes a raw Vector. Its single option, ES/Spain marked as default, is read
        // back in the second test and checked as the string ES Spain true.
        java.util.Vector items = new java.util.Vector();
        items.add(option);
        select.setOptionList(items);
        form.addField(select);
        Free free = new Free();
        free.setName("separator");
        free.setCodeItem("<hr/>");
        form.addField(free);
        Text lovField = new Text();
        lovField.setName("city");
        // Setting a lov target adds one more field attribute to the round trip.
        lovField.setLov("cities.do");
        form.addField(lovField);
        Submit submit = new Submit();
        submit.setName("save");
        // The button code again has quotes and a less-than sign, here inside a Java string
        // literal.
        submit.setCodeItem("form.save(\"a<b\");");
        Trigger trigger = new Trigger();
        trigger.setName("audit");
        trigger.setBusinessProcess("com.example.Audit");
        // The trigger nests under the button, so the round trip reaches a third level below the
        // form block.
        submit.addTrigger(trigger);
        form.addButton(submit);
        page.addBlock(form);

        BlockReport report = new BlockReport();
        report.setName("clients");
        Column column = new Column();
        column.setName("total");
        ReportTotal total = new ReportTotal();
        total.setType("sum");
        total.setLabel("Sum");
        // The sum total nests inside the column, which nests inside the report block.
        column.addTotal(total);
        report.addColumn(column);
        page.addBlock(report);

        BlockMenu menu = new BlockMenu();
        menu.setName("mainMenu");
        menu.setFile_menu("menu.xml");
        page.addBlock(menu);

        BlockChart charts = new BlockChart();
        charts.setName("charts");
        Chart chart = new Chart();
        chart.setName("sales");
        // The chart gets both the name and the id sales. The second test finds it again through
        // getChart("sales") on the parsed copy.
        chart.setId("sales");
        charts.addChart(chart);
        page.addBlock(charts);
        return page;
    }

    @Test
    void pageDefinitionReadsBackToTheSameText() throws Exception {
        Generator page = samplePage();
        String xml = page.toXml();
        // The toXml text is wrapped in a generator root element after an XML declaration, then
        // parsed into an empty Generator that readXml fills and returns.
        Generator read = (Generator) Xml.readXml(new Generator(), "<?xml version=\"1.0\"?>\n<generator>\n" + xml + "</generator>\n");
        // Equal text after a second toXml means each serialized value came back unchanged.
        assertEquals(xml, read.toXml());
        // The markup characters appear literally in the output rather than only as entity
        // references.
        assertTrue(xml.contains("a & b < c"));
    }

    @Test
    void everyValueComesBackFromTheSavedPage() throws Exception {
        Generator page = samplePage();
        BlockForm form = (BlockForm) page.getBlock("clientForm");
        // Every property set from here on is absent from samplePage, so this test covers
        // attributes that the first round trip leaves at their defaults.
        form.setShow_parameter(true);
        Applet applet = new Applet();
        applet.setName("viewer");
        applet.setArchive("viewer.jar");
        form.addField(applet);
        Checkbox box = new Checkbox();
        box.setName("active");
        box.setOnselect("pick()");
        form.addField(box);
        Img img = new Img();
        img.setName("logo");
        img.setOndblclick("a()");
        img.setOnmousedown("b()");
        img.setOnmousemove("c()");
        img.setOnmouseout("d()");
        img.setOnmouseover("e()");
        img.setOnmouseup("f()");
        form.addField(img);
        ((BlockReport) page.getBlock("clients")).getColumn("total").setOnmouseout("hide()");
        Chart chart = ((BlockChart) page.getBlock("charts")).getChart("sales");
        chart.setUrlrenderer("/render");
        chart.setUrlchartid("salesUrl");
        chart.setChartlong("long description");
        // Time and the pluggable validators hang off the page itself, not off a block.
        Time time = new Time();
        time.setRoleinclude(true);
        page.setTime(time);
        PluggableValidators validator = new PluggableValidators();
        validator.setPlugJavaDoc("checks the date");
        page.addPluggableValidators(validator);

        String xml = page.toXml();
        // Unlike the first test, no XML declaration comes before the root element, and readXml
        // parses the text all the same.
        Generator read = (Generator) Xml.readXml(new Generator(), "<generator>\n" + xml + "</generator>\n");
        assertEquals(xml, read.toXml());
        BlockForm readForm = (BlockForm) read.getBlock("clientForm");
        assertTrue(readForm.getShow_parameter());
        assertEquals("viewer.jar", ((Applet) readForm.getField("viewer")).getArchive());
        assertEquals("pick()", ((Checkbox) readForm.getField("active")).getOnselect());
        Select readSelect = (Select) readForm.getField("country");
        // Index 0 holds the one option added in samplePage.
        Option readOption = (Option) readSelect.getOptionList().get(0);
        assertEquals("ES Spain true", readOption.getValue() + " " + readOption.getLabel() + " " + readOption.getDefaultValue());
        // The parsed option points back to the parsed select, so reading rebuilds child-to-parent
        // links as well as values.
        assertEquals(readSelect, readOption.retrieveParent());
        Img readImg = (Img) readForm.getField("logo");
        // Six distinct handlers are concatenated in a fixed order, so a value read into the wrong
        // handler breaks the expected a()b()c()d()e()f().
        assertEquals("a()b()c()d()e()f()", readImg.getOndblclick() + readImg.getOnmousedown() + readImg.getOnmousemove()
                + readImg.getOnmouseout() + readImg.getOnmouseover() + readImg.getOnmouseup());
        assertEquals("hide()", ((BlockReport) read.getBlock("clients")).getColumn("total").getOnmouseout());
        Chart readChart = ((BlockChart) read.getBlock("charts")).getChart("sales");
        assertEquals("/render salesUrl long description", readChart.getUrlrenderer() + " " + readChart.getUrlchartid() + " " + readChart.getChartlong());
        assertTrue(read.getTime().getRoleinclude());
        assertEquals("checks the date", ((PluggableValidators) read.getPluggableValidators().get(0)).getPlugJavaDoc());
    }

    @Test
    void missingFileReadsAsNull(@TempDir Path dir) {
        // The temporary directory exists but absent.xml is never created. FileIo.read returns null
        // for it instead of throwing.
        assertNull(FileIo.read(dir.resolve("absent.xml").toString()));
    }
}
