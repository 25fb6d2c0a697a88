package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;

import java.util.ArrayList;

/**
 * delete_button_action: deletes the current record, found by its key fields or the where clause, then empties the form.
 */
public class DeleteButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        ArrayList parameters = new ArrayList();
        String sql = "DELETE FROM " + table(button, block) + where(button, block, parameters);
        return withConnection(button, prepare(sql, parameters) + "statement.executeUpdate();\nstatement.close();\n") + RESET;
    }
}
