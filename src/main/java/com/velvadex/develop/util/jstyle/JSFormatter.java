package com.velvadex.develop.util.jstyle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Re-lays Java source: one statement per line, brackets placed as set, long lines broken.
 * Strings, character literals and comments are copied unchanged. Lines are indented four spaces
 * a bracket level; JSBeautifier sets the final indentation.
 */
public class JSFormatter {

    private static final String INDENT = "    ";

    private int preferredLineLength = 70;
    private int lineLengthDeviation = 5;
    private boolean bracketBreak = false;
    private boolean bracketIndent = false;

    public void setPreferredLineLength(int length) { preferredLineLength = length; }
    public void setLineLengthDeviation(int deviation) { lineLengthDeviation = deviation; }
    /** true puts each opening bracket on a line of its own, false at the end of its line. */
    public void setBracketBreak(boolean value) { bracketBreak = value; }
    /** true indents bracket lines one level deeper than the code they belong to. */
    public void setBracketIndent(boolean value) { bracketIndent = value; }

    /** The state of the text being read: plain code or inside a literal or comment. */
    private static final int CODE = 0, STRING = 1, CHAR = 2, LINE_COMMENT = 3, BLOCK_COMMENT = 4;

    private ArrayList lines;
    private StringBuffer current;
    private int depth;
    private int currentDepth;

