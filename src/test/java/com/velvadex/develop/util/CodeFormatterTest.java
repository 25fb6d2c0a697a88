/*
 * Checks CodeFormatter on a fixed source under project settings for line length, indentation and
 * bracket placement, and JSFormatter directly for line breaking. format builds a Generator that
 * carries only a Project, and the formatter reads its settings from that project. Expected text is
 * compared after CRLF is turned into LF, so the tests pass whatever line separator the platform
 * writes.
 */
package com.velvadex.develop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.jstyle.JSFormatter;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

class CodeFormatterTest {

    /**
     * The source puts braces inside a string literal and a line comment, a call too long for the
     * line, and non-ASCII text, all of which must survive formatting unchanged.
     */
    static final String SOURCE = "package x;\n"
            + "public class Sample { private String s = \"{ not a block }\"; // keeps braces\n"
            + "  public int twice(int a) { int b = a * 2; return b; }\n"
            + "  public void call() {\n"
            + "    if (ok) {\n"
            + "      doSomething(alpha, beta, gamma, delta, epsilon, zeta, eta, theta, iota, kappa); } else { fail(\"A\u00e7\u00e3o\"); }\n"
            + "  }\n"
            + "}\n";

    static String format(boolean bracketBreak) {
        Project project = new Project();
        project.setFormatter_lineLength("60");
        project.setFormatter_identation("2");
        project.setFormatter_bracketBreak(bracketBreak);
        Generator generator = new Generator();
        generator.setProject(project);
        return CodeFormatter.format(SOURCE, generator);
    }

    @Test
    void formatsWithTheProjectSettings() {
        // With length 60 and indentation 2, the long call wraps after "eta,", and the continuation
        // keeps the indentation of the statement.
        assertEquals("package x;\n"
                + "public class Sample {\n"
                + "  private String s = \"{ not a block }\"; // keeps braces\n"
                + "  public int twice(int a) {\n"
                + "    int b = a * 2;\n"
                + "    return b;\n"
                + "  }\n"
                + "  public void call() {\n"
                + "    if (ok) {\n"
                + "      doSomething(alpha, beta, gamma, delta, epsilon, zeta, eta,\n"
                + "      theta, iota, kappa);\n"
                + "    } else {\n"
                + "      fail(\"A\u00e7\u00e3o\");\n"
                + "    }\n"
                + "  }\n"
                + "}\n", format(false).replace("\r\n", "\n"));
        // bracketBreak moves every opening brace onto its own line at the indentation of its
        // statement, and it splits "} else {" as well.
        assertEquals("package x;\n"
                + "public class Sample\n"
                + "{\n"
                + "  private String s = \"{ not a block }\"; // keeps braces\n"
                + "  public int twice(int a)\n"
                + "  {\n"
                + "    int b = a * 2;\n"
                + "    return b;\n"
                + "  }\n"
                + "  public void call()\n"
                + "  {\n"
                + "    if (ok)\n"
                + "    {\n"
                + "      doSomething(alpha, beta, gamma, delta, epsilon, zeta, eta,\n"
                + "      theta, iota, kappa);\n"
                + "    }\n"
                + "    else\n"
                + "    {\n"
                + "      fail(\"A\u00e7\u00e3o\");\n"
                + "    }\n"
                + "  }\n"
                + "}\n", format(true).replace("\r\n", "\n"));
    }

    @Test
    void longLinesBreakOutsideStringsAndNeverInsideThem() throws Exception {
        JSFormatter formatter = new JSFormatter();
        formatter.setPreferredLineLength(20);
        // Lines may run up to the preferred 20 characters plus a deviation of 2 before they break.
        formatter.setLineLengthDeviation(2);
        StringWriter out = new StringWriter();
        formatter.format(new BufferedReader(new StringReader("x = call(\"a b c d e f g h i j\", second, third);\n")), new PrintWriter(out));
        // Breaks fall after "x =" and after the string argument, with continuations indented by 8
        // spaces; the 21-character string literal is never split, even though it is longer than
        // the limit.
        assertEquals("x =\n        call(\"a b c d e f g h i j\",\n        second, third);\n", out.toString().replace("\r\n", "\n"));
    }

    @Test
    void bracketIndentPutsBracketLinesOneLevelIn() {
        Project project = new Project();
        project.setFormatter_lineLength("60");
        project.setFormatter_identation("2");
        project.setFormatter_bracketBreak(true);
        project.setFormatter_bracketIndent(true);
        Generator generator = new Generator();
        generator.setProject(project);
        String formatted = CodeFormatter.format("class A { void f() { g(); } }\n", generator).replace("\r\n", "\n");
        // With bracketIndent the braces sit one level in, at the same depth as the body they
        // enclose.
        assertEquals("class A\n  {\n  void f()\n    {\n    g();\n    }\n  }\n", formatted);
    }

    @Test
    void projectWithoutLineLengthOrIndentationTakesTheDefaults() {
        Generator generator = new Generator();
        generator.setProject(new Project());
        // A project with no formatter settings still indents by 2 and keeps braces at line ends,
        // and input with no final newline comes back ending in one.
        assertEquals("class A {\n  void f() {\n    g();\n  }\n}\n",
                CodeFormatter.format("class A { void f() { g(); } }", generator).replace("\r\n", "\n"));
    }
}
