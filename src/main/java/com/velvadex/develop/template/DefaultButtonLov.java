/*
 * Renders a plain button whose onclick opens the LOV action in a window named 'lov'. The URL
 * always carries a callback parameter with the function name from LovScript.functionName. It also
 * carries one parameter per configured item, whose value is read from the current form's element
 * when the button is clicked. The window feature string collects only the options that are set,
 * except scrollbars, which is always written.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Lov;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * default_button_lov: the button that opens the LOV action in a window of the LOV's size,
 * position and options. Each "name=field" parameter sends that field's value; the window calls
 * back the function LOV_SCRIPT writes for the field.
 */
public class DefaultButtonLov extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Lov lov = (Lov) parameter.getAttribute(Constants.LOV);
        String form = "this.form";
        // The URL is a JavaScript expression that concatenates quoted pieces, so field values are
        // added in the browser rather than now.
        StringBuffer url = new StringBuffer("'" + lov.getLovAction() + "?callback=" + LovScript.functionName(lov) + "'");
        ArrayList parameters = lov.getLovParameters();
        for (int i = 0; parameters != null && i < parameters.size(); i++) {
            String item = (String) parameters.get(i);
            if (TemplateHelper.empty(item)) continue;
            // An item without '=' uses the same text as the parameter name and the element name.
            // Example: "code=item_code" sends &code= with the value of element item_code, while
            // "code" alone reads element code.
            String name = item.indexOf('=') < 0 ? item : item.substring(0, item.indexOf('='));
            String field = item.indexOf('=') < 0 ? item : item.substring(item.indexOf('=') + 1);
            url.append(" + '&" + name + "=' + encodeURIComponent(" + form + ".elements['" + field + "'].value)");
        }
        StringBuffer options = new StringBuffer();
        option(options, "height", lov.getLovHeight());
        option(options, "width", lov.getLovWidth());
        option(options, "top", lov.getLovTop());
        option(options, "left", lov.getLovLeft());
        // Scrollbars is always present, as yes or no. The other options go through option and are
        // dropped when empty.
        option(options, "scrollbars", lov.getLovScrollbars() ? "yes" : "no");
        option(options, "channelmode", lov.getLov_channelmode());
        option(options, "directories", lov.getLov_directories());
        option(options, "fullscreen", lov.getLov_fullscreen());
        option(options, "location", lov.getLov_location());
        option(options, "menubar", lov.getLov_menubar());
        option(options, "resizable", lov.getLov_resizable());
        option(options, "status", lov.getLov_status());
        option(options, "titlebar", lov.getLov_titlebar());
        option(options, "toolbar", lov.getLov_toolbar());
        return "<input type=\"button\"" + TemplateHelper.attribute("value", lov.getLovLabel()) + TemplateHelper.attribute("class", lov.getLovStyleClass())
                + TemplateHelper.attribute("style", lov.getLovStyle()) + " onclick=\"window.open(" + url + ", 'lov', '" + options + "')"
                + (lov.getLov_modal() ? ".focus()" : "") + "\"/>";
    }

    private static void option(StringBuffer options, String name, String value) {
        // Empty values are skipped, and commas go only between entries. Example: height 300 and
        // width 400 give "height=300,width=400".
        if (TemplateHelper.empty(value)) return;
        if (options.length() > 0) options.append(',');
        options.append(name).append('=').append(value);
    }
}
