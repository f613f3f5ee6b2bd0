/*
 * Wraps the application context and carries a fixed set of collaborators handed in at
 * construction, all in final fields except appComponent. getComposition reads the Composition
 * through lazyComponent, and sConfig is one DefaultOptions instance built when the class loads.
 */
package app.math;

import com.bumptech.glide.load.engine.Engine;

import X3.r_2;

import android.content.Context;
import android.content.ContextWrapper;

import app.ads2.l1_2;

import java.util.List;

public final class LauncherContext extends ContextWrapper {

  public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool scope;

  public final l1_2 registry;

  public final c7.d_2 cache;

  public final List plugins;

  public final y.e_2 dispatcher;

  public final Engine
      settings;

  public final J1.c logger;

  public final int sizeLimit;

  public final I4.h_2 lazyComponent;

  public static final DefaultOptions sConfig;

  static {
    DefaultOptions builder = new DefaultOptions();
    builder.preset = c4.b_2.a;
    sConfig = builder;
  }

  public LauncherContext(Context baseContext,
      com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool scope, r_2 lazyComponent,
      l1_2 registry, c7.d_2 cache,
      y.e_2 dispatcher, List interceptors,
      Engine launcherVersion, J1.c logger) {
    // Wrapping getApplicationContext rather than the given context keeps an Activity or other
    // short-lived context from being held by this wrapper.
    super(baseContext.getApplicationContext());
    this.scope = scope;
    this.registry = registry;
    this.cache = cache;
    // The interceptors argument is stored as plugins, and launcherVersion below as settings.
    this.plugins = interceptors;
    this.dispatcher = dispatcher;
    this.settings = launcherVersion;
    this.logger = logger;
    // Fixed at 4; no constructor argument sets it.
    this.sizeLimit = 4;
    this.lazyComponent = new I4.h_2(lazyComponent);
  }

  /**
   * The cast throws ClassCastException if lazyComponent yields something other than a Composition.
   */
  public final Composition getComposition() {
    return (Composition) lazyComponent.get();
  }

  public com.bumptech.glide.request.RequestOptions appComponent;
}
