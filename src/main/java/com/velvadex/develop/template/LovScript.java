package com.velvadex.develop.template;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.Lov;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * LOV_SCRIPT: for each field of the block that has a LOV, the function the LOV window calls with
 * the values it returns; each "returnN=field" entry of the LOV puts returnN into that field.
 */
public class LovScript extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Block block = (Block) parameter.getAttribute(Constants.BLOCK);
        StringBuffer js = new StringBuffer("<script type=\"text/javascript\">\n");
        Vector fields = block instanceof BlockForm ? ((BlockForm) block).getFields() : null;
        for (int i = 0; fields != null && i < fields.size(); i++) {
            Lov lov = ((Field) fields.get(i)).getLovObject();
            if (lov == null) continue;
            js.append("function " + functionName(lov) + "(values) {\n");
            js.append("var form = document.forms['" + formName((BlockForm) block) + "'];\n");
            ArrayList returns = lov.getLovReturns();
            for (int j = 0; returns != null && j < returns.size(); j++) {
                String item = (String) returns.get(j);
                if (item == null || item.indexOf('=') < 0) continue;
                String key = item.substring(0, item.indexOf('='));
                String target = item.substring(item.indexOf('=') + 1);
                js.append("if (values['" + key + "'] != null) form.elements['" + target + "'].value = values['" + key + "'];\n");
            }
            js.append("}\n");
        }
        return js.append("</script>\n").toString();
    }

    /** The function a field's LOV window calls with its values. */
    public static String functionName(Lov lov) {
        Field field = lov.retrieveParent();
        return field.retrieveParent().getName() + "_" + field.getName() + "_lov";
    }

    /** The name Struts gives the block's html:form: its form bean's. */
    public static String formName(BlockForm block) {
        boolean grid = block.getGridProperties() != null && block.getGridProperties().getDefaultGridSize() > 0;
        return TemplateHelper.page(block).getFile_name() + (grid ? "Grid" : "") + "ActionForm";
    }
}
