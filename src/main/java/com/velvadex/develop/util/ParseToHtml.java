/*
 * Converts the text of a JSP page that uses html: and bean: tags into static HTML. parseJsp first
 * rewrites tags and scriptlets with fixed replacements. It then resolves the stylesheet and script
 * placeholders from HTML_PATH and CSS. Finally it hands the text to parseMessage and then to
 * parseMessageBundle, which swap the remaining bean:message tags for resource bundle text. The
 * steps must run in that order, since each consumes tags the next would otherwise try to look up.
 */
package com.velvadex.develop.util;

import com.velvadex.util.logger.Logging;

import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class ParseToHtml {

    /**
     * Every step uses replaceAll, so each first argument is a regular expression; most contain no
     * metacharacters and act literally. An empty or null HTML_PATH or CSS selects the fallback
     * links below. A null TEXT fails on the first replacement.
     */
    public static String parseJsp(String TEXT, String HTML_PATH, String CSS) throws IOException {
        String txt = TEXT;
        txt = txt.replaceAll("<bean:message key=\"div.print\"/>", "");
        txt = txt.replaceAll("<i> More </i>", "");
        txt = txt.replaceAll("<i> Minus </i>", "");
        txt = txt.replaceAll(" >> ", "");
        txt = txt.replaceAll(" << ", "");
        txt = txt.replaceAll("value=\"<%= pos %>\"", "");
        txt = txt.replaceAll("<%= style %>", "");
        // Expression values lose their attribute name: value="<%= x %>" becomes " x %>" here and "
        // x " after the next line. These two steps must therefore run before the scriptlet
        // wrapping below.
        txt = txt.replaceAll("value=\"<%=", "\"");
        txt = txt.replaceAll("%>\"", "\"");
        // Remaining scriptlets are kept but hidden inside HTML comments; for example <% a(); %>
        // becomes <!-- <% a(); %> -->.
        txt = txt.replaceAll("<%", "<!-- <%");
        txt = txt.replaceAll("%>", "%> -->");
        // A tag closed right before a bean:message gets that message as a value attribute. The
        // next line undoes this where the preceding attribute value ends in ";", restoring the
        // closing bracket.
        txt = txt.replaceAll("\"><bean:", "\" value=<bean:");
        txt = txt.replaceAll(";\" value=", ";\" >");
        txt = txt.replaceAll("/></html:submit>", "/> >");
        txt = txt.replaceAll("<html:submit ", "<input type=button ");
        txt = txt.replaceAll("</html:submit>", "");
        txt = txt.replaceAll("<html:file ", "<input type=file ");
        txt = txt.replaceAll("</html:file>", "");
        txt = txt.replaceAll("<html:link ", "<a ");
        txt = txt.replaceAll("</html:link>", "</a>");
        txt = txt.replaceAll("<html:reset ", "<input type=reset ");
        txt = txt.replaceAll("</html:reset>", "");
        txt = txt.replaceAll("<html:img ", "<img ");
        txt = txt.replaceAll("<html:button ", "<input type=button ");
        txt = txt.replaceAll("</html:button>", "");
        txt = txt.replaceAll("<html:form ", "<form ");
        txt = txt.replaceAll("</html:form>", "</form>");
        txt = txt.replaceAll("<html:text ", "<input type=text ");
        txt = txt.replaceAll("<html:password ", "<input type=password ");
        txt = txt.replaceAll("<html:select ", "<select ");
        txt = txt.replaceAll("</html:select>", "</select>");
        txt = txt.replaceAll("<html:option ", "<option ");
        txt = txt.replaceAll("</html:option>", "</option>");
        txt = txt.replaceAll("<html:hidden ", "<input type=hidden ");
        // Every radio input gets the same name, so all radios on the page form one group.
        txt = txt.replaceAll("<html:radio ", "<input type=radio name=test ");
        txt = txt.replaceAll("<html:checkbox ", "<input type=checkbox ");
        txt = txt.replaceAll("<html:textarea ", "<textarea ");
        // A literal <!--T--> marker in the page stands for the end of a textarea.
        txt = txt.replaceAll("<!--T-->", "</textarea>");
        txt = txt.replaceAll(" property=\"", " name=\"");
        txt = txt.replaceAll("styleClass", "class");
        // Here '.' and '*' act as regex operators. The pattern matches <bean:message key="div,
        // then any one character, then campo and any run of s, and replaces that prefix with </.
        txt = txt.replaceAll("<bean:message key=\"div.campos*", "</");
        if (HTML_PATH != null && HTML_PATH.length() > 0) {
            if (CSS != null && CSS.length() > 0) {
                txt = txt.replaceAll("<bean:message key=\"page.css\"/>", "<link rel=\"stylesheet\" href=\"" + CSS + "\" charset=\"ISO-8859-1\" type=\"text/css\">");
            } else {
                // Only the parent folder name of HTML_PATH is kept. For C:\app\web\page.jsp the
                // backslash is the separator, the first cut gives C:\app\web, the second gives
                // web, and the link becomes /web/style.css. HTML_PATH stays reassigned for the
                // script link below.
                String separator = "/";
                if (HTML_PATH.indexOf("\\") != -1) {
                    separator = "\\";
                }
                HTML_PATH = HTML_PATH.substring(0, HTML_PATH.lastIndexOf(separator));
                HTML_PATH = HTML_PATH.substring(HTML_PATH.lastIndexOf(separator) + 1);
                txt = txt.replaceAll("<bean:message key=\"page.css\"/>", "<link rel=\"stylesheet\" href=\"/" + HTML_PATH + "/style.css\" charset=\"ISO-8859-1\" type=\"text/css\">");
            }
        } else {
            txt = txt.replaceAll("<bean:message key=\"page.css\"/>", "<link rel=\"stylesheet\" href=\"../style.css\" charset=\"ISO-8859-1\" type=\"text/css\">");
        }
        // Because the branch above may have shortened HTML_PATH, the script src holds just the
        // folder name when CSS was empty, but the full path when CSS was given.
        if (HTML_PATH != null && HTML_PATH.length() > 0) {
            txt = txt.replaceAll("<bean:message key=\"page.script\"/>", "<script LANGUAGE=javascript src=\"/" + HTML_PATH + "/script/util.js\"></script>");
        } else {
            txt = txt.replaceAll("<bean:message key=\"page.script\"/>", "<script LANGUAGE=javascript src=\"../script/util.js\"></script>");
        }
        // The eGenResources pass goes first; any bean:message tags it leaves are parsed one by one
        // by parseMessageBundle.
        txt = ParseToHtml.parseMessage(txt, HTML_PATH);
        txt = parseMessageBundle(txt);
        return txt;
    }

    private static String parseMessage(String TEXT, String HTML_PATH) throws IOException {
        String txt = TEXT;
        String mesg_key = "";
        // Each key of the eGenResources bundle is tried against the exact tag form key="..."/>.
        // Tags with other attributes or spacing are left for parseMessageBundle. HTML_PATH is not
        // read here.
        ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
        Enumeration KEYS = bundle.getKeys();
        while (KEYS.hasMoreElements()) {
            mesg_key = (String) KEYS.nextElement();
            // The tag and the bundle text are taken literally.
            txt = txt.replace("<bean:message key=\""+mesg_key+"\"/>", bundle.getString(mesg_key));
        }
        return txt;
    }
    /**
     * Resolves bean:message tags one at a time, reading an optional bundle attribute and
     * defaulting to ApplicationResources.
     */
    private static String parseMessageBundle(String TEXT) throws IOException {
        String txt = TEXT;
        String mesg = "";
        String mesg_key = "";
        String mesg_bundle = "";
        // Each pass replaces the tag it found, so the loop ends once no tag occurs after the first
        // character of the text.
        while (txt.indexOf("<bean:message") > 0) {
            mesg = "";
            mesg_key = "";
            mesg_bundle = "";
            // The tag runs from <bean:message up to and including the first > after it.
            mesg = txt.substring(txt.indexOf("<bean:message"), (txt.indexOf(">",txt.indexOf("<bean:message"))+1));
            if(mesg.indexOf("bundle=")>0){
                // The value runs to its closing quote, so bundle may come before or after key. For
                // example, bundle="X" key="a"/> yields X.
                mesg_bundle = mesg.substring(mesg.indexOf("bundle=\""),mesg.indexOf("\"",mesg.indexOf("bundle=\"")+8));
                mesg_bundle = mesg_bundle.replaceAll("bundle=\"","");
            }else{
                mesg_bundle = "ApplicationResources";
            }
            ResourceBundle bundle = ResourceBundle.getBundle(mesg_bundle);
            // The key value is cut from just after key=" to the next quote; the added 5 is the
            // length of key=".
            mesg_key = mesg.substring(mesg.indexOf("key=\""),mesg.indexOf("\"",mesg.indexOf("key=\"")+5));
            mesg_key = mesg_key.replaceAll("\"/>","");
            mesg_key = mesg_key.replaceAll("key=\"","");
            try {
                // If the key is missing from the bundle, the exception is logged and the raw key
                // text replaces the tag. The tag is still removed, so the loop advances.
                mesg_key = bundle.getString(mesg_key);
            } catch (Exception e) {
                Logging.log("com.velvadex.develop.util", Level.INFO, ParseToHtml.class.getName() + ".parseMessageBundle()[140].", e);
            }
            // String.replace swaps every identical copy of the tag at once, so a repeated message
            // costs one lookup.
            txt = txt.replace(mesg, mesg_key);
        }
        return txt;
    }

}
