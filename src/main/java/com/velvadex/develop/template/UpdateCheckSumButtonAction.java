package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * update_check_sum_button_action: the update, in a transaction that is rolled back unless exactly one record changed.
 */
public class UpdateCheckSumButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return update(button, block, true);
    }
}
