/*
 * Represents an installed icon pack and loads drawables from that pack's resources. loadIcon looks
 * up the activity's component in iconMap to find a Decoder. A calendar prefix yields a
 * day-of-month drawable or a locally drawn date icon, and a drawable name yields that resource.
 * With no mapping, the app's own icon is rendered in the theme shape, provided the pack declares a
 * default, calendar or fallback name. The resolve helpers turn references such as "@drawable/name"
 * or "@123" into resource ids or strings, and fall back to treating the text as a plain name.
 */
package app.iconpicker;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.widget.DateIconConfig;
import app.widget.DateIconDrawable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.ArrayList;
import java.util.Calendar;

public class IconPack {

    /**
     * Keyed by the component name's string form; values are Decoder instances.
     */
    public final ArrayMap iconMap;
    public final Context context;
    public final String packPackageName;
    public final String defaultIconName;
    public final String calendarIconName;
    public final String fallbackIconName;
    public final ArrayList extraIcons;
    public final SortComparator comparator = new SortComparator(0);

    public IconPack(ArrayMap iconMap, Context context, String packPackageName, String defaultIconName, String calendarIconName, String fallbackIconName, ArrayList extraIcons) {
        new ArrayMap();
        this.iconMap = iconMap;
        this.packPackageName = packPackageName;
        this.context = context;
        this.defaultIconName = defaultIconName;
        this.calendarIconName = calendarIconName;
        this.fallbackIconName = fallbackIconName;
        this.extraIcons = extraIcons;
    }

    /**
     * Returns null when the pack's resources can't be opened or no drawable of that name exists;
     * any exception is swallowed and also gives null.
     */
    public final FastBitmapDrawable loadDrawable(String drawable) {
        try {
            Context context = this.context;
            PackageManager pm = context.getPackageManager();
            String pn = this.packPackageName;
            Resources resources = pm.getResourcesForApplication(pn);
            // getIdentifier returns 0 when the pack has no such drawable.
            int resId = resources.getIdentifier(drawable, "drawable", pn);
            if (resId != 0) {
                Bitmap o = BitmapFactory.decodeResource(resources, resId);

                FastBitmapDrawable result = new FastBitmapDrawable(o);
                return result;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the icon this pack provides for the given activity, or null if it has none.
     */
    public Drawable loadIcon(LauncherActivityInfoCompat info) {
        // The lookup key is the full flattened component string, not just the package name.
        String pn = info.getComponentName().toString();
        Decoder decoder = (Decoder) iconMap.get(pn);

        if (decoder != null && decoder.calendarPrefix != null) {
            Context context = this.context;
            Drawable d;
            // A calendar icon comes from the selected pack by day of month, else it is drawn here
            if (!((LauncherPrefs) ThemeUtils.getPrefs(context)).getIconPackPackage2().equals(context.getPackageName()) && !TextUtils.isEmpty(((LauncherPrefs) ThemeUtils.getPrefs(context)).getIconPackPackage2())) {
                // Calendar field 5 is DAY_OF_MONTH, so a prefix "calendar_" on the 7th loads
                // "calendar_7".
                String drawable = decoder.calendarPrefix + Calendar.getInstance().get(5);
                d = loadDrawable(drawable);
            } else {
                // Builds a date icon with light text in "EEE" format (abbreviated weekday) on a
                // rounded rectangle with 15dp corners; the same 15dp value is reused as the text
                // size.
                DateIconConfig config = DateIconDrawable.createDefaultConfig();

                int textColor = Color.parseColor("#FAFAFA");
                float cornerRadius = ThemeUtils.dpToPx(context, 15);

                config.textSize = cornerRadius;
                float[] outerRadii = new float[]{
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                };
                RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
                config.shape = roundRectShape;
                config.textColor = textColor;
                config.format = "EEE";

                d = new DateIconDrawable(context, config);
            }
            // A null here, e.g. a missing day drawable, falls through to the plain mapping below.
            if (d != null) {
                return d;
            }
        }
        if (decoder == null || (decoder.iconName == null)) {
            // A pack that declares none of the three names gives no icon for unmapped apps, and
            // IconPackAdapter then leaves it out of the choices.
            if (this.defaultIconName == null && this.calendarIconName == null && this.fallbackIconName == null) {
                return null;
            }
            try {
                Log.d("IconPack", info.getApplicationInfo().packageName);
                // Requests the app icon at density 640 (xxxhdpi) before it is rendered into the
                // theme's icon shape.
                Drawable icon = info.getIcon(640);
                // Legacy and adaptive icons go through different renderer methods; both use the
                // current theme shape.
                if (!ThemeUtils.isAdaptiveIcon(icon)) {
                    IconRenderer renderer = new IconRenderer(ThemeUtils.getIconShape());
                    FastBitmapDrawable d = new FastBitmapDrawable(renderer.renderIcon(icon));
                    return d;
                }
                IconRenderer renderer2 = new IconRenderer(ThemeUtils.getIconShape());
                FastBitmapDrawable d = new FastBitmapDrawable(renderer2.renderAdaptiveIcon((AdaptiveIconDrawable) icon));
                return d;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
        // A mapped name is looked up only within this pack, giving null if it is missing.
        return loadDrawable(decoder.iconName);
    }

    /**
     * Returns the package name of this icon pack.
     */
    public String getPackageName() {
        return packPackageName;
    }

    public final int resolveResourceId(Resources resources, String res) {
        String packPackageName = this.packPackageName;
        try {
            if (res.startsWith("@")) {
                String id = res.substring(1);
                // Reassigned so that the drawable fallback in the catch uses the name without the
                // "@".
                res = id;
                try {
                    return Integer.parseInt(id);
                } catch (NumberFormatException ignored) {
                }

                String[] idSplit = id.split("/");
                if (idSplit.length < 2) {
                    throw new IllegalStateException();
                }
                String type = idSplit[0];
                String resName = idSplit[1];
                int result = resources.getIdentifier(resName, type, packPackageName);
                return result;
            } else {
                throw new IllegalStateException();
            }
        } catch (IllegalStateException e) {
            int result = resources.getIdentifier(res, "drawable", packPackageName);
            return result;
        }
    }

    public final String resolveString(Resources resources, String res) {
        try {
            if (res.startsWith("@")) {
                String id = res.substring(1);
                res = id;
                try {
                    return resources.getString(Integer.parseInt(id));
                } catch (NumberFormatException | Resources.NotFoundException ignored) {
                }

                String[] idSplit = id.split("/");
                if (idSplit.length < 2) {
                    throw new IllegalStateException();
                }
                String type = idSplit[0];
                String resName = idSplit[1];
                int identifier = resources.getIdentifier(resName, type, packPackageName);
                String result = resources.getString(identifier);
                return result;
            }
            String result = res;
            return result;
        } catch (Exception e) {
        }
        return res;
    }

    /** What the pack's appfilter gives for one component: a drawable name or a calendar prefix. */
    public static final class Decoder {
        public final String iconName;
        public final String calendarPrefix;

        public Decoder(String iconName, String calendarPrefix) {
            this.iconName = iconName;
            this.calendarPrefix = calendarPrefix;
        }
    }
}
