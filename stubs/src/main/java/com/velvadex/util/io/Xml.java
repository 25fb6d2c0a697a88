// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.io;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Reads and writes beans in the element layout every toXml() of the project writes: one element a
 * property, named as the setter, values raw (never escaped), "&lt;class&gt;" naming the class of
 * nested beans and list items, "NAME_item" elements for list and map entries, "$key"/"$value" for
 * map entries. The text is not well-formed XML, so it is read by a scanner that takes everything
 * between an element's opening tag and its matching closing tag as raw text.
 */
public class Xml {

    /** One element: its name and its raw content. */
    private static class Element {
        final String name;
        final String content;

        Element(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }

    /** Fills target in place from the text and returns it. */
    public static Object readXml(Object target, String xml) throws Exception {
        if (target == null || xml == null || xml.trim().length() == 0) return target;
        List elements = elements(xml);
        if (elements.size() == 1) {
            Element root = (Element) elements.get(0);
            if (!root.name.equals("class") && setters(target.getClass(), root.name).isEmpty()) {
                elements = elements(root.content);
            }
        }
        fill(target, elements);
        return target;
    }

    /** Appends the bean's properties to sb (when given) and returns the text written. */
    public static String writeXml(Object o, StringBuffer sb) throws Exception {
        StringBuffer txt = new StringBuffer();
        writeBean(o, txt);
        if (sb != null) sb.append(txt);
        return txt.toString();
    }

    // ---------------------------------------------------------------- scanning

    /** The child elements of a text, skipping the prolog, comments and stray text between them. */
    private static List elements(String text) {
        List list = new ArrayList();
        int pos = 0;
        int length = text.length();
        while (pos < length) {
            int open = text.indexOf('<', pos);
            if (open < 0) break;
            if (text.startsWith("<!--", open)) {
                int end = text.indexOf("-->", open);
                pos = end < 0 ? length : end + 3;
                continue;
            }
            if (text.startsWith("<?", open) || text.startsWith("<!", open)) {
                int end = text.indexOf('>', open);
                pos = end < 0 ? length : end + 1;
                continue;
            }
            int nameEnd = open + 1;
            while (nameEnd < length && isNameChar(text.charAt(nameEnd))) nameEnd++;
            if (nameEnd == open + 1 || nameEnd >= length) {
                pos = open + 1;
                continue;
            }
            String name = text.substring(open + 1, nameEnd);
            if (text.startsWith("/>", nameEnd)) {
                list.add(new Element(name, ""));
                pos = nameEnd + 2;
                continue;
            }
            if (text.charAt(nameEnd) != '>') {
                pos = open + 1;
                continue;
            }
            int start = nameEnd + 1;
            int end = closing(text, name, start);
            if (end < 0) throw new IllegalArgumentException("Element <" + name + "> is not closed");
            list.add(new Element(name, text.substring(start, end)));
            pos = end + name.length() + 3;
        }
        return list;
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.' || c == '-' || c == ':';
    }

    /** Where the closing tag that matches an element opened before start begins, or -1. */
    private static int closing(String text, String name, int start) {
        String open = "<" + name + ">";
        String close = "</" + name + ">";
        int depth = 1;
        int pos = start;
        while (true) {
            int nextClose = text.indexOf(close, pos);
            if (nextClose < 0) return -1;
            int nextOpen = text.indexOf(open, pos);
            if (nextOpen >= 0 && nextOpen < nextClose) {
                depth++;
                pos = nextOpen + open.length();
            } else {
                depth--;
                if (depth == 0) return nextClose;
                pos = nextClose + close.length();
            }
        }
    }

