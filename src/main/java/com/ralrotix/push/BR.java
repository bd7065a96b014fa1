/*
 * Holds one int constant per data-binding variable name, with _all as 0 for a change to every
 * variable.
 */
package com.ralrotix.push;

/**
 * Binding variable ids; numbering must match the ids used by the generated bindings.
 */
public class  BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewmodel = 2;

  public static final int la = 3;

  public static final int data = 4;
}
