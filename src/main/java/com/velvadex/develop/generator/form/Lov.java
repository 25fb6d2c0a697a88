/*
 * Holds the settings of a list-of-values popup attached to a form Field: its action, lists of
 * return and parameter strings, label, style, size and position, window feature flags, code or
 * template, and a map of script properties. toXml writes every setting as a flat run of XML
 * elements and writes an empty element for any null or empty string. Before writing the returns,
 * toXml adds a default return built from the parent field's name. getLovCode runs the configured
 * template against the project reached through the parent chain and stores the template's result
 * in lovCode. assignParent has to be called before either of these paths can use the parent.
 */
package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * Description: A Value Object class representing a Lov.
 * </p>
 */

public class Lov {
    private String lovAction;

    /**
     * Raw list whose elements toXml casts to String, so any other element type fails with
     * ClassCastException during serialization; entries look like "return0=fieldName".
     */
    private ArrayList lovReturns;

    /**
     * Raw list of "name=value" strings; delLovParameter matches on the part before the first '=',
     * and toXml casts each element to String.
     */
    private ArrayList lovParameters;

    private String lovLabel;

    private String lovStyle;

    private String lovStyleClass;

    /**
     * Written by toXml as the literal true or false, never as an empty element.
     */
    private boolean lovScrollbars;

    private String lovHeight;

    private String lovWidth;

    private String lovTop;

    private String lovLeft;

    /**
     * Not read by toXml when lovTemplate is non-empty, and overwritten by getLovCode whenever the
     * template returns a non-null result.
     */
    private String lovCode;

    /**
     * Name of the process that ProcessFacade.execute runs in getLovCode; a non-empty value also
     * makes toXml write an empty lovCode element.
     */
    private String lovTemplate;

    private String lov_channelmode;

    private String lov_directories;

    private String lov_fullscreen;

    private String lov_location;

    private String lov_menubar;

    private String lov_resizable;

    private String lov_status;

    private String lov_titlebar;

    private String lov_toolbar;

    private boolean lov_modal;

    /*
     * HashMap of javascript functions, each HashMap element can be a string {
     * String key, String value }, the key is the javascript name and the value
     * is a location where we can find the code, ex: key = onClick, value =
     * file:/c:/onclick.js
     */
    private HashMap lovSetProperty = null;

    /**
     * Owning field, null until assignParent is called; it supplies the default return name in
     * toXml and the start of the project lookup in getLovCode.
     */
    private Field parent;

