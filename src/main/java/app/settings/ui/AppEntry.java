package app.settings.ui;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

/**
 * One app row in the lock list. roundedTop rounds the upper corners of its background.
 */
public final class AppEntry extends ListItem {
  public final LauncherActivityInfoCompat app;
  public final boolean roundedTop;
  // When set, the bottom corners are rounded and the divider is hidden
  public final boolean showDivider;

  public AppEntry(LauncherActivityInfoCompat app, boolean roundedTop, boolean showDivider) {
    this.app = app;
    this.roundedTop = roundedTop;
    this.showDivider = showDivider;
  }
}
