package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * insert_button_action: inserts the insert-allowed fields into the block's table, then empties the form.
 */
public class InsertButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return insert(button, block, columns(block, "insert"), true);
    }
}
