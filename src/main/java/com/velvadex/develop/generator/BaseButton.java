package com.velvadex.develop.generator;

/**
 * A named button.
 */
public interface BaseButton {

  /**
   * Returns the name that identifies this button.
   */
  public String getName();

  /**
   *  Set the button name
   */
  public void setName(String name);
}
