package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

import java.util.ArrayList;

/**
 * select_pk_button_action: reads the record of the key fields (or the where clause as written) into the form.
 */
public class SelectPkButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        ArrayList parameters = new ArrayList();
        return select(button, block, where(button, block, parameters), parameters, false);
    }
}
