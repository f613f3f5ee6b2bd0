/*
 * Concrete vz0.a subclass that only passes its delegate to the superclass constructor.
 */
package app.ads2;

import dramerex.vz0;

public final class ContextHelperB extends vz0.a {
  public ContextHelperB(vz0 delegate) {
    super(delegate);
  }
}
