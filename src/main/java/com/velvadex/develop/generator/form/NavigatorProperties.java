package com.velvadex.develop.generator.form;

import com.velvadex.util.text.FormatNumber;

import java.util.Vector;

/**
 * <p>Description: A Value Object class representing a NavigatorProperties.</p>
 */

public class NavigatorProperties {
  private String block_name;
  private String posFieldName;
  private String navigatorFieldName;
  private String navigatorFieldPosition;
  private String posButtonName;
  private String navigatorTemplate;
  
  /**
   * Owning block whose field list toXml reorders. It must be assigned before toXml when both a
   * navigator position and a navigator field name are set.
   */
  private BlockForm parent;

  /**
   * Method used to generate the xml representation of user
   * its value objects, without hierarchy dependencies.
   * Also moves the navigator field to its configured position.
   */
  protected String toXml() throws Exception {
    // create the buffer
    StringBuffer txt=new StringBuffer("");
    txt.append("<class>"+getClass().getName()+"</class>\n");
    // add the block_name
    if(null!=block_name && 0<block_name.length()) {
      txt.append("<block_name>"+block_name+"</block_name>\n");
    } else {
      txt.append("<block_name></block_name>\n");
    }
    // add the posFieldName
    if(null!=posFieldName && 0<posFieldName.length()) {
      txt.append("<posFieldName>"+posFieldName+"</posFieldName>\n");
    } else {
      txt.append("<posFieldName></posFieldName>\n");
    }
    // add the navigatorFieldName
    if(null!=navigatorFieldName && 0<navigatorFieldName.length()) {
      txt.append("<navigatorFieldName>"+navigatorFieldName+"</navigatorFieldName>\n");
    } else {
      txt.append("<navigatorFieldName></navigatorFieldName>\n");
    }
    // add the navigatorFieldPosition
    if(null!=navigatorFieldPosition && 0<navigatorFieldPosition.length()) {
      // Besides writing the element, this branch reorders the parent block's field list, so toXml
      // changes the block. Nothing moves unless navigatorFieldName is also set.
      txt.append("<navigatorFieldPosition>"+navigatorFieldPosition+"</navigatorFieldPosition>\n");

      // change the navigator field position
      if (null != navigatorFieldName && 0 <
              navigatorFieldName.length()) {
          // retrieve the block
          BlockForm block = retrieveParent();
          // find the field position
          int pos = 0;
          if (navigatorFieldPosition.equals("_last")) {
              // "_last" is size - 1, taken before the field is removed, so the field ends up as
              // the last element. "_first" is index 0.
              pos = block.getFields().size() - 1;
          } else if (navigatorFieldPosition.equals("_first")) {
              pos = 0;
          } else {
              // Any other value is taken as a zero-based index. Only the first field with the
              // matching name is moved. When it already sits at that index nothing moves, not even
              // the pos field.
              pos = FormatNumber.parseInt(navigatorFieldPosition);
          }
          // retrieve the fields
          Vector fields = block.getFields();
          // search for the field to move
          for (int i = 0; i < fields.size(); i++) {
              // retrieve the field
              Field field = (Field) fields.elementAt(i);
              // check if this field is the one searched
              if (field.getName().equals(navigatorFieldName)) {
                  // check if has to remove and insert the
                  // field to the new specified position
                  if (pos != i) {
                      // remove the element
                      fields.removeElementAt(i);
                      // add the element to the specified position
                      fields.insertElementAt(field, pos);
                      // set the new fields
                      block.setFields(fields);

                      // move the pos field too
                      if (null != posFieldName && 0 <
                              posFieldName.length()) {
                          // search for the position field name
                          for (int j = 0; j < fields.size(); j++) {
                              // retrieve the field
                              Field posField = (Field) fields.
                                  elementAt(j);
                              // check if this field is the one searched
                              if (posField.getName().
                                      equals(posFieldName)) {
                                  // adjust the position for the removed element
                                  if (j < pos) {
                                      // Removing a pos field that sits before the target shifts
                                      // the later elements down by one. Lowering the index keeps
                                      // the pos field directly before the navigator field. With
                                      // [A, N, P, B] and "_last", N moves to give [A, P, B, N]. P
                                      // is then found at 1 < 3, so pos becomes 2, giving [A, B, P,
                                      // N].
                                      pos--;
                                  }
                                  // remove the element
                                  fields.removeElementAt(j);
                                  // add the element to the specified position
                                  fields.insertElementAt(posField, pos);
                                  // set the new fields
                                  block.setFields(fields);
                              }
                          }
                      }
                  }
                  // break the search
                  break;
              }
          }
      }
    } else {
      txt.append("<navigatorFieldPosition></navigatorFieldPosition>\n");
    }
    // add the posButtonName
    if(null!=posButtonName && 0<posButtonName.length()) {
      txt.append("<posButtonName>"+posButtonName+"</posButtonName>\n");
    } else {
      txt.append("<posButtonName></posButtonName>\n");
    }
    // add the navigatorTemplate
    if(null!=navigatorTemplate && 0<navigatorTemplate.length()) {
      txt.append("<navigatorTemplate>"+navigatorTemplate+"</navigatorTemplate>\n");
    } else {
      txt.append("<navigatorTemplate></navigatorTemplate>\n");
    }
    // return the content of the stringBuffer
    return txt.toString();
  }

  public String getBlock_name() {
    return block_name;
  }

  public String getNavigatorFieldName() {
    return navigatorFieldName;
  }

  public String getNavigatorFieldPosition() {
    return navigatorFieldPosition;
  }

  public String getPosButtonName() {
    return posButtonName;
  }

  public String getPosFieldName() {
    return posFieldName;
  }

  public void setBlock_name(String block_name) {
    this.block_name=block_name;
  }

  public void setNavigatorFieldName(String navigatorFieldName) {
    this.navigatorFieldName=navigatorFieldName;
  }

  public void setNavigatorFieldPosition(String navigatorFieldPosition) {
    this.navigatorFieldPosition=navigatorFieldPosition;
  }

  public void setPosButtonName(String posButtonName) {
    this.posButtonName=posButtonName;
  }

  public void setPosFieldName(String posFieldName) {
    this.posFieldName=posFieldName;
  }

  public BlockForm retrieveParent() {
    return parent;
  }

  public void assignParent(BlockForm parent) {
    this.parent=parent;
  }

  public String getNavigatorTemplate() {
    return navigatorTemplate;
  }

  public void setNavigatorTemplate(String navigatorTemplate) {
    this.navigatorTemplate=navigatorTemplate;
  }
}
