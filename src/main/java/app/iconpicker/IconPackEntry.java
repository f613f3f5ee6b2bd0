/*
 * Pairs an icon pack with the icon it gave; toString yields the "iconPacks/<package>" name that
 * the editor stores as the choice.
 */
package app.iconpicker;

import android.graphics.drawable.Drawable;

public class IconPackEntry {
    public final IconPack pack;
    public final Drawable icon;

    public IconPackEntry(IconPack pack, Drawable icon) {
        this.pack = pack;
        this.icon = icon;
    }

    @Override
    public final String toString() {
        return "iconPacks/" + pack.getPackageName();
    }
}
