package com.velvadex.develop.util;

public class Token {

    /**
     * Always returns the fixed string "generator".
     */
    public static String generator(){
        String GENERATOR_TOKEN = "generator";
        return GENERATOR_TOKEN;
    }
}
