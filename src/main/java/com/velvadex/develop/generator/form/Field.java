/*
 * Abstract description of one form field for a code generator: label presentation, validation
 * rules, SQL permission flags, an optional list-of-values popup and a map of extra settings, all
 * kept in mutable properties set through setters. toXml appends this class's elements after the
 * base element's XML. It writes most string properties as elements, empty when unset, and most
 * booleans as true/false text, then ends with the fieldSetProperty map. setLov builds a Lov object
 * from an action string and links it back to this field, and getLov reads that object's code back.
 * assignParent records the owning BlockForm here and in the base element.
 */
package com.velvadex.develop.generator.form;

import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.logger.Logging;

import java.util.HashMap;
import java.util.logging.Level;

public abstract class Field extends Element implements com.velvadex.develop.generator.Field
{
//attributes
   private String      property             ;
   private String      label                ;
   private String      label_pos            ;
   private String      label_bg_color       ;
   private String      label_fg_color       ;
   private String      label_size           ;
   private String      label_align          ;
   private String      label_font           ;
   private boolean     label_bold           ;
   private boolean     label_italic         ;
   private boolean     not_null             ;
   private String      type                 ;
   private String      validate_message     ;
   private String      validate_message_user;
   /**
    * Defaults to true, so a field ends its line unless told otherwise; the String overload of
    * setBreak_line can only turn it on, never off.
    */
   private boolean     break_line=true      ;

   private String      lowest_value         ;
   private String      highest_value        ;
   private boolean     validate_value       ;
   private boolean     validate_type        ;
   private boolean     validate_group       ;

   private boolean     validate_email       ;
   private boolean     validate_not_null    ;
   private String      validate_minlength   ;
   private String      validate_maxlength   ;
   private String      case_restriction     ;
   private String      validate_regex       ;
   private String      labelPropertytext    ;
   private String      src                  ;
   private boolean     extendedSql          = false;
   /**
    * The three permission flags start as true, so a new field counts as selectable, updatable and
    * insertable until a setter clears one; toXml writes all three.
    */
   private boolean     select_allowed       = true;
   private boolean     update_allowed       = true;
   private boolean     insert_allowed       = true;
   private boolean     isCustomized         ;
   private boolean     write                ;
   private String      codeItem;
   private String      justification;
   private String      labelStyle;
   private String      labelTitle;
   private String      labelTitleKey;
   private String      i18nLabelTitleKey;
   private String      queryOperator;
   private String      round_value;
   private String      field_prefix;
   private String      field_sufix;
   private String      fieldGridSize;
   private String      iteratorIdName;
   /**
    * Holds the code last read from lovObject by getLov; setLov does not store its argument here.
    */
   private String      lov;
   /**
    * The popup object that setLov builds or setLovObject receives; both setters and getLovObject
    * make this field its parent.
    */
   private Lov         lovObject;


   /**
    * Stays null until setFieldSetProperty is called; toXml hands it to SetPropertyHelper under the
    * element name fieldSetProperty.
    */
   private HashMap     fieldSetProperty=null;

//constructors
   public Field ()
   {
   };

