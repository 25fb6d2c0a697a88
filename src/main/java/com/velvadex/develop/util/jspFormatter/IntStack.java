package com.velvadex.develop.util.jspFormatter;

import java.util.EmptyStackException;
import java.util.Stack;

/** A stack of integers. */
public class IntStack {
  /**
   * Only push adds to this stack and it always wraps an int, so every element is an Integer and
   * the cast in getInt holds.
   */
  private Stack stack = new Stack();

  private int getInt(Object o) {
    return ((Integer) o).intValue();
  }

  /** Tests whether the stack is empty. */
  public boolean empty() {
    return stack.empty();
  }

  /** Looks at the top item on the stack without removing it. */
  public int peek() {
    return getInt(stack.peek());
  }

  /**
   * Removes the top integer from this stack and returns the item.
   *
   * @throws  EmptyStackException if the stack is empty.
   */
  public int pop() throws EmptyStackException {
    return getInt(stack.pop());
  }

  /** Pushes the specified integer onto the top of this stack */
  public void push(int newInt) {
    stack.push(new Integer(newInt));
  }

  /**
   * Returns the position of the specified integer if it is on this stack.
   * Note: two items are deemed equal if they're equal in the sense of
   *       the Object.equals method, not just ==.
   */
  public int search(int searchInt) {
    // Returns the 1-based distance from the top, where the top item is 1, or -1 if the value is
    // absent.
    return stack.search(new Integer(searchInt));
  }
}
