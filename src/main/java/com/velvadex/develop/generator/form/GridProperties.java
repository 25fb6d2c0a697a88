package com.velvadex.develop.generator.form;

import com.velvadex.util.text.FormatNumber;

import java.util.Vector;

/**
 * File: GridProperties.java
 * This class represents the general properties of the Grid. This properties will be applied for each Grid.
 */
public class GridProperties
{

  /**
   * This attribute indicates the name of the block.
   */
  private String block_name;

  /**
   * This attribute indicate the size that will assume the grid if not is informed in the
   * property settup at the moment of the execution.
   */
   private int defaultGridSize;

  /**  This attribute indicate the name of the field that it will use how criterion for
   * knowing if a new record has of being created. This field has to contain a distinguishing
   * value for each record like could be a primary key.
   */
  private String recordCheckMethod;

  /**
   * This field indicate the position of the field where will be evaluated the attribute
   * recordCheckMethod
   */
  private String gridCheckFieldPosition;

  private BlockForm parent;

  /**
   * This method creates the Xml definition of a GridProperties instance.
   *
   * @return The Xml definition of the GridProperties instance.
   */
  protected String toXml() throws Exception
  {
    StringBuffer txt = new StringBuffer("");
    txt.append("<class>" + this.getClass().getName() + "</class>\n");

    if (this.block_name != null && block_name.length() > 0)
      txt.append("<block_name>" + block_name + "</block_name>\n");
    else
      txt.append("<block_name></block_name>\n");

    // Always written; it is 0 when never set.
    txt.append("<defaultGridSize>" + defaultGridSize + "</defaultGridSize>\n");

    if (this.recordCheckMethod != null && recordCheckMethod.length() > 0)
      txt.append("<recordCheckMethod>" + recordCheckMethod + "</recordCheckMethod>\n");
    else
      txt.append("<recordCheckMethod></recordCheckMethod>\n");

    if(gridCheckFieldPosition!=null && gridCheckFieldPosition.length()>0){
      txt.append("<gridCheckFieldPosition>" + gridCheckFieldPosition + "</gridCheckFieldPosition>\n");
      // Serializing reorders the parent block's fields. When a field named by recordCheckMethod
      // (case-sensitive, not _first, _last or _all) exists, it is moved to the position. For
      // example, with fields a, b, c, method a and position _last, pos is 2 and the list becomes
      // b, c, a. The parent must be set.
      if(recordCheckMethod != null && recordCheckMethod.length() > 0 && !recordCheckMethod.equalsIgnoreCase("_first") &&
      !recordCheckMethod.equalsIgnoreCase("_last") &&
      !recordCheckMethod.equalsIgnoreCase("_all"))
      {
        BlockForm block = this.retrieveParent();
        int pos = 0;
        if (gridCheckFieldPosition.equals("_last")) {
          pos = block.getFields().size() - 1;
        }
        else if (gridCheckFieldPosition.equals("_first")){
          pos = 0;
        }
        else {
          // Any other position is parsed as an index. An index greater than the field count after
          // removal makes insertElementAt throw.
          pos = FormatNumber.parseInt(gridCheckFieldPosition);
        }
        Field field = null;
        Vector fields = block.getFields();
        // Only the first field with that name is moved; when the field is already at pos, the list
        // is left as is.
        for(int i=0; i<fields.size(); i++){
          field = (Field)fields.elementAt(i);
          if(field.getName().equals(recordCheckMethod))
          {
            if(pos != i)
            {
              fields.removeElementAt(i);
              fields.insertElementAt(field, pos);
              block.setFields(fields);
            }

            break;
          }
        }
      }
    }else
      txt.append("<gridCheckFieldPosition></gridCheckFieldPosition>\n");

    return txt.toString();
  }

  public String getBlock_name()
  {
    return this.block_name;
  }

  public int getDefaultGridSize()
  {
    return this.defaultGridSize;
  }

  public String getRecordCheckMethod()
  {
    return this.recordCheckMethod;
  }

  public void setBlock_name(String block_name)
  {
    this.block_name = block_name;
  }

  public void setDefaultGridSize(int defaultGridSize)
  {
    this.defaultGridSize = defaultGridSize;
  }

  public void setRecordCheckMethod(String recordCheckMethod)
  {
    this.recordCheckMethod = recordCheckMethod;
  }

  public String getGridCheckFieldPosition() {
    return gridCheckFieldPosition;
  }

  public void setGridCheckFieldPosition(String gridCheckFieldPosition) {
    this.gridCheckFieldPosition = gridCheckFieldPosition;
  }

  public BlockForm retrieveParent() {
    return this.parent;
  }

  /**
   * Set the container of the Field.
   *
   * @param Parent Reference to the container of the Field.
   */
  public void assignParent(com.velvadex.develop.generator.form.BlockForm Parent) {
    this.parent = Parent;
  }
}
