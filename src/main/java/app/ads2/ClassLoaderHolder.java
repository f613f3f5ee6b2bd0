/*
 * Holds a constant zero; class initialization also fetches and discards its class loader.
 */
package app.ads2;

public abstract class ClassLoaderHolder {
  public static final int ZERO_VALUE;

  static {
    ZERO_VALUE = 0;
    ClassLoaderHolder.class.getClassLoader();
  }
}