    /**
     * Method used to generate the xml representation of user its value
     * objects, without hierarchy dependencies.
     */
    public String toXml() throws Exception {
        // create the buffer
        StringBuffer txt = new StringBuffer("");
        // The class name is written first so that a reader of the XML can tell which value object
        // the following elements describe.
        txt.append("<class>" + getClass().getName() + "</class>\n");
        // add the lovAction
        if (null != lovAction && 0 < lovAction.length()) {
            // String values are appended exactly as stored, with no escaping applied here, and the
            // same pattern repeats for every string setting below.
            txt.append("<lovAction>" + lovAction
                    + "</lovAction>\n");
        } else {
            txt.append("<lovAction></lovAction>\n");
        }
        // add the lovReturns
        if ((null == lovReturns || 0 == lovReturns.size()) && null != parent) {
            // toXml changes the object here: with a parent field named "city" and no returns,
            // lovReturns becomes ["return0=city"]. Because the list is then non-empty, later calls
            // do not add the default a second time.
            addLovReturn("return0=" + parent.getName());
        }
        if (null != lovReturns && 0 < lovReturns.size()) {
            txt.append("<lovReturns>\n");
            // Each item is wrapped with its own class element, and a null item is written as an
            // empty value rather than the text "null".
            for (int i = 0; i < lovReturns.size(); i++) {
                String item = (String) lovReturns.get(i);
                txt.append("<lovReturns_item>\n");
                txt.append("<class>java.lang.String</class>\n");
                txt.append("<value>" + (null != item ? item :
                        "") + "</value>\n");
                txt.append("</lovReturns_item>\n");
            }
            txt.append("</lovReturns>\n");
        } else {
            txt.append("<lovReturns></lovReturns>\n");
        }
        // add the lovParameters
        if (null != lovParameters && 0 < lovParameters.size()) {
            // Unlike the returns, the parameters get no default entry, so an empty or null list
            // always produces an empty lovParameters element.
            txt.append("<lovParameters>\n");
            for (int i = 0; i < lovParameters.size(); i++) {
                String item = (String) lovParameters.get(i);
                txt.append("<lovParameters_item>\n");
                txt.append("<class>java.lang.String</class>\n");
                txt.append("<value>" + (null != item ? item :
                        "") + "</value>\n");
                txt.append("</lovParameters_item>\n");
            }
            txt.append("</lovParameters>\n");
        } else {
            txt.append("<lovParameters></lovParameters>\n");
        }
        // add the lovLabel
        if (null != lovLabel && 0 < lovLabel.length()) {
            txt.append("<lovLabel>" + lovLabel + "</lovLabel>\n");
        } else {
            txt.append("<lovLabel></lovLabel>\n");
        }
        // add the lovStyle
        if (null != lovStyle && 0 < lovStyle.length()) {
            txt.append("<lovStyle>" + lovStyle + "</lovStyle>\n");
        } else {
            txt.append("<lovStyle></lovStyle>\n");
        }
        // add the lovStyleClass
        if (null != lovStyleClass && 0 < lovStyleClass.length()) {
            txt.append("<lovStyleClass>" + lovStyleClass
                    + "</lovStyleClass>\n");
        } else {
            txt.append("<lovStyleClass></lovStyleClass>\n");
        }
        // add the lovScrollbars
        txt.append("<lovScrollbars>" + lovScrollbars + "</lovScrollbars>\n");
        // add the lovHeight
        if (null != lovHeight && 0 < lovHeight.length()) {
            txt.append("<lovHeight>" + lovHeight + "</lovHeight>\n");
        } else {
            txt.append("<lovHeight></lovHeight>\n");
        }
        // add the lovWidth
        if (null != lovWidth && 0 < lovWidth.length()) {
            txt.append("<lovWidth>" + lovWidth + "</lovWidth>\n");
        } else {
            txt.append("<lovWidth></lovWidth>\n");
        }
        // add the lovTop
        if (null != lovTop && 0 < lovTop.length()) {
            txt.append("<lovTop>" + lovTop + "</lovTop>\n");
        } else {
            txt.append("<lovTop></lovTop>\n");
        }
        // add the lovLeft
        if (null != lovLeft && 0 < lovLeft.length()) {
            txt.append("<lovLeft>" + lovLeft + "</lovLeft>\n");
        } else {
            txt.append("<lovLeft></lovLeft>\n");
        }
        // add the lovTemplate
        if (null != lovTemplate && 0 < lovTemplate.length()) {
            txt.append("<lovTemplate>" + lovTemplate + "</lovTemplate>\n");
        } else {
            txt.append("<lovTemplate></lovTemplate>\n");
        }
        // add the lovCode
        if (null == lovTemplate || 0 == lovTemplate.length()) {
            if (null != lovCode && 0 < lovCode.length()) {
                txt.append("<lovCode>" + lovCode + "</lovCode>\n");
            } else {
                txt.append("<lovCode></lovCode>\n");
            }
        } else {
            txt.append("<lovCode></lovCode>\n");
        }
        // add the lov_channelmode
        if (null != lov_channelmode && 0 < lov_channelmode.length()) {
            txt.append("<lov_channelmode>" + lov_channelmode
                    + "</lov_channelmode>\n");
        } else {
            txt.append("<lov_channelmode></lov_channelmode>\n");
        }
        // add lov_directories
        if (null != lov_directories && 0 < lov_directories.length()) {
            txt.append("<lov_directories>" + lov_directories
                    + "</lov_directories>\n");
        } else {
            txt.append("<lov_directories></lov_directories>\n");
        }
        // add lov_fullscreen
        if (null != lov_fullscreen && 0 < lov_fullscreen.length()) {
            txt.append("<lov_fullscreen>" + lov_fullscreen
                    + "</lov_fullscreen>\n");
        } else {
            txt.append("<lov_fullscreen></lov_fullscreen>\n");
        }
        // add lov_location
        if (null != lov_location && 0 < lov_location.length()) {
            txt.append("<lov_location>" + lov_location + "</lov_location>\n");
        } else {
            txt.append("<lov_location></lov_location>\n");
        }
        // add lov_menubar
        if (null != lov_menubar && 0 < lov_menubar.length()) {
            txt.append("<lov_menubar>" + lov_menubar + "</lov_menubar>\n");
        } else {
            txt.append("<lov_menubar></lov_menubar>\n");
        }
        // add lov_resizable
        if (null != lov_resizable && 0 < lov_resizable.length()) {
            txt.append("<lov_resizable>" + lov_resizable
                    + "</lov_resizable>\n");
        } else {
            txt.append("<lov_resizable></lov_resizable>\n");
        }
        // add lov_status
        if (null != lov_status && 0 < lov_status.length()) {
            txt.append("<lov_status>" + lov_status + "</lov_status>\n");
        } else {
            txt.append("<lov_status></lov_status>\n");
        }
        // add lov_titlebar
        if (null != lov_titlebar && 0 < lov_titlebar.length()) {
            txt.append("<lov_titlebar>" + lov_titlebar + "</lov_titlebar>\n");
        } else {
            txt.append("<lov_titlebar></lov_titlebar>\n");
        }
        // add lov_toolbar
        if (null != lov_toolbar && 0 < lov_toolbar.length()) {
            txt.append("<lov_toolbar>" + lov_toolbar + "</lov_toolbar>\n");
        } else {
            txt.append("<lov_toolbar></lov_toolbar>\n");
        }
        // add lov_modal
        txt.append("<lov_modal>" + lov_modal + "</lov_modal>\n");
        // add the lovSetProperty
        txt.append(SetPropertyHelper.toXml(lovSetProperty, "lovSetProperty"));
        // return the content of the stringBuffer
        return txt.toString();
    }