    public void format(BufferedReader in, PrintWriter out) throws IOException {
        StringBuffer all = new StringBuffer();
        for (String line = in.readLine(); line != null; line = in.readLine()) all.append(line).append('\n');
        String src = all.toString();

        lines = new ArrayList();
        current = new StringBuffer();
        depth = 0;
        int parens = 0;
        int state = CODE;
        boolean breakPending = false;   // a statement or bracket ended: the next code starts a line
        boolean closeBracket = false;   // the pending break follows a closing bracket
        int newlines = 0;               // source line ends met since the last token
        int commentStart = -1;          // where the block comment being read opened, on its first line

        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if (state == STRING || state == CHAR) {
                current.append(c);
                if (c == '\\' && i + 1 < src.length()) current.append(src.charAt(++i));
                else if ((state == STRING && c == '"') || (state == CHAR && c == '\'')) state = CODE;
                continue;
            }
            if (state == LINE_COMMENT) {
                if (c == '\n') { state = CODE; flush(); newlines = 1; breakPending = false; }
                else current.append(c);
                continue;
            }
            if (state == BLOCK_COMMENT) {
                // the comment's first line is laid like code, its further lines are kept as they are
                if (c == '\n') {
                    if (commentStart >= 0) flush(); else lines.add(current.toString());
                    current.setLength(0);
                    commentStart = -1;
                } else current.append(c);
                if (c == '/' && src.charAt(i - 1) == '*' && i - 2 > commentStart) {
                    state = CODE;
                    if (commentStart < 0) { lines.add(current.toString()); current.setLength(0); }
                }
                continue;
            }
            if (c == '\n') {
                newlines++;
                if (newlines == 1) flush();
                else if (newlines == 2 && lines.size() > 0 && ((String) lines.get(lines.size() - 1)).length() > 0) lines.add("");
                continue;
            }
            if (c == ' ' || c == '\t' || c == '\r') {
                if (current.length() > 0 && current.charAt(current.length() - 1) != ' ') current.append(' ');
                continue;
            }
            boolean comment = c == '/' && i + 1 < src.length() && (src.charAt(i + 1) == '/' || src.charAt(i + 1) == '*');
            if (breakPending) {
                breakPending = false;
                boolean sameLine = comment && src.charAt(i + 1) == '/' && newlines == 0;
                if (closeBracket) {
                    String word = word(src, i);
                    sameLine = c == ';' || c == ',' || c == ')'
                            || (!bracketBreak && (word.equals("else") || word.equals("catch") || word.equals("finally") || word.equals("while")));
                    if (sameLine && Character.isLetter(c) && current.length() > 0 && current.charAt(current.length() - 1) != ' ') current.append(' ');
                }
                if (!sameLine) flush();
            }
            closeBracket = false;
            newlines = 0;
            if (comment) {
                state = src.charAt(i + 1) == '/' ? LINE_COMMENT : BLOCK_COMMENT;
                commentStart = i;
                if (current.length() == 0) currentDepth = depth;
                if (current.length() > 0 && current.charAt(current.length() - 1) != ' ') current.append(' ');
                current.append(c).append(src.charAt(++i));
                continue;
            }
            if (c == '"') state = STRING;
            else if (c == '\'') state = CHAR;
            else if (c == '(') parens++;
            else if (c == ')') parens--;

            if (c == '{') {
                if (bracketBreak || current.length() == 0 && !joinPrevious()) {
                    flush();
                    currentDepth = depth;
                    current.append(bracketIndent ? INDENT + "{" : "{");
                } else if (current.length() > 0) {
                    if (current.charAt(current.length() - 1) != ' ') current.append(' ');
                    current.append('{');
                }
                depth++;
                breakPending = true;
            } else if (c == '}') {
                flush();
                depth--;
                currentDepth = depth;
                current.append(bracketIndent ? INDENT + "}" : "}");
                breakPending = true;
                closeBracket = true;
            } else {
                if (current.length() == 0) currentDepth = depth;
                current.append(c);
                if (c == ';' && parens == 0) breakPending = true;
            }
        }
        flush();
        for (int i = 0; i < lines.size(); i++) out.println(lines.get(i));
        out.flush();
    }

    /** The identifier that starts at index i, or "". */
    private static String word(String src, int i) {
        int end = i;
        while (end < src.length() && Character.isJavaIdentifierPart(src.charAt(end))) end++;
        return src.substring(i, end);
    }

    /**
     * With bracket break off, an opening bracket alone on its source line goes back to the end of
     * the line before it, when that line is code that does not end a statement or block.
     */
    private boolean joinPrevious() {
        int last = lines.size() - 1;
        if (last < 0) return false;
        String previous = (String) lines.get(last);
        String code = previous.trim();
        if (code.length() == 0 || code.endsWith(";") || code.endsWith("{") || code.endsWith("}")
                || code.startsWith("//") || code.startsWith("/*") || code.startsWith("*") || previous.indexOf("//") >= 0) return false;
        lines.set(last, previous + " {");
        return true;
    }

    /** Ends the current line, breaking it where it is longer than the preferred length allows. */
    private void flush() {
        String text = current.toString();
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == ' ') end--;
        text = text.substring(0, end);
        current.setLength(0);
        if (text.length() == 0) return;
        String indent = "";
        for (int i = 0; i < currentDepth; i++) indent += INDENT;
        boolean continuation = false;
        while (text.length() > preferredLineLength + lineLengthDeviation) {
            int at = breakPoint(text);
            if (at <= 0) break;
            lines.add(indent + (continuation ? INDENT + INDENT : "") + text.substring(0, at).trim());
            text = text.substring(at).trim();
            continuation = true;
        }
        lines.add(indent + (continuation ? INDENT + INDENT : "") + text);
    }

    /**
     * Where to break a long line: after the last space or comma outside strings and comments that
     * keeps the line within the preferred length, else after the first one beyond it; 0 for none.
     */
    private int breakPoint(String text) {
        int best = 0;
        int state = CODE;
        for (int i = 0; i < text.length() - 1; i++) {
            char c = text.charAt(i);
            if (state == STRING || state == CHAR) {
                if (c == '\\') i++;
                else if ((state == STRING && c == '"') || (state == CHAR && c == '\'')) state = CODE;
                continue;
            }
            if (c == '/' && (text.charAt(i + 1) == '/' || text.charAt(i + 1) == '*')) break;
            if (c == '"') state = STRING;
            else if (c == '\'') state = CHAR;
            else if (c == ' ' || c == ',') {
                int at = i + 1;
                if (at > preferredLineLength && best > 0) break;
                best = at;
                if (at > preferredLineLength) break;
            }
        }
        return best;
    }
}
