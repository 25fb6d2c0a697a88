package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

import java.util.ArrayList;

/**
 * select_button_action: finds the first record matching every field the user filled (and the where clause as written) and shows it.
 */
public class SelectButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        String where = piece(button.getWhere_clause(), block.getWhere_clause());
        return select(button, block, TemplateHelper.empty(where) ? "" : " WHERE (" + where + ")", new ArrayList(), true);
    }
}
