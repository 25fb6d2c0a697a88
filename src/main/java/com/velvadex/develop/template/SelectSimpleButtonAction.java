package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

import java.util.ArrayList;

/**
 * select_simple_button_action: reads the first record of the query as written, with no condition from the form.
 */
public class SelectSimpleButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        String where = piece(button.getWhere_clause(), block.getWhere_clause());
        return select(button, block, TemplateHelper.empty(where) ? "" : " WHERE " + where, new ArrayList(), false);
    }
}