   protected String toXml()
    throws Exception
   {
     // The base element's XML comes first, then this class's elements in a fixed order that toXml
     // keeps on every call.
     StringBuffer txt = new StringBuffer("");
      txt.append(super.toXml());
      // Null and empty strings both produce an empty element, so the output does not tell them
      // apart; a null label gives "<label></label>" followed by a newline.
      if(property!=null && property.length()>0)
         txt.append("<property>" + property + "</property>\n");
      else
        txt.append("<property></property>\n");
      if(label!=null && label.length()>0)
         txt.append("<label>" + label + "</label>\n");
      else
        txt.append("<label></label>\n");
      if(label_pos!=null && label_pos.length()>0)
         txt.append("<label_pos>" + label_pos + "</label_pos>\n");
      else
        txt.append("<label_pos></label_pos>\n");
      if(label_bg_color!=null && label_bg_color.length()>0)
         txt.append("<label_bg_color>" + label_bg_color + "</label_bg_color>\n");
      else
        txt.append("<label_bg_color></label_bg_color>\n");
      if(label_fg_color!=null && label_fg_color.length()>0)
         txt.append("<label_fg_color>" + label_fg_color + "</label_fg_color>\n");
      else
        txt.append("<label_fg_color></label_fg_color>\n");
      if(label_size!=null && label_size.length()>0)
         txt.append("<label_size>" + label_size + "</label_size>\n");
      else
        txt.append("<label_size></label_size>\n");
      if(label_align!=null && label_align.length()>0)
         txt.append("<label_align>" + label_align + "</label_align>\n");
      else
        txt.append("<label_align></label_align>\n");
      if(label_font!=null && label_font.length()>0)
         txt.append("<label_font>" + label_font + "</label_font>\n");
      else
        txt.append("<label_font></label_font>\n");
      if(labelPropertytext!=null && labelPropertytext.length()>0)
         txt.append("<labelPropertytext>" + labelPropertytext + "</labelPropertytext>\n");
      else
        txt.append("<labelPropertytext></labelPropertytext>\n");
      // Booleans have no empty case: string concatenation always writes the literal true or false,
      // for example "<label_bold>false</label_bold>".
      txt.append("<label_bold>" + label_bold + "</label_bold>\n");
      txt.append("<label_italic>" + label_italic + "</label_italic>\n");
      if(justification!=null && justification.length()>0)
         txt.append("<justification>" + justification + "</justification>\n");
      else
        txt.append("<justification></justification>\n");
      txt.append("<not_null>" + not_null + "</not_null>\n");
      if(type!=null && type.length()>0)
         txt.append("<type>" + type + "</type>\n");
      else
        txt.append("<type></type>\n");
      if(validate_message!=null && validate_message.length()>0)
         txt.append("<validate_message>" + validate_message + "</validate_message>\n");
      else
        txt.append("<validate_message></validate_message>\n");
      if(validate_message_user!=null && validate_message_user.length()>0)
         txt.append("<validate_message_user>" + validate_message_user + "</validate_message_user>\n");
      else
        txt.append("<validate_message_user></validate_message_user>\n");
      if(case_restriction!=null && case_restriction.length()>0)
         txt.append("<case_restriction>" + case_restriction + "</case_restriction>\n");
      else
        txt.append("<case_restriction></case_restriction>\n");
      txt.append("<break_line>" + break_line + "</break_line>\n");
      // A present Lov writes its own XML nested inside a lovObject element; without one an empty
      // lovObject element keeps the sequence of tags the same.
      if(lovObject!=null)
      {
        txt.append("<lovObject>");
        txt.append(lovObject.toXml());
        txt.append("</lovObject>\n");
      }
      else
        txt.append("<lovObject></lovObject>\n");
      if(lowest_value!=null && lowest_value.length()>0)
         txt.append("<lowest_value>" + lowest_value + "</lowest_value>\n");
      else
        txt.append("<lowest_value></lowest_value>\n");
      if(highest_value!=null && highest_value.length()>0)
         txt.append("<highest_value>" + highest_value + "</highest_value>\n");
      else
        txt.append("<highest_value></highest_value>\n");
      txt.append("<validate_value>" + validate_value + "</validate_value>\n");
      txt.append("<validate_type>" + validate_type + "</validate_type>\n");
      txt.append("<validate_group>" + validate_group + "</validate_group>\n");
      txt.append("<validate_email>" + validate_email + "</validate_email>\n");
      txt.append("<validate_not_null>" + validate_not_null + "</validate_not_null>\n");
      if(validate_minlength!=null && validate_minlength.length()>0)
         txt.append("<validate_minlength>" + validate_minlength + "</validate_minlength>\n");
      else
        txt.append("<validate_minlength></validate_minlength>\n");
      if(validate_maxlength!=null && validate_maxlength.length()>0)
         txt.append("<validate_maxlength>" + validate_maxlength + "</validate_maxlength>\n");
      else
        txt.append("<validate_maxlength></validate_maxlength>\n");
      if(validate_regex!=null && validate_regex.length()>0)
         txt.append("<validate_regex>" + validate_regex + "</validate_regex>\n");
      else
        txt.append("<validate_regex></validate_regex>\n");
      if(src!=null && src.length()>0)
         txt.append("<src>" + src + "</src>\n");
      else
        txt.append("<src></src>\n");
      txt.append("<select_allowed>" + select_allowed + "</select_allowed>\n");
      txt.append("<update_allowed>" + update_allowed + "</update_allowed>\n");
      txt.append("<insert_allowed>" + insert_allowed + "</insert_allowed>\n");
      txt.append("<isCustomized>" + isCustomized + "</isCustomized>\n");
      if(labelStyle!=null && labelStyle.length()>0)
         txt.append("<labelStyle>" + labelStyle + "</labelStyle>\n");
      else
        txt.append("<labelStyle></labelStyle>\n");
      if(labelTitle!=null && labelTitle.length()>0)
         txt.append("<labelTitle>" + labelTitle + "</labelTitle>\n");
      else
        txt.append("<labelTitle></labelTitle>\n");
      if(labelTitleKey!=null && labelTitleKey.length()>0)
         txt.append("<labelTitleKey>" + labelTitleKey + "</labelTitleKey>\n");
      else
        txt.append("<labelTitleKey></labelTitleKey>\n");
      if(i18nLabelTitleKey!=null && i18nLabelTitleKey.length()>0)
         txt.append("<i18nLabelTitleKey>" + i18nLabelTitleKey + "</i18nLabelTitleKey>\n");
      else
        txt.append("<i18nLabelTitleKey></i18nLabelTitleKey>\n");
      if(fieldGridSize!=null && fieldGridSize.length()>0)
         txt.append("<fieldGridSize>" + fieldGridSize + "</fieldGridSize>\n");
      else
        txt.append("<fieldGridSize></fieldGridSize>\n");
      if(queryOperator!=null && queryOperator.length()>0)
         txt.append("<queryOperator>" + queryOperator + "</queryOperator>\n");
      else
        txt.append("<queryOperator></queryOperator>\n");
      if(round_value!=null && round_value.length()>0)
         txt.append("<round_value>" + round_value + "</round_value>\n");
      else
        txt.append("<round_value></round_value>\n");
      if(field_prefix!=null && field_prefix.length()>0)
         txt.append("<field_prefix>" + field_prefix + "</field_prefix>\n");
      else
        txt.append("<field_prefix></field_prefix>\n");
      if(field_sufix!=null && field_sufix.length()>0)
         txt.append("<field_sufix>" + field_sufix + "</field_sufix>\n");
      else
        txt.append("<field_sufix></field_sufix>\n");
      // The write flag comes last among the scalar values, and the helper's rendering of
      // fieldSetProperty closes this class's part of the output.
      txt.append("<write>" + write + "</write>\n");
      txt.append(SetPropertyHelper.toXml(fieldSetProperty,"fieldSetProperty"));
     return txt.toString();
   }


