package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * insert_no_clear_button_action: inserts the insert-allowed fields and keeps the form's values.
 */
public class InsertNoClearButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return insert(button, block, columns(block, "insert"), false);
    }
}
