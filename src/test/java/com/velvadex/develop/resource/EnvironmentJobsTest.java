/*
 * Covers management jobs that keep each setting in the environment folder and may also keep a
 * customized copy in the project folder. The jobs cover projects, template sets, code, regex and
 * script repositories, code files, tool options, resource properties and label-value lists. The
 * project helper points the home at dir/env and the generator source at dir/project, so each test
 * can tell which of the two copies a job wrote, read or removed. Assertions look both at the
 * returned objects and at the files left behind.
 */
package com.velvadex.develop.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.configuration.CodeRepository;
import com.velvadex.develop.configuration.CodeRepositoryEnvironment;
import com.velvadex.develop.configuration.CodefilesHelper;
import com.velvadex.develop.configuration.RegexRepository;
import com.velvadex.develop.configuration.RegexRepositoryEnvironment;
import com.velvadex.develop.configuration.ScriptRepository;
import com.velvadex.develop.configuration.ScriptRepositoryEnvironment;
import com.velvadex.develop.configuration.TemplateDef;
import com.velvadex.develop.configuration.TemplateSet;
import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.configuration.ToolOptions;
import com.velvadex.develop.configuration.ToolOptionsHelper;
import com.velvadex.develop.configuration.OptionProperty;
import com.velvadex.develop.util.CodeFilesHelper;
import com.velvadex.develop.util.GeneratorReportHelper;
import com.velvadex.develop.util.PropertyHelper;
import com.velvadex.util.io.FileIo;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The management jobs over an environment folder and a project folder, on files the tests write. */
class EnvironmentJobsTest {

    /**
     * Returns a project with the given name whose home is dir/env and whose generator source
     * folder is dir/project. Tests that need other paths set them themselves.
     */
    static Project project(Path dir, String name) {
        Project project = new Project();
        project.setName(name);
        project.setEgen_source_path(dir.resolve("project").toString());
        project.setHome_path(dir.resolve("env").toString());
        return project;
    }

    @Test
    void projectsAreMergedFromDefaultsFilesAndTheLegacyFile(@TempDir Path dir) throws Exception {
        String env = dir.resolve("env").toString();
        // Three sources feed the project list: defaults under env/config, a file per project saved
        // into the project folder, and a legacy projects.xml under env/resource.
        FileIo.write(env + "/config/DefaultProjects.xml", "<ProjectEnviroment>\n<projects>\n<projects_item>\n"
                + "<class>com.velvadex.develop.resource.Project</class>\n<name>Default</name>\n<base_package>a.b</base_package>\n"
                + "</projects_item>\n</projects>\n</ProjectEnviroment>\n");
        Project own = project(dir, "Own");
        ProjectHelper.saveProject(own, env);
        assertTrue(new File(dir + "/project/resource/projects/Own.xml").exists());
        FileIo.write(env + "/resource/projects.xml", "<ProjectEnviroment>\n<projects>\n<projects_item>\n"
                + "<class>com.velvadex.develop.resource.Project</class>\n<name>Old Shop</name>\n<source_path>" + dir + "/old/</source_path>\n"
                + "<base_package>old.shop</base_package>\n</projects_item>\n</projects>\n</ProjectEnviroment>\n");

        // Loading migrates the legacy file. Old Shop is written to OldShop.xml under
        // env/resource/projects with the space dropped, and projects.xml is removed.
        ProjectEnviroment environment = ProjectEnviroment.newInstance(env);
        assertEquals("a.b", environment.getProject("Default").getBase_package());
        assertNotNull(environment.getProject("Own"));
        assertNotNull(environment.getProject("OldShop"));
        assertFalse(new File(env + "/resource/projects.xml").exists());
        assertTrue(new File(env + "/resource/projects/OldShop.xml").exists());

        // Deleting removes the project's file from both the environment and the project folder.
        ProjectHelper.deleteProject(own, env);
        assertFalse(new File(env + "/resource/projects/Own.xml").exists());
        assertFalse(new File(dir + "/project/resource/projects/Own.xml").exists());

        // Modules are the folder names under META-INFO, and a module's page descriptions are the
        // files inside it. The own object still supplies the paths after its project file was
        // deleted.
        FileIo.write(dir + "/project/META-INFO/shop/ClientEdit.xml", "<generator></generator>");
        FileIo.write(dir + "/project/META-INFO/shop/OrderEdit.xml", "<generator></generator>");
        assertEquals("[shop]", ProjectHelper.retrieveModules(own).toString());
        assertEquals(2, ProjectHelper.retrieveMetainfoFiles(own, "shop").size());
        // % stands for any run of characters, whether at the start, at the end or at both; a
        // different prefix does not match.
        assertTrue(GeneratorReportHelper.checkNameFilter("Client%", "ClientEdit"));
        assertTrue(GeneratorReportHelper.checkNameFilter("%Edit", "ClientEdit"));
        assertTrue(GeneratorReportHelper.checkNameFilter("%ent%", "ClientEdit"));
        assertFalse(GeneratorReportHelper.checkNameFilter("Order%", "ClientEdit"));
    }

