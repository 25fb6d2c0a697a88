// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.template.menu;

import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessParameter;
import com.velvadex.util.system.Menu;

import java.util.Vector;

/**
 * Renders the Menu handed in under "com.velvadex.util.system.Menu" as nested lists: each node's
 * label with its link fragment, its sub-menus in a list below it. The HTML goes back under
 * "com.velvadex.develop.template.TEMPLATE_RETURN".
 */
public class SimpleMenuTemplate {

    public void execute(ProcessContext context, ProcessParameter parameter) throws Exception {
        Menu menu = (Menu) parameter.getAttribute("com.velvadex.util.system.Menu");
        StringBuffer html = new StringBuffer();
        if (menu != null) html.append("<ul class=\"menu\">\n").append(item(menu)).append("</ul>\n");
        parameter.setAttribute("com.velvadex.develop.template.TEMPLATE_RETURN", html.toString());
    }

    /** One list item: the node and, when it has any, the list of its sub-menus. */
    protected String item(Menu menu) {
        StringBuffer html = new StringBuffer("<li>" + node(menu));
        Vector subs = menu.getSub_menus();
        if (subs != null && subs.size() > 0) {
            html.append("\n").append(listStart(menu));
            for (int i = 0; i < subs.size(); i++) html.append(item((Menu) subs.get(i)));
            html.append("</ul>\n");
        }
        return html.append("</li>\n").toString();
    }

    protected String node(Menu menu) {
        return (menu.getLabel() == null ? "" : menu.getLabel()) + (menu.getExtraLink() == null ? "" : menu.getExtraLink());
    }

    protected String listStart(Menu menu) {
        return "<ul>\n";
    }
}
