/*
 * Raw-typed Function subtype that declares no members of its own.
 */
package app.ads2;

import java.util.function.Function;

public interface CallbackFunction extends Function {}
