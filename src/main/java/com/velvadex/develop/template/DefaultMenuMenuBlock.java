package com.velvadex.develop.template;

import com.velvadex.develop.generator.menu.BlockMenu;
import com.velvadex.develop.menu.MenuGenerator;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

/**
 * default_menu_menu_block: reads the block's menu file (relative to the html path when the block
 * says so) and renders its menu with the renderer the block names, the simple one by default.
 */
public class DefaultMenuMenuBlock {

    public void execute(ProcessContext context, ProcessParameter parameter) throws Exception {
        BlockMenu block = (BlockMenu) parameter.getAttribute(Constants.BLOCK_MENU);
        String file = block.getFile_menu();
        if (block.getMenuRelativePath()) file = TemplateHelper.page(block).getProject().getHtml_path() + "/" + file;
        String xml = FileIo.read(file);
        if (xml == null) throw new java.io.FileNotFoundException("Menu file " + file);
        MenuGenerator menu = new MenuGenerator().readXml(new MenuGenerator(), xml);
        ProcessParameter render = new ProcessParameter();
        render.setAttribute(Constants.MENU, menu.getMenu());
        String renderer = TemplateHelper.empty(block.getType_menu()) ? "com.velvadex.util.template.menu.SimpleMenuTemplate" : block.getType_menu();
        ProcessFacade.execute(renderer, context, render);
        parameter.setAttribute(Constants.TEMPLATE_RETURN, render.getAttribute(Constants.TEMPLATE_RETURN));
    }
}
