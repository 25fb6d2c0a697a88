// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.system;

import java.util.Vector;

/**
 * A node of a menu tree: a name, a label, an HTML fragment with its links, and sub-menus.
 */
public class Menu {
    private String name;
    private String label;
    private String extraLink;
    private Vector sub_menus = new Vector();

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setLabel(String label) { this.label = label; }
    public String getLabel() { return label; }
    public void setExtraLink(String extraLink) { this.extraLink = extraLink; }
    public String getExtraLink() { return extraLink; }
    public void setSub_menus(Vector sub_menus) { this.sub_menus = sub_menus; }
    public Vector getSub_menus() { return sub_menus; }

    public void addSub_menu(Menu menu) {
        if (sub_menus == null) sub_menus = new Vector();
        sub_menus.add(menu);
    }

    public String toXml() {
        StringBuffer txt = new StringBuffer();
        txt.append("<class>com.velvadex.util.system.Menu</class>\n");
        txt.append("<name>" + (name == null ? "" : name) + "</name>\n");
        txt.append("<label>" + (label == null ? "" : label) + "</label>\n");
        txt.append("<extraLink>" + (extraLink == null ? "" : extraLink) + "</extraLink>\n");
        txt.append("<sub_menus>\n");
        if (sub_menus != null) {
            for (int i = 0; i < sub_menus.size(); i++) {
                txt.append("<sub_menus_item>\n");
                txt.append(((Menu) sub_menus.get(i)).toXml());
                txt.append("</sub_menus_item>\n");
            }
        }
        txt.append("</sub_menus>\n");
        return txt.toString();
    }
}
