package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * navigator_bar_free_field: first, previous, next and last buttons that send the block's position button with the move.
 */
public class NavigatorBarFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return NavigatorBar.bar(free, new String[] {"first", "previous", "next", "last"}, false);
    }
}
