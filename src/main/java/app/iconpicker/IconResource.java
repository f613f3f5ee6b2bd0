/*
 * One drawable of an icon pack, identified by its id, with its entry name looked up once at
 * construction.
 */
package app.iconpicker;

import android.content.pm.PackageManager;
import android.content.res.Resources;

public class IconResource {

    public final IconPack pack;
    public final int resId;
    public final String resourceName;

    public IconResource(IconPack pack, int resId) {
        this.pack = pack;
        this.resId = resId;

        String resName;
        try {
            PackageManager pm = pack.context.getPackageManager();
            Resources resources = pm.getResourcesForApplication(pack.packPackageName);
            // Any failure, such as the pack being missing or the id unknown, leaves the name empty
            // rather than null, so sorting by name does not meet a null.
            resName = resources.getResourceEntryName(resId);
        } catch (Exception e) {
            resName = "";
        }
        resourceName = resName;
    }
}
