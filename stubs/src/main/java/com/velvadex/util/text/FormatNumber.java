// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.text;

/**
 * Number parsing: parseInt throws on bad text, the wrapper parsers answer null.
 */
public class FormatNumber {

    public static int parseInt(String text) {
        if (text == null) throw new NumberFormatException("null");
        return Integer.parseInt(text.trim());
    }

    public static Byte parseByteWrapper(String text) {
        try { return Byte.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }

    public static Short parseShortWrapper(String text) {
        try { return Short.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }

    public static Integer parseIntegerWrapper(String text) {
        try { return Integer.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }

    public static Long parseLongWrapper(String text) {
        try { return Long.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }

    public static Float parseFloatWrapper(String text) {
        try { return Float.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }

    public static Double parseDoubleWrapper(String text) {
        try { return Double.valueOf(text.trim()); } catch (RuntimeException e) { return null; }
    }
}
