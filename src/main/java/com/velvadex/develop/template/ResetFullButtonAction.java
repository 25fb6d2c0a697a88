package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * reset_full_button_action: empties the form and drops it, and the block's position, from the session.
 */
public class ResetFullButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return "form.reset(mapping, request);\nif (mapping.getAttribute() != null) request.getSession().removeAttribute(mapping.getAttribute());\n"
                + "request.getSession().removeAttribute(" + TemplateHelper.literal(block.getName() + "_position") + ");\n";
    }
}