    @Test
    void pathTokensTakeWindowsValuesAsWritten() {
        Project project = new Project();
        project.setSource_path("src/");
        project.setBase_package("com.example");
        // With no generator source path set, the path is derived from the source path plus the
        // base package with its dots turned to slashes: src/ and com.example give
        // src/com/example/.
        assertEquals("src/com/example/", project.getOriginalEgen_source_path());
        assertEquals("src/com/example/", project.getEgen_source_path());
        // A $1 and backslashes would act as a group reference and escapes in a regular-expression
        // replacement. The expected strings check that they are copied literally.
        project.setContainer_home("C:\\tomcat$1");
        project.setJava_home("C:\\jdk");
        project.setHtml_path("%container_home%\\webapps");
        project.setClass_path("%java_home%\\lib");
        // This token refers to html_path, which is itself built from a token, so the expansion
        // chains: C:\tomcat$1, then \webapps, then \doc.
        project.setDocumentacao_path("%html_path%\\doc");
        assertEquals("C:\\tomcat$1\\webapps", project.getHtml_path());
        assertEquals("C:\\jdk\\lib", project.getClass_path());
        assertEquals("C:\\tomcat$1\\webapps\\doc", project.getDocumentacao_path());
        // The system_container_home token reads the container.home system property. The property
        // is cleared in finally so no other test sees it.
        System.setProperty("container.home", "D:\\server");
        try {
            project.setImage_path("%system_container_home%\\img");
            assertEquals("D:\\server\\img", project.getImage_path());
        } finally {
            System.clearProperty("container.home");
        }
    }

    @Test
    void templateSetsAreListedCustomizedSavedAndDeletedWhereTheyLive(@TempDir Path dir) throws Exception {
        String env = dir.resolve("env").toString();
        Project project = project(dir, "Shop");
        TemplateSet set = new TemplateSet();
        set.setTemplateSetName("Mine");
        ArrayList defs = new ArrayList();
        String[][] entries = {{"insert_button_action", "com.example.Insert", "button"}, {"default_form_block", "com.example.Form", "form"}};
        for (int i = 0; i < entries.length; i++) {
            TemplateDef def = new TemplateDef();
            def.setTemplateAlias(entries[i][0]);
            def.setTemplateImplementation(entries[i][1]);
            def.setTemplateType(entries[i][2]);
            defs.add(def);
        }
        set.setTemplates(defs);
        // save writes env/config/templatesets/Mine.xml, and customize copies that file into the
        // project's config/templatesets folder.
        TemplateSetHelper.save(set, env);
        TemplateSetHelper.customize(env + "/config/templatesets/Mine.xml", project);
        String projectCopy = dir + "/project/config/templatesets/Mine.xml";
        assertTrue(new File(projectCopy).exists());

        ArrayList sets = TemplateSetHelper.retrieveAllTemplateSets(env, project);
        // Both the environment set and its project copy are listed, the project copy second, and
        // its file field points at the copy.
        assertEquals(2, sets.size());
        TemplateSet listed = (TemplateSet) sets.get(1);
        assertEquals(new File(projectCopy).getCanonicalPath(), new File(listed.getFile()).getCanonicalPath());
        listed.setTemplateSetName("Mine");
        // Deleting the listed set removes only the file it came from, so the environment original
        // stays.
        TemplateSetHelper.delete(listed, env, project);
        assertFalse(new File(projectCopy).exists());
        assertTrue(new File(env + "/config/templatesets/Mine.xml").exists());

        project.setTemplateSet("Mine");
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        // With the project copy gone, the Mine set is read from the environment. Only definitions
        // of type button are offered, after a leading empty value, so the form alias is left out.
        TemplateSetHelper.fillTemplateList("button", values, labels, env, project);
        assertEquals("[, insert_button_action]", values.toString());
    }