    /** The value of the child element "class", or null. */
    private static String className(List elements) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.name.equals("class")) return e.content.trim();
        }
        return null;
    }

    private static Element child(List elements, String name) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.name.equals(name)) return e;
        }
        return null;
    }

    // ---------------------------------------------------------------- reading

    private static void fill(Object target, List elements) throws Exception {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.name.equals("class") || e.content.length() == 0) continue;
            List setters = setters(target.getClass(), e.name);
            if (setters.isEmpty()) continue;
            Method setter = choose(target.getClass(), e, setters);
            Class type = setter.getParameterTypes()[0];
            if (e.content.trim().length() == 0 && type != String.class) continue;
            Object[] value = convert(e.content, type);
            if (value != null) setter.invoke(target, value);
        }
    }

    private static List setters(Class c, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        List list = new ArrayList();
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1
                    && !Modifier.isStatic(methods[i].getModifiers())) {
                list.add(methods[i]);
            }
        }
        return list;
    }

    private static Method getter(Class c, String property) {
        String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            return c.getMethod("get" + cap);
        } catch (NoSuchMethodException e) {
            try {
                return c.getMethod("is" + cap);
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    /** Picks among overloaded setters: the getter's type first, else the shape of the content. */
    private static Method choose(Class c, Element e, List setters) {
        if (setters.size() == 1) return (Method) setters.get(0);
        Method getter = getter(c, e.name);
        if (getter != null) {
            for (Iterator it = setters.iterator(); it.hasNext();) {
                Method m = (Method) it.next();
                if (m.getParameterTypes()[0] == getter.getReturnType()) return m;
            }
        }
        String content = e.content.trim();
        List children = content.startsWith("<") ? elements(content) : new ArrayList();
        for (Iterator it = setters.iterator(); it.hasNext();) {
            Method m = (Method) it.next();
            Class type = m.getParameterTypes()[0];
            if (content.startsWith("<class>") && isBean(type)) return m;
            if (!content.startsWith("<class>") && !children.isEmpty()
                    && (Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type))) return m;
            if ((content.equals("true") || content.equals("false")) && (type == boolean.class || type == Boolean.class)) return m;
        }
        for (Iterator it = setters.iterator(); it.hasNext();) {
            Method m = (Method) it.next();
            if (m.getParameterTypes()[0] == String.class) return m;
        }
        return (Method) setters.get(0);
    }

    private static boolean isSimple(Class type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    private static boolean isBean(Class type) {
        return !isSimple(type) && !Collection.class.isAssignableFrom(type) && !Map.class.isAssignableFrom(type);
    }

    /** The setter's argument, or null when the text does not parse as that type. */
    private static Object[] convert(String content, Class type) throws Exception {
        if (isSimple(type)) {
            Object value = simple(content, type);
            return value == null ? null : new Object[] { value };
        }
        if (Map.class.isAssignableFrom(type)) return new Object[] { readMap(content, type) };
        if (Collection.class.isAssignableFrom(type)) return new Object[] { readCollection(elements(content), type) };
        return new Object[] { readValue(content, type) };
    }

    private static Object simple(String content, Class type) {
        if (type == String.class) return content;
        String text = content.trim();
        try {
            if (type == boolean.class || type == Boolean.class) {
                if (text.equalsIgnoreCase("true")) return Boolean.TRUE;
                if (text.equalsIgnoreCase("false")) return Boolean.FALSE;
                return null;
            }
            if (type == int.class || type == Integer.class) return Integer.valueOf(text);
            if (type == long.class || type == Long.class) return Long.valueOf(text);
            if (type == short.class || type == Short.class) return Short.valueOf(text);
            if (type == byte.class || type == Byte.class) return Byte.valueOf(text);
            if (type == double.class || type == Double.class) return Double.valueOf(text);
            if (type == float.class || type == Float.class) return Float.valueOf(text);
            if (type == char.class || type == Character.class) return text.length() == 1 ? Character.valueOf(text.charAt(0)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** A value whose class is named by its "class" child, or is the declared type. */
    private static Object readValue(String content, Class declared) throws Exception {
        List children = elements(content);
        String name = className(children);
        if (name == null) {
            if (children.isEmpty() || declared == Object.class || declared == String.class) return content;
            if (Collection.class.isAssignableFrom(declared)) return readCollection(children, declared);
            if (Map.class.isAssignableFrom(declared)) return readMap(content, declared);
            return fillNew(declared, children);
        }
        Class c = Class.forName(name);
        if (!declared.isAssignableFrom(c)) {
            throw new IllegalArgumentException("Class " + name + " is not a " + declared.getName());
        }
        if (isSimple(c)) {
            Element value = child(children, "value");
            return value == null ? null : simple(value.content, c);
        }
        if (Collection.class.isAssignableFrom(c)) return readCollection(children, c);
        if (Map.class.isAssignableFrom(c)) return readMap(content, c);
        return fillNew(c, children);
    }

    private static Object fillNew(Class c, List children) throws Exception {
        Constructor constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        fill(bean, children);
        return bean;
    }

    private static Collection newCollection(Class type) throws Exception {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return List.class.isAssignableFrom(type) || type == Collection.class ? new ArrayList() : new Vector();
        }
        return (Collection) type.getDeclaredConstructor().newInstance();
    }

    private static Collection readCollection(List children, Class type) throws Exception {
        Collection list = newCollection(type);
        for (Iterator it = children.iterator(); it.hasNext();) {
            Element item = (Element) it.next();
            if (item.name.equals("class")) continue;
            list.add(readItem(item.content));
        }
        return list;
    }

    /** A list item: a bean or typed value with its class, a bare value, or plain text. */
    private static Object readItem(String content) throws Exception {
        List children = elements(content);
        if (className(children) != null) return readValue(content, Object.class);
        Element value = child(children, "value");
        if (value != null) return value.content.trim();
        return content.trim();
    }

    private static Map readMap(String content, Class type) throws Exception {
        Map map = type.isInterface() || Modifier.isAbstract(type.getModifiers())
                ? new HashMap() : (Map) type.getDeclaredConstructor().newInstance();
        List items = elements(content);
        for (Iterator it = items.iterator(); it.hasNext();) {
            Element item = (Element) it.next();
            List entry = elements(item.content);
            Element key = child(entry, "$key");
            Element value = child(entry, "$value");
            if (key == null) continue;
            map.put(key.content, value == null ? null : readMapValue(value.content));
        }
        return map;
    }

    private static Object readMapValue(String content) throws Exception {
        String text = content.trim();
        if (!text.startsWith("<class>")) return content;
        return readValue(content, Object.class);
    }

    // ---------------------------------------------------------------- writing

    private static void writeBean(Object o, StringBuffer txt) throws Exception {
        txt.append("<class>" + o.getClass().getName() + "</class>\n");
        Map properties = properties(o.getClass());
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String name = (String) entry.getKey();
            Object value = ((Method) entry.getValue()).invoke(o);
            txt.append("<" + name + ">");
            writeValue(name, value, txt);
            txt.append("</" + name + ">\n");
        }
    }

    /** Readable and writable properties, by name: a public getter and a setter of its type. */
    private static Map properties(Class c) {
        Map properties = new TreeMap();
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            String name = m.getName();
            if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers()) || name.equals("getClass")) continue;
            String property;
            if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2) property = name.substring(2);
            else continue;
            try {
                c.getMethod("set" + property, m.getReturnType());
            } catch (NoSuchMethodException e) {
                continue;
            }
            properties.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), m);
        }
        return properties;
    }

    private static void writeValue(String name, Object value, StringBuffer txt) throws Exception {
        if (value == null) return;
        if (isSimple(value.getClass())) {
            txt.append(value.toString());
        } else if (value instanceof Collection) {
            txt.append("\n");
            writeItems(name, (Collection) value, txt);
        } else if (value instanceof Map) {
            txt.append("\n");
            for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                txt.append("<" + name + "_item>\n<$key>" + entry.getKey() + "</$key>\n<$value>");
                Object item = entry.getValue();
                if (item instanceof Collection) {
                    txt.append("<class>" + item.getClass().getName() + "</class>\n");
                    writeItems(String.valueOf(entry.getKey()), (Collection) item, txt);
                } else if (item != null && !isSimple(item.getClass())) {
                    writeBean(item, txt);
                } else if (item != null) {
                    txt.append(item.toString());
                }
                txt.append("</$value>\n</" + name + "_item>\n");
            }
        } else {
            txt.append("\n");
            writeBean(value, txt);
        }
    }

    private static void writeItems(String name, Collection items, StringBuffer txt) throws Exception {
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object item = it.next();
            txt.append("<" + name + "_item>\n");
            if (item != null && isSimple(item.getClass())) {
                txt.append("<class>" + item.getClass().getName() + "</class>\n<value>" + item + "</value>\n");
            } else if (item != null) {
                writeBean(item, txt);
            }
            txt.append("</" + name + "_item>\n");
        }
    }
}
