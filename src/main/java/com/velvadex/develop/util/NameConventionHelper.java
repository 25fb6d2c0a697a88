/*
 * Capitalises names. The other helpers use toUpperCaseFirstLetter to turn a property such as
 * "name" into "getName" or "setName". STRING must not be null.
 */
package com.velvadex.develop.util;

public class NameConventionHelper {

  public static String toUpperCaseFirstLetter(String STRING) {
    if (STRING.length() > 1) {
      STRING = STRING.substring(0, 1).toUpperCase() + STRING.substring(1, STRING.length());
    } else if (STRING.length() == 1) {
      STRING = STRING.toUpperCase();
    }

    return STRING;
  }

  public static String toLowerCaseFirstLetter(String STRING) {
    if (STRING.length() > 1) {
      STRING = STRING.substring(0, 1).toLowerCase() + STRING.substring(1, STRING.length());
    } else if (STRING.length() == 1) {
      STRING = STRING.toLowerCase();
    }

    return STRING;
  }

  public static String toAttributeNameFormat(String STRING) {
    String new_name = STRING;
    // if second letter is in Capitals convert to lowerCase
    if (STRING.length() > 1 &&
      // second letter is in upperCases
      STRING.substring(1, 2).toUpperCase().equals(STRING.substring(1, 2))) {
        new_name = STRING.toLowerCase();
    }
    if (new_name.length() > 1) {
      new_name = new_name.substring(0, 1).toUpperCase() + new_name.substring(1, new_name.length());
    } else if (new_name.length() == 1) {
      new_name = new_name.toUpperCase();
    }

    return new_name;
  }

}