    @Test
    void repositoriesAreKeptInTheEnvironmentAndTheProject(@TempDir Path dir) throws Exception {
        String env = dir.resolve("env").toString();
        Project project = project(dir, "Shop");
        CodeRepositoryEnvironment code = CodeRepositoryEnvironment.newInstance(env, project);
        CodeRepository snippet = new CodeRepository();
        snippet.setName("log");
        // The code holds <, quotes and parentheses, so the check shows the text survives a round
        // trip through XML unchanged.
        snippet.setCode("if (a < b) log(\"x\");");
        code.addScript(snippet);
        code.save(env, project);
        assertEquals("if (a < b) log(\"x\");", ((CodeRepository) CodeRepositoryEnvironment.newInstance(env, project).getScripts().get(0)).getCode());
        snippet.setCode("project copy");
        // The one-argument save writes the project copy. Reloading returns its text over the
        // environment text saved before, so the project copy is preferred.
        code.save(project);
        assertEquals("project copy", ((CodeRepository) CodeRepositoryEnvironment.newInstance(env, project).getScripts().get(0)).getCode());

        // A regex repository with no project is saved to and read from the environment alone, with
        // its backslashes and braces intact.
        RegexRepositoryEnvironment regex = RegexRepositoryEnvironment.newInstance(env, null);
        RegexRepository pattern = new RegexRepository();
        pattern.setName("zip");
        pattern.setCode("\\d{4}-\\d{3}");
        regex.addScript(pattern);
        regex.save(env, null);
        assertEquals("\\d{4}-\\d{3}", ((RegexRepository) RegexRepositoryEnvironment.newInstance(env, null).getScripts().get(0)).getCode());

        ScriptRepositoryEnvironment scripts = ScriptRepositoryEnvironment.newInstance(env, project);
        ScriptRepository script = new ScriptRepository();
        script.setName("check");
        script.setCode("function check() { return a && b; }");
        scripts.addScript(script);
        scripts.save(project);
        assertEquals("function check() { return a && b; }",
                ((ScriptRepository) ScriptRepositoryEnvironment.newInstance(env, project).getScripts().get(0)).getCode());
    }

    @Test
    void customizedCodeFileIsPreferred(@TempDir Path dir) throws Exception {
        Project project = project(dir, "Shop");
        String env = project.getHome_path();
        FileIo.write(env + "/config/codefiles/header.jsp", "<h1>environment</h1>");
        // With no project copy, the environment file is read. Once customize has copied it and the
        // copy is changed, the project's text is returned instead.
        assertEquals("<h1>environment</h1>", CodeFilesHelper.readFile(project, "header.jsp"));
        CodefilesHelper.customize(env + "/config/codefiles/header.jsp", project);
        FileIo.write(dir + "/project/config/codefiles/header.jsp", "<h1>project</h1>");
        assertEquals("<h1>project</h1>", CodeFilesHelper.readFile(project, "header.jsp"));
    }

