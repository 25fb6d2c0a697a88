package com.velvadex.develop.template;

import com.velvadex.develop.generator.Generator;
import com.velvadex.util.process.ProcessParameter;

/**
 * EXTERNAL_LAYOUT_VIEW: the page content without its own html, head and body, for the external
 * layout named by the page's template file.
 */
public class ExternalLayoutView extends DefaultView {

    protected String generate(ProcessParameter parameter) throws Exception {
        Generator generator = (Generator) parameter.getAttribute(Constants.GENERATOR);
        return directives(generator) + "<%-- content of the layout " + generator.getTemplate_file() + " --%>\n" + content(generator);
    }
}
