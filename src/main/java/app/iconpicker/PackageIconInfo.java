/*
 * Describes an installed icon pack for the pack list. It holds the IconPack, its package name, and
 * the label and icon loaded once from the pack's ResolveInfo at construction.
 */
package app.iconpicker;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class PackageIconInfo {

    public final IconPack pack;
    public final String packageName;
    public final Drawable icon;
    public final CharSequence label;
    public final ResolveInfo resolveInfo;

    public PackageIconInfo(IconPack pack, ResolveInfo resolveInfo, PackageManager packageManager) {
        Drawable icon = resolveInfo.loadIcon(packageManager);
        CharSequence label = resolveInfo.loadLabel(packageManager);

        this.pack = pack;
        // The package name comes from the pack, not from resolveInfo.
        this.packageName = pack.getPackageName();
        this.icon = icon;
        this.label = label;
        this.resolveInfo = resolveInfo;
    }
}
