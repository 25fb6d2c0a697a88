package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

/**
 * refresh_button_action: reads the current record again, by its key fields or the where clause.
 */
public class RefreshButtonAction extends SelectPkButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        return super.code(button, block);
    }
}
