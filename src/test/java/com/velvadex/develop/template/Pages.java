/*
 * Builds the minimal project, page, text field and form block that the template tests generate
 * from. project places source, web, class and generator paths under one folder, with base package
 * com.example, formatter settings and a database name. page sets module "shop" and type "Edit", so
 * a page named Client produces files such as web/shop/ClientEdit.jsp and
 * src/com/example/shop/ClientAction.java. block attaches a form, the given fields and one submit
 * button per template name to the page.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Form;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.resource.Project;
import java.io.File;
import java.nio.file.Path;

/** Pages and projects built in code for the template tests. */
class Pages {

    /** A project writing under the folder, with the shipped template set. */
    static Project project(Path folder) {
        Project project = new Project();
        project.setName("Test");
        project.setBase_package("com.example");
        project.setSource_path(folder.resolve("src") + "/");
        project.setHtml_path(folder.resolve("web") + "/");
        project.setClass_path(folder.resolve("classes").toString());
        project.setEgen_source_path(folder + "/");
        project.setHome_path(new File("environment").getAbsolutePath());
        project.setFormatter_identation("4");
        project.setFormatter_lineLength("200");
        project.setDatabase("jdbc/test");
        return project;
    }

    /**
     * Module and type are fixed, so only the file name varies between tests.
     */
    static Generator page(Project project, String name) {
        Generator page = new Generator();
        page.setProject(project);
        page.setModule("shop");
        page.setFile_name(name);
        page.setApp_type("Edit");
        return page;
    }

    static Text text(String name, String column, boolean key) {
        Text text = new Text();
        text.setName(name);
        text.setDatabase_column(column);
        // The key flag is stored as not_null, which makes the field required in the generated
        // form.
        text.setNot_null(key);
        return text;
    }

    /** A form block over the table with its fields and one submit button a template. */
    static BlockForm block(Generator page, String name, String table, Text[] fields, String[] buttons) {
        BlockForm block = new BlockForm();
        block.setName(name);
        block.setDb_object(table);
        Form form = new Form();
        // For a page named Client this gives "ClientEdit.do", matching the "/ClientEdit" form
        // action in the generated JSP.
        form.setAction(page.getFile_name() + page.getApp_type() + ".do");
        block.setForm(form);
        page.addBlock(block);
        for (int i = 0; i < fields.length; i++) block.addField(fields[i]);
        for (int i = 0; i < buttons.length; i++) {
            BaseButton button = new Submit();
            // For block "client" and template "insert", the button is named client_insert and uses
            // the insert_button_action template.
            button.setName(name + "_" + buttons[i]);
            button.setTemplate(buttons[i] + "_button_action");
            block.addButton(button);
        }
        return block;
    }
}
