package com.velvadex.develop.util.jspFormatter;

import java.util.EmptyStackException;
import java.util.Stack;

/** This class manages a stack of "processed" tags. */
public class TagStack {
  /**
   * Only push adds to this stack, so every element is a String and the cast in getString holds.
   */
  private Stack stack = new Stack();

  private String getString(Object o) {
    return (String) o;
  }

  /** Tests whether the stack is empty. */
  public boolean empty() {
    return stack.empty();
  }

  /** Looks at the top item on the stack without removing it. */
  public String peek() throws EmptyStackException {
    // Throws EmptyStackException on an empty stack, so call empty() first.
    return getString(stack.peek());
  }

  /**
   * Removes the top string from this stack and returns the item.
   *
   * @throws  EmptyStackException if the stack is empty.
   */
  public String pop() throws EmptyStackException {
    return getString(stack.pop());
  }

  /** Pushes the specified string onto the top of this stack */
  public void push(String newStr) {
    stack.push(newStr);
  }

  /**
   * Returns the position of the specified string if it is on this stack.
   * Note: two items are deemed equal only if they're equal in the sense of
   *       the Object.equals method, not just ==.  For example, the
   *       strings "ac" and "abc".substring(0, 2) would be equal for stack
   *       purposes even though they are not identical.
   */
  public int search(String searchStr) {
    // Returns the 1-based distance from the top, or -1 if absent. For example, after pushing "a"
    // and then "b", search("a") returns 2.
    return stack.search(searchStr);
  }


}
