/*
 * Integer ids for bindable data-binding properties; data is 1.
 */
package com.brirotix.base;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
