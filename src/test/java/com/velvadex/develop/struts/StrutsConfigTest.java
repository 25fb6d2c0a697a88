/*
 * Checks the parser and writer for Struts configuration files. A full document is parsed into
 * StrutsConfig, written back with toStrutsXml and parsed again, while single parts are built
 * straight from the text of one element. The CONFIG sample holds every top-level section, so the
 * tests can check section order, defaults for missing attributes, nested children and ignored
 * comments.
 */
package com.velvadex.develop.struts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.util.io.Xml;
import com.velvadex.util.system.Menu;
import org.junit.jupiter.api.Test;

class StrutsConfigTest {

    /**
     * Holds every top-level section once, in the order the Struts DTD lists them. clientEdit omits
     * validate, and /list sets it to false.
     */
    static final String CONFIG = "<?xml version=\"1.0\"?>\n<struts-config>\n"
            + "  <data-sources>\n    <data-source key=\"db\" type=\"org.h2.Driver\">\n"
            + "      <set-property property=\"url\" value=\"jdbc:h2:mem:x\"/>\n    </data-source>\n  </data-sources>\n"
            + "  <form-beans>\n    <form-bean name=\"clientForm\" type=\"com.example.ClientForm\"/>\n"
            + "    <form-bean name=\"gridForm\" type=\"org.apache.struts.action.DynaActionForm\">\n"
            + "      <form-property name=\"lines\" type=\"java.lang.String[]\" size=\"10\"/>\n    </form-bean>\n  </form-beans>\n"
            + "  <global-exceptions>\n    <exception key=\"err.db\" type=\"java.sql.SQLException\" path=\"/error.jsp\"/>\n  </global-exceptions>\n"
            + "  <global-forwards>\n    <forward name=\"home\" path=\"/index.jsp\"/>\n  </global-forwards>\n"
            + "  <action-mappings>\n"
            + "    <action path=\"/clientEdit\" type=\"com.example.ClientAction\" name=\"clientForm\" scope=\"session\">\n"
            + "      <forward name=\"same\" path=\"/shop/clientEdit.jsp\"/>\n      <forward name=\"done\" path=\"/shop/done.jsp\"/>\n    </action>\n"
            + "    <action path=\"/list\" type=\"com.example.ListAction\" validate=\"false\">\n"
            + "      <forward name=\"same\" path=\"/shop/list.jsp\"/>\n    </action>\n"
            + "  </action-mappings>\n"
            + "  <controller processorClass=\"com.example.Processor\"/>\n"
            + "  <message-resources parameter=\"ApplicationResources\"/>\n"
            + "  <plug-in className=\"com.example.Plugin\">\n    <set-property property=\"path\" value=\"/WEB-INF/x.xml\"/>\n  </plug-in>\n"
            + "</struts-config>\n";

    @Test
    void parsedDocumentWritesBackTheSameModelInDtdOrder() {
        StrutsConfig config = new StrutsConfig(CONFIG);
        String written = config.toStrutsXml();
        StrutsConfig again = new StrutsConfig(written);
        // Writing, parsing and writing again must give the same text, so a second pass changes
        // nothing.
        assertEquals(written, again.toStrutsXml());

        assertEquals(2, again.getFormBeans().getFormBeans().size());
        assertNotNull(again.getController());
        assertEquals(2, again.getActionMappings().getActions().size());
        assertFalse(again.getActionMappings().getAction("/list").getValidate());
        // validate defaults to true when the attribute is absent.
        assertTrue(again.getActionMappings().getAction("/clientEdit").getValidate());
        assertEquals(2, again.getActionMappings().getAction("/clientEdit").getForwards().size());
        // With no type attribute on action-mappings, the type stays null.
        assertEquals(null, again.getActionMappings().getType());
        String[] order = {"<data-sources", "<form-beans", "<global-exceptions", "<global-forwards",
                "<action-mappings", "<controller", "<message-resources", "<plug-in"};
        // Each section's first opening tag must come after the tag of the section before it,
        // matching the DTD order.
        for (int i = 1; i < order.length; i++) {
            assertTrue(written.indexOf(order[i - 1]) < written.indexOf(order[i]), order[i - 1] + " before " + order[i]);
        }
        assertTrue(written.contains("value=\"/WEB-INF/x.xml\""));
    }

    @Test
    void actionKeepsItsOwnAttributesAndSurvivesTheToolsXml() throws Exception {
        // A part is built from the text after its element name: the attributes, the closing >, and
        // then the body.
        Action action = new Action(" path=\"/list\" validate=\"false\">\n      <forward name=\"same\" path=\"/shop/list.jsp\"/>\n    ");
        assertEquals("/list", action.getPath());
        assertEquals(null, action.getName());
        // toXml writes the tool's own XML form. Reading it back into a fresh Action must keep
        // validate false and give the same Struts output.
        Action read = (Action) Xml.readXml(new Action(), action.toXml());
        assertFalse(read.getValidate());
        assertEquals(action.toStrutsXml(), read.toStrutsXml());

        // The action's menu is labelled with its path and links to the Struts action edit form.
        Menu menu = read.getMenu("root:Action:0");
        assertEquals("/list", menu.getLabel());
        assertTrue(menu.getExtraLink().contains("../struts/EditStrutsActionForm.do"));
        assertEquals(3, menu.getSub_menus().size());
    }

    @Test
    void commentedOutEntriesStayDead() {
        // An action inside an XML comment must be neither parsed nor written back.
        StrutsConfig config = new StrutsConfig(CONFIG.replace("  </action-mappings>",
                "    <!-- <action path=\"/old\" type=\"com.example.OldAction\"/> -->\n  </action-mappings>"));
        assertEquals(2, config.getActionMappings().getActions().size());
        assertFalse(config.toStrutsXml().contains("/old"));
    }

    @Test
    void eachPartTakesOnlyItsOwnAttributesAndChildren() {
        // The bean has one set-property of its own and another nested inside a form-property. Only
        // the first may count toward the bean, and only the second toward that form-property.
        FormBean bean = new FormBean(" name=\"gridForm\" type=\"org.apache.struts.action.DynaActionForm\">\n"
                + "      <set-property property=\"a\" value=\"1\"/>\n"
                + "      <form-property name=\"size\" type=\"int\"/>\n"
                + "      <form-property name=\"lines\" type=\"java.lang.String\" initial=\"x\">\n"
                + "        <set-property property=\"b\" value=\"2\"/>\n      </form-property>\n    ");
        assertEquals(1, bean.getSetProperties().size());
        assertEquals(2, bean.getFormProperties().size());
        FormProperty size = (FormProperty) bean.getFormProperties().get(0);
        assertNull(size.getInitial());
        assertEquals(0, size.getSetProperties().size());
        assertEquals(1, ((FormProperty) bean.getFormProperties().get(1)).getSetProperties().size());

        // FormBeans also accepts a self-closing form-bean.
        assertEquals(1, new FormBeans("<form-bean name=\"a\" type=\"com.example.A\"/>").getFormBeans().size());
        // Attributes are matched by exact name: key fills neither property nor value, and any
        // attribute that is missing stays null.
        SetProperty noProperty = new SetProperty(" key=\"k\" value=\"v\"");
        assertNull(noProperty.getProperty());
        assertEquals("v", noProperty.getValue());
        SetProperty noValue = new SetProperty(" property=\"abc\" key=\"k\"");
        assertEquals("abc", noValue.getProperty());
        assertNull(noValue.getValue());
    }
}
