/*
 * Integer ids for the bindable variables used by this module's layouts; _all is 0.
 */
package com.ralrotix.account;

public class BR {
  public static final int _all = 0;
  
  public static final int data = 4;
  
  public static final int item = 1;
  
  public static final int la = 3;
  
  public static final int viewmodel = 2;
}
