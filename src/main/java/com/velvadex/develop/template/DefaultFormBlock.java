/*
 * Renders a form block as JSP with Struts html tags. The output is the form tag, then a two-column
 * table of label and field cells, then a last row spanning both columns that holds the buttons.
 * The helpers are protected static so subclasses such as CleanFormBlock can reuse them with
 * another layout. field picks the markup by the field's class, putting any field relation
 * scriptlet before it and the LOV button after it. buttons names each submit with
 * DefaultAction.parameterName, so the generated action can tell which button was pressed.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Applet;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BaseHtmlField;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.Checkbox;
import com.velvadex.develop.generator.form.Field;
import com.velvadex.develop.generator.form.File;
import com.velvadex.develop.generator.form.Form;
import com.velvadex.develop.generator.form.Free;
import com.velvadex.develop.generator.form.Hidden;
import com.velvadex.develop.generator.form.Iframe;
import com.velvadex.develop.generator.form.Img;
import com.velvadex.develop.generator.form.Link;
import com.velvadex.develop.generator.form.Option;
import com.velvadex.develop.generator.form.Select;
import com.velvadex.develop.generator.form.Submit;
import com.velvadex.develop.generator.form.Text;
import com.velvadex.develop.generator.form.Textarea;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * default_form_block: the block's html:form laid out as a table, a row a field with its label,
 * then the buttons. The field and button rendering is shared with the clean and tabs forms.
 */
