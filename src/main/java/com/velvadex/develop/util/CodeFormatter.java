package com.velvadex.develop.util;

import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.jstyle.JSBeautifier;
import com.velvadex.develop.util.jstyle.JSFormatter;
import com.velvadex.util.logger.Logging;
import com.velvadex.util.text.FormatNumber;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

/** <p>Formats the java source code using some defined parameters.</p>
  *
  * <p>The formatter used is JSFormatter, this class only hides the complexity to handle the formatter.</p>
  *
  */
public class CodeFormatter {
    /**
    * Defines the maximum length of each code line.
    */
    private static int PREFERRED_LINE_LENGTH = 1000;
    private static final int DEFAULT_LINE_LENGTH = 1000;

    /**
    * Defines the length of the line deviation
    */
    private static int LINE_LENGTH_DEVIATION = 2;

    /**
    * Defines the length of the indentation
    */
    private static int SPACE_INDENTATION = 2;
    private static final int DEFAULT_INDENTATION = 2;

    /**
    * Defines the encode format to be used.
    */
    private static int ENCODE = 2;

    /** Formats the java source code in a Generator object passing the Project to get the formatting parameters. 
    * @param classToFormat the java source code to format.
    * @param generator the Generator object having the formating parameters.
    * @return the java source code formated.
    */
    public static String format( String classToFormat, Generator generator ) {
        // With a null generator the code is returned unformatted.
        if ( generator != null) {
            // format with parameters from project
            Project project = generator.getProject();
            // These settings are static fields, so the values set here stay in effect for later
            // calls, including direct calls to format(String, Project). Concurrent calls share
            // them.
            CodeFormatter.setLINE_LENGTH_DEVIATION(2);
            // The project holds line length and indentation as strings, so they are parsed before
            // use. A value the project does not set takes the default.
            Integer lineLength = FormatNumber.parseIntegerWrapper( project.getFormatter_lineLength() );
            Integer indentation = FormatNumber.parseIntegerWrapper( project.getFormatter_identation() );
            setPREFERRED_LINE_LENGTH( lineLength != null ? lineLength.intValue() : DEFAULT_LINE_LENGTH );
            setSPACE_INDENTATION( indentation != null ? indentation.intValue() : DEFAULT_INDENTATION );
            classToFormat = format(classToFormat, project);
        }
        return classToFormat;
    }
    /** Formats the java source code in a Generator object passing the Project to get the formating parameters. 
    * @param classToFormat the java source code to format.
    * @param project the Project object having the formating parameters.
    * @return the java source code formated.
    */
    public static String format( String classToFormat, Project project ) {
        // When the project has no encoding, ISO-8859-1 is used to encode and decode the output.
        String encode =  project.getFormatter_encoding();
        if ( encode == null || encode.length() == 0)
            encode = "ISO-8859-1";
        try {
            JSFormatter jsf = new com.velvadex.develop.util.jstyle.JSFormatter();
            jsf.setPreferredLineLength(PREFERRED_LINE_LENGTH);
            jsf.setLineLengthDeviation(LINE_LENGTH_DEVIATION);
            jsf.setBracketBreak(   project.getFormatter_bracketBreak() );
            jsf.setBracketIndent(  project.getFormatter_bracketIndent()  );

            // The capacity is only an initial size; the buffer grows with the output.
            ByteArrayOutputStream out = new ByteArrayOutputStream( classToFormat.length());
            // JSFormatter runs first with the line-length and bracket settings. Its decoded output
            // is then fed to JSBeautifier for indentation.
            jsf.format( new BufferedReader(new StringReader(classToFormat)), new PrintWriter(new OutputStreamWriter(out, encode), true)   );
            JSBeautifier beautifier = new JSBeautifier();

            classToFormat = getString(out, encode);
            out = new ByteArrayOutputStream( classToFormat.length() );

            beautifier.setSpaceIndentation( SPACE_INDENTATION);
            beautifier.setBracketIndent( project.getFormatter_bracketIndent() );
            beautifier.setMaxInStatementIndentation( 0);
            beautifier.beautifyReader( new BufferedReader(new StringReader(classToFormat)), new PrintWriter(new OutputStreamWriter(out, encode), true));
            classToFormat = getString(out, encode);
        }catch( Exception e) {
            // On failure the method returns the latest string it holds: the input, or the first
            // pass's output if only the second pass failed.
            Logging.log("com.velvadex.develop.util",Level.INFO, CodeFormatter.class.getName() + ".format()[80].", e);
        }
        return classToFormat;
    }

    /**
     * A null encoding decodes with the platform default charset. An unknown encoding name throws
     * UnsupportedEncodingException.
     */
    protected static String getString( ByteArrayOutputStream out, String encode) throws UnsupportedEncodingException {
        String txt = null ;
        if ( encode == null )  {
            txt = out.toString();
        } else {
            txt = out.toString(encode);
        }
    return txt;
    }

   /**
    * Retrieves the PREFERRED_LINE_LENGTH parameter.
    *
    * @return int the PREFERRED_LINE_LENGTH defined for the formatter to use
    */

    public static int getPREFERRED_LINE_LENGTH() {
        return PREFERRED_LINE_LENGTH;
    }
    /** Set the PREFERRED_LINE_LENGTH parameter m to be used by the formatter to define the preferred maximum line length of each line.
    *
    * @param preferredLineLength preferredLineLength.
    */
    public static void setPREFERRED_LINE_LENGTH(int preferredLineLength) {
        // The new value takes effect on the next format call for every caller, since the field is
        // static.
        PREFERRED_LINE_LENGTH = preferredLineLength;
    }
   /**
    * Retrieves the LINE_LENGTH_DEVIATION parameters.
    *
    * @return int the LINE_LENGTH_DEVIATION defined for the formatter to use
    */
    public static int getLINE_LENGTH_DEVIATION() {
        return LINE_LENGTH_DEVIATION;
    }

   /**
    * Retrieves the SPACE_INDENTATION parameters.
    *
    * @return int the SPACE_INDENTATION defined for the formatter to use
    */
    public static int getSPACE_INDENTATION() {
        return SPACE_INDENTATION;
    }
    /** Set the LINE_LENGTH_DEVIATION parameter to be used by the formatter to define the preferred maximum line length of each line.
    *
    * @param lineLengthDeviation the length of deviation used in the formatting algorithm.
    */
    public static void setLINE_LENGTH_DEVIATION(int lineLengthDeviation) {
        LINE_LENGTH_DEVIATION = lineLengthDeviation;
    }

    /** Set the SPACE_INDENTATION parameter to be used by the formatter to define the space indentation of each bracket.
    *
    * @param spaceIndentation the space identation used in the formatting algorithm.
    */
    public static void setSPACE_INDENTATION(int spaceIndentation) {
        SPACE_INDENTATION = spaceIndentation;
    }
    /** Gets the ENCODE parameter to be used by the formatter.
    *
    *  @return int the enconde parameter for the formatter
    */

    public static int getENCODE() {
        return ENCODE;
    }

    /** Sets the ENCODE parameter to be used by the formatter.
    *
    * @param encode the number that defines the encoding type.
    */

    public static void setENCODE(int encode) {
        ENCODE = encode;
    }

}
