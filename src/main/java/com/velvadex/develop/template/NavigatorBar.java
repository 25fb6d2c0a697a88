/*
 * Builds the HTML row of a free field's navigator bar for the templates that call it with their
 * moves. The row holds a hidden input named after the block's position field, then one control for
 * each move. Every control shares the position button's name, and its click writes the move into
 * the hidden input before the form is sent.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.NavigatorProperties;

/**
 * The navigator bars of the free fields: controls that set the block's position field to a move
 * and press its position button, which runs pos_button_action.
 */
public class NavigatorBar {

    public static String bar(Free free, String[] moves, boolean images) {
        BlockForm block = free.retrieveParent();
        NavigatorProperties navigator = block.getNavigatorProperties();
        // With no navigator properties or an empty button name, the controls are named "pos".
        String button = navigator != null && !TemplateHelper.empty(navigator.getPosButtonName()) ? navigator.getPosButtonName() : "pos";
        String field = PosButtonAction.positionField(block);
        StringBuffer html = new StringBuffer("<tr><td colspan=\"2\" class=\"navigator\"><input type=\"hidden\" name=\"" + field + "\"/>");
        for (int i = 0; i < moves.length; i++) {
            // For example, field "position" and move "next" give
            // onclick="this.form.elements['position'].value='next'", so the request carries
            // position=next for PosButtonAction to read.
            String onclick = " onclick=\"this.form.elements['" + field + "'].value='" + moves[i] + "'\"";
            // Image controls take their picture from ../img/<move>.gif (for example
            // ../img/previous.gif) and use the move as alt text.
            if (images) html.append("<input type=\"image\" name=\"" + button + "\" src=\"../img/" + moves[i] + ".gif\" alt=\"" + moves[i] + "\"" + onclick + "/>");
            else html.append("<input type=\"submit\" name=\"" + button + "\" value=\"" + moves[i] + "\"" + onclick + "/>");
        }
        return html.append("</td></tr>").toString();
    }
}
