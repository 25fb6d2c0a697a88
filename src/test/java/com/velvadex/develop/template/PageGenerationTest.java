/*
 * Tests the page generator from start to finish. One test builds the shipped example's edit page
 * from its XML description, and the others preview a page as plain HTML, show buffer status,
 * switch form templates, write only the files the make flags request, and render a select with a
 * default option. Most tests build a page in code through Pages, which points a project at a
 * temporary folder, and then call GeneratorHelper.make or read the block's form code. The first
 * test instead copies the shipped environment configuration and example metadata into the
 * temporary folder and runs Develop.main on them. Assertions check generated sources, compiled
 * classes and console output by substring, so they depend on the exact text of the shipped
 * templates.
 */
package com.velvadex.develop.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.Develop;
import com.velvadex.develop.generator.EditPage;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.GeneratorHelper;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Option;
import com.velvadex.develop.generator.form.Options;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.resource.ProjectEnviroment;
import com.velvadex.develop.resource.ProjectHelper;
import com.velvadex.util.io.FileIo;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageGenerationTest {

    @Test
    void startGeneratesAndCompilesTheExamplePage(@TempDir Path dir) throws Exception {
        // The environment lives in the temporary folder; DefaultProjects.xml is copied into its
        // config folder so that getProject can find "Example".
        String env = dir.resolve("environment").toString();
        Files.createDirectories(dir.resolve("environment/config"));
        Files.copy(Path.of("environment/config/DefaultProjects.xml"), dir.resolve("environment/config/DefaultProjects.xml"));
        Files.createDirectories(dir.resolve("example/META-INFO/shop"));
        Path meta = dir.resolve("example/META-INFO/shop/ClientEdit.xml");
        Files.copy(Path.of("example/META-INFO/shop/ClientEdit.xml"), meta);
        // the example's relative paths, pointed at the copy
        Project project = ProjectEnviroment.newInstance(env).getProject("Example");
        project.setSource_path(dir + "/example/src/");
        project.setHtml_path(dir + "/example/web/");
        project.setClass_path(dir + "/example/classes");
        project.setEgen_source_path(dir + "/example/");
        // The home path stays on the real environment folder, so templates come from the shipped
        // set while every output path points into the temporary folder.
        project.setHome_path(new File("environment").getAbsolutePath());
        // The project is saved back into the environment because Develop.main receives only the
        // environment path, the project name and the metadata file, and must see the redirected
        // paths.
        ProjectHelper.saveProject(project, env);

        // Console output is captured because the generator reports written and compiled files
        // there, and the test asserts on those messages.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Develop.main(new String[] {env, "Example", meta.toString()});
        } finally {
            System.setOut(console);
        }
        String messages = out.toString();
        // FileIo.read returns null for a missing file, so any of these reads fails the contains
        // checks below if generation skipped that file.
        String jsp = FileIo.read(dir + "/example/web/shop/ClientEdit.jsp");
        String form = FileIo.read(dir + "/example/src/com/example/shop/ClientActionForm.java");
        String action = FileIo.read(dir + "/example/src/com/example/shop/ClientAction.java");
        assertTrue(jsp.contains("<html:form action=\"/ClientEdit\"") && jsp.contains("property=\"email\""), jsp);
        // The accented label from the metadata must reach the required-field message intact;
        // FileIo reads the file as ISO-8859-1.
        assertTrue(form.contains("\"C\u00f3digo is required\""), form);
        assertTrue(form.contains("package com.example.shop;") && form.contains("public class ClientActionForm") && form.contains("private String name;"), form);
        assertTrue(action.contains("public class ClientAction extends Action") && action.contains("INSERT INTO CLIENT (ID, NAME, EMAIL)"), action);
        // The run must name the JSP it wrote and report compiling the action at its full path
        // under the temporary source folder.
        assertTrue(messages.contains("ClientEdit.jsp") && messages.contains("Compiled " + dir + "/example/src/com/example/shop/ClientAction.java"), messages);
        // Compiler.compile returns javac text containing "error" on failure, so no such word in
        // the output means every compile succeeded.
        assertFalse(messages.contains("error"), messages);
        assertTrue(new File(dir + "/example/classes/com/example/shop/ClientAction.class").exists());
        // Generation also adds the action mapping to struts-config.xml under the web folder.
        assertTrue(FileIo.read(dir + "/example/web/WEB-INF/struts-config.xml").contains("type=\"com.example.shop.ClientAction\""));
    }

    @Test
    void previewIsPlainHtml(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        Pages.block(page, "client", "CLIENT", new Text[] {Pages.text("id", "ID", true)}, new String[] {"insert"});
        // The page is generated first so that showView has JSP code to translate.
        GeneratorHelper.make(page, true, true, false, false, false, false);
        String html = page.showView();
        assertTrue(html.contains("<form ") && html.contains("<input type=text name=\"id\""), html);
        // The preview must replace every Struts html: and bean: tag with plain HTML.
        assertFalse(html.contains("<html:") || html.contains("<bean:"), html);
        page.setJspCode("<p><bean:message key=\"client.title\"/></p>");
        // A bean:message with no bundle renders as its bare key.
        assertEquals("<p>client.title</p>", page.showView().trim());
        page.setJspCode("<p><bean:message bundle=\"Prices\" key=\"price\"/> <bean:message key=\"price\" bundle=\"Prices\"/></p>");
        // With the Prices bundle the message resolves to its text, and the order of the bundle and
        // key attributes makes no difference.
        assertEquals("<p>Price in US$ Price in US$</p>", page.showView().trim());
    }

    @Test
    void bufferStatusShowsOnAnUnbufferedPage(@TempDir Path dir) throws Exception {
        EditPage settings = new EditPage();
        settings.setShow_buffer(true);
        settings.setBuffer("none");
        Generated run = new Generated(dir);
        // The buffer snippet is rendered against an empty request; with buffer "none" the page
        // must report zero total and zero percent used instead of failing.
        String html = run.show(settings.toJspBuffer(), run.request(new HashMap<String, String>()));
        assertTrue(html.contains("<td>Total</td><td>0 bytes</td>") && html.contains("<td>Used&nbsp;%</td><td>0 %</td>"), html);
    }

    @Test
    void formTemplatesDifferAsTheirNamesSay(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        Text id = Pages.text("id", "ID", true);
        // Each field names its tab, so the tabs template groups id under "main" and note under
        // "more".
        id.setTabs("main");
        Text note = Pages.text("note", "NOTE", false);
        note.setTabs("more");
        BlockForm block = Pages.block(page, "client", "CLIENT", new Text[] {id, note}, new String[] {"insert"});
        // The default template lays the form out as a table, which is what the later assertion on
        // table expects.
        String table = block.getForm_code();
        // Setting another template changes what getForm_code returns for the same block and
        // fields.
        block.setFormTemplate("clean_form_block");
        String clean = block.getForm_code();
        block.setFormTemplate("tabs_form_block");
        String tabs = block.getForm_code();
        assertTrue(table.contains("<table") && table.contains("<html:text property=\"note\""));
        assertFalse(clean.contains("<table"));
        assertTrue(clean.contains("<label>note</label> <html:text property=\"note\""), clean);
        int main = tabs.indexOf("id=\"client_tab_main\"");
        int more = tabs.indexOf("id=\"client_tab_more\"");
        // main > 0 also proves the marker was found, since indexOf returns -1 when it is absent.
        // The chain requires the main tab, then id, then the more tab, then note.
        assertTrue(main > 0 && main < tabs.indexOf("property=\"id\"") && tabs.indexOf("property=\"id\"") < more
                && more < tabs.indexOf("property=\"note\""), tabs);
    }

    @Test
    void masterWritesOnlyWhatItsFlagsAskAndNamesAnUnknownAlias(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        Pages.block(page, "client", "CLIENT", new Text[] {Pages.text("id", "ID", true)}, new String[] {"insert"});
        // These flags write only the action form and return a single message; the JSP and the
        // action must not exist afterwards.
        ArrayList messages = GeneratorHelper.make(page, true, false, true, false, false, false);
        assertEquals(1, messages.size());
        assertTrue(new File(dir + "/src/com/example/shop/ClientActionForm.java").exists());
        assertFalse(new File(dir + "/src/com/example/shop/ClientAction.java").exists());
        assertFalse(new File(dir + "/web/shop/ClientEdit.jsp").exists());
        // A second run with a different set of flags adds the JSP and the action next to the
        // existing form.
        GeneratorHelper.make(page, true, true, false, true, false, false);
        assertTrue(new File(dir + "/web/shop/ClientEdit.jsp").exists());
        assertTrue(new File(dir + "/src/com/example/shop/ClientAction.java").exists());

        page.setActionTemplate("no_such_action");
        // An unknown action template name makes make throw, and the message must name the missing
        // template.
        Exception error = assertThrows(Exception.class, () -> GeneratorHelper.make(page, true, false, false, true, false, false));
        assertTrue(error.getMessage().contains("no_such_action"), error.getMessage());
    }

    @Test
    void selectShowsItsOptionsAndStartsOnTheDefault(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        // The block starts with no fields and no buttons, so the select is its only field.
        BlockForm block = Pages.block(page, "client", "CLIENT", new Text[0], new String[0]);
        Select select = new Select();
        select.setName("country");
        Options options = new Options();
        // The list code is written inside the select ahead of the explicit options.
        options.setListCode("<html:options collection=\"countries\" property=\"code\"/>\n");
        select.setOptions(options);
        // Each row holds value, label and i18n flag; "true" turns the label into a resource key in
        // the ApplicationResources bundle, as for ES below.
        String[][] values = {{"PT", "Portugal", ""}, {"ES", "country.es", "true"}};
        Vector items = new Vector();
        for (int i = 0; i < values.length; i++) {
            Option option = new Option();
            option.setValue(values[i][0]);
            option.setLabel(values[i][1]);
            option.setI18n(values[i][2]);
            // Only the second option, ES, is the default.
            option.setDefaultValue(i == 1);
            items.add(option);
        }
        select.setOptionList(items);
        block.addField(select);
        assertTrue(block.getForm_code().contains("<html:select property=\"country\" styleId=\"country\">\n<html:options collection=\"countries\" property=\"code\"/>\n"
                + "<html:option value=\"PT\">Portugal</html:option>\n<html:option value=\"ES\" bundle=\"ApplicationResources\" key=\"country.es\"/>\n</html:select>"),
                block.getForm_code());
        GeneratorHelper.make(page, true, false, true, false, false, false);
        String form = FileIo.read(dir + "/src/com/example/shop/ClientActionForm.java");
        // The default initializes the form field and is also assigned just before the closing
        // brace of a method body.
        assertTrue(form.contains("private String country = \"ES\";") && form.contains("country = \"ES\";\n}"), form);
    }
}
