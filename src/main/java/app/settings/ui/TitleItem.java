/*
 * Section heading row holding the string resource id the adapter displays.
 */
package app.settings.ui;

public final class TitleItem extends ListItem {
  public final int titleResId;

  public TitleItem(int titleResId) {
    this.titleResId = titleResId;
  }
}
