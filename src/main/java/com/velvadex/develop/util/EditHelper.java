package com.velvadex.develop.util;

import com.velvadex.util.logger.Logging;
import com.velvadex.util.text.FormatNumber;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;

public class EditHelper {

  // Filed in the specified structure object(struct) the correspondent header attribute
  public static void set(Object OBJECT, String PROPERTY, Object BEAN) throws Exception {
    String value = null;
    // search the BEAN-Attribute in the Header
    try {
      String method_name = "get" + NameConventionHelper.toUpperCaseFirstLetter(PROPERTY);
      Method method = BEAN.getClass().getMethod(method_name);
      // The value is turned into text before conversion. A null getter result leaves OBJECT
      // unchanged, as a value that does not convert does.
      Object result = method.invoke(BEAN);
      if (result == null) return;
      value = "" + result;
    } catch (Exception e) {
      // no correspondent header attribute for property
      Logging.log("com.velvadex.develop.util", Level.INFO, EditHelper.class.getName() + ".set()[47].", e);
      // If BEAN has no public no-argument getter, or the getter throws, the failure is logged at
      // INFO and OBJECT is left unchanged.
      return;
    }
    // search the correspondente OBJECT parameters
    Class object_class = OBJECT.getClass();
    // Declared fields include private ones, but only the public setters in methods can be called.
    Field[] class_fields = object_class.getDeclaredFields();
    Method[] methods = object_class.getMethods();
    HashMap object_fields = new HashMap();
    // add the object(struct) class fields
    for (int i = 0; i < class_fields.length; i++) {
      object_fields.put(class_fields[i].getName(), class_fields[i]);
    }
    // add the superclass fields
    Class superclass = object_class.getSuperclass();
    while (superclass != null) {
      Field[] super_class_fields = superclass.getDeclaredFields();
      for (int i = 0; i < super_class_fields.length; i++) {
        // Superclass fields are added after the subclass ones, so an ancestor field with the same
        // name replaces the entry; only the name is used afterwards.
        object_fields.put(super_class_fields[i].getName(), super_class_fields[i]);
      }
      superclass = superclass.getSuperclass();
      if (superclass == null) {
        break;
      }
    }

    // compare the  object(struct) and header fields(indexes)
    Iterator iterator = object_fields.keySet().iterator();
    while (iterator.hasNext()) {
      String field_name = (String) iterator.next();
      // check if index has  name
      if (field_name.equals(PROPERTY)) {
        // search the set-method in the OBJECT when the index name was found in the header
        String set_method_name = "set" + NameConventionHelper.toUpperCaseFirstLetter(field_name);
        // Every public method named set<Property> is tried, so each overloaded setter may be
        // called.
        for (int i = 0; i < methods.length; i++) {
          Method set_method = methods[i];
          if (set_method.getName().equals(set_method_name)) {
            // take the parameter name
            Class parameter_type = set_method.getParameterTypes()[0];
            String parameter_type_name = parameter_type.getName();
            Object[] parameter = new Object[1];
            // set the parameter value
            // witch type
            if (parameter_type_name.equals("java.lang.String")) {
              parameter[0] = value;
            } // primitive types
            else if (parameter_type_name.equals("boolean")) {
              // Only the exact lower-case texts are accepted; "TRUE" or "yes" leave the property
              // untouched.
              if (value.equals("true") || value.equals("false")) {
                parameter[0] = new Boolean(value);
              }
            } else if (parameter_type_name.equals("byte")) {
              Byte numeric_parameter = FormatNumber.parseByteWrapper(value);
              // Text that does not parse yields null, and the setter is skipped.
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            } else if (parameter_type_name.equals("short")) {
              Short numeric_parameter = FormatNumber.parseShortWrapper(value);
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            } else if (parameter_type_name.equals("int")) {
              Integer numeric_parameter = FormatNumber.parseIntegerWrapper(value);
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            } else if (parameter_type_name.equals("long")) {
              Long numeric_parameter = FormatNumber.parseLongWrapper(value);
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            } else if (parameter_type_name.equals("float")) {
              Float numeric_parameter = FormatNumber.parseFloatWrapper(value);
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            } else if (parameter_type_name.equals("double")) {
              Double numeric_parameter = FormatNumber.parseDoubleWrapper(value);
              if (numeric_parameter != null) {
                parameter[0] = numeric_parameter;
              }
            }
            // Types not handled above, such as char or wrapper classes, leave the parameter null,
            // so no setter is called for them.
            if (parameter[0] != null) {
              set_method.invoke(OBJECT, parameter);
            }
          }
        }
      }
    }
  }

}
