/*
 * Storage tests that save a template set and a project under a temporary root directory, then load
 * each back through a different entry point than the one that saved it. TemplateSetHelper.save is
 * paired with TemplateSet.newInstance and the alias map, and ProjectHelper.saveProject with the
 * project environment's lookup by name. Each test therefore shows that the saving and loading
 * sides agree on where and how the data is stored.
 */
package com.velvadex.develop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.velvadex.develop.configuration.TemplateDef;
import com.velvadex.develop.configuration.TemplateSet;
import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.resource.ProjectEnviroment;
import com.velvadex.develop.resource.ProjectHelper;
import java.nio.file.Path;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StorageTest {

    @Test
    void templateSetSavedIsReadBack(@TempDir Path root) throws Exception {
        TemplateSet set = new TemplateSet();
        set.setTemplateSetName("Mine");
        TemplateDef def = new TemplateDef();
        def.setTemplateAlias("insert_button_action");
        def.setTemplateImplementation("com.example.Insert");
        def.setTemplateType("button");
        ArrayList templates = new ArrayList();
        templates.add(def);
        set.setTemplates(templates);
        // newInstance below is given the same name and root that this save uses.
        TemplateSetHelper.save(set, root.toString());

        TemplateSet read = TemplateSet.newInstance("Mine", root.toString());
        assertEquals("Mine", read.getTemplateSetName());
        TemplateDef readDef = (TemplateDef) read.getTemplates().get(0);
        assertEquals("com.example.Insert", readDef.getTemplateImplementation());
        assertEquals("button", readDef.getTemplateType());
        // templateSetMap maps each template alias to its implementation class, here
        // insert_button_action to com.example.Insert.
        assertEquals("com.example.Insert", TemplateSetHelper.templateSetMap(read).get("insert_button_action"));
    }

    @Test
    void projectSavedIsFoundByTheEnvironment(@TempDir Path root) throws Exception {
        Project project = new Project();
        project.setName("Shop");
        project.setBase_package("com.example.shop");
        project.setFormatter_bracketBreak(true);
        project.setSource_path(root + "/src/");
        ProjectHelper.saveProject(project, root.toString());

        // The environment built on the same root finds the saved project by its name. Its base
        // package and boolean formatter flag come back as written.
        Project read = ProjectEnviroment.newInstance(root.toString()).getProject("Shop");
        assertNotNull(read);
        assertEquals("com.example.shop", read.getBase_package());
        assertEquals(true, read.getFormatter_bracketBreak());
    }
}
