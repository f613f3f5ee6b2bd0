package app.theme2;

import android.graphics.drawable.Drawable;

/**
 * One theme entry. key is compared against the currently selected key.
 */
public final class ThemeItem {

    public CharSequence title;
    public String key;
    public Drawable icon;
}