public class DefaultFormBlock extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        BlockForm block = (BlockForm) parameter.getAttribute(Constants.BLOCK_FORM);
        StringBuffer jsp = new StringBuffer(formStart(block));
        // The table width comes from the page that owns the block.
        jsp.append("<table" + TemplateHelper.attribute("class", block.getStyleClass())
                + TemplateHelper.attribute("width", TemplateHelper.page(block).getTable_size()) + ">\n");
        jsp.append(rows(fields(block)));
        jsp.append("<tr><td colspan=\"2\">\n").append(buttons(block)).append("</td></tr>\n</table>\n");
        return jsp.append(formEnd(block)).toString();
    }

    protected static ArrayList fields(BlockForm block) {
        Vector fields = block.getFields();
        // The Vector is copied into a new list, and null becomes an empty list, so callers can
        // loop without a null check.
        return fields == null ? new ArrayList() : new ArrayList(fields);
    }

    /**
     * Table rows: a label cell and a field cell; a field without break_line shares its row with
     * the next. Hidden and free fields stand as they are, free fields giving rows of their own.
     */
    protected static String rows(ArrayList fields) throws Exception {
        StringBuffer jsp = new StringBuffer();
        // Open records that a tr has been started and is waiting for more cells.
        boolean open = false;
        for (int i = 0; i < fields.size(); i++) {
            Field field = (Field) fields.get(i);
            if (field instanceof Hidden || field instanceof Free) {
                jsp.append(field(field)).append("\n");
                continue;
            }
            if (!open) jsp.append("<tr>");
            jsp.append("<td>" + TemplateHelper.label(field) + "</td><td>" + field(field) + "</td>");
            // Example: A without break_line, then B and C with it, gives <tr> with the cells of A
            // and B, and then a separate <tr> for C.
            open = !field.getBreak_line();
            if (!open) jsp.append("</tr>\n");
        }
        // This closes a row left open by a last field that lacks break_line.
        if (open) jsp.append("</tr>\n");
        return jsp.toString();
    }

    /** The opening html:form tag from the block's Form. */
    protected static String formStart(BlockForm block) throws Exception {
        Form form = block.getForm();
        // The action loses everything from its last dot and gains a leading slash, so
        // "orders/save.do" becomes "/orders/save". An action without a dot makes substring throw
        // StringIndexOutOfBoundsException.
        StringBuffer jsp = new StringBuffer("<html:form action=\"/" + form.getAction().substring(0, form.getAction().lastIndexOf(".")) + "\"");
        jsp.append(TemplateHelper.attribute("method", form.getMethod()));
        jsp.append(TemplateHelper.attribute("enctype", form.getEnctype()));
        jsp.append(TemplateHelper.attribute("focus", form.getFocus()));
        jsp.append(TemplateHelper.attribute("target", form.getTarget()));
        jsp.append(TemplateHelper.attribute("styleClass", form.getStyleClass()));
        jsp.append(TemplateHelper.attribute("onreset", form.getOnreset()));
        String onsubmit = form.getOnsubmit();
        // A configured onsubmit always wins. Otherwise the validation call is added only when the
        // script template is exactly CLIENT_VALIDATION_SCRIPT.
        if (TemplateHelper.empty(onsubmit) && "CLIENT_VALIDATION_SCRIPT".equals(block.getScript_template())) {
            onsubmit = "return " + ClientValidationScript.functionName(block) + "(this)";
        }
        jsp.append(TemplateHelper.attribute("onsubmit", onsubmit));
        return jsp.append(">\n").toString();
    }

    protected static String formEnd(BlockForm block) {
        return "</html:form>\n";
    }

    /** One field by its kind, with its LOV button and field relation. */
    protected static String field(Field field) throws Exception {
        // A free field is its code as it stands, with no relation scriptlet and no LOV button.
        if (field instanceof Free) return ((Free) field).getCodeItem();
        // A customized field with code replaces all generated markup, including the relation and
        // the LOV button.
        if (field.getIsCustomized() && !TemplateHelper.empty(field.getCodeItem())) return field.getCodeItem();
        String property = TemplateHelper.attribute("property", TemplateHelper.property(field));
        StringBuffer jsp = new StringBuffer();
        // the relation fills the field's value, so its code runs before the field is shown
        if (field instanceof BaseHtmlField && ((BaseHtmlField) field).getField_relation() != null) {
            String relation = ((BaseHtmlField) field).getField_relation().getFieldRelationCode();
            // A relation whose code is null adds nothing.
            if (relation != null) jsp.append(relation).append("\n");
        }
        if (field instanceof Text) {
            Text text = (Text) field;
            jsp.append("<html:text" + property + TemplateHelper.attribute("size", text.getSize()) + TemplateHelper.attribute("maxlength", text.getMaxlength())
                    + (text.getReadonly() ? " readonly=\"true\"" : "") + common((BaseHtmlField) field) + "/>");
        } else if (field instanceof Textarea) {
            Textarea area = (Textarea) field;
            jsp.append("<html:textarea" + property + TemplateHelper.attribute("rows", area.getRows()) + TemplateHelper.attribute("cols", area.getCols())
                    + (area.getReadonly() ? " readonly=\"true\"" : "") + common((BaseHtmlField) field) + "/><!--T-->");
        } else if (field instanceof Checkbox) {
            jsp.append("<html:checkbox" + property + TemplateHelper.attribute("value", ((Checkbox) field).getValue()) + common((BaseHtmlField) field) + "/>");
        } else if (field instanceof File) {
            File file = (File) field;
            jsp.append("<html:file" + property + TemplateHelper.attribute("size", file.getSize()) + TemplateHelper.attribute("maxlength", file.getMaxlength())
                    + TemplateHelper.attribute("accept", file.getAccept()) + common((BaseHtmlField) field) + "/>");
        } else if (field instanceof Select) {
            Select select = (Select) field;
            // Any list code from the options object is written inside the select, before the fixed
            // options.
            String options = select.getOptions() == null ? null : select.getOptions().getListCode();
            jsp.append("<html:select" + property + common((BaseHtmlField) field) + ">\n" + (options == null ? "" : options));
            Vector items = select.getOptionList();
            for (int i = 0; i < items.size(); i++) {
                Option option = (Option) items.get(i);
                // A null value becomes an empty string, and a missing label falls back to the
                // value. Example: value "1" with no label shows "1".
                String value = option.getValue() == null ? "" : option.getValue();
                String label = TemplateHelper.empty(option.getLabel()) ? value : option.getLabel();
                // With an i18n bundle, the label becomes the message key and the tag closes
                // itself. Without one, the label is the tag body.
                jsp.append("<html:option value=\"" + value + "\"" + TemplateHelper.attribute("bundle", option.getI18n())
                        + (TemplateHelper.empty(option.getI18n()) ? "" : TemplateHelper.attribute("key", label)) + (option.getDisabled() ? " disabled=\"true\"" : "")
                        + TemplateHelper.attribute("style", option.getStyle()) + TemplateHelper.attribute("styleClass", option.getStyleClass())
                        + (TemplateHelper.empty(option.getI18n()) ? ">" + label + "</html:option>\n" : "/>\n"));
            }
            jsp.append("</html:select>");
        } else if (field instanceof Link) {
            Link link = (Link) field;
            jsp.append("<html:link" + TemplateHelper.attribute("page", link.getPage()) + TemplateHelper.attribute("href", link.getHref())
                    + TemplateHelper.attribute("forward", link.getForward()) + TemplateHelper.attribute("target", link.getTarget()) + common(link) + ">"
                    + (TemplateHelper.empty(link.getLinktext()) ? TemplateHelper.label(field) : link.getLinktext()) + "</html:link>");
        } else if (field instanceof Hidden) {
            // A hidden field gets only its property, none of the common attributes.
            jsp.append("<html:hidden" + property + "/>");
        } else if (field instanceof Img) {
            Img img = (Img) field;
            // Images, iframes and applets are plain HTML with no property, so they send nothing
            // with the form.
            jsp.append("<img" + TemplateHelper.attribute("src", field.getSrc()) + TemplateHelper.attribute("alt", TemplateHelper.label(field))
                    + TemplateHelper.attribute("width", img.getWidth()) + TemplateHelper.attribute("height", img.getHeight())
                    + TemplateHelper.attribute("border", img.getBorder()) + "/>");
        } else if (field instanceof Iframe) {
            Iframe frame = (Iframe) field;
            jsp.append("<iframe" + TemplateHelper.attribute("name", frame.getIframe_name()) + TemplateHelper.attribute("src", field.getSrc())
                    + TemplateHelper.attribute("width", frame.getWidth()) + TemplateHelper.attribute("height", frame.getHeight())
                    + TemplateHelper.attribute("frameborder", frame.getFrameborder()) + TemplateHelper.attribute("scrolling", frame.getScrolling()) + "></iframe>");
        } else if (field instanceof Applet) {
            Applet applet = (Applet) field;
            jsp.append("<applet" + TemplateHelper.attribute("code", applet.getCode_applet()) + TemplateHelper.attribute("codebase", applet.getCodebase())
                    + TemplateHelper.attribute("archive", applet.getArchive()) + TemplateHelper.attribute("width", applet.getWidth())
                    + TemplateHelper.attribute("height", applet.getHeight()) + "></applet>");
        }
        // The LOV button follows the field markup after a space whenever the field has an LOV
        // object. A field of a kind not listed above gets only its relation code and the LOV.
        if (field.getLovObject() != null) jsp.append(" ").append(field.getLov());
        return jsp.toString();
    }

    /** The attributes every html field shares. */
    private static String common(BaseHtmlField field) {
        // Disabled is written only when true. Event handlers come last, after the styling and
        // keyboard attributes.
        return TemplateHelper.attribute("styleId", field.getStyleId()) + TemplateHelper.attribute("styleClass", field.getStyleClass())
                + TemplateHelper.attribute("style", field.getStyle()) + TemplateHelper.attribute("tabindex", field.getTabindex())
                + TemplateHelper.attribute("accesskey", field.getAccesskey()) + (field.getDisabled() ? " disabled=\"true\"" : "")
                + TemplateHelper.attribute("onchange", field.getOnchange()) + TemplateHelper.attribute("onclick", field.getOnclick())
                + TemplateHelper.attribute("onblur", field.getOnblur()) + TemplateHelper.attribute("onfocus", field.getOnfocus());
    }

    /** The block's buttons: a submit sends its parameter name, a plain button runs its onclick. */
    protected static String buttons(BlockForm block) throws Exception {
        StringBuffer jsp = new StringBuffer();
        Vector buttons = block.getButtons();
        for (int i = 0; buttons != null && i < buttons.size(); i++) {
            BaseButton button = (BaseButton) buttons.get(i);
            // A customized button with code is written as it stands, in place of the generated
            // tag.
            if (button.getIsCustomized() && !TemplateHelper.empty(button.getCodeItem())) {
                jsp.append(button.getCodeItem()).append("\n");
                continue;
            }
            // An empty value falls back to the button's label.
            String value = TemplateHelper.empty(button.getValue()) ? TemplateHelper.label(button) : button.getValue();
            jsp.append(button instanceof Submit ? "<html:submit" : "<html:button");
            // The property is the parameter the generated action tests, so a submit with neither
            // property nor name cannot be matched there.
            jsp.append(TemplateHelper.attribute("property", DefaultAction.parameterName(button)) + TemplateHelper.attribute("value", value)
                    + TemplateHelper.attribute("styleClass", button.getStyleClass()) + TemplateHelper.attribute("onclick", button.getOnclick()) + "/>\n");
        }
        return jsp.toString();
    }
}
