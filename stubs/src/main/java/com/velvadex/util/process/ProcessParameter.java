// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.process;

import java.util.HashMap;

/** The objects handed to one template, and what it returns. */
public class ProcessParameter {
    private final HashMap attributes = new HashMap();

    public void setAttribute(String name, Object value) { attributes.put(name, value); }
    public Object getAttribute(String name) { return attributes.get(name); }
}
