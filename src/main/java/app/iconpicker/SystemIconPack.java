/*
 * Icon pack that returns each app's own icon instead of a pack drawable and reports an empty
 * package name, which IconHolder maps to "-1".
 */
package app.iconpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.ArrayList;

public class SystemIconPack extends IconPack {

    public SystemIconPack(ArrayMap iconMap, Context context, String packPackageName, String defaultIconName, String calendarIconName, String fallbackIconName, ArrayList extraIcons) {
        super(iconMap, context, packPackageName, defaultIconName, calendarIconName, fallbackIconName, extraIcons);
    }

    @Override
    public Drawable loadIcon(LauncherActivityInfoCompat launcherActivityInfoCompat) {
        return launcherActivityInfoCompat.getIcon(0);
    }

    @Override
    public String getPackageName() {
        // The empty name makes IconPackEntry's string plain "iconPacks/".
        return "";
    }
}
