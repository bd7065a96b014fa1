/*
 * Integer ids naming data binding variables; _all, id 0, stands for every variable.
 */
package com.ralrotix.mall;

public class BR {
  public static final int _all = 0;
  
  public static final int data = 4;
  
  public static final int item = 1;
  
  public static final int la = 3;
  
  public static final int viewmodel = 2;
}
