// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.process;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Runs a template by its alias: the context's "aliases" map names the class, or the name is the
 * class itself. The class needs a public no-arg constructor and a public
 * execute(ProcessContext, ProcessParameter).
 */
public class ProcessFacade {

    public static void execute(String name, ProcessContext context, ProcessParameter parameter) throws Exception {
        String impl = null;
        Object aliases = context == null ? null : context.getAttribute("aliases");
        if (aliases instanceof Map && name != null) impl = (String) ((Map) aliases).get(name);
        if (impl == null || impl.trim().length() == 0) impl = name;
        if (impl == null) throw new ClassNotFoundException("No template named null");
        Object template;
        try {
            template = Class.forName(impl.trim()).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundException("Template alias '" + name + "' names class '" + impl + "', which does not exist", e);
        }
        try {
            template.getClass().getMethod("execute", ProcessContext.class, ProcessParameter.class)
                    .invoke(template, context, parameter);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) throw (Exception) cause;
            throw (Error) cause;
        }
    }
}