    @Test
    void toolOptionsTakeTheProjectCopyAndKeepTheirOrder(@TempDir Path dir) throws Exception {
        Project project = project(dir, "Shop");
        String system = dir.resolve("env/config").toString();
        FileIo.write(system + "/tools/colors.properties", "red=Red\ngreen=Green\n");
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        ToolOptionsHelper.fillOptionsList("tools", system, "colors.properties", values, labels, project);
        // Values come back in file order, not sorted.
        assertEquals("[red, green]", values.toString());
        ToolOptionsHelper.customize(system + "/tools/colors.properties", "tools", project);
        ToolOptions options = ToolOptions.getInstance(dir + "/project/config/tools/", "colors.properties");
        OptionProperty blue = new OptionProperty();
        blue.setKey("blue");
        blue.setValue("Blue");
        options.addOptionProperty(blue);
        // The new key is moved to the front and red is removed, leaving blue and green on disk.
        options.shiftOptionPropertiy(blue, 0);
        options.deleteOptionPropertiy("red", "Red");
        options.save();
        // The same lists are passed again and hold only the new entries after the call, so the
        // call replaces their contents; the project copy now wins over the system file.
        ToolOptionsHelper.fillOptionsList("tools", system, "colors.properties", values, labels, project);
        assertEquals("[blue, green]", values.toString());
        assertEquals("[Blue, Green]", labels.toString());
        // Element 0 of the returned array holds the values.
        assertEquals("[blue, green]", ToolOptionsHelper.retrieveOptionsList("tools", "colors.properties", project)[0].toString());
    }

    @Test
    void resourcePropertiesAreEditedInTheirFile(@TempDir Path dir) throws Exception {
        String folder = dir + "/";
        FileIo.write(folder + "ApplicationResources.properties", "title=Shop\nsave=Save\n");
        ResourceProperties resources = ResourceProperties.getInstance(folder, "ApplicationResources.properties");
        ResourceProperty help = new ResourceProperty();
        help.setKey("help");
        help.setValue("Help");
        resources.addProperty(help);
        // help is added at the end and shifted to index 0, and save is removed, so the file holds
        // help and then title.
        resources.shiftOptionProperty(help, 0);
        resources.deleteOptionProperty("save", "Save");
        resources.save();
        assertEquals("help=Help\ntitle=Shop\n", FileIo.read(folder + "ApplicationResources.properties"));

        // propertyList gives an array of lists for the file. Adding cancel gives help, title,
        // cancel; shifting index 2 to 0 gives cancel, help, title; deleting help leaves cancel,
        // title, while the edit changes only title's value.
        ArrayList[] properties = PropertyHelper.propertyList(folder, "ApplicationResources.properties");
        PropertyHelper.addProperty("cancel", "Cancel", properties);
        PropertyHelper.editProperty("title", "Our shop", properties);
        PropertyHelper.shiftProperty(2, 0, properties);
        PropertyHelper.deleteProperty("help", properties);
        PropertyHelper.save(properties, folder, "ApplicationResources.properties");
        assertEquals("cancel=Cancel\ntitle=Our shop\n", FileIo.read(folder + "ApplicationResources.properties"));
    }

    @Test
    void labelValueListsAreRead(@TempDir Path dir) throws Exception {
        Project project = project(dir, "Shop");
        PropertyEnvironment list = new PropertyEnvironment();
        String[][] items = {{"PT", "Portugal"}, {"ES", "Spain"}};
        for (int i = 0; i < items.length; i++) {
            Property property = new Property();
            property.setValue(items[i][0]);
            property.setLabel(items[i][1]);
            list.addProperty(property);
        }
        // The list is written under the home path and read back by that relative name. getResource
        // maps each value to its label.
        list.writeXml(project.getHome_path() + "/resource/countries.xml");
        assertEquals("[PT, ES]", PropertyEnvironment.getValues(project, "/resource/countries.xml").toString());
        assertEquals("[Portugal, Spain]", PropertyEnvironment.getLabels(project, "/resource/countries.xml").toString());
        HashMap resource = PropertyEnvironment.getResource(project, "/resource/countries.xml");
        assertEquals("Spain", resource.get("ES"));
        // A missing file yields an empty Vector rather than an error.
        assertEquals(new Vector(), PropertyEnvironment.getValues(project, "/resource/none.xml"));
    }
}
