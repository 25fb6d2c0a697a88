/*
 * Tests for domains, plugins and entities stored in a project's source folders. project creates
 * the src directory and points the source, generated-source and plugin file paths into it. money
 * builds a domain with a description and three attributes, which later tests save, list, filter
 * and merge into form fields. The tests check that DomainEnvironment and DomainHelper see the same
 * stored domains, that PluginHelper copies domain attributes onto fields and filters its list of
 * values, and that a plugin with no stored values is still attached. They also check that
 * VObjectHelper saves, lists, describes and deletes entities.
 */
package com.velvadex.develop.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.chart.BlockChart;
import com.velvadex.develop.generator.chart.Chart;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.integration.model.VObject;
import com.velvadex.develop.integration.model.VObjectColumn;
import com.velvadex.develop.integration.model.VObjectHelper;
import com.velvadex.develop.plugin.Plugin;
import com.velvadex.develop.plugin.PluginContainer;
import com.velvadex.develop.plugin.PluginHelper;
import com.velvadex.develop.resource.Project;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DomainPluginEntityJobsTest {

    static Project project(Path dir) throws Exception {
        // @TempDir supplies only an empty root, so the src directory is created here for the saves
        // that follow.
        Files.createDirectories(dir.resolve("src"));
        Project project = new Project();
        project.setName("Shop");
        project.setSource_path(dir + "/src/");
        project.setEgen_source_path(dir + "/src/");
        project.setPlugin_files(dir + "/src/domain");
        return project;
    }

    static Domain money() {
        Domain domain = new Domain();
        domain.setName("money");
        domain.setDescription("an amount in euro");
        domain.setAttribute("i18nHelp", "help.money");
        domain.setAttribute("label", "Amount");
        // validate_value is stored as the string true. After merge, the field's getValidate_value
        // returns true.
        domain.setAttribute("validate_value", "true");
        return domain;
    }

    @Test
    void domainsAreSavedListedLoadedAndDeleted(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        DomainEnvironment environment = DomainEnvironment.getInstance(project);
        environment.addDomain(money());
        Domain date = new Domain();
        date.setName("date");
        // One domain is added through the environment and the other is saved directly through
        // DomainHelper. The environment still counts both, so it sees what the helper writes.
        DomainHelper.save(date, project);
        assertEquals(2, environment.getDomains().size());
        Domain read = environment.getDomain("money");
        assertEquals("an amount in euro", read.getDescription());
        assertEquals("help.money", read.getAttribute("i18nHelp"));
        // Deleting through the environment removes the domain from what DomainHelper.list returns,
        // leaving one.
        environment.delDomain("date");
        assertEquals(1, DomainHelper.list(project).size());
    }

    @Test
    void pluginsAreListedMergedAndFiltered(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        DomainHelper.save(money(), project);
        Domain other = new Domain();
        other.setName("code");
        other.setDescription("a short code");
        DomainHelper.save(other, project);
        assertEquals(2, PluginHelper.listPlugins(project).size());

        Text price = new Text();
        price.setName("price");
        // load fetches the stored plugin for the money domain, and merge copies its i18nHelp,
        // label and validate_value onto the text field.
        PluginHelper.merge(price, PluginHelper.load(money(), project));
        assertEquals("help.money", price.getI18nHelp());
        assertEquals("Amount", price.getLabel());
        assertTrue(price.getValidate_value());

        Generator page = new Generator();
        page.setProject(project);
        BlockForm form = new BlockForm();
        form.setName("prices");
        page.addBlock(form);
        Text total = new Text();
        total.setName("total");
        // This domain carries only the name money. The field's label Amount can come only from the
        // stored domain, which toXml applies, as the assertion after it shows.
        Domain dynamic = new Domain();
        dynamic.setName("money");
        total.addPlugin(dynamic);
        form.addField(total);
        BlockChart charts = new BlockChart();
        charts.setName("charts");
        page.addBlock(charts);
        Chart chart = new Chart();
        chart.setId("sales");
        Domain chartDomain = new Domain();
        chartDomain.setName("money");
        chart.addPlugin(chartDomain);
        charts.addChart(chart);
        page.toXml();
        assertEquals("Amount", total.getLabel());

        // Filtering by the name fragment mo matches only money, yet the list has two entries with
        // the match at index 1. The description filter short matches only code and again gives two
        // entries. Both filters together match nothing and leave one, so a leading entry is
        // present in each of the three results.
        Vector lov = PluginHelper.getPluginLov(project, "mo", null);
        assertEquals(2, lov.size());
        // A matching entry embeds a setPlugin call whose argument starts with the plugin name, a
        // #, the domain class name and another #.
        assertTrue(((String) lov.get(1)).contains("setPlugin(\"money#com.velvadex.develop.domain.Domain#"));
        assertEquals(2, PluginHelper.getPluginLov(project, null, "short").size());
        assertEquals(1, PluginHelper.getPluginLov(project, "mo", "short").size());
    }

    /** A plugin whose environment holds no entries. */
    public static class Note extends Domain {
    }

    public static class NoteEnvironment {
        /**
         * getInstance ignores the project and returns a new, empty PluginContainer on every call.
         */
        public static PluginContainer getInstance(Project project) {
            return new PluginContainer();
        }
    }

    @Test
    void pluginMissingFromItsEnvironmentIsAddedWithoutValues(@TempDir Path dir) throws Exception {
        Text note = new Text();
        note.setName("note");
        note.setLabel("Note");
        // The plugin spec is the name remark, a #, then Note's class name. With no stored values
        // for it, the plugin is still attached under that name and the field keeps its own label,
        // Note.
        PluginHelper.addPlugin("remark#" + Note.class.getName(), false, note, project(dir));
        assertEquals("remark", ((Plugin) note.getPlugins().get(0)).getName());
        assertEquals("Note", note.getLabel());
    }

    @Test
    void entitiesAreSavedListedAndDescribed(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        VObject client = new VObject();
        client.setName("Client");
        ArrayList columns = new ArrayList();
        // Each pair is a column name and its not_null property: id is not null and name is
        // nullable.
        String[][] items = {{"id", "true"}, {"name", "false"}};
        for (int i = 0; i < items.length; i++) {
            VObjectColumn column = new VObjectColumn();
            column.setColumnName(items[i][0]);
            column.putColumnProperty("not_null", items[i][1]);
            columns.add(column);
        }
        client.setColumns(columns);
        VObjectHelper.save(client, project);
        // With the flag set, the entity list starts with an empty entry before Client.
        assertEquals("[, Client]", VObjectHelper.listEntities(project, true).toString());
        // With the flag set, not-null columns are prefixed with *, so id shows as *id. Without the
        // flag, both names come back plain.
        assertEquals("[*id, name]", VObjectHelper.listEntityColumnNames(project, "Client", true).toString());
        assertEquals("[id, name]", VObjectHelper.listEntityColumnNames(project, "Client", false).toString());
        assertEquals(2, VObjectHelper.load("Client", project).getColumns().size());
        // After the only entity is deleted, listNames returns an empty list.
        VObjectHelper.delete(client, project);
        assertEquals("[]", VObjectHelper.listNames(project).toString());
    }
}
