/*
 * Reports each uncaught throwable to the delegate first and then hands the same throwable to the
 * fallback handler, if there is one. The fallback runs whether or not the delegate throws, and
 * anything the delegate throws is discarded.
 */
package app.ads2;

import dramerex.as3;

public final class UncaughtHandlerWrapper implements Thread.UncaughtExceptionHandler {
  public final as3 delegate;
  /**
   * May be null, in which case the throwable only reaches the delegate.
   */
  public final Thread.UncaughtExceptionHandler fallbackHandler;

  public UncaughtHandlerWrapper(
      as3 delegate, Thread.UncaughtExceptionHandler fallbackHandler) {
    this.delegate = delegate;
    this.fallbackHandler = fallbackHandler;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    try {
      delegate.a(throwable);
    } catch (Throwable ignored) {
      // A failure in the delegate still passes the original exception on.
      if (fallbackHandler != null) {
        fallbackHandler.uncaughtException(thread, throwable);
      }
      return;
    }
    // Normal path: the delegate returned, so the throwable is now handed on in the same way.
    if (fallbackHandler != null) {
      fallbackHandler.uncaughtException(thread, throwable);
    }
  }
}
