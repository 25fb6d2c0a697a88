/*
 * Generates a tabbed form: fields are grouped by tab name, each group gets a clickable link and
 * its own table, and buttons and the form end follow the panes. Grouping comes first, so the links
 * and panes come out in the order each tab first appears among the fields. Clicking a link runs
 * inline script that shows only the pane with the matching id.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.BlockTabs;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * tabs_form_block: the form's fields grouped by their tab, a link and a table for each tab, and
 * the buttons below them. A tab's title comes from the block's BlockTabs of the same id.
 */
public class TabsFormBlock extends DefaultFormBlock {

    protected String generate(ProcessParameter parameter) throws Exception {
        BlockForm block = (BlockForm) parameter.getAttribute(Constants.BLOCK_FORM);
        // LinkedHashMap keeps tabs in first-seen order, and fields without a tab share the ""
        // group.
        Map groups = new LinkedHashMap();
        ArrayList fields = fields(block);
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            String tab = TemplateHelper.empty(field.getTabs()) ? "" : field.getTabs();
            if (!groups.containsKey(tab)) groups.put(tab, new ArrayList());
            ((ArrayList) groups.get(tab)).add(field);
        }
        StringBuffer jsp = new StringBuffer(formStart(block));
        StringBuffer links = new StringBuffer("<div class=\"tabs\">");
        StringBuffer panes = new StringBuffer();
        for (Iterator it = groups.entrySet().iterator(); it.hasNext();) {
            Map.Entry group = (Map.Entry) it.next();
            String tab = (String) group.getKey();
            // For example, block "orders" and tab "main" give "orders_tab_main", and the "" tab
            // gives "orders_tab_".
            String id = block.getName() + "_tab_" + tab;
            // The script takes every table under the link's grandparent, shows the one whose id
            // matches and hides the rest. Returning false keeps the "#" link from navigating.
            links.append("<a href=\"#\" onclick=\"var p=this.parentNode.parentNode.getElementsByTagName('table');"
                    + "for(var i=0;i<p.length;i++)p[i].style.display=p[i].id=='" + id + "'?'':'none';return false;\">" + title(block, tab) + "</a> ");
            // Only the first pane starts visible, because panes is still empty when its table is
            // opened.
            panes.append("<table id=\"" + id + "\"" + (panes.length() > 0 ? " style=\"display:none\"" : "") + ">\n");
            panes.append(rows((ArrayList) group.getValue())).append("</table>\n");
        }
        jsp.append(links).append("</div>\n").append(panes);
        return jsp.append(buttons(block)).append(formEnd(block)).toString();
    }

    /**
     * Uses the first BlockTabs whose id matches and whose title is non-empty. Otherwise it uses
     * the tab name itself, or the block name for the unnamed tab.
     */
    private static String title(BlockForm block, String tab) {
        Vector tabs = block.getTabs();
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            BlockTabs item = (BlockTabs) tabs.get(i);
            if (tab.equals(item.getId()) && !TemplateHelper.empty(item.getTitle())) return item.getTitle();
        }
        return tab.length() == 0 ? block.getName() : tab;
    }
}
