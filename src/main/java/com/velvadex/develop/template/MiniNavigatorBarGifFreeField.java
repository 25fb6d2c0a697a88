package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Free;
import com.velvadex.util.process.ProcessParameter;

/**
 * mini_navigator_bar_gif_free_field: previous and next images that send the block's position button with the move.
 */
public class MiniNavigatorBarGifFreeField extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Free free = (Free) parameter.getAttribute(Constants.FIELD);
        return NavigatorBar.bar(free, new String[] {"previous", "next"}, true);
    }
}
