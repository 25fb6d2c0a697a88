package com.velvadex.develop.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.generator.ElementRelation;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.GeneratorHelper;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.FieldRelation;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.jdbc.JdbcUtil;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemTemplatesTest {

    @Test
    void buttonsGiveTheirSqlOnEachBlocksTable(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        Pages.block(page, "client", "CLIENT", new Text[] {Pages.text("id", "ID", true), Pages.text("name", "NAME", false),
                Pages.text("city", "CITY", false)}, new String[] {"insert", "update", "delete", "select"});
        Pages.block(page, "order", "ORDERS", new Text[] {Pages.text("number", "NUM", true)}, new String[] {"insert"});
        GeneratorHelper.make(page, true, false, false, true, false, false);
        String action = FileIo.read(dir + "/src/com/example/shop/ClientAction.java");
        assertTrue(action.contains("\"INSERT INTO CLIENT (ID, NAME, CITY) VALUES (?, ?, ?)\""), action);
        assertTrue(action.contains("\"UPDATE CLIENT SET NAME = ?, CITY = ? WHERE ID = ?\""), action);
        assertTrue(action.contains("\"DELETE FROM CLIENT WHERE ID = ?\""), action);
        assertTrue(action.contains("\"SELECT ID, NAME, CITY FROM CLIENT WHERE 1 = 1\"") && action.contains("\" AND CITY = ?\""), action);
        assertTrue(action.contains("\"INSERT INTO ORDERS (NUM) VALUES (?)\""), action);
        assertTrue(action.contains("lookup(\"java:comp/env/jdbc/test\")"), action);
        assertFalse(action.matches("(?s).*\" \\+ form\\.get.*"), action);
    }

    @Test
    void buttonCodeFollowsTheFieldsRulesAndTheWrittenWhere(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        Text id = Pages.text("id", "ID", true);
        Text created = Pages.text("created", "CREATED", false);
        created.setUpdate_allowed(false);
        Text total = Pages.text("total", "TOTAL", false);
        total.setInsert_allowed(false);
        BlockForm block = Pages.block(page, "client", "CLIENT", new Text[] {id, created, total}, new String[] {"insert", "update", "delete"});
        BaseButton insert = block.getButton("client_insert");
        BaseButton update = block.getButton("client_update");
        BaseButton delete = block.getButton("client_delete");
        delete.setWhere_clause("STATUS <> 'closed'");
        assertTrue(insert.getAction_code().contains("\"INSERT INTO CLIENT (ID, CREATED) VALUES (?, ?)\""));
        assertTrue(update.getAction_code().contains("\"UPDATE CLIENT SET TOTAL = ? WHERE ID = ?\""));
        assertTrue(update.getAction_code().contains("statement.setString(2, form.getId());"));
        assertTrue(delete.getAction_code().contains("\"DELETE FROM CLIENT WHERE ID = ? AND (STATUS <> 'closed')\""));
    }

    @Test
    void triggerCodeFollowsItsConnectionType(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        BlockForm block = Pages.block(page, "client", "CLIENT", new Text[] {Pages.text("id", "ID", true)}, new String[] {"insert"});
        Trigger trigger = new Trigger();
        trigger.setName("audit");
        trigger.setBusinessProcess("com.example.Audit");
        block.getButton("client_insert").addTrigger(trigger);
        HashMap properties = new HashMap();
        properties.put("data_source", "jdbc/audit");
        trigger.setTriggerSetProperty(properties);
        Set codes = new HashSet();
        String[] types = {"pool", "conn", "session"};
        for (int i = 0; i < types.length; i++) {
            trigger.setConnectionType(types[i]);
            trigger.getTriggerTemplate();
            String code = trigger.getTriggerCode();
            assertTrue(code.contains("new com.example.Audit().execute(form, request, j);"), code);
            codes.add(code);
        }
        assertEquals(3, codes.size());
        trigger.setConnectionType("pool");
        assertTrue(trigger.getTriggerCode().contains("JdbcUtil(\"jdbc/audit\")"));
        trigger.setTransact(true);
        assertTrue(trigger.getTriggerCode().contains("rollback()"));
    }

    @Test
    void eachFreeFieldGivesItsOwnPiece(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Client");
        BlockForm block = Pages.block(page, "client", "CLIENT", new Text[0], new String[] {"pos"});
        String[] aliases = {"navigator_bar_gif_free_field", "navigator_bar_free_field", "mini_navigator_bar_gif_free_field",
                "explorer_free_field", "bar_free_field", "separator_table_free_field", "end_separator_table_free_field",
                "tr_separator_free_field", "start_fieldset_free_field", "end_fieldset_free_field"};
        Set pieces = new HashSet();
        for (int i = 0; i < aliases.length; i++) {
            Free free = new Free();
            free.setName("free" + i);
            free.setLabel("Address");
            block.addField(free);
            free.setTemplate(aliases[i]);
            String code = free.getCodeItem();
            assertNotEquals("", code);
            pieces.add(code);
            if (aliases[i].startsWith("start_fieldset")) assertTrue(code.contains("<legend>Address</legend>"), code);
        }
        assertEquals(aliases.length, pieces.size());
    }

    @Test
    void lovRelationAndScriptsWorkTogether(@TempDir Path dir) throws Exception {
        Generator page = Pages.page(Pages.project(dir), "Order");
        Text city = Pages.text("city", "CITY", true);
        city.setLabel("City");
        Text country = Pages.text("countryName", "NAME", false);
        BlockForm block = Pages.block(page, "order", "ORDERS", new Text[] {city, country}, new String[0]);
        city.setLov("cities.do");
        city.getLovObject().addLovParameter("country=countryName");
        FieldRelation relation = new FieldRelation();
        relation.setDb_object("COUNTRIES");
        ElementRelation pair = new ElementRelation();
        pair.setMaster_name("city");
        pair.setSlave_name("CAPITAL");
        relation.addElement(pair);
        relation.setFieldRelationTemplate("default_field_relation");
        country.setField_relation(relation);

        String lov = city.getLov();
        assertTrue(lov.contains("window.open('../lov/cities.do?callback=order_city_lov' + '&country=' + encodeURIComponent(this.form.elements['countryName'].value)"), lov);
        assertTrue(lov.contains("height=510,width=730"), lov);
        block.setScript_template("LOV_SCRIPT");
        String script = block.getScript_block();
        assertTrue(script.contains("function order_city_lov(values)") && script.contains("form.elements['city'].value = values['return0'];"), script);
        block.setScript_template("CLIENT_VALIDATION_SCRIPT");
        assertTrue(block.getScript_block().contains("if (value == '') { alert(\"City is required\");"));
        String code = relation.getFieldRelationCode();
        assertTrue(code.contains("\"SELECT NAME FROM COUNTRIES WHERE CAPITAL = ?\"") && code.contains("statement.setString(1, relationForm.getCity());"), code);
        assertTrue(block.getForm_code().indexOf("SELECT NAME FROM COUNTRIES") < block.getForm_code().indexOf("property=\"countryName\""));
    }

    /** A products page started and compiled: a filtered block with a transactional and a session trigger and an explorer. */
    static Generator products(Generated run) throws Exception {
        Generator page = Pages.page(Generated.project(run.dir), "Product");
        BlockForm block = Pages.block(page, "product", "PRODUCTS", new Text[] {Pages.text("id", "ID", true), Pages.text("name", "NAME", false),
                Pages.text("rating", "RATING", false)}, new String[] {"insert", "update", "delete", "select", "pos"});
        block.setWhere_clause("ACTIVE = 'Y' OR ACTIVE IS NULL");
        block.setOrder_by("ID");
        Trigger transact = new Trigger();
        transact.setName("audit");
        transact.setBusinessProcess(Audit.class.getName());
        transact.setConnectionType("pool");
        transact.setTransact(true);
        block.getButton("product_update").addTrigger(transact);
        Trigger session = new Trigger();
        session.setName("audit");
        session.setBusinessProcess(Audit.class.getName());
        block.getButton("product_insert").addTrigger(session);
        Free explorer = new Free();
        explorer.setName("explorer");
        explorer.setLabel("Product");
        explorer.setTemplate("explorer_free_field");
        block.addField(explorer);
        String messages = run.start(page);
        assertFalse(messages.contains("error"), messages);
        return page;
    }

    static Map<String, String> press(String button, String... values) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(button, "1");
        for (int i = 0; i < values.length; i += 2) parameters.put(values[i], values[i + 1]);
        return parameters;
    }

    static final String[] TABLES = {"CREATE TABLE PRODUCTS (ID VARCHAR(9) PRIMARY KEY, NAME VARCHAR(20), RATING VARCHAR(2), ACTIVE CHAR(1))",
        "INSERT INTO PRODUCTS VALUES ('1', 'Pen', '5', 'Y'), ('2', 'Cup', '3', 'Y'), ('3', 'Ink', '3', NULL), ('4', 'Old', '3', 'N')",
        "CREATE TABLE AUDIT (ID VARCHAR(9), NAME VARCHAR(20))"};

    @Test
    void aWrittenWhereKeepsTheRecordsKeyAndIsParenthesised(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, TABLES);
        Generator page = products(run);
        run.press(page, run.request(press("product_delete", "id", "2")));
        assertEquals("1;3;4;", Generated.rows("SELECT ID FROM PRODUCTS ORDER BY ID"));
        ActionForm found = run.press(page, run.request(press("product_select", "rating", "3")));
        assertEquals("Ink", BeanUtils.getProperty(found, "name"));
    }

    @Test
    void triggersRunByDefaultInTheirTransactionOnTheFormAsSent(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, TABLES);
        Generator page = products(run);
        HttpServletRequest failing = run.request(press("product_update", "id", "1", "name", "fail"));
        run.press(page, failing);
        assertEquals("audit refused", failing.getAttribute("error"));
        run.press(page, run.request(press("product_update", "id", "1", "name", "Pencil")));
        assertEquals("1,Pencil;", Generated.rows("SELECT * FROM AUDIT"));

        new JdbcUtil(run.request(press("none")), "jdbc/shop");
        ActionForm inserted = run.press(page, run.request(press("product_insert", "id", "9", "name", "Lamp")));
        assertEquals("1,Pencil;9,Lamp;", Generated.rows("SELECT * FROM AUDIT ORDER BY ID"));
        assertEquals(null, BeanUtils.getProperty(inserted, "name"));
    }

    @Test
    void explorerLinksMoveTheBlockToTheirRecord(@TempDir Path dir) throws Exception {
        Generated run = new Generated(dir, TABLES);
        Generator page = products(run);
        String html = run.show(FileIo.read(dir + "/web/shop/ProductEdit.jsp"), run.request(press("none")));
        Matcher links = Pattern.compile("<a href=\"/app/ProductEdit.do\\?([^\"]*)\">Product (\\d)</a>").matcher(html);
        Map<String, String> third = null;
        int count = 0;
        while (links.find()) {
            count++;
            if (links.group(2).equals("3")) third = press("none", links.group(1).replaceAll("[=&]", "\u0000").split("\u0000"));
        }
        assertEquals(3, count, html);
        assertEquals("Ink", BeanUtils.getProperty(run.press(page, run.request(third)), "name"));
    }
}
