package com.eltaria.massage;

/**
 * Data binding ids: _all (0) stands for every property, vm for the layouts' one variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
