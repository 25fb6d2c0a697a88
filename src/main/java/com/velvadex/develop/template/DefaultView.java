/*
 * Builds a complete JSP page: directives, an html head with a title and an optional stylesheet, a
 * body tag with optional attributes, then the content. directives and content are protected static
 * so that a subclass can reuse them. ExternalLayoutView does this to produce the same content
 * without the html, head and body wrapper.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.EditPage;
import com.velvadex.develop.generator.Footer;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.Header;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * DEFAULT_VIEW: the page's JSP, with its directives, head, header, blocks and footer.
 */
public class DefaultView extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Generator generator = (Generator) parameter.getAttribute(Constants.GENERATOR);
        StringBuffer jsp = new StringBuffer(directives(generator));
        // The header's title is used when present. Otherwise the file name and app type are
        // joined, so "Orders" and "List" give "OrdersList".
        String title = generator.getHeader() != null && !TemplateHelper.empty(generator.getHeader().getTitle())
                ? generator.getHeader().getTitle() : generator.getFile_name() + generator.getApp_type();
        jsp.append("<html>\n<head>\n<title>" + title + "</title>\n");
        if (!TemplateHelper.empty(generator.getCss())) {
            jsp.append("<link rel=\"stylesheet\" href=\"" + generator.getCss() + "\" type=\"text/css\">\n");
        }
        // The body tag is left open so that the class, style and onload attributes can be added
        // before ">" closes it.
        jsp.append("</head>\n<body");
        if (generator.getBody() != null) {
            jsp.append(TemplateHelper.attribute("class", generator.getBody().getClass_()));
            jsp.append(TemplateHelper.attribute("style", generator.getBody().getStyle()));
            jsp.append(TemplateHelper.attribute("onload", generator.getBody().getOnload()));
        }
        jsp.append(">\n").append(content(generator)).append("</body>\n</html>\n");
        return jsp.toString();
    }

    /** The page directive from the page settings, and the Struts tag libraries. */
    protected static String directives(Generator generator) throws Exception {
        StringBuffer jsp = new StringBuffer("<%@ page language=\"java\"");
        EditPage page = generator.getPage();
        if (page != null) {
            jsp.append(TemplateHelper.attribute("contentType", page.getContentType()));
            jsp.append(TemplateHelper.attribute("import", page.getImport_()));
            jsp.append(TemplateHelper.attribute("errorPage", page.getErrorPage()));
            jsp.append(TemplateHelper.attribute("buffer", page.getBuffer()));
            jsp.append(TemplateHelper.attribute("info", page.getInfo()));
            // Only values that differ from the JSP defaults are written: session is true by
            // default and isErrorPage is false by default.
            if (!page.getSession()) jsp.append(" session=\"false\"");
            if (page.getIsErrorPage()) jsp.append(" isErrorPage=\"true\"");
        }
        jsp.append(" %>\n");
        // The three Struts tag libraries are declared whatever the page settings are.
        jsp.append("<%@ taglib uri=\"/WEB-INF/struts-html.tld\" prefix=\"html\" %>\n");
        jsp.append("<%@ taglib uri=\"/WEB-INF/struts-bean.tld\" prefix=\"bean\" %>\n");
        jsp.append("<%@ taglib uri=\"/WEB-INF/struts-logic.tld\" prefix=\"logic\" %>\n");
        return jsp.toString();
    }

    /** The body of the page: header, the error an action left, each block with its script, footer. */
    protected static String content(Generator generator) throws Exception {
        StringBuffer jsp = new StringBuffer();
        // The page's own JSP output goes first, ahead of the header.
        if (generator.getPage() != null) jsp.append(generator.getPage().toJspBuffer());
        Header header = generator.getHeader();
        if (header != null) {
            if (!TemplateHelper.empty(header.getInclude())) jsp.append("<jsp:include page=\"" + header.getInclude() + "\"/>\n");
            if (!TemplateHelper.empty(header.getTitle())) jsp.append("<h1>" + header.getTitle() + "</h1>\n");
            if (!TemplateHelper.empty(header.getFreeSource())) jsp.append(header.getFreeSource()).append("\n");
        }
        // An "error" request attribute left by an action is printed after the header and before
        // the blocks.
        jsp.append("<% if (request.getAttribute(\"error\") != null) { %><p class=\"error\"><%= request.getAttribute(\"error\") %></p><% } %>\n");
        Vector blocks = generator.getBlocks();
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            Block block = (Block) blocks.get(i);
            String code = block.getInterfaceCode();
            // Each block adds its interface code and then its script, in block order, and a null
            // part is skipped.
            if (code != null) jsp.append(code);
            String script = block.getScript_block();
            if (script != null) jsp.append(script);
        }
        Footer footer = generator.getFooter();
        if (footer != null) {
            // The footer's free source comes before its include, the reverse of the header, where
            // the include comes first.
            if (!TemplateHelper.empty(footer.getFreeSource())) jsp.append(footer.getFreeSource()).append("\n");
            if (!TemplateHelper.empty(footer.getInclude())) jsp.append("<jsp:include page=\"" + footer.getInclude() + "\"/>\n");
        }
        return jsp.toString();
    }
}
