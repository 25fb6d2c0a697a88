/*
 * Resolves a path such as "order.items[2].name" against an object by calling public no-argument
 * getters, indexing arrays and collections, and looking up map keys. retrieve splits at the first
 * dot, resolves the head, then resolves the rest against that result, so a null anywhere along the
 * path makes the whole result null.
 */
package com.velvadex.develop.util;

import com.velvadex.util.text.FormatNumber;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExpressionHelper {

  public static Object retrieve(String EXPRESSION, Object OBJECT) throws Exception {
    Object result = null;

    if (EXPRESSION != null && OBJECT != null) {

      if (EXPRESSION.indexOf(".") != -1) {
        String expression = EXPRESSION.substring(0, EXPRESSION.indexOf("."));
        String remaining_expression = EXPRESSION.substring(EXPRESSION.indexOf(".") + 1);
        Object inner_object = retrieve(expression, OBJECT);
        result = retrieve(remaining_expression, inner_object);
      } else if (EXPRESSION.indexOf("[") != -1) {
        // Only the text between the first "[" and the first "]" is read as the index, and a "["
        // with no "]" makes substring throw.
        String index_expression = EXPRESSION.substring(EXPRESSION.indexOf("[") + 1, EXPRESSION.indexOf("]"));
        Object object = null;
        // An expression such as "[3]", as left over from "rows.[3]", indexes OBJECT itself.
        if (EXPRESSION.startsWith("[")) {
          object = OBJECT;
        } else {
          String expression = EXPRESSION.substring(0, EXPRESSION.indexOf("["));
          object = retrieve(expression, OBJECT);
        }
        // A null collection, map or array gives null, as a null value on a dotted path does.
        if (object == null) return null;
        Class object_class = object.getClass();
        if (object_class.isArray()) {
          int index = FormatNumber.parseInt(index_expression);
          result = Array.get(object, index);
        } else if (object instanceof Map) {
          Map map = (Map) object;
          // The raw index text is the key, so "m[7]" looks up the String "7" and not the integer
          // 7.
          result = map.get(index_expression);
        } else if (object instanceof Collection) {
          int index = FormatNumber.parseInt(index_expression);
          if (object instanceof List) {
            List list = (List) object;
            result = list.get(index);
          } else {
            Collection col = (Collection) object;
            Iterator iterator = col.iterator();
            int inner_index = 0;
            while (iterator.hasNext()) {
              Object inner = iterator.next();
              if (inner_index == index) {
                result = inner;
                break;
              }
              inner_index++;
            }
          }
        }
      } else {
        Class object_class = OBJECT.getClass();
        // Property "name" becomes getter "getName". getMethod sees public methods only and throws
        // NoSuchMethodException when none matches.
        String method_name = "get" + NameConventionHelper.toUpperCaseFirstLetter(EXPRESSION);
        Method method = object_class.getMethod(method_name);
        result = method.invoke(OBJECT);
      }
    }

    return result;
  }

}
