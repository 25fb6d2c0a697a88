package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;

import java.util.ArrayList;

/**
 * insert_customized_button_action: inserts only the columns the button's select clause names, as written; all insert-allowed fields when it names none.
 */
public class InsertCustomizedButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        ArrayList fields = columns(block, "insert");
        String named = button.getSelect_clause();
        if (!TemplateHelper.empty(named)) {
            ArrayList chosen = new ArrayList();
            // Fields follow the order of the select clause. Names are trimmed and compared
            // case-insensitively. A name that matches no field is dropped, and a field named twice
            // is added twice. For example, "NAME, code" picks the NAME field and then the CODE
            // field.
            String[] columns = named.split(",");
            for (int i = 0; i < columns.length; i++) {
                for (int j = 0; j < fields.size(); j++) {
                    if (((Field) fields.get(j)).getDatabase_column().equalsIgnoreCase(columns[i].trim())) chosen.add(fields.get(j));
                }
            }
            fields = chosen;
        }
        return insert(button, block, fields, true);
    }
}
