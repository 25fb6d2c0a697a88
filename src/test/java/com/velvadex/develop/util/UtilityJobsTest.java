/*
 * Covers the smaller helpers: compiling one source into the project's class folder, resolving a
 * data source up the chain from button to block to page, emitting connection code, listing the CSS
 * classes of a page's stylesheet, and finding files inside dotted folders. It also covers
 * reflection helpers that copy, read and store bean properties. Holder and Source are the beans
 * for that last test: Source's getters return strings, which EditHelper converts for Holder's int,
 * boolean and double setters.
 */
package com.velvadex.develop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityJobsTest {

    @Test
    void compilerWritesTheClassOrReturnsJavacErrors(@TempDir Path dir) throws Exception {
        Project project = new Project();
        project.setClass_path(dir + "/classes");
        // The library path names a jar that does not exist, and compiling code with no external
        // dependencies must still succeed.
        project.setLibraries(dir + "/none.jar");
        FileIo.write(dir + "/src/Hello.java", "public class Hello { String greet() { return \"hi\"; } }\n");
        // An empty string means success, and the class file lands under class_path.
        assertEquals("", Compiler.compile(project, dir + "/src/Hello.java"));
        assertTrue(new File(dir + "/classes/Hello.class").exists());
        FileIo.write(dir + "/src/Broken.java", "public class Broken { int x = ; }\n");
        // Errors are returned as javac text, not thrown.
        assertTrue(Compiler.compile(project, dir + "/src/Broken.java").contains("error"));
    }

    @Test
    void dataSourceIsFoundOnTheButtonItsBlockOrItsPage() {
        Generator page = new Generator();
        BlockForm block = new BlockForm();
        block.setName("client");
        page.addBlock(block);
        Submit save = new Submit();
        save.setName("save");
        block.addButton(save);
        // With no data_source set at any level, the lookup yields null.
        assertEquals(null, DataSourceHelper.findAlternative(save));
        HashMap pageProperties = new HashMap();
        pageProperties.put("data_source", "jdbc/page");
        page.setGeneratorSetProperty(pageProperties);
        // Each setting below is narrower and wins over the broader one: page, then block, then
        // button.
        assertEquals("jdbc/page", DataSourceHelper.findAlternative(save));
        HashMap blockProperties = new HashMap();
        blockProperties.put("data_source", "jdbc/block");
        block.setBlockSetProperty(blockProperties);
        assertEquals("jdbc/block", DataSourceHelper.findAlternative(save));
        HashMap buttonProperties = new HashMap();
        buttonProperties.put("data_source", "jdbc/button");
        save.setBaseButtonSetProperty(buttonProperties);
        assertEquals("jdbc/button", DataSourceHelper.findAlternative(save));

        assertEquals("j = new com.velvadex.util.jdbc.JdbcUtil(\"jdbc/button\");\n", DataSourceHelper.connectionCreation("pool", save, "j"));
        assertEquals("c = new com.velvadex.util.jdbc.JdbcUtil(request, \"jdbc/button\");\n", DataSourceHelper.connectionCreation("conn", save, "c"));
        // "pool" builds JdbcUtil from the name, "conn" also passes the request, and "session"
        // produces no code; the third argument is the variable assigned.
        assertEquals("", DataSourceHelper.connectionCreation("session", save, "j"));
    }

    @Test
    void styleClassesOfThePageCss(@TempDir Path dir) throws Exception {
        Project project = new Project();
        project.setHtml_path(dir.toString());
        // The stylesheet is read from the css folder under the project's html path.
        FileIo.write(dir + "/css/shop.css", ".title { color: red; }\n#menu { margin: 0; }\n");
        Generator page = new Generator();
        page.setProject(project);
        page.setCss("shop.css");
        String rows = new StyleClass().getStyleClass(page);
        assertTrue(rows.contains("setCss(\"title\")>title</a></td><td> color: red; </td>"), rows);
        // Each selector becomes a row with a setCss link, and the first row shows its declaration
        // body; both the class selector and the id selector are listed.
        assertTrue(rows.contains("setCss(\"menu\")"), rows);
    }

    @Test
    void fileListSearchesFoldersWhoseNameHasADot(@TempDir Path dir) throws Exception {
        FileIo.write(dir + "/a.xml", "");
        FileIo.write(dir + "/v1.2/b.xml", "");
        // b.xml inside v1.2 is found, so a dotted folder is searched like any other folder, and
        // results are bare file names.
        assertEquals("[a.xml, b.xml]", IOHelper.retrieveFileList(dir.toString(), null, "xml", null, false).toString());
    }

    public static class Holder {
        private int count;
        private boolean active;
        private double rate;
        private ArrayList items = new ArrayList();
        /**
         * The map's name follows the same pattern as Generator's, BlockForm's and BaseButton's
         * set-property maps, which SetPropertyHelper reads and replaces at the end of the test.
         */
        private HashMap holderSetProperty;
        private String note;
        public int getCount() { return count; }
        public void setCount(int value) { count = value; }
        public boolean getActive() { return active; }
        public void setActive(boolean value) { active = value; }
        public double getRate() { return rate; }
        public void setRate(double value) { rate = value; }
        public ArrayList getItems() { return items; }
        public HashMap getHolderSetProperty() { return holderSetProperty; }
        public void setHolderSetProperty(HashMap value) { holderSetProperty = value; }
        public String getNote() { return note; }
        public void setNote(String value) { note = value; }
    }

    public static class Source {
        /**
         * Every getter returns text; null for note checks that a missing value copies across as
         * null.
         */
        public String getCount() { return "42"; }
        public String getActive() { return "true"; }
        public String getRate() { return "2.5"; }
        public String getNote() { return null; }
    }

    @Test
    void reflectionHelpersSetReadAndFindProperties() throws Exception {
        Holder holder = new Holder();
        EditHelper.set(holder, "count", new Source());
        EditHelper.set(holder, "active", new Source());
        EditHelper.set(holder, "rate", new Source());
        assertEquals(42, holder.getCount());
        assertTrue(holder.getActive());
        // "42", "true" and "2.5" become 42, true and 2.5 through the setter parameter types.
        assertEquals(2.5, holder.getRate());
        EditHelper.set(holder, "note", new Source());
        assertEquals(null, holder.getNote());

        Text field = new Text();
        field.setName("city");
        HashMap map = new HashMap();
        map.put("first", field);
        holder.getItems().add("zero");
        holder.getItems().add(map);
        // The path indexes the list with [1], the map with [first], and then reads the field's
        // name property.
        assertEquals("city", ExpressionHelper.retrieve("items[1].[first].name", holder));
        // A map that was never set yields null rather than an exception.
        assertEquals(null, ExpressionHelper.retrieve("holderSetProperty[data_source]", holder));

        // A bean with no properties map yet returns null, and updateSetProperty installs the given
        // map.
        assertEquals(null, SetPropertyHelper.retrieveSetProperty(holder));
        HashMap properties = new HashMap();
        properties.put("data_source", "jdbc/x");
        SetPropertyHelper.updateSetProperty(holder, properties);
        assertEquals("jdbc/x", SetPropertyHelper.retrieveSetProperty(holder).get("data_source"));
    }
}
