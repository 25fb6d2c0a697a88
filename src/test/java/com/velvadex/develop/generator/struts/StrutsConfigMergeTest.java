/*
 * Checks that generating Struts settings for a page writes its form bean and action mapping into
 * the project's WEB-INF/struts-config.xml, and that later runs merge into that file. The page
 * helper builds a one-block page whose form posts to clientEdit.do. RefactorStrutsConfig turns
 * that page into a generator carrying a Struts configuration, and updateStrutsConfig writes or
 * merges it into the file. The file is then read back both as text and through ModuleConfig,
 * rebuilt from a page of another name on the same form action, and finally rewritten by hand to
 * see missing sections added.
 */
package com.velvadex.develop.generator.struts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Form;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.struts.Action;
import com.velvadex.develop.struts.ModuleConfig;
import com.velvadex.util.io.FileIo;
import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StrutsConfigMergeTest {

    /**
     * Builds a page in module shop named by the given type. That name shows up in the bean and
     * action class names, while the action path comes from the form action, so two types share the
     * /clientEdit mapping. The remove button carries an error forward besides its normal one.
     */
    static Generator page(Project project, String type) {
        Generator page = new Generator();
        page.setProject(project);
        page.setModule("shop");
        page.setFile_name(type);
        page.setApp_type("Edit");
        BlockForm block = new BlockForm();
        block.setName("clientBlock");
        Form form = new Form();
        form.setAction("clientEdit.do");
        block.setForm(form);
        Submit save = new Submit();
        save.setName("save");
        save.setForward("saved");
        block.addButton(save);
        Submit remove = new Submit();
        remove.setName("remove");
        remove.setForward("removed");
        remove.setForward_error("failed");
        block.addButton(remove);
        page.addBlock(block);
        return page;
    }

    @Test
    void pageActionsAndBeansAreMergedIntoTheProjectFile(@TempDir Path web) throws Exception {
        Project project = new Project();
        project.setBase_package("com.example");
        project.setHtml_path(web.toString());
        project.setHome_path(new File("environment").getAbsolutePath());

        Generator page = RefactorStrutsConfig.refactorStrutsGenerator(page(project, "client"), project);
        page.getStrutsConfig().updateStrutsConfig(project);
        String path = web + "/WEB-INF/struts-config.xml";
        String text = FileIo.read(path);
        assertTrue(text.startsWith("<?xml"));
        assertTrue(text.contains("<!DOCTYPE struts-config"));
        assertTrue(text.contains("<form-bean name=\"clientActionForm\" type=\"com.example.shop.clientActionForm\""));
        Action action = new ModuleConfig(path).getStrutsConfig().getActionMappings().getAction("/clientEdit");
        assertEquals("com.example.shop.clientAction", action.getType());
        // The buttons name three forwards (saved, removed and failed), yet four are expected, so
        // the generated mapping holds one more than the buttons give.
        assertEquals(4, action.getForwards().size());
        assertTrue(text.contains("<forward name=\"failed\" path=\"/shop/clientEdit.jsp\"/>"));

        Generator changed = RefactorStrutsConfig.refactorStrutsGenerator(page(project, "customer"), project);
        changed.getStrutsConfig().updateStrutsConfig(project);
        ModuleConfig merged = new ModuleConfig(path);
        // The path is the same, so the second run replaces the mapping instead of adding one:
        // there is still one action, now typed with the customer class.
        assertEquals(1, merged.getStrutsConfig().getActionMappings().getActions().size());
        assertEquals("com.example.shop.customerAction", merged.getStrutsConfig().getActionMappings().getAction("/clientEdit").getType());

        // a file without the two sections gets them
        FileIo.write(path, "<?xml version=\"1.0\"?>\n<struts-config>\n  <message-resources parameter=\"ApplicationResources\"/>\n</struts-config>\n");
        // The earlier client page is written again into this reduced file, so its action class and
        // its single form bean are the ones expected.
        page.getStrutsConfig().updateStrutsConfig(project);
        ModuleConfig added = new ModuleConfig(path);
        assertEquals("com.example.shop.clientAction", added.getStrutsConfig().getActionMappings().getAction("/clientEdit").getType());
        assertEquals(1, added.getStrutsConfig().getFormBeans().getFormBeans().size());
    }
}
