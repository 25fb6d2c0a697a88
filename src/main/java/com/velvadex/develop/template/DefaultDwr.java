/*
 * Writes a dwr.xml document from the DwrDescriptor found under its class name in the parameter.
 * After the DWR 2.0 doctype come three optional sections: init, allow and signatures. Each section
 * is written only when the descriptor has it, and within a section the creators come before the
 * converters. The same creator and converter objects feed both init and allow, but their values
 * land in different attributes in each section.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.ajax.DwrConverter;
import com.velvadex.develop.ajax.DwrCreator;
import com.velvadex.develop.ajax.DwrDescriptor;
import com.velvadex.develop.ajax.DwrParam;
import com.velvadex.util.process.ProcessParameter;

import java.util.ArrayList;

/**
 * default_dwr: the project's dwr.xml from its DWR descriptor: the creator and converter types
 * declared in init, the creators (with their params) and converters allowed, and the signatures.
 */
public class DefaultDwr extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        // The descriptor is looked up by the full name of its class, not by a Constants key.
        DwrDescriptor descriptor = (DwrDescriptor) parameter.getAttribute(DwrDescriptor.class.getName());
        StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.append("<!DOCTYPE dwr PUBLIC \"-//GetAhead Limited//DTD Direct Web Remoting 2.0//EN\" \"http://getahead.org/dwr/dwr20.dtd\">\n<dwr>\n");
        if (descriptor.getInits() != null) {
            xml.append("  <init>\n");
            ArrayList creators = descriptor.getInits().getCreators();
            for (int i = 0; creators != null && i < creators.size(); i++) {
                DwrCreator creator = (DwrCreator) creators.get(i);
                // In init, a creator's javascript value becomes the id and its creator value the
                // class, which declares a creator type.
                xml.append("    <creator id=\"" + creator.getJavascript() + "\" class=\"" + creator.getCreator() + "\"/>\n");
            }
            ArrayList converters = descriptor.getInits().getConverters();
            for (int i = 0; converters != null && i < converters.size(); i++) {
                DwrConverter converter = (DwrConverter) converters.get(i);
                // In init, a converter's match value serves as the id of the converter type.
                xml.append("    <converter id=\"" + converter.getMatch() + "\" class=\"" + converter.getConverter() + "\"/>\n");
            }
            xml.append("  </init>\n");
        }
        if (descriptor.getAllows() != null) {
            xml.append("  <allow>\n");
            ArrayList creators = descriptor.getAllows().getCreators();
            for (int i = 0; creators != null && i < creators.size(); i++) {
                DwrCreator creator = (DwrCreator) creators.get(i);
                // In allow, the creator attribute names a creator type and javascript names the
                // object exposed to the browser.
                xml.append("    <create creator=\"" + creator.getCreator() + "\" javascript=\"" + creator.getJavascript() + "\">\n");
                ArrayList params = creator.getParams();
                for (int j = 0; params != null && j < params.size(); j++) {
                    DwrParam param = (DwrParam) params.get(j);
                    // Params are nested inside their create element, in list order.
                    xml.append("      <param name=\"" + param.getParamName() + "\" value=\"" + param.getParamValue() + "\"/>\n");
                }
                xml.append("    </create>\n");
            }
            ArrayList converters = descriptor.getAllows().getConverters();
            for (int i = 0; converters != null && i < converters.size(); i++) {
                DwrConverter converter = (DwrConverter) converters.get(i);
                // In allow, match carries the pattern of classes the converter applies to.
                xml.append("    <convert converter=\"" + converter.getConverter() + "\" match=\"" + converter.getMatch() + "\"/>\n");
            }
            xml.append("  </allow>\n");
        }
        // Signatures are written as an empty element whenever the descriptor has any signatures
        // object.
        if (descriptor.getSignatures() != null) xml.append("  <signatures>\n  </signatures>\n");
        return xml.append("</dwr>\n").toString();
    }
}
