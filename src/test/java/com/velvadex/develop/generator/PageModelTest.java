/*
 * Tests of the page model's editing rules and of the reports built from saved pages. The first
 * test adds and deletes blocks, fields, buttons, triggers, columns and plugins. It checks that
 * names are kept unique with a numeric suffix, that lookups ignore case and that each child can
 * reach its parent. Other tests convert legacy template names into a template set's aliases and
 * build domain and customization reports. For these, savedPage writes a one-form page with
 * writeXml under a project made by project, and collect flattens a report's Menu tree into its
 * labels, depth first.
 */
package com.velvadex.develop.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.domain.Domain;
import com.velvadex.develop.domain.DomainReportHelper;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Form;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.report.ColumnRelation;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.GeneratorCustomizationHelper;
import com.velvadex.util.system.Menu;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageModelTest {

    @Test
    void pageEditsKeepNamesUniqueAndParentsLinked() throws Exception {
        Generator page = new Generator();
        BlockForm first = new BlockForm();
        first.setName("client");
        page.addBlock(first);
        BlockForm second = new BlockForm();
        second.setName("CLIENT");
        Submit save = new Submit();
        save.setName("save");
        first.addButton(save);
        Submit again = new Submit();
        again.setName("save");
        second.addButton(again);
        page.addBlock(second);
        // CLIENT differs from client only in case, so block names compare case-insensitively and
        // the clashing block gets _1 appended.
        assertEquals("CLIENT_1", second.getName());
        // The second save was in a different block, yet it became save1 when that block joined the
        // page. Button names are therefore kept unique across the page, with a bare number as the
        // suffix.
        assertEquals("save1", again.getName());
        assertSame(page, second.retrieveParent());

        Text name = new Text();
        name.setName("name");
        first.addField(name);
        Text other = new Text();
        other.setName("NAME");
        first.addField(other);
        // Fields follow the same rule within a block: NAME clashes with name and becomes NAME1.
        assertEquals("NAME1", other.getName());
        assertSame(first, other.retrieveParent());
        // Deleting name leaves NAME1 in place, and the lookup of name1 shows that getField also
        // ignores case.
        first.delField("name");
        assertNull(first.getField("name"));
        assertSame(other, first.getField("name1"));

        Trigger audit = new Trigger();
        audit.setName("audit");
        save.addTrigger(audit);
        // Triggers are looked up ignoring case, and an unknown name gives null rather than an
        // exception.
        assertSame(audit, save.getTrigger("AUDIT"));
        assertNull(save.getTrigger("missing"));
        assertSame(save, audit.retrieveParent());

        BlockReport report = new BlockReport();
        report.setName("list");
        page.addBlock(report);
        Column id = new Column();
        id.setName("id");
        report.addColumn(id);
        Column id2 = new Column();
        id2.setName("ID");
        report.addColumn(id2);
        // Columns are renamed the same way: ID clashes with id and becomes ID1.
        assertEquals("ID1", id2.getName());
        assertSame(report, id2.retrieveParent());
        report.delColumn("id");
        assertNull(report.getColumn("id"));
        Domain domain = new Domain();
        domain.setName("money");
        id2.addPlugin(domain);
        // Plugins are also found ignoring case.
        assertSame(domain, id2.getPlugin("MONEY"));
        assertNull(id2.getPlugin("missing"));

        page.delBlock("client");
        assertNull(page.getBlock("client"));
        // The remaining block, CLIENT_1, is found through its lower-case name.
        assertNotNull(page.getBlock("client_1"));

        Free bar = new Free();
        bar.setName("bar");
        bar.setTemplate("bar_free_field");
        // The Free field with a template joins a form that is on no page, and its code item stays
        // null.
        new BlockForm().addField(bar);
        assertNull(bar.getCodeItem());
    }

    @Test
    void legacyTemplateNamesBecomeTheSetsAliases(@TempDir Path dir) throws Exception {
        Project project = new Project();
        project.setName("Legacy");
        // The project uses the Struts12 template set, while its blocks below still name templates
        // as a class and as get-method names.
        project.setTemplateSet("Struts12");
        project.setEgen_source_path(dir + "/");
        Generator page = new Generator();
        page.setProject(project);
        BlockForm form = new BlockForm();
        form.setName("client");
        form.setFormTemplate("com.velvadex.develop.template.CleanFormBlock");
        form.setScript_template("getLovScript");
        page.addBlock(form);
        BlockReport report = new BlockReport();
        report.setName("list");
        report.setReportTemplate("getPdfReport");
        page.addBlock(report);
        // new File("environment") resolves against the JVM's working directory.
        GeneratorHelper.updateGeneratorTemplates(page, new File("environment").getAbsolutePath());
        // Each legacy name becomes an alias: the CleanFormBlock class becomes clean_form_block,
        // getLovScript becomes LOV_SCRIPT and getPdfReport becomes pdf_report_block.
        assertEquals("clean_form_block", form.getFormTemplate());
        assertEquals("LOV_SCRIPT", form.getScript_template());
        assertEquals("pdf_report_block", report.getReportTemplate());
    }

    /** A page of one form block with a field, saved under the project's META-INFO. */
    static Generator savedPage(Project project, String name, Domain domain, String formCode) throws Exception {
        Generator page = new Generator();
        page.setProject(project);
        page.setModule("shop");
        page.setFile_name(name);
        page.setApp_type("Edit");
        BlockForm form = new BlockForm();
        form.setName(name + "Form");
        Form action = new Form();
        action.setAction(name + ".do");
        form.setForm(action);
        // formCode is optional. When given, the form holds hand-written code, which the
        // customization report picks up.
        if (formCode != null) form.setForm_code(formCode);
        page.addBlock(form);
        Text field = new Text();
        field.setName("price");
        if (domain != null) field.addPlugin(domain);
        form.addField(field);
        // writeXml stores the page, so the report helpers, which are given only the project and
        // filters, can find it.
        page.writeXml();
        return page;
    }

    static Project project(Path dir) {
        Project project = new Project();
        project.setName("Reports");
        project.setEgen_source_path(dir + "/");
        // The home path points at the environment directory under the working directory, as in the
        // legacy template test.
        project.setHome_path(new File("environment").getAbsolutePath());
        return project;
    }

    @Test
    void domainReportListsTheFieldsThatUseADomain(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        Domain money = new Domain();
        money.setName("money");
        // The domain is marked as not dynamic before it is saved with the Prices page.
        money.setDynamic(false);
        savedPage(project, "Prices", money, null);
        savedPage(project, "Plain", null, null);
        Menu tree = DomainReportHelper.reportDomains(project, null, null, null, null);
        ArrayList labels = new ArrayList();
        collect(tree, labels);
        // project, page, blocks, the form, its fields, the field, its domain, each nested in the one before
        assertEquals("[Project: Reports, shop - Prices, Blocks, Form: PricesForm, Fields, price, money]", labels.toString());
        // A page filter naming only Plain gives null, since no field there uses a domain; the
        // report returns null rather than an empty tree.
        assertNull(DomainReportHelper.reportDomains(project, null, "Plain", null, null));
        // other% matches no domain name, so the result is null whatever %ices selects.
        assertNull(DomainReportHelper.reportDomains(project, null, "%ices", "other%", null));
        // Restricting to the shop module with Pri% and mon% still finds price in Prices, so %
        // works as a trailing wildcard.
        assertNotNull(DomainReportHelper.reportDomains(project, new String[] {"shop"}, "Pri%", "mon%", null));
        savedPage(project, "Coded", null, "<p>hand written</p>");
        // Hand-written form code does not put a page in the domain report: Coded has no domain
        // field and gives null.
        assertNull(DomainReportHelper.reportDomains(project, null, "Coded", null, null));
    }

    @Test
    void customizationReportListsOnlyTheCustomizedForm(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        Generator custom = savedPage(project, "Custom", null, "<p>hand written</p>");
        savedPage(project, "Plain", null, null);
        // With no module or page filter, only the form with hand-written code is listed: Custom's,
        // not Plain's.
        Menu tree = GeneratorCustomizationHelper.reportCustomizations(project, null, null, 0);
        ArrayList labels = new ArrayList();
        collect(tree, labels);
        assertTrue(labels.contains("Form: CustomForm"), labels.toString());
        assertTrue(!labels.contains("Form: PlainForm"), labels.toString());

        // field and column details are reported at level 0, all levels
        Free note = new Free();
        note.setName("note");
        note.setCodeItem("<hr/>");
        ((BlockForm) custom.getBlock("CustomForm")).addField(note);
        BlockReport list = new BlockReport();
        list.setName("list");
        // The report block carries its own report code and its column a relation with code, and
        // the assertion below finds a Column relation entry for it.
        list.setReport("<table/>");
        Column id = new Column();
        id.setName("id");
        ColumnRelation relation = new ColumnRelation();
        relation.setDb_object("shop.clients");
        relation.setColumnRelationCode("<%= name %>");
        id.setColumnRelation(relation);
        list.addColumn(id);
        custom.addBlock(list);
        // The page is saved again so that the report, which reads stored pages, sees the new field
        // and block.
        custom.writeXml();
        labels.clear();
        collect(GeneratorCustomizationHelper.reportCustomizations(project, null, "Custom", 0), labels);
        // The free field's code is listed as Free: Value, and the column relation appears as
        // Column relation.
        assertTrue(labels.contains("Free: Value") && labels.contains("Column relation"), labels.toString());
    }

    /**
     * Walks the tree depth first, adding each node's label before those of its children; a null
     * sub-menu list counts as no children.
     */
    private static void collect(Menu menu, ArrayList labels) {
        labels.add(menu.getLabel());
        for (int i = 0; menu.getSub_menus() != null && i < menu.getSub_menus().size(); i++) collect((Menu) menu.getSub_menus().get(i), labels);
    }
}