    public ArrayList getLovParameters() {
        return lovParameters;
    }

    public void setLovParameters(ArrayList lovParameters) {
        this.lovParameters = lovParameters;
    }

    /**
     * The list is created on first use, and duplicate entries are kept.
     */
    public void addLovParameter(String lovParameter) {
        if (null == lovParameters) {
            lovParameters = new ArrayList();
        }
        lovParameters.add(lovParameter);
    }

    /**
     * Removes every parameter of the form name=value whose name matches.
     */
    public void delLovParameter(String lovParameterName) {
        // With ["id=1", "id=2", "x=3"] and the name "id", both id entries are removed and ["x=3"]
        // is left. An entry with no '=' splits into one part, fails the length test and is kept.
        if (null != lovParameters) {
            for (int i = 0; i < lovParameters.size(); i++) {
                String lovParameter = (String) lovParameters.get(i);
                // The limit of 2 splits only at the first '=', so "a=b=c" gives the name "a" and
                // the value "b=c".
                String[] lovParameterValues = lovParameter.split("=", 2);
                if (null != lovParameterValues && 1 <
                        lovParameterValues.length && lovParameterValues[0].equals(
                                lovParameterName)) {
                    lovParameters.remove(i);
                    // Removing an element shifts the next one into index i, so i is stepped back
                    // to examine that element on the next pass instead of skipping it.
                    i--;
                }
            }
        }
    }

    public String getLovHeight() {
        return lovHeight;
    }

    public void setLovHeight(String lovHeight) {
        this.lovHeight = lovHeight;
    }

    public String getLovLabel() {
        return lovLabel;
    }

    public void setLovLabel(String lovLabel) {
        this.lovLabel = lovLabel;
    }

    public String getLovLeft() {
        return lovLeft;
    }

    public void setLovLeft(String lovLeft) {
        this.lovLeft = lovLeft;
    }

    public String getLovAction() {
        return lovAction;
    }

    public void setLovAction(String lovAction) {
        this.lovAction = lovAction;
    }

    /**
     * Returns the lov code, generated by the lov template when one is set.
     */
    public String getLovCode() throws Exception {
        // A non-empty template takes precedence over any stored code. Without one, the method
        // returns lovCode as set, which may be null.
        if (null != lovTemplate && 0 < lovTemplate.length()) {
            // create the process parameter
            ProcessParameter p = new ProcessParameter();
            // The Lov itself is handed to the template under its fully qualified class name, so
            // the template can read these settings.
            p.setAttribute("com.velvadex.develop.generator.form.Lov", this);
            // create the process context
            ProcessContext context = TemplateSetHelper.
                    configureProcessContext(this.retrieveParent().
                        retrieveParent().retrieveParent().getProject());
            // execute the template
            ProcessFacade.execute(lovTemplate, context, p);
            // check if the template return something
            String templateReturn = (String) p.getAttribute(
                    "com.velvadex.develop.template.TEMPLATE_RETURN");
            // Only a non-null template result replaces lovCode, so when the template returns
            // nothing, the previously stored code is returned. Every call with a template runs the
            // template again and can overwrite a value given to setLovCode.
            if (null != templateReturn) {
                lovCode = templateReturn;
            }
        }
        return lovCode;
    }

    public void setLovCode(String lovCode) {
        this.lovCode = lovCode;
    }

    public ArrayList getLovReturns() {
        return lovReturns;
    }

    public void setLovReturns(ArrayList lovReturns) {
        this.lovReturns = lovReturns;
    }

