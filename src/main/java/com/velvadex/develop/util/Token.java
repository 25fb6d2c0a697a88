/*
 * Supplies the fixed token string generator through a static method.
 */
package com.velvadex.develop.util;

public class Token {

    public static String generator(){
        return "generator";
    }
}
