/*
 * Data-binding IDs: 0 stands for all bindable properties and 1 for vm.
 */
package com.eltaria.mylibrary;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
