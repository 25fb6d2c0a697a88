/*
 * Exercises three resource jobs against files in a temporary folder: data sources kept one file
 * each in an environment, deployment profiles that run an Ant build, and enumeration folders under
 * the web path. Each test writes its inputs and calls the helper, then checks both the returned
 * model and what is left on disk.
 */
package com.velvadex.develop.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.util.io.FileIo;
import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataAndDeployJobsTest {

    /**
     * Builds a data source on an in-memory H2 database, so getConnection works without a server as
     * long as the H2 driver is on the test class path.
     */
    static ToolsDataSource h2(String name) {
        ToolsDataSource source = new ToolsDataSource();
        source.setName(name);
        source.setDriver("org.h2.Driver");
        source.setUrl("jdbc:h2:mem:tools");
        source.setUsername("sa");
        source.setPassword("secret");
        return source;
    }

    @Test
    void dataSourcesAreSavedMigratedAndConnected(@TempDir Path dir) throws Exception {
        String env = dir.toString();
        ToolsDataSourceHelper.save(h2("jdbc/shop"), env);
        // A legacy single file holding every data source. newInstance is expected to split it into
        // one file per source and remove it.
        FileIo.write(env + "/resource/DataSources.xml", "<?xml version=\"1.0\"?>\n<ToolsDataSourceEnvironment>\n"
                + "<toolsDataSources>\n<toolsDataSources_item>\n<class>com.velvadex.develop.dbobj.ToolsDataSource</class>\n"
                + "<name>old base</name>\n<driver>org.h2.Driver</driver>\n</toolsDataSources_item>\n</toolsDataSources>\n"
                + "</ToolsDataSourceEnvironment>\n");

        ToolsDataSourceEnvironment environment = ToolsDataSourceEnvironment.newInstance(env);
        assertEquals("jdbc:h2:mem:tools", environment.getToolsDataSource("jdbc/shop").getUrl());
        // The legacy entry was named "old base"; it is looked up and stored as oldbase, so the
        // space is dropped from both the key and the file name.
        assertEquals("org.h2.Driver", environment.getToolsDataSource("oldbase").getDriver());
        assertFalse(new File(env + "/resource/DataSources.xml").exists());
        assertTrue(new File(env + "/resource/datasources/oldbase.xml").exists());

        try (Connection connection = environment.getToolsDataSource("jdbc/shop").getConnection()) {
            ResultSet result = connection.createStatement().executeQuery("SELECT 6 * 7");
            result.next();
            assertEquals(42, result.getInt(1));
        }
        ToolsDataSource wrong = h2("wrong");
        wrong.setDriver("no.such.Driver");
        // A driver class that cannot be loaded must surface as an SQLException with this fixed
        // message.
        SQLException error = assertThrows(SQLException.class, wrong::getConnection);
        assertEquals("The JDBC driver could not be loaded", error.getMessage());

        Project project = new Project();
        project.setEgen_source_path(dir + "/project");
        ToolsDataSourceHelper.delete(environment.getToolsDataSource("oldbase"), env, project);
        assertFalse(new File(env + "/resource/datasources/oldbase.xml").exists());
    }

    @Test
    void deploymentProfileIsSavedListedAndRunsItsBuildFile(@TempDir Path dir) throws Exception {
        Project project = new Project();
        project.setSource_path(dir + "/src");
        project.setHtml_path(dir + "/web/");
        FileIo.write(dir + "/work/index.jsp", "<p>shop</p>");
        FileIo.write(dir + "/common.xml", "<project name=\"common\"><property name=\"suffix\" value=\"zip\"/></project>\n");
        // The zip lands at dir/shop.zip only if runDeploy hands the profile's archive name and
        // working directory to the build as archiveName and workingDirectory. It also needs
        // common.xml, which supplies suffix=zip, to be imported relative to the build file.
        FileIo.write(dir + "/build.xml", "<project name=\"deploy\" default=\"pack\">\n<import file=\"common.xml\"/>\n"
                + "<property name=\"target.file\" value=\"${archiveName}.${suffix}\"/>\n"
                + "<target name=\"pack\"><zip destfile=\"${target.file}\" basedir=\"${workingDirectory}\"/></target>\n</project>\n");
        DeploymentProfile profile = new DeploymentProfile();
        profile.setDeploymentProfileName("test");
        profile.setAntBuildFile(dir + "/build.xml");
        profile.setAntTarget("pack");
        profile.setWorkingDirectory(dir + "/work");
        profile.setArchiveName(dir + "/shop");
        DeploymentProfileHelper.save(profile, project);

        assertEquals("[test]", DeploymentProfileHelper.listNames(project).toString());
        DeploymentProfile read = new DeploymentProfile();
        read.setDeploymentProfileName("test");
        // load fills the given profile by its name, so only the name is set beforehand.
        DeploymentProfileHelper.load(read, project);
        assertEquals(dir + "/work", read.getWorkingDirectory());
        DeploymentProfileHelper.runDeploy(read, project);
        try (ZipFile zip = new ZipFile(dir + "/shop.zip")) {
            assertTrue(zip.getEntry("index.jsp") != null);
        }
        DeploymentProfileHelper.delete(read, project);
        assertEquals("[]", DeploymentProfileHelper.listNames(project).toString());
    }

    @Test
    void enumerationsAreFoundAndDeletedOnlyUnderTheirRoot(@TempDir Path dir) throws Exception {
        Project project = new Project();
        project.setHtml_path(dir + "/web");
        project.setEnumeration_path("enum");
        // The enumeration folder is the html path, the enumeration path and the locale joined by
        // slashes; an empty locale maps to default.
        assertEquals(dir + "/web/enum/pt_BR", EnumerationHelper.findEnumerationPath("pt_BR", project));
        assertEquals(dir + "/web/enum/default", EnumerationHelper.findEnumerationPath("", project));
        FileIo.write(dir + "/web/enum/default/colors.xml", "<x/>");
        // A null locale deletes from the default folder.
        EnumerationHelper.delete("colors.xml", null, project);
        assertFalse(new File(dir + "/web/enum/default/colors.xml").exists());
        FileIo.write(dir + "/web/secret.xml", "<x/>");
        // A name that climbs out of the enumeration root must fail and leave the file outside the
        // root untouched.
        assertThrows(Exception.class, () -> EnumerationHelper.delete("../../secret.xml", null, project));
        assertTrue(new File(dir + "/web/secret.xml").exists());
    }
}
