/*
 * Gives a blank button's handler code: one statement that resets the page's form bean with the
 * mapping and the request.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * blank_button_action: empties the form.
 */
public class BlankButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return "form.reset(mapping, request);\n";
    }
}
