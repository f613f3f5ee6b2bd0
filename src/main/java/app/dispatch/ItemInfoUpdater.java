package app.dispatch;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.UserHandle;
import android.util.Log;
import android.util.Pair;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.popup.PopupContainerWithArrow;

import app.launcher.tasks.TaskRunnable;
import app.layout.PackageIndex;
import shortcuts.ShortcutInfoCompat;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The home screen model. The statics hold the loaded items (guarded by lock) and write them to
 * launcher.db on workerThread; the one instance (LauncherApp.model) loads the saved layout, puts
 * every launchable app that is not on the home screen yet onto it, binds the items to its host
 * (the Launcher) on the main thread and follows packages being added, changed and removed.
 * Containers: -100 the desktop (screenId is the page's id), -101 the hotseat (screenId is the
 * position in it), otherwise the id of a folder.
 */
public class ItemInfoUpdater implements LauncherAppsCompat.OnAppsChangedCallbackCompat {
    private static final String TAG = "Launcher.Model";

    /** Database writes, loading and package changes run on this thread, one after another. */
    public static final HandlerThread workerThread = new HandlerThread("launcher-loader");

    static {
        workerThread.start();
    }

    private static final Handler workerHandler = new Handler(workerThread.getLooper());

    public static final Object lock = new Object();
    /** Every loaded item by id: desktop, hotseat and folder contents. */
    public static final HashMap<Long, ItemInfo> itemsById = new HashMap<>();
    /** Apps, shortcuts and folders on the desktop and in the hotseat. */
    public static final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public static final HashMap<Long, FolderInfo> folders = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LauncherApp app;
    private volatile WeakReference<LauncherHost> host;

    /** Registers for package changes; call on the main thread. */
    public ItemInfoUpdater(LauncherApp app) {
        this.app = app;
        LauncherAppsCompat.getInstance(LauncherApp.appContext).addOnAppsChangedCallback(this);
    }

    /** The Launcher that the model binds to from now on. */
    public void initialize(LauncherHost callbacks) {
        host = new WeakReference<>(callbacks);
    }

    public LauncherHost getHost() {
        return host != null ? host.get() : null;
    }

    /** Runs r now on the main thread, or posts it there from any other thread. */
    public void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static void runOnWorkerThread(Runnable r) {
        if (Looper.myLooper() == workerThread.getLooper()) {
            r.run();
        } else {
            workerHandler.post(r);
        }
    }

    /** Loads the items on the worker thread, then binds them all to the host. */
    public void startLoader() {
        runOnWorkerThread(this::loadAndBind);
    }

    /** Loads and binds everything again (after settings that change what the home screen shows). */
    public void reload() {
        startLoader();
    }

    private void loadAndBind() {
        Context context = LauncherApp.appContext;
        loadWorkspace(context);
        placeItemsOutsideGrid(context);
        // Every launchable app that is not on the home screen yet goes onto it (moveToWorkspace).
        new DispatchTask(app, app.iconCache).run();

        final ArrayList<Long> orderedScreens = loadWorkspaceScreens(context);
        final ArrayList<ItemInfo> items;
        synchronized (lock) {
            items = new ArrayList<>(workspaceItems);
        }
        final LauncherHost callbacks = getHost();
        runOnMainThread(() -> {
            LauncherHost current = getHost();
            if (current == null || current != callbacks) {
                return;
            }
            current.startBinding();
            current.bindScreens(orderedScreens);
            current.bindItems(items);
            current.finishBindingItems();
        });
    }

    /**
     * Puts the shortcuts (DispatchTask kind 20: every app less the shortcut blacklist) that are not on
     * the home screen yet onto it, by title: on a database without pages (the first start) the first
     * ones go to the hotseat, the others to free cells.
     */
    public void moveToWorkspace(Context context, ArrayList<ShortcutInfo> shortcuts) {
        ArrayList<Long> screenIds = loadWorkspaceScreens(context);
        boolean firstRun = screenIds.isEmpty();
        ArrayList<ShortcutInfo> missing = new ArrayList<>();
        for (ShortcutInfo info : shortcuts) {
            if (!shortcutExists(info.getIntent(), info.user)) {
                missing.add(info);
            }
        }
        Collections.sort(missing, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));

