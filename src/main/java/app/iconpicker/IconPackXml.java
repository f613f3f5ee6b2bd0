package app.iconpicker;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.util.Xml;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

import kotlin.io.ByteStreamsKt;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads an icon pack's XML files (appfilter, drawable) and keeps the pack chosen in the settings
 * ("pref_iconPackPackage") for the icon cache.
 */
public final class IconPackXml {

    private static IconPack current;

    private IconPackXml() {}

    /**
     * A parser over the pack's res/xml/NAME.xml, else its assets/NAME.xml; null when it has neither.
     */
    public static XmlPullParser getParser(Context context, String packageName, String name) throws Exception {
        Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
        int id = resources.getIdentifier(name, "xml", packageName);
        if (id != 0) {
            return resources.getXml(id);
        }
        try {
            byte[] xml;
            try (InputStream in = resources.getAssets().open(name + ".xml")) {
                xml = ByteStreamsKt.readBytes(in);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
            return parser;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loads a pack from its appfilter: item (component to drawable), calendar (component to a
     * day-of-month drawable prefix), iconback / iconmask / iconupon. Null when the package is gone.
     */
    public static IconPack load(Context context, String packageName) {
        ArrayMap iconMap = new ArrayMap();
        String defaultIconName = null;
        String calendarIconName = null;
        String fallbackIconName = null;
        ArrayList extraIcons = new ArrayList();
        XmlPullParser parser = null;
        try {
            parser = getParser(context, packageName, "appfilter");
            while (parser != null && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                ComponentName component = parseComponent(parser.getAttributeValue(null, "component"));
                if ("item".equals(tag)) {
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (component != null && drawable != null) {
                        iconMap.put(component.toString(), new IconPack.Decoder(drawable, null));
                    }
                } else if ("calendar".equals(tag)) {
                    String prefix = parser.getAttributeValue(null, "prefix");
                    if (component != null && prefix != null) {
                        iconMap.put(component.toString(), new IconPack.Decoder(null, prefix));
                        if (calendarIconName == null) {
                            calendarIconName = prefix;
                        }
                    }
                } else if ("iconback".equals(tag)) {
                    defaultIconName = parser.getAttributeValue(null, "img1");
                } else if ("iconmask".equals(tag)) {
                    fallbackIconName = parser.getAttributeValue(null, "img1");
                } else if ("iconupon".equals(tag)) {
                    extraIcons.add(parser.getAttributeValue(null, "img1"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
        }
        return new IconPack(iconMap, context, packageName, defaultIconName, calendarIconName, fallbackIconName, extraIcons);
    }

    /** "ComponentInfo{pkg/cls}" as icon packs write it. */
    private static ComponentName parseComponent(String value) {
        if (value == null) {
            return null;
        }
        if (value.startsWith("ComponentInfo{") && value.endsWith("}")) {
            value = value.substring("ComponentInfo{".length(), value.length() - 1);
        }
        return ComponentName.unflattenFromString(value);
    }

    /**
     * The chosen pack; null when the setting is empty. By default it is this app itself, whose
     * appfilter draws the calendar apps' date and every other icon in the icon shape.
     */
    public static synchronized IconPack getCurrent(Context context) {
        Context app = context.getApplicationContext();
        String packageName = ((LauncherPrefs) ThemeUtils.getPrefs(app)).getIconPackPackage2();
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        if (current == null || current.context != app || !current.packPackageName.equals(packageName)) {
            current = load(app, packageName);
        }
        return current;
    }

    /** How an alternate icon names one drawable of a pack: "resource/PACKAGE/NAME". */
    public static final String RESOURCE_PREFIX = "resource/";
    /** How an alternate icon names a pack's icon for the app (IconPackEntry.toString). */
    public static final String PACK_PREFIX = "iconPacks/";

    /** The named drawable of the pack; null when the pack or the drawable is gone. */
    public static Drawable loadResource(Context context, String packageName, String name) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            int id = resources.getIdentifier(name, "drawable", packageName);
            return id == 0 ? null : resources.getDrawable(id, null);
        } catch (Exception e) {
            return null;
        }
    }

    /** An image file chosen as an icon (a crop, stored as its file Uri); null when it is gone. */
    public static Drawable loadImage(Context context, String fileUri) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(fileUri).getPath());
        return bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The activity's icon: the alternate icon chosen for it ("alternateIcon_" + its component: a pack,
     * a pack's drawable or a cropped image's file),
     * else the chosen pack's, else its own.
     */
    public static Drawable loadIcon(Context context, LauncherActivityInfoCompat info, int density) {
        Drawable icon = null;
        String alternate = ((LauncherPrefs) ThemeUtils.getPrefs(context))
                .getAlternateIcon(info.getComponentName().flattenToString());
        if (alternate != null && alternate.startsWith(PACK_PREFIX)) {
            IconPack pack = load(context.getApplicationContext(), alternate.substring(PACK_PREFIX.length()));
            icon = pack != null ? pack.loadIcon(info) : null;
        } else if (alternate != null && alternate.startsWith(RESOURCE_PREFIX)) {
            String[] parts = alternate.substring(RESOURCE_PREFIX.length()).split("/", 2);
            icon = parts.length == 2 ? loadResource(context, parts[0], parts[1]) : null;
        } else if (alternate != null && alternate.startsWith("file:")) {
            icon = loadImage(context, alternate);
        }
        if (icon == null) {
            IconPack pack = getCurrent(context);
            icon = pack != null ? pack.loadIcon(info) : null;
        }
        return icon != null ? icon : info.getIcon(density);
    }
}