   public void setProperty(String PROPERTY)
   {
     property=PROPERTY;
   }

   public String getProperty()
   {
     return property;
   }

   public void setLabel(String LABEL)
   {
      label=LABEL;
   }

   public String getLabel()
   {
      return label;
   }

   public void setLabel_pos(String LABEL_POS)
   {
      label_pos = LABEL_POS;
   }

   public String getLabel_pos()
   {
      return label_pos;
   }

   public void setLabel_bg_color(String LABEL_BG_COLOR)
   {
      label_bg_color=LABEL_BG_COLOR;
   }

   public String getLabel_bg_color()
   {
      return label_bg_color;
   }

   public void setLabel_fg_color(String LABEL_FG_COLOR)
   {
      label_fg_color=LABEL_FG_COLOR;
   }

   public String getLabel_fg_color()
   {
      return label_fg_color;
   }

   public void setLabel_size(String LABEL_SIZE)
   {
      label_size = LABEL_SIZE;
   }

   public String getLabel_size()
   {
      return label_size;
   }

   public void setLabel_align(String LABEL_ALIGN)
   {
      label_align = LABEL_ALIGN;
   }

   public String getLabel_align()
   {
      return label_align;
   }

   public void setLabel_font(String LABEL_FONT)
   {
      label_font = LABEL_FONT;
   }

