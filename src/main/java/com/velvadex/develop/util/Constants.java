package com.velvadex.develop.util;

/**
 * Basic pre defines class constant values.
 */
public class Constants {
    /**
     * These values differ from the same-named keys in com.velvadex.develop.template.Constants.
     */
    public static final String PROJECT = "project";
    public static final String GENERATOR = "generator";
    public static final String PROJECT_ENVIRONMENT = "ProjectEnviroment";
    public static final String SQL_TEXT = "SQLText";
    public static final String DATA_SOURCE_ENVIRONMENT = "DataSourceEnvironment";

}
