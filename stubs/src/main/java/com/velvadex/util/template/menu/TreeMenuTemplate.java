// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.template.menu;

import com.velvadex.util.system.Menu;

/**
 * The simple menu's nested lists as a tree: a node with sub-menus gets a toggle that folds and
 * unfolds them.
 */
public class TreeMenuTemplate extends SimpleMenuTemplate {

    protected String node(Menu menu) {
        if (menu.getSub_menus() == null || menu.getSub_menus().size() == 0) return super.node(menu);
        return "<a href=\"#\" class=\"toggle\" onclick=\"var l=this.parentNode.getElementsByTagName('ul')[0];"
                + "l.style.display=l.style.display=='none'?'':'none';return false;\">+</a> " + super.node(menu);
    }

    protected String listStart(Menu menu) {
        return "<ul class=\"tree\">\n";
    }
}
