package com.velvadex.develop.util.jstyle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Re-indents Java source line by line: each line gets its bracket depth times the space
 * indentation (one level more for a line that starts with a bracket when bracket indent is on),
 * and a line that continues an unfinished statement up to the maximum in-statement
 * indentation more. Strings and comments are left alone, and so are the further lines of a block
 * comment.
 */
public class JSBeautifier {

    private int spaceIndentation = 4;
    private int maxInStatementIndentation = 40;
    private boolean bracketIndent = false;

    public void setSpaceIndentation(int spaces) { spaceIndentation = spaces; }
    public void setMaxInStatementIndentation(int spaces) { maxInStatementIndentation = spaces; }
    public void setBracketIndent(boolean value) { bracketIndent = value; }

    public void beautifyReader(BufferedReader in, PrintWriter out) throws IOException {
        int depth = 0;
        boolean inComment = false;
        boolean continuation = false;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (inComment) {
                out.println(line);
                inComment = line.indexOf("*/") < 0;
                continue;
            }
            String code = line.trim();
            if (code.length() == 0) {
                out.println();
                continue;
            }
            // scan the line outside strings and comments: brackets and how the line ends
            int lineDepth = depth;
            boolean leading = true;
            char last = 0;
            for (int i = 0; i < code.length(); i++) {
                char c = code.charAt(i);
                if (c == '"' || c == '\'') {
                    for (i++; i < code.length() && code.charAt(i) != c; i++) {
                        if (code.charAt(i) == '\\') i++;
                    }
                    last = c;
                    leading = false;
                    continue;
                }
                if (c == '/' && i + 1 < code.length() && code.charAt(i + 1) == '/') break;
                if (c == '/' && i + 1 < code.length() && code.charAt(i + 1) == '*') {
                    int end = code.indexOf("*/", i + 2);
                    if (end < 0) { inComment = true; break; }
                    i = end + 1;
                    continue;
                }
                if (c == '}') {
                    depth--;
                    if (leading) lineDepth = depth;
                } else if (c == '{') {
                    depth++;
                }
                if (c != ' ' && c != '\t') last = c;
                if (c != '}' && c != ' ') leading = false;
            }
            int spaces = Math.max(lineDepth, 0) * spaceIndentation;
            if (continuation && !code.startsWith("{") && !code.startsWith("}")) {
                spaces += Math.min(maxInStatementIndentation, 2 * spaceIndentation);
            } else if (bracketIndent && (code.startsWith("{") || code.startsWith("}"))) {
                spaces += spaceIndentation;
            }
            StringBuffer indented = new StringBuffer();
            for (int i = 0; i < spaces; i++) indented.append(' ');
            out.println(indented.append(code));
            boolean commentOnly = code.startsWith("//") || code.startsWith("/*") || code.startsWith("*");
            if (!commentOnly) {
                continuation = last != ';' && last != '{' && last != '}' && last != 0 && !code.startsWith("@");
            }
        }
        out.flush();
    }
}
