package app.ads2;

import app.ads2.G1_2;
import app.ads2.v2_2;

/** Resolves no name; every lookup returns null. */
public final class EmptyNameResolver implements G1_2 {
  public EmptyNameResolver() {}

  @Override
  public final v2_2 a(String name) {
    g8.h_2.e(name, "name");
    // Returns null for every name, so callers must handle a null result.
    return null;
  }
}
