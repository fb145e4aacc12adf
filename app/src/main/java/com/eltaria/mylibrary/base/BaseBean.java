package com.eltaria.mylibrary.base;

import java.io.Serializable;

/**
 * The beans' base: Serializable, so a bean can travel in an Intent extra.
 */
public class BaseBean implements Serializable {
}