   public String getLabel_font()
   {
      return label_font;
   }

   public void setLabel_bold(boolean LABEL_BOLD)
   {
      label_bold=LABEL_BOLD;
   }

   public boolean getLabel_bold()
   {
      return label_bold;
   }

   public void setLabel_italic(boolean LABEL_ITALIC)
   {
      label_italic=LABEL_ITALIC;
   }

   public boolean getLabel_italic()
   {
      return label_italic;
   }

   public void setNot_null(boolean NOT_NULL)
   {
      not_null=NOT_NULL;
   }

   public boolean getNot_null()
   {
      return not_null;
   }

   public void setType(String TYPE)
   {
      type=TYPE;
   }

   public String getType()
   {
      return type;
   }

   public void setValidate_message(String VALIDATE_MESSAGE)
   {
      validate_message=VALIDATE_MESSAGE;
   }

   public String getValidate_message()
   {
      return validate_message;
   }

   public void setValidate_message_user(String VALIDATE_MESSAGE_USER)
   {
      validate_message_user=VALIDATE_MESSAGE_USER;
   }

   public String getValidate_message_user()
   {
      return validate_message_user;
   }

   /**
    * Only a non-empty string that does not contain the Lov class name is accepted; for null, empty
    * or such a string, any existing lovObject is left as it was, so this setter cannot clear it.
    * Each accepted call replaces lovObject with a new Lov and drops the settings of the one
    * before.
    */
   public void setLov(String LOV)
   {
     if (LOV!=null && LOV.length()>0 && LOV.indexOf("com.velvadex.develop.generator.form.Lov")==-1)
     {
       lovObject=new Lov();
       // The action is placed under ../lov/ only once: "customers.jsp" becomes
       // "../lov/customers.jsp", while "../lov/customers.jsp" is kept unchanged.
       if(LOV.startsWith("../lov/"))
          lovObject.setLovAction(LOV);
       else
          lovObject.setLovAction("../lov/"+LOV);

       // Fixed popup defaults: a "..." button label, scrollbars on, a 730 by 510 window at
       // position 0,0, plus a set style class and template.
       lovObject.setLovLabel("...");
       lovObject.setLovScrollbars(true);
       lovObject.setLovHeight("510");
       lovObject.setLovWidth("730");
       lovObject.setLovLeft("0");
       lovObject.setLovTop("0");
       lovObject.setLovStyleClass("lovButton");
       lovObject.setLovTemplate("default_button_lov");
       // The parent link is set before any return mapping is added, so the new Lov is already tied
       // to this field when addLovReturn runs.
       lovObject.assignParent(this);
       // The return mapping return0=name uses the field's name as it stands at this moment; if the
       // name is still null or empty, no mapping is added, and setting a name later does not add
       // one.
       if(getName()!=null && getName().length()>0)
         lovObject.addLovReturn("return0="+getName());
    }
   }

   /**
    * Each call refreshes the cached lov from lovObject.getLovCode(); if that throws, the exception
    * is logged at INFO and the value from an earlier call, or null, is returned instead.
    */
   public String getLov()
   {
      if(lovObject!=null)
      {
        try
        {
          lov=lovObject.getLovCode();
        }
        catch(Exception e)
        {
          Logging.log ("com.velvadex.develop.generator.form",Level.INFO,Field.class.getName()+".getLov()"+"[668]."  ,e);
        }
      }
      return lov;
   }