        ArrayList<Long> addedScreens = new ArrayList<>();
        int hotseatCount = firstRun ? new IconLayoutConfig(context).numHotseatIcons : 0;
        for (int i = 0; i < missing.size(); i++) {
            ShortcutInfo info = missing.get(i);
            if (i < hotseatCount) {
                addItemToDatabase(context, info, -101L, i, i, 0);
            } else {
                Pair<Long, int[]> space = findSpaceForItem(context, screenIds, addedScreens);
                addItemToDatabase(context, info, -100L, space.first, space.second[0], space.second[1]);
            }
        }
        if (screenIds.isEmpty()) {
            screenIds.add(LauncherDatabaseHelper.getInstance(context).generateNewScreenId());
        }
        if (firstRun || !addedScreens.isEmpty()) {
            updateWorkspaceScreens(context, screenIds);
        }
    }

    /** Reads the favorites table into the item maps; rows of apps that are gone are deleted. */
    private void loadWorkspace(Context context) {
        LauncherDatabaseHelper db = LauncherDatabaseHelper.getInstance(context);
        UserManagerCompat userManager = UserManagerCompat.getInstance(context);
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
        IconCache iconCache = app.iconCache;
        HashMap<UserHandle, HashMap<ComponentName, LauncherActivityInfoCompat>> activities = new HashMap<>();
        ArrayList<Long> deletedIds = new ArrayList<>();
        synchronized (lock) {
            itemsById.clear();
            workspaceItems.clear();
            folders.clear();
            Cursor c = db.getReadableDatabase().query(LauncherDatabaseHelper.TABLE_FAVORITES, null, null, null,
                    null, null, "container, rank");
            try {
                while (c.moveToNext()) {
                    long id = c.getLong(c.getColumnIndexOrThrow("_id"));
                    int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                    UserHandle user = userManager.getUserForSerialNumber(c.getLong(c.getColumnIndexOrThrow("profileId")));
                    if (user == null) {
                        deletedIds.add(id);
                        continue;
                    }
                    ItemInfo item;
                    if (itemType == 0) {
                        ComponentName component = null;
                        try {
                            component = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0).getComponent();
                        } catch (URISyntaxException | NullPointerException e) {
                            Log.e(TAG, "Bad intent in item " + id, e);
                        }
                        HashMap<ComponentName, LauncherActivityInfoCompat> userActivities = activities.get(user);
                        if (userActivities == null) {
                            userActivities = new HashMap<>();
                            for (LauncherActivityInfoCompat info : launcherApps.getActivityList(null, user)) {
                                userActivities.put(info.getComponentName(), info);
                            }
                            activities.put(user, userActivities);
                        }
                        LauncherActivityInfoCompat activityInfo = component != null ? userActivities.get(component) : null;
                        if (activityInfo == null) {
                            // The app was uninstalled or disabled while the launcher was not running.
                            deletedIds.add(id);
                            continue;
                        }
                        item = new AppInfo(context, activityInfo, user, iconCache).makeShortcut();
                    } else if (itemType == 2) {
                        FolderInfo folder = new FolderInfo();
                        folder.title = c.getString(c.getColumnIndexOrThrow("title"));
                        folders.put(id, folder);
                        item = folder;
                    } else if (itemType == LauncherAppWidgetInfo.ITEM_TYPE_APPWIDGET) {
                        item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
                    } else if (itemType == 1 || itemType == 6) {
                        // A shortcut as the popup's "Add to Home screen" made it: its title, the intent
                        // with its package and shortcut id, the icon of that shortcut of the app.
                        ShortcutInfo shortcut = new ShortcutInfo();
                        shortcut.itemType = itemType;
                        shortcut.user = user;
                        shortcut.title = c.getString(c.getColumnIndexOrThrow("title"));
                        try {
                            shortcut.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
                        } catch (URISyntaxException | NullPointerException e) {
                            deletedIds.add(id);
                            continue;
                        }
                        for (ShortcutInfoCompat detail : PopupContainerWithArrow.queryShortcuts(context, shortcut)) {
                            if (detail.getId().equals(shortcut.intent.getStringExtra("shortcut_id"))) {
                                shortcut.iconBitmap = PopupContainerWithArrow.shortcutIcon(context, detail);
                            }
                        }
                        item = shortcut;
                    } else {
                        continue;
                    }
                    item.id = id;
                    item.user = user;
                    item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                    item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                    item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                    item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                    item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                    item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                    item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                    if (item.container != -100L && item.container != -101L && !folders.containsKey(item.container)) {
                        // Its folder is gone.
                        deletedIds.add(id);
                        continue;
                    }
                    itemsById.put(id, item);
                    if (item.container == -100L || item.container == -101L) {
                        workspaceItems.add(item);
                    } else {
                        folders.get(item.container).contents.add((ShortcutInfo) item);
                    }
                }
            } finally {
                c.close();
            }
        }
        for (long id : deletedIds) {
            db.delete(id);
        }
    }

    /**
     * Desktop items that no longer fit the grid (after fewer rows were chosen) move to a free area
     * of their span, on a new page when all are full, and are saved there. Worker thread.
     */
    private static void placeItemsOutsideGrid(Context context) {
        IconLayoutConfig grid = new IconLayoutConfig(context);
        ArrayList<Long> addedScreens = new ArrayList<>();
        ArrayList<ItemInfo> outside = new ArrayList<>();
        ArrayList<Long> screenIds;
        synchronized (lock) {
            for (ItemInfo item : workspaceItems) {
                if (item.container == -100L
                        && (item.cellX + item.spanX > grid.numColumns || item.cellY + item.spanY > grid.numRows)) {
                    outside.add(item);
                }
            }
            if (outside.isEmpty()) {
                return;
            }
            screenIds = loadWorkspaceScreens(context);
            workspaceItems.removeAll(outside);
            for (ItemInfo item : outside) {
                // A span taller or wider than the grid shrinks to it.
                int spanX = Math.min(item.spanX, grid.numColumns);
                int spanY = Math.min(item.spanY, grid.numRows);
                Pair<Long, int[]> space = findSpaceForItem(context, screenIds, addedScreens, spanX, spanY);
                moveItem(context, item, -100L, space.first, space.second[0], space.second[1], spanX, spanY);
            }
        }
        if (!addedScreens.isEmpty()) {
            updateWorkspaceScreens(context, screenIds);
        }
    }

    /** Shortcuts for the launchable activities of the package (every package when null), less the blacklist. */
    private ArrayList<ShortcutInfo> makeShortcuts(Context context, String packageName, UserHandle user,
            HashSet<String> blacklist) {
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(context).getActivityList(packageName, user)) {
            if (!blacklist.contains(info.getComponentName().getPackageName())) {
                shortcuts.add(new AppInfo(context, info, user, app.iconCache).makeShortcut());
            }
        }
        return shortcuts;
    }

    private static HashSet<String> getShortcutBlacklist(Context context) {
        return ThemeUtils.getPrefs(context).getShortcutBlacklist();
    }

    /** Puts the package's apps that are missing on the home screen (DispatchTask kind 3) and binds them. Worker thread. */
    private void addPackageItems(Context context, UserHandle user, String packageName) {
        ArrayList<ShortcutInfo> shortcuts = makeShortcuts(context, packageName, user, getShortcutBlacklist(context));
        if (!shortcuts.isEmpty()) {
            new DispatchTask(this, context, shortcuts, getHost()).run();
        }
    }

    /** Deletes the package's items for that user and tells the host. Worker thread. */
    private void removePackageItems(Context context, UserHandle user, String packageName) {
        removeByPackage(context, user, packageName);
        bindOnMainThread(new HashSet<>(Collections.singletonList(packageName)), new HashSet<>(), user, 1);
    }

    /** Reloads titles and icons of the package's items, drops activities it lost, adds new ones. */
    private void updatePackageItems(Context context, UserHandle user, String packageName) {
        List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(context).getActivityList(packageName, user);
        if (activityList.isEmpty()) {
            // The package has no launchable activity left (disabled).
            removePackageItems(context, user, packageName);
            return;
        }
        HashMap<ComponentName, LauncherActivityInfoCompat> activities = new HashMap<>();
        for (LauncherActivityInfoCompat info : activityList) {
            activities.put(info.getComponentName(), info);
        }
        IconCache iconCache = app.iconCache;
        iconCache.removeIconsForPackage(packageName, user);
        final ArrayList<ShortcutInfo> updated = new ArrayList<>();
        final ArrayList<ShortcutInfo> removed = new ArrayList<>();
        synchronized (lock) {
            for (ItemInfo item : itemsById.values()) {
                ComponentName component = item.getTargetComponent();
                if (!(item instanceof ShortcutInfo) || component == null || !user.equals(item.user)
                        || !packageName.equals(component.getPackageName())) {
                    continue;
                }
                LauncherActivityInfoCompat info = activities.get(component);
                if (info == null) {
                    removed.add((ShortcutInfo) item);
                } else {
                    iconCache.getTitleAndIcon((ShortcutInfo) item, info, false);
                    updated.add((ShortcutInfo) item);
                }
            }
        }
        deleteItemsFromDatabase(context, removed);
        bindOnMainThread(updated, removed, user, 0);
        addPackageItems(context, user, packageName);
    }

    /** Hands the change to the host on the main thread: kind 0 shortcuts changed, kind 1 components removed. */
    private void bindOnMainThread(Object first, Object second, UserHandle user, int kind) {
        LauncherHost host = getHost();
        if (host != null) {
            runOnMainThread(new DispatchTask(host, first, second, user, kind));
        }
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        runOnWorkerThread(() -> {
            app.iconCache.removeIconsForPackage(packageName, user);
            addPackageItems(LauncherApp.appContext, user, packageName);
        });
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        runOnWorkerThread(() -> {
            app.iconCache.removeIconsForPackage(packageName, user);
            removePackageItems(LauncherApp.appContext, user, packageName);
        });
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        runOnWorkerThread(() -> updatePackageItems(LauncherApp.appContext, user, packageName));
    }

    /**
     * After the shortcut blacklist changed: a blacklisted package leaves the home screen of the
     * launcher's user, any other package gets its missing apps back.
     */
    public static void updatePackageShortcuts(Context context, UserHandle user, String packageName) {
        ItemInfoUpdater model = LauncherApp.getInstance().model;
        Launcher launcher = LauncherApp.getInstance().launcher;
        if (!getShortcutBlacklist(context).contains(packageName)) {
            runOnWorkerThread(() -> model.addPackageItems(context, user, packageName));
        } else if (launcher != null) {
            // The package leaves the launcher user's home screen (TaskRunnable kind 6); on the main
            // thread this runs at once, so its rows are deleted before a reload that follows reads them.
            model.runOnMainThread(new TaskRunnable(launcher, 6, packageName));
        }
    }

    /**
     * The user took the item off the home screen: its row is deleted, and an app's package joins the
     * shortcut blacklist (as the Hidden apps screen writes it), which the start-up load (DispatchTask
     * kind 20) leaves out.
     */
    public static void removeFromHomeScreen(Context context, ItemInfo item) {
        if (item.itemType == 0 && item.getTargetComponent() != null) {
            HashSet<String> blacklist = getShortcutBlacklist(context);
            blacklist.add(item.getTargetComponent().getPackageName());
            ThemeUtils.getPrefs(context).sharedPreferences.edit().putStringSet("shortcut-blacklist", blacklist).apply();
        }
        deleteItemsFromDatabase(context, new ArrayList<>(Collections.singletonList(item)));
    }

    /** Deletes every item of the package for that user from the database and the model. */
    public static void removeByPackage(Context context, UserHandle user, String packageName) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        synchronized (lock) {
            for (ItemInfo item : itemsById.values()) {
                ComponentName component = item.getTargetComponent();
                if (component != null && packageName.equals(component.getPackageName()) && user.equals(item.user)) {
                    items.add(item);
                    if (item.container == -100L) {
                        PackageIndex.INSTANCE.savePosition(packageName, item.screenId, item.cellX, item.cellY);
                    }
                }
            }
        }
        deleteItemsFromDatabase(context, items);
    }

    /** The page ids in page order. */
    public static ArrayList<Long> loadWorkspaceScreens(Context context) {
        ArrayList<Long> screenIds = new ArrayList<>();
        Cursor c = LauncherDatabaseHelper.getInstance(context).getReadableDatabase().query(
                LauncherDatabaseHelper.TABLE_WORKSPACE_SCREENS, new String[]{"_id"}, null, null, null, null, "screenRank");
        try {
            while (c.moveToNext()) {
                screenIds.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        return screenIds;
    }

    /** Saves the page ids in this order. */
    public static void updateWorkspaceScreens(Context context, ArrayList<Long> screenIds) {
        final ArrayList<Long> ids = new ArrayList<>(screenIds);
        final LauncherDatabaseHelper db = LauncherDatabaseHelper.getInstance(context);
        runOnWorkerThread(() -> {
            db.getWritableDatabase().beginTransaction();
            try {
                db.getWritableDatabase().delete(LauncherDatabaseHelper.TABLE_WORKSPACE_SCREENS, null, null);
                for (int i = 0; i < ids.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("_id", ids.get(i));
                    values.put("screenRank", i);
                    db.getWritableDatabase().insert(LauncherDatabaseHelper.TABLE_WORKSPACE_SCREENS, null, values);
                }
                db.getWritableDatabase().setTransactionSuccessful();
            } finally {
                db.getWritableDatabase().endTransaction();
            }
        });
    }

    /** Saves a page that an item was dropped on after the load (one made by a drag held at the edge). */
    public static void saveWorkspaceScreen(Context context, long screenId) {
        runOnWorkerThread(() -> {
            ArrayList<Long> screenIds = loadWorkspaceScreens(context);
            if (!screenIds.contains(screenId)) {
                // Page ids follow the page order: the pages up to this one get theirs.
                while (screenIds.size() <= screenId) {
                    screenIds.add(LauncherDatabaseHelper.getInstance(context).generateNewScreenId());
                }
                updateWorkspaceScreens(context, screenIds);
            }
        });
    }

    /** Whether an item of that user already launches the same thing as intent. */
    public static boolean shortcutExists(Intent intent, UserHandle user) {
        if (intent == null) {
            return false;
        }
        synchronized (lock) {
            for (ItemInfo item : itemsById.values()) {
                Intent itemIntent = item.getIntent();
                if (itemIntent != null && user.equals(item.user) && intent.filterEquals(itemIntent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An item on the desktop for the same component and user as item, or null. */
    public static ItemInfo findExistingItem(ItemInfoUpdater model, ItemInfo item) {
        ComponentName component = item.getTargetComponent();
        if (component == null) {
            return null;
        }
        synchronized (lock) {
            for (ItemInfo existing : workspaceItems) {
                if (existing.container == -100L && component.equals(existing.getTargetComponent())
                        && item.user.equals(existing.user)) {
                    return existing;
                }
            }
        }
        return null;
    }

    /** Whether the cell lies in the grid and no desktop item on that page covers it. */
    public static boolean isCellAvailable(ItemInfoUpdater model, long screenId, int cellX, int cellY) {
        IconLayoutConfig grid = new IconLayoutConfig(LauncherApp.appContext);
        if (cellX < 0 || cellY < 0 || cellX >= grid.numColumns || cellY >= grid.numRows) {
            return false;
        }
        return !getOccupied(screenId, grid.numColumns, grid.numRows)[cellX][cellY];
    }

    private static boolean[][] getOccupied(long screenId, int columns, int rows) {
        boolean[][] occupied = new boolean[columns][rows];
        synchronized (lock) {
            for (ItemInfo item : workspaceItems) {
                if (item.container != -100L || item.screenId != screenId) {
                    continue;
                }
                for (int x = Math.max(item.cellX, 0); x < item.cellX + item.spanX && x < columns; x++) {
                    for (int y = Math.max(item.cellY, 0); y < item.cellY + item.spanY && y < rows; y++) {
                        occupied[x][y] = true;
                    }
                }
            }
        }
        return occupied;
    }

    /**
     * The first free cell, row by row, on the first page that has one; when all pages are full a
     * new page is made and added to screenIds and addedScreens.
     */
    public static Pair<Long, int[]> findSpaceForItem(Context context, ArrayList<Long> screenIds, ArrayList<Long> addedScreens) {
        return findSpaceForItem(context, screenIds, addedScreens, 1, 1);
    }

    /** The same for the top left cell of a free area of spanX by spanY cells. */
    private static Pair<Long, int[]> findSpaceForItem(Context context, ArrayList<Long> screenIds,
            ArrayList<Long> addedScreens, int spanX, int spanY) {
        IconLayoutConfig grid = new IconLayoutConfig(context);
        for (long screenId : screenIds) {
            boolean[][] occupied = getOccupied(screenId, grid.numColumns, grid.numRows);
            for (int y = 0; y + spanY <= grid.numRows; y++) {
                for (int x = 0; x + spanX <= grid.numColumns; x++) {
                    if (isVacant(occupied, x, y, spanX, spanY)) {
                        return Pair.create(screenId, new int[]{x, y});
                    }
                }
            }
        }
        long screenId = LauncherDatabaseHelper.getInstance(context).generateNewScreenId();
        screenIds.add(screenId);
        addedScreens.add(screenId);
        return Pair.create(screenId, new int[]{0, 0});
    }

    private static boolean isVacant(boolean[][] occupied, int cellX, int cellY, int spanX, int spanY) {
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (occupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    private static ContentValues makeValues(Context context, ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title != null ? item.title.toString() : null);
        Intent intent = item.getIntent();
        values.put("intent", intent != null ? intent.toUri(0) : null);
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        values.put("profileId", UserManagerCompat.getInstance(context).getSerialNumberForUser(item.user));
        values.put("rank", item.rank);
        if (item instanceof LauncherAppWidgetInfo) {
            values.put("appWidgetId", ((LauncherAppWidgetInfo) item).appWidgetId);
        }
        return values;
    }

    /** Places item (hotseat items with no screenId take their cellX as position) and writes it as a new row. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = (container == -101L && screenId < 0) ? cellX : screenId;
        final LauncherDatabaseHelper db = LauncherDatabaseHelper.getInstance(context);
        item.id = db.generateNewItemId();
        final ContentValues values = makeValues(context, item);
        values.put("_id", item.id);
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        runOnWorkerThread(() -> {
            db.insert(values);
            synchronized (lock) {
                checkItemInfo(item.id, item, stackTrace);
                itemsById.put(item.id, item);
                int itemType = item.itemType;
                if (itemType == 0 || itemType == 1 || itemType == 2 || itemType == 6
                        || itemType == LauncherAppWidgetInfo.ITEM_TYPE_APPWIDGET) {
                    if (itemType == 2) {
                        folders.put(item.id, (FolderInfo) item);
                    }
                    if (item.container == -100L || item.container == -101L) {
                        workspaceItems.add(item);
                    } else if (!folders.containsKey(item.container)) {
                        Log.e(TAG, "adding item: " + item + " to a folder that  doesn't exist");
                    }
                }
            }
        });
    }

    /**
     * Moves item to a container, page and cells and saves it; a hotseat move with no screenId
     * takes cellX as the position in the hotseat.
     */
    public static void moveItem(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY,
            int spanX, int spanY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.spanX = spanX;
        item.spanY = spanY;
        item.screenId = (container == -101L && screenId < 0) ? cellX : screenId;
        final ContentValues values = new ContentValues();
        values.put("container", item.container);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("rank", item.rank);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("screen", item.screenId);
        final long itemId = item.id;
        final LauncherDatabaseHelper db = LauncherDatabaseHelper.getInstance(context);
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        runOnWorkerThread(() -> {
            db.update(itemId, values);
            updateItemArrays(itemId, item, stackTrace);
        });
    }

    /** Deletes the items' rows and drops them (folders with their map entry) from the model. */
    public static void deleteItemsFromDatabase(Context context, ArrayList<? extends ItemInfo> items) {
        final ArrayList<ItemInfo> list = new ArrayList<>(items);
        final LauncherDatabaseHelper db = LauncherDatabaseHelper.getInstance(context);
        runOnWorkerThread(() -> {
            for (ItemInfo item : list) {
                db.delete(item.id);
                synchronized (lock) {
                    if (item.itemType == 2) {
                        folders.remove(item.id);
                    }
                    workspaceItems.remove(item);
                    itemsById.remove(item.id);
                }
            }
        });
    }

    /** Keeps workspaceItems in step with the container the item was moved to. */
    public static void updateItemArrays(long itemId, ItemInfo item, StackTraceElement[] stackTrace) {
        synchronized (lock) {
            checkItemInfo(itemId, item, stackTrace);
            if (item.container != -100L && item.container != -101L && !folders.containsKey(item.container)) {
                Log.e(TAG, "item: " + item + " container being set to: " + item.container
                        + ", not in the list of folders");
            }
            ItemInfo modelItem = itemsById.get(itemId);
            if (modelItem != null && (modelItem.container == -100L || modelItem.container == -101L)) {
                if (!workspaceItems.contains(modelItem)) {
                    workspaceItems.add(modelItem);
                }
            } else {
                workspaceItems.remove(modelItem);
            }
        }
    }

    /**
     * The model holds one object per id: another object with the same id means a caller changed a
     * copy. Throws with the stack of the call that queued the write.
     */
    public static void checkItemInfo(long itemId, ItemInfo item, StackTraceElement[] stackTrace) {
        ItemInfo modelItem = itemsById.get(itemId);
        if (modelItem != null && item != modelItem) {
            RuntimeException e = new RuntimeException("item: " + item + " modelItem: " + modelItem
                    + " Error: ItemInfo passed to checkItemInfo doesn't match original");
            if (stackTrace != null) {
                e.setStackTrace(stackTrace);
            }
            throw e;
        }
    }
}
