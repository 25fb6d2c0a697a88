/*
 * Reads the stylesheet chosen for a Generator and renders each CSS rule as HTML table rows,
 * pairing a selector name with its declarations. getStyleClass emits one row per rule.
 * getStyleClassNew emits a link row plus a hidden row showing the body, tied together by the rule
 * index. Both return an empty string for a null generator.
 */
package com.velvadex.develop.util;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.logger.Logging;

import java.util.logging.Level;

public class StyleClass {
    public String getStyleClass(Generator generator) {
        StringBuffer txt = new StringBuffer();
        if(generator!=null){
            Project project = generator.getProject();
            String css = "";
            // An empty or null css name falls back to style.css, and the file is read from the
            // project's html path plus /css/.
            if(generator.getCss()!=null && generator.getCss().length()!=0){
                css = "/css/"+generator.getCss();
            }else{
                css = "/css/style.css";
            }
            try {
                String stylesheet = FileIo.read(project.getHtml_path()+css);
            // Splitting on } yields one chunk per rule. Newlines are dropped; the text after { is
            // the body, and the text before it, trimmed, is the selector, minus one leading . or
            // #. A chunk without {, such as whitespace after the last rule, throws; the catch logs
            // it, and the rows already built are still returned.
            String[] rules = stylesheet.split("}");
            for(int x=0; x<rules.length; x++){
                String prop = rules[x];
                prop = prop.replaceAll("\n","");
                String value = prop.substring(prop.indexOf("{")+1);
                prop = prop.substring(0,prop.indexOf("{")).trim();
                if(prop.startsWith(".") || prop.startsWith("#")){
                    prop = prop.substring(1);
                }
                txt.append("<tr class=\"itemTr\" ><td class=\"formLabel\" style='text-align:left;'><a href=javascript:setCss(\""+prop+"\")>"+prop+"</a></td><td>"+value+"</td></tr>\n");
            }
            } catch (Exception e) {
                Logging.log("com.velvadex.develop.util", Level.INFO, StyleClass.class.getName() + ".getStyleClass()[33].", e);
            }
            
        }
        return txt.toString();
    }

    public String getStyleClassNew(Generator generator) {
        StringBuffer txt = new StringBuffer();
        if(generator!=null){
            Project project = generator.getProject();
            String css = "";
            if(generator.getCss()!=null && generator.getCss().length()!=0){
                css = "/css/"+generator.getCss();
            }else{
                css = "/css/style.css";
            }
            try {
                String stylesheet = FileIo.read(project.getHtml_path()+css);
            // Parses the rules the same way as getStyleClass, including the early stop on a chunk
            // without {.
            String[] rules = stylesheet.split("}");
            for(int x=0; x<rules.length; x++){
                String prop = rules[x];
                prop = prop.replaceAll("\n","");
                String value = prop.substring(prop.indexOf("{")+1);
                prop = prop.substring(0,prop.indexOf("{")).trim();
                if(prop.startsWith(".") || prop.startsWith("#")){
                    prop = prop.substring(1);
                }
                // The loop index x names each hidden row code+x, so the image in this row shows
                // that same rule's body.
                txt.append("<tr><td style='vertical-align:center'><img src='../img/nolines_plus.gif' style='cursor:pointer;' border='0' onclick=showhide2('code"+x+"') >&nbsp;<a href=javascript:setCss('"+prop+"')><b>"+prop+"</b></td></tr>");
                txt.append("<tr id='code"+x+"' name='code"+x+"' style='visibility:hidden;display:none;' ><td><pre>"+value+"</pre></td></tr>");
            }
            } catch (Exception e) {
                Logging.log("com.velvadex.develop.util", Level.INFO, StyleClass.class.getName() + ".getStyleClassNew().", e);
            }
            
        }
        return txt.toString();
    }
}
