package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * update_button_action: updates the update-allowed fields of the current record, found by its key fields or the where clause.
 */
public class UpdateButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return update(button, block, false);
    }
}