   /**
    * A non-null Lov is linked to this field before it is stored; passing null clears lovObject.
    */
   public void setLovObject(Lov LOV)
   {
     if(LOV!=null)
        LOV.assignParent(this);
     lovObject=LOV;
   }

   /**
    * The parent link is set again on every read, so a Lov also attached elsewhere points back to
    * this field after this getter returns.
    */
   public Lov getLovObject()
   {
     if(lovObject!=null)
        lovObject.assignParent(this);
     return lovObject;
   }



   /**
    * Only "true", in any letter case, has an effect; "false", other text or null leaves break_line
    * unchanged, so use the boolean overload to turn it off.
    */
   public void setBreak_line(String Break_line)
   {
      if(Break_line!=null && Break_line.equalsIgnoreCase("true"))
         break_line=true;
   }

   /**
    * Unlike the String overload, this one can set break_line to false.
    */
   public void setBreak_line(boolean Break_line)
   {
      break_line=Break_line;
   }

   public boolean getBreak_line()
   {
      return break_line;
   }


   public void setLowest_value(String LOWEST_VALUE)
   {
      lowest_value=LOWEST_VALUE;
   }

   public String getLowest_value()
   {
      return lowest_value;
   }

   public void setHighest_value(String HIGHEST_VALUE)
   {
      highest_value=HIGHEST_VALUE;
   }

   public String getHighest_value()
   {
      return highest_value;
   }

   public void setValidate_value(boolean VALIDATE_VALUE)
   {
      validate_value=VALIDATE_VALUE;
   }

   public boolean getValidate_value()
   {
      return validate_value;
   }

   public void setValidate_type(boolean VALIDATE_TYPE)
   {
      validate_type=VALIDATE_TYPE;
   }

   public boolean getValidate_type()
   {
      return validate_type;
   }

   public void setValidate_group(boolean VALIDATE_GROUP)
   {
      validate_group=VALIDATE_GROUP;
   }

   public boolean getValidate_group()
   {
      return validate_group;
   }

   public void setValidate_email(boolean VALIDATE_EMAIL)
   {
      validate_email=VALIDATE_EMAIL;
   }

   public boolean getValidate_email()
   {
      return validate_email;
   }

   public void setValidate_not_null(boolean VALIDATE_NOT_NULL)
   {
      validate_not_null=VALIDATE_NOT_NULL;
   }

   public boolean getValidate_not_null()
   {
      return validate_not_null;
   }

   public void setValidate_minlength(String VALIDATE_MINLENGTH)
   {
      validate_minlength=VALIDATE_MINLENGTH;
   }

   public String getValidate_minlength()
   {
      return validate_minlength;
   }

   /**
    * The getter comes before the setter here; the value is kept as a string and written to XML as
    * given, like validate_minlength.
    */
   public String getValidate_maxlength()
   {
      return validate_maxlength;
   }

   public void setValidate_maxlength(String maxlength)
   {
      validate_maxlength = maxlength;
   }

   public void setValidate_regex(String VALIDATE_REGEX)
   {
      validate_regex=VALIDATE_REGEX;
   }

   public String getValidate_regex()
   {
      return validate_regex;
   }

   public void setCase_restriction(String CASE_RESTRICTION)
   {
      case_restriction=CASE_RESTRICTION;
   }

   public String getCase_restriction()
   {
      return case_restriction;
   }


   public void setLabelPropertytext(String LABELPROPERTYTEXT)
   {
      labelPropertytext = LABELPROPERTYTEXT;
   }

   public String getLabelPropertytext()
   {
      return labelPropertytext;
   }

   public void setJustification(String JUSTIFICATION)
   {
      justification=JUSTIFICATION;
   }

   public String getJustification()
   {
      return justification;
   }


   public void setSelect_allowed(boolean SELECT_ALLOWED)
   {
      select_allowed = SELECT_ALLOWED;
   }

   /**
    * Returns the flag as set, or true when setSelect_allowed has not been called.
    */
   public boolean getSelect_allowed()
   {
      return select_allowed;


   }

