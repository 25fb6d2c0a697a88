package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;

import java.util.ArrayList;

/**
 * pop_button_action: hands the form's values, by field, to the page under "popValues", for a pop-up page to send back to its opener.
 */
public class PopButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        StringBuffer java = new StringBuffer("java.util.Map<String, String> popValues = new java.util.HashMap<String, String>();\n");
        ArrayList fields = TemplateHelper.valueFields(block);
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            java.append("popValues.put(" + TemplateHelper.literal(TemplateHelper.property(field)) + ", " + getter(field) + ");\n");
        }
        return java.append("request.setAttribute(\"popValues\", popValues);\n").toString();
    }
}
