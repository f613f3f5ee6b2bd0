package app.theme2;

import android.graphics.drawable.Drawable;

/**
 * One theme entry. packageName (the icon pack) is compared against the selected one.
 */
public final class ThemeItem {

    public CharSequence label;
    public String packageName;
    public Drawable icon;
}
