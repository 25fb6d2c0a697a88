/*
 * Holds one shared constant, a colon used as a separator.
 */
package com.velvadex.develop.struts;

public class Globals {

  public static final String SEPARATOR=":";

}