    /**
     * The list is created lazily on first add, as with the parameters, and duplicates are kept.
     */
    public void addLovReturn(String lovReturn) {
        if (null == lovReturns) {
            lovReturns = new ArrayList();
        }
        lovReturns.add(lovReturn);
    }

    /**
     * Matches whole entries by exact string equality, unlike delLovParameter, which matches only
     * the name before '='. Every equal entry is removed, and stepping i back prevents skipping the
     * element that shifts into the freed slot.
     */
    public void delLovReturn(String lovReturn) {
        if (null != lovReturns) {
            for (int i = 0; i < lovReturns.size(); i++) {
                if (((String) lovReturns.get(i)).equals(lovReturn)) {
                    lovReturns.remove(i);
                    i--;
                }
            }
        }
    }

    public String getLovTemplate() {
        return lovTemplate;
    }

    public void setLovTemplate(String lovTemplate) {
        this.lovTemplate = lovTemplate;
    }

    public boolean getLovScrollbars() {
        return lovScrollbars;
    }

    public void setLovScrollbars(boolean lovScrollbars) {
        this.lovScrollbars = lovScrollbars;
    }

    public String getLovStyle() {
        return lovStyle;
    }

    public void setLovStyle(String lovStyle) {
        this.lovStyle = lovStyle;
    }

    public String getLovStyleClass() {
        return lovStyleClass;
    }

    public void setLovStyleClass(String lovStyleClass) {
        this.lovStyleClass = lovStyleClass;
    }

    public String getLovTop() {
        return lovTop;
    }

    public void setLovTop(String lovTop) {
        this.lovTop = lovTop;
    }

    public String getLovWidth() {
        return lovWidth;
    }

    public void setLovWidth(String lovWidth) {
        this.lovWidth = lovWidth;
    }

    public HashMap getLovSetProperty() {
        return lovSetProperty;
    }

    public void setLovSetProperty(HashMap lovSetProperty) {
        this.lovSetProperty = lovSetProperty;
    }

    public String getLov_channelmode() {
        return lov_channelmode;
    }

    public void setLov_channelmode(String lov_channelmode) {
        this.lov_channelmode = lov_channelmode;
    }

    public String getLov_directories() {
        return lov_directories;
    }

    public void setLov_directories(String lov_directories) {
        this.lov_directories = lov_directories;
    }

    public String getLov_fullscreen() {
        return lov_fullscreen;
    }

    public void setLov_fullscreen(String lov_fullscreen) {
        this.lov_fullscreen = lov_fullscreen;
    }

    public String getLov_location() {
        return lov_location;
    }

    public void setLov_location(String lov_location) {
        this.lov_location = lov_location;
    }

    public String getLov_menubar() {
        return lov_menubar;
    }

    public void setLov_menubar(String lov_menubar) {
        this.lov_menubar = lov_menubar;
    }

    public String getLov_resizable() {
        return lov_resizable;
    }

    public void setLov_resizable(String lov_resizable) {
        this.lov_resizable = lov_resizable;
    }

    public String getLov_status() {
        return lov_status;
    }

    public void setLov_status(String lov_status) {
        this.lov_status = lov_status;
    }

    public String getLov_titlebar() {
        return lov_titlebar;
    }

    public void setLov_titlebar(String lov_titlebar) {
        this.lov_titlebar = lov_titlebar;
    }

    public String getLov_toolbar() {
        return lov_toolbar;
    }

    public void setLov_toolbar(String lov_toolbar) {
        this.lov_toolbar = lov_toolbar;
    }

    public Field retrieveParent() {
        return parent;
    }

    /**
     * Must be called before getLovCode runs a template, and before toXml if the default return is
     * wanted.
     */
    public void assignParent(Field parent) {
        this.parent = parent;
    }

    public boolean getLov_modal() {
        return lov_modal;
    }

    public void setLov_modal(boolean lov_modal) {
        this.lov_modal = lov_modal;
    }

    /**
     * These unprefixed getters, down to getStyle, return the same values as their lov-prefixed
     * counterparts.
     */
    public String getLabel() {
        return getLovLabel();
    }

    public boolean getScrollbars() {
        return getLovScrollbars();
    }

    public String getHeight() {
        return getLovHeight();
    }

    public String getWidth() {
        return getLovWidth();
    }

    public String getTop() {
        return getLovTop();
    }

    public String getLeft() {
        return getLovLeft();
    }

    public String getStyleClass() {
        return getLovStyleClass();
    }

    public String getStyle() {
        return getLovStyle();
    }
}
