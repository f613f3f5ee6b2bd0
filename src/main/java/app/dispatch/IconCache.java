package app.dispatch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.util.Pair;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Titles and icon bitmaps of the launchable activities (and of their packages) of every user,
 * loaded once and kept in memory until their package changes. Icons are drawn at the launcher's
 * large icon size, with the profile badge for apps of other users. Titles follow the alias the
 * user gave an app (the "alias_" preference of its component).
 */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final int mIconDpi;
    private final int mIconBitmapSize;
    private final HashMap<Pair<ComponentName, UserHandle>, CacheEntry> mCache = new HashMap<>();
    private final HashMap<UserHandle, Bitmap> mDefaultIcons = new HashMap<>();

    public IconCache(Context context) {
        mContext = context.getApplicationContext();
        mPackageManager = mContext.getPackageManager();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        mIconDpi = activityManager.getLauncherLargeIconDensity();
        mIconBitmapSize = activityManager.getLauncherLargeIconSize();
    }

    /** The icon of an app that has none (or is gone), badged for the user. */
    public synchronized Bitmap getDefaultIcon(UserHandle user) {
        Bitmap icon = mDefaultIcons.get(user);
        if (icon == null) {
            icon = createIconBitmap(mPackageManager.getDefaultActivityIcon(), user);
            mDefaultIcons.put(user, icon);
        }
        return icon;
    }

    /** Forgets the package's entries, so that they are loaded again the next time. */
    public synchronized void removeIconsForPackage(String packageName, UserHandle user) {
        Iterator<Pair<ComponentName, UserHandle>> iterator = mCache.keySet().iterator();
        while (iterator.hasNext()) {
            Pair<ComponentName, UserHandle> key = iterator.next();
            if (key.first.getPackageName().equals(packageName) && key.second.equals(user)) {
                iterator.remove();
            }
        }
    }

    /**
     * Fills in the app's title and icon. With no activity given, the activity is looked up from
     * the app's intent. Icons are always kept at full size, so useLowResIcon changes nothing.
     */
    public synchronized void getTitleAndIcon(AppInfo info, LauncherActivityInfoCompat activityInfo,
            boolean useLowResIcon) {
        fillInfo(info, activityInfo, useLowResIcon);
    }

    /** Fills in the home-screen item's title and icon from its intent's activity. */
    public synchronized void getTitleAndIcon(ShortcutInfo info, LauncherActivityInfoCompat activityInfo,
            boolean useLowResIcon) {
        ComponentName component = activityInfo != null ? activityInfo.getComponentName()
                : info.getTargetComponent();
        CacheEntry entry = cacheLocked(component, activityInfo, info.user, info.getIntent());
        info.title = getAlias(component, entry.title);
        info.iconBitmap = entry.icon;
    }

    /** Loads the app's entry into the cache (when it is not there yet) and fills the app in. */
    public synchronized void cacheIcon(AppInfo info, LauncherActivityInfoCompat activityInfo,
            boolean useLowResIcon) {
        fillInfo(info, activityInfo, useLowResIcon);
    }

    /**
     * Fills in the app's title (its alias, else its label), its own label, the alias (null when
     * it has none) and its icon.
     */
    public synchronized void fillInfo(AppInfo info, LauncherActivityInfoCompat activityInfo,
            boolean useLowResIcon) {
        ComponentName component = activityInfo != null ? activityInfo.getComponentName() : info.componentName;
        CacheEntry entry = cacheLocked(component, activityInfo, info.user, info.intent);
        String label = entry.title.toString();
        String alias = getAlias(component, label);
        info.defaultTitle = label;
        info.customTitle = alias.equals(label) ? null : alias;
        info.title = alias;
        info.iconBitmap = entry.icon;
    }

    /**
     * The entry of a package (its application's label and icon) for the user. A package that is
     * not installed gets its name as the title and the default icon.
     */
    public synchronized CacheEntry getEntry(String packageName, UserHandle user, boolean useLowResIcon) {
        Pair<ComponentName, UserHandle> key = Pair.create(getPackageComponent(packageName), user);
        CacheEntry entry = mCache.get(key);
        if (entry == null) {
            entry = new CacheEntry();
            try {
                ApplicationInfo appInfo = mPackageManager.getApplicationInfo(packageName, 0);
                entry.title = appInfo.loadLabel(mPackageManager);
                entry.icon = createIconBitmap(appInfo.loadIcon(mPackageManager), user);
                mCache.put(key, entry);
            } catch (PackageManager.NameNotFoundException e) {
                entry.title = packageName;
                entry.icon = getDefaultIcon(user);
            }
        }
        return entry;
    }

    /**
     * The entry of the component for the user, loaded from the activity (looked up from the
     * intent when none is given). An activity that cannot be found gets its package's entry.
     */
    private CacheEntry cacheLocked(ComponentName component, LauncherActivityInfoCompat activityInfo,
            UserHandle user, Intent intent) {
        Pair<ComponentName, UserHandle> key = Pair.create(component, user);
        CacheEntry entry = mCache.get(key);
        if (entry != null) {
            return entry;
        }
        if (activityInfo == null && intent != null) {
            activityInfo = LauncherActivityInfoCompat.create(mContext, user, intent);
        }
        if (activityInfo == null) {
            return getEntry(component.getPackageName(), user, false);
        }
        entry = new CacheEntry();
        entry.title = activityInfo.getLabel();
        Drawable icon = app.iconpicker.IconPackXml.loadIcon(mContext, activityInfo, mIconDpi);
        entry.icon = icon != null ? createIconBitmap(icon, user) : getDefaultIcon(user);
        mCache.put(key, entry);
        return entry;
    }

    /** The alias the user gave the component's app, else its label. */
    private String getAlias(ComponentName component, CharSequence label) {
        return ThemeUtils.getPrefs(mContext).getAlias(component.flattenToString(), label.toString());
    }

    /** Package entries are kept under a component with the package's name and an empty class. */
    private static ComponentName getPackageComponent(String packageName) {
        return new ComponentName(packageName, packageName + ".");
    }

    /**
     * Draws the icon into a square bitmap of the launcher icon size, keeping its aspect ratio,
     * with the work badge for apps of another user.
     */
    private Bitmap createIconBitmap(Drawable icon, UserHandle user) {
        if (!Process.myUserHandle().equals(user)) {
            icon = mPackageManager.getUserBadgedIcon(
                    new BitmapDrawable(mContext.getResources(), drawIcon(icon)), user);
        }
        return drawIcon(icon);
    }

    private Bitmap drawIcon(Drawable icon) {
        int size = mIconBitmapSize;
        int width = size;
        int height = size;
        int sourceWidth = icon.getIntrinsicWidth();
        int sourceHeight = icon.getIntrinsicHeight();
        if (sourceWidth > 0 && sourceHeight > 0) {
            float ratio = (float) sourceWidth / sourceHeight;
            if (sourceWidth > sourceHeight) {
                height = (int) (width / ratio);
            } else if (sourceHeight > sourceWidth) {
                width = (int) (height * ratio);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int left = (size - width) / 2;
        int top = (size - height) / 2;
        icon.setBounds(left, top, left + width, top + height);
        icon.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }
}
