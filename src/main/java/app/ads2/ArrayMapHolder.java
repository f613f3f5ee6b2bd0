/*
 * Builds SIZES once, with the length of the array from e_2.A(4): index 2 holds 1, index 1 holds 2,
 * and every other slot stays 0.
 */
package app.ads2;

import app.ads2.e_2;

public abstract class ArrayMapHolder {
  public static final int[] SIZES;

  static {
    final int[] rightCustomViewGroup = new int[e_2.A(4).length];
    try {
      rightCustomViewGroup[2] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      rightCustomViewGroup[1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    SIZES = rightCustomViewGroup;
  }
}