   public void setInsert_allowed(boolean INSERT_ALLOWED)
   {
      insert_allowed = INSERT_ALLOWED;
   }

   public boolean getInsert_allowed()
   {
      return insert_allowed;
   }

   public void setUpdate_allowed(boolean UPDATE_ALLOWED)
   {
      update_allowed = UPDATE_ALLOWED;
   }

   public boolean getUpdate_allowed()
   {
      return update_allowed;

   }

   public void setCodeItem(String CODEITEM)
   {
      codeItem=CODEITEM;
   }

   /**
    * Declares Exception although it only returns the stored value, so callers must still handle or
    * declare it; codeItem is not part of the toXml output.
    */
   public String getCodeItem()
     throws Exception
   {
     return codeItem;
   }

   /**
    * Stored and written to XML as isCustomized; nothing else in this class reads it.
    */
   public void setIsCustomized(boolean ISCUSTOMIZED)
   {
      isCustomized=ISCUSTOMIZED;
   }

   public boolean getIsCustomized()
   {
     return isCustomized;
   }

   public String getSrc()
   {
      return src;
   }

   public void setSrc(String value)
   {
      src = value;
   }

   public boolean getWrite()
   {
     return write;
   }

   public void setWrite(boolean value)
   {
      write = value;
   }


   public String getLabelStyle()
   {
     return labelStyle;
   }

   public void setLabelStyle(String value)
   {
      labelStyle = value;
   }

   public String getLabelTitle()
   {
     return labelTitle;
   }

   public void setLabelTitle(String value)
   {
      labelTitle = value;
   }


   public String getLabelTitleKey()
   {
     return labelTitleKey;
   }

   public void setLabelTitleKey(String value)
   {
      labelTitleKey = value;
   }

   public String getI18nLabelTitleKey()
   {
     return i18nLabelTitleKey;
   }

   public void setI18nLabelTitleKey(String value)
   {
      i18nLabelTitleKey = value;
   }
   /**
    * Kept as a string and written to XML as given, with no parsing here.
    */
   public String getRound_value()
   {
      return round_value;
   }

   public void setRound_value(String value)
   {
      round_value = value;
   }

   public String getFieldGridSize()
   {
      return fieldGridSize;
   }

   public void setFieldGridSize(String value)
   {
      fieldGridSize = value;
   }


   /**
    * iteratorIdName is only stored and returned; toXml does not write it.
    */
   public String getIteratorIdName()
   {
      return iteratorIdName;
   }

   public void setIteratorIdName(String value)
   {
      iteratorIdName = value;
   }

   public String getQueryOperator()
   {
      return queryOperator;
   }

   /**
    * Written to XML as queryOperator when non-empty; the value is kept exactly as passed.
    */
   public void setQueryOperator(String queryOperator)
   {
      this.queryOperator = queryOperator;
   }

   public String getField_prefix()
   {
      return field_prefix;
   }

   public void setField_prefix(String field_prefix)
   {
      this.field_prefix = field_prefix;
   }

   public String getField_sufix()
   {
      return field_sufix;
   }

   public void setField_sufix(String field_sufix)
   {
      this.field_sufix = field_sufix;
   }

   /**
    * Returns the stored map itself, so changes made by the caller show up in later toXml output.
    */
   public HashMap getFieldSetProperty()
   {
      return fieldSetProperty;
   }

   public void setFieldSetProperty(HashMap fieldSetProperty)
   {
      this.fieldSetProperty=fieldSetProperty;
   }

   /**
    * Owner of this field, typed as BlockForm; it is kept here alongside the parent held by the
    * base element.
    */
   private BlockForm parent;

   public BlockForm retrieveParent()
   {
     return parent;
   }

   /**
    * Stores the BlockForm locally and then passes it to the base element, so retrieveParent and
    * the inherited parent link refer to the same object.
    */
   public void assignParent(BlockForm Parent)
   {
     parent=Parent;
     super.assignParent(Parent);
   }
// end methods
}
