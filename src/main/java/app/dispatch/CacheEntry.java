package app.dispatch;

import android.graphics.Bitmap;

/**
 * What the IconCache keeps for one activity or package of a user: its label and its icon.
 */
public class CacheEntry {
    public Bitmap icon;
    public CharSequence title = "";
}
