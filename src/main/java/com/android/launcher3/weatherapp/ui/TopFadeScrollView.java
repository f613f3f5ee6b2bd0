package com.android.launcher3.weatherapp.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/** A scroll view whose fading edge shows only at the top. */
public final class TopFadeScrollView extends NestedScrollView {

  public TopFadeScrollView(@NonNull Context context) {
    this(context, null);
  }

  public TopFadeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Only the bottom edge is zeroed; the top keeps the default strength, which shows only when
   * vertical fading edges are enabled.
   */
  @Override public float getBottomFadingEdgeStrength() {
    return 0f; // no fading edge at the bottom
  }
}
