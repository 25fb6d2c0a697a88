/*
 * Holds fixed string keys shared across the generator. Most values are fully qualified names from
 * the generator, resource and dbobj packages. The rest are short uppercase flag words.
 */
package com.velvadex.develop.template;

/**
 * Basic pre defines class constant values.
 */
public class Constants {
    /**
     * The value is this package's name plus the field name, and names no class.
     */
    public static final String TEMPLATE_RETURN = "com.velvadex.develop.template.TEMPLATE_RETURN" ;

    // Block Constants
    public static final String GENERATOR = "com.velvadex.develop.generator.Generator" ;
    public static final String BLOCK = "com.velvadex.develop.generator.Block" ;
    public static final String BLOCK_REPORT = "com.velvadex.develop.generator.report.BlockReport" ;
    public static final String BLOCK_FORM = "com.velvadex.develop.generator.form.BlockForm" ;
    public static final String BLOCK_MENU =  "com.velvadex.develop.generator.menu.BlockMenu";
    public static final String BLOCK_CHART = "com.velvadex.develop.generator.chart.BlockChart" ;

    //  Item Constants
    public static final String BUTTON = "com.velvadex.develop.generator.form.Button";
    public static final String SUBMIT = "com.velvadex.develop.generator.form.Submit";
    public static final String FIELD  = "com.velvadex.develop.generator.form.field";
    public static final String TRIGGER = "com.velvadex.develop.generator.form.Trigger";
    public static final String CHART = "com.velvadex.develop.generator.chart.Chart";
    public static final String COLUMN ="com.velvadex.develop.generator.report.Column";
    /**
     * MENU names a class in com.velvadex.util.system, not in the generator packages like the items
     * around it.
     */
    public static final String MENU = "com.velvadex.util.system.Menu" ;
    public static final String LOV = "com.velvadex.develop.generator.form.Lov" ;
    public static final String OPTIONS = "com.velvadex.develop.generator.form.Options" ;
    /**
     * The form-side relation key is under the form package, while COLUMN_RELATION below is under
     * the report package.
     */
    public static final String FIELD_RELATION = "com.velvadex.develop.generator.form.FieldRelation" ;
    public static final String COLUMN_RELATION = "com.velvadex.develop.generator.report.ColumnRelation" ;

    // project and resources
    public static final String PROJECT = "com.velvadex.develop.resource.Project" ;
    /**
     * The value is this class's qualified name plus "DATASOURCES", so it names no class, unlike
     * PROJECT above.
     */
    public static final String DATA_SOURCES = "com.velvadex.develop.template.Constants.DATASOURCES";
    public static final String DATA_SOURCE_ENVIRONMENT = "com.velvadex.develop.dbobj.DataSourceEnvironment" ;

    // flags
    public static final String COMPACT = "COMPACT";

    // the flags between views generation
    public static final String GENERATE_VIEW = "GENERATE_VIEW" ;
    /**
     * Like GENERATE_VIEW, each of these flag values repeats its own field name exactly.
     */
    public static final String GENERATE_ACTION = "GENERATE_ACTION" ;
    public static final String GENERATE_MODEL = "GENERATE_MODEL" ;
    public static final String COMPILE = "COMPILE" ;
    public static final String MAKE_CONFIGURATION = "MAKE_CONFIGURATION" ;
    public static final String RETURNED_MESSAGES = "RETURNED_MESSAGES" ;
}
