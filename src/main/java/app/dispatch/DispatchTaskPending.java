package app.dispatch;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AppsPredictor;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.shortcuts.ShortcutsItemView;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzo;

import app.util.AppInstanceHolder;
import app.hsdp.client.HsdpClient;
import app.hsdp.client.HsdpListener;
import app.hsdp.service.HsdpService;
import app.hsdp.service.HsdpServiceStub;
import app.image.LauncherTransitionHolder;
import app.intent.IntentFactory;
import app.layout.PackageIndex;
import app.model.ModelUpdateTask;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import shortcuts.ShortcutInfoCompat;
import shortcuts.ShortcutKey;
import app.widget.sheet.AppSheetAction;
import app.widget.sheet.ShortcutSheetAction;
import app.widget.sheet.SheetAction;
import app.widget.sheet.WidgetSheetAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Own cases of DispatchTask, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (ItemInfoUpdater model statics, ItemProviderUris, WidgetItemInfo,
 * ModelUpdateTask, LauncherTransitionHolder, BooleanSink, IntentFactory, workspaceMover).
 * Kinds 2 and 3 still post and read DispatchTask; move them back together.
 */
public final class DispatchTaskPending implements Runnable {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    public DispatchTaskPending(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 2 is posted by kind 3. Here first is that kind-3 task, second the items that
            // already existed, third the items written and fourth the new screen ids. Nothing is
            // bound if the host captured by the kind-3 task is null or is no longer the updater's
            // current host.
            case 2: {
                DispatchTask dispatchTask = (DispatchTask) this.first;
                LauncherHost host = ((ItemInfoUpdater) dispatchTask.first).getHost();
                LauncherHost launcherHost = (LauncherHost) dispatchTask.fourth;
                if (launcherHost == host && host != null) {
                    ArrayList existingItems = (ArrayList) this.second;
                    boolean empty = existingItems.isEmpty();
                    ArrayList addedItems = (ArrayList) this.third;
                    // Ids of items that replaced an existing entry go to bindItemsUpdated. This is
                    // skipped when there were none or the host is not a Launcher.
                    if (!empty && (host instanceof Launcher)) {
                        HashSet hashSet = new HashSet();
                        for (ShortcutInfo info : (ArrayList<ShortcutInfo>) existingItems) {
                            hashSet.add(info.id);
                        }
                        ((Launcher) host).bindItemsUpdated(hashSet, addedItems, false);
                    }
                    ArrayList animatedItems = new ArrayList();
                    ArrayList otherItems = new ArrayList();
                    if (!addedItems.isEmpty()) {
                        // Items on the last screen are added with an animation
                        long lastScreenId = ((ItemInfo) addedItems.get(addedItems.size() - 1)).screenId;
                        for (ItemInfo itemInfo : (ArrayList<ItemInfo>) addedItems) {
                            if (itemInfo.screenId == lastScreenId) {
                                animatedItems.add(itemInfo);
                                continue;
                            }
                            otherItems.add(itemInfo);
                        }
                    }
                    ((Launcher) launcherHost).bindItemsAdded((ArrayList) this.fourth, otherItems, animatedItems, null);
                }
                return;
            }
            case 3: {
                ArrayList addedItems = new ArrayList();
                ArrayList addedScreens = new ArrayList();
                ArrayList existingItems = new ArrayList();
                ArrayList screenIds = ItemInfoUpdater.loadWorkspaceScreens((Context) this.third);
                // Existence checks, placement and database writes for the whole batch run under
                // ItemInfoUpdater.lock. Other code taking that lock cannot interleave with them.
                synchronized (ItemInfoUpdater.lock) {
                    for (ItemInfo item : (ArrayList<ItemInfo>) this.second) {
                        // A shortcut whose intent already exists for that user is skipped
                        // entirely: it is not placed, written or bound.
                        if (item instanceof ShortcutInfo) {
                            Intent intent = ((ShortcutInfo) item).intent;
                            UserHandle userHandle = item.user;
                            if (ItemInfoUpdater.shortcutExists(intent, userHandle)) {
                                continue;
                            }
                        }
                        ItemInfo existing = ItemInfoUpdater.findExistingItem((ItemInfoUpdater) this.first, item);
                        long[] savedPosition;
                        // A saved position is looked up only for new items with a target
                        // component. It is a [screenId, cellX, cellY] triple and is dropped if
                        // that cell is no longer available.
                        if (existing == null && item.getTargetComponent() != null) {
                            savedPosition = PackageIndex.INSTANCE.getSavedPosition(item.getTargetComponent().getPackageName());
                            if (savedPosition != null && !ItemInfoUpdater.isCellAvailable((ItemInfoUpdater) this.first,
                                    savedPosition[0], (int) savedPosition[1], (int) savedPosition[2])) {
                                savedPosition = null;
                            }
                        } else {
                            savedPosition = null;
                        }
                        // Reuse the position of an existing item, else a saved one, else find free space
                        long screenId;
                        int[] cell;
                        if (existing != null) {
                            existingItems.add(existing);
                            screenId = existing.screenId;
                            cell = new int[]{existing.cellX, existing.cellY};
                        } else if (savedPosition != null) {
                            screenId = savedPosition[0];
                            cell = new int[]{(int) savedPosition[1], (int) savedPosition[2]};
                        } else {
                            Pair pair = ItemInfoUpdater.findSpaceForItem((Context) this.third, screenIds, addedScreens);
                            screenId = (Long) pair.first;
                            cell = (int[]) pair.second;
                        }
                        // The type check runs after placement, so findExistingItem and the
                        // saved-position lookup see the original item. An AppInfo is written as
                        // its shortcut. Any other type besides ShortcutInfo, FolderInfo or AppInfo
                        // throws, leaving the items placed earlier in this batch already written.
                        if (!(item instanceof ShortcutInfo) && !(item instanceof FolderInfo)) {
                            if (!(item instanceof AppInfo)) {
                                throw new RuntimeException("Unexpected info type");
                            }
                            item = ((AppInfo) item).makeShortcut();
                        }
                        // The existing row is deleted and the item is written at the same screen
                        // and cell, so the slot holds one entry rather than two.
                        if (existing != null) {
                            ArrayList existingList = new ArrayList<>(Collections.singletonList(existing));
                            ItemInfoUpdater.deleteItemsFromDatabase((Context) this.third, existingList);
                        }
                        ItemInfoUpdater.addItemToDatabase((Context) this.third, item, -100L, screenId, cell[0], cell[1]);
                        addedItems.add(item);
                    }
                }
                // The screen list is saved once per batch, after the lock is released and before
                // binding is posted.
                ItemInfoUpdater.updateWorkspaceScreens((Context) this.third, screenIds);
                // Binding is posted only when something was written. existingItems fills in the
                // same loop, so it is never non-empty on its own.
                if (!addedItems.isEmpty()) {
                    ((ItemInfoUpdater) this.first).runOnMainThread(new DispatchTask(this, existingItems, addedItems, addedScreens, 2));
                }
                return;
            }
            // In kind 4, second holds items and third their ContentValues in matching order, so
            // third needs at least as many entries as second. Each item's in-memory arrays are
            // updated inside the loop, before the single applyBatch on the settings authority
            // runs.
            case 4: {
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                ArrayList items = (ArrayList) this.second;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ItemInfo item = (ItemInfo) items.get(i);
                    long itemId = item.id;
                    Uri uri = ItemProviderUris.getContentUri(itemId);
                    ContentValues values = (ContentValues) ((ArrayList) this.third).get(i);
                    operations.add(ContentProviderOperation.newUpdate(uri).withValues(values).build());
                    ItemInfoUpdater.updateItemArrays(itemId, item, (StackTraceElement[]) this.fourth);
                }
                try {
                    ((ContentResolver) this.first).applyBatch("com.ioslauncher.launcherios.settings", operations);
                } catch (Exception unused) {
                }
                return;
            }
            // The provider row is inserted first. The in-memory model is then updated under
            // ItemInfoUpdater.lock.
            case 5: {
                ((ContentResolver) this.second).insert(ItemProviderUris.CONTENT_URI, (ContentValues) this.third);
                synchronized (ItemInfoUpdater.lock) {
                    ItemInfo item = (ItemInfo) this.fourth;
                    ItemInfoUpdater.checkItemInfo(item.id, item, (StackTraceElement[]) this.first);
                    ItemInfoUpdater.itemsById.put(item.id, item);
                    int itemType = item.itemType;
                    // Type 4 is stored as a WidgetItemInfo. Types 0, 1, 2 and 6 go to workspace or
                    // folder tracking, and any other type is kept only in itemsById. A type 2 item
                    // is registered as a folder before its own container is checked.
                    if (itemType == 4) {
                        ItemInfoUpdater.appWidgets.add((WidgetItemInfo) item);
                    } else if (itemType == 0 || itemType == 1 || itemType == 2 || itemType == 6) {
                        if (itemType == 2) {
                            ItemInfoUpdater.folders.put(item.id, (FolderInfo) item);
                        }
                        long container = item.container;
                        // Containers -100 and -101 put the item in workspaceItems. Any other
                        // container must be a known folder id; otherwise an error is logged, but
                        // the item stays in itemsById.
                        if (container != -100L && container != -101L) {
                            if (!ItemInfoUpdater.folders.containsKey(container)) {
                                Log.e("Launcher.Model", "adding item: " + item + " to a folder that  doesn't exist");
                            }
                        } else {
                            ItemInfoUpdater.workspaceItems.add(item);
                        }
                        if (item.itemType == 6) {
                            ShortcutInfo info = (ShortcutInfo) item;
                            ItemInfoUpdater.updatePinnedShortcut(ShortcutKey.fromIntent(info.getIntent(), info.user), true);
                        }
                    }
                }
                return;
            }
            // Binds only if the host given at construction is still the model's current host and
            // is a Launcher.
            case 6: {
                LauncherHost host = ((ItemInfoUpdater) ((ModelUpdateTask) this.first).model).getHost();
                if (((LauncherHost) this.third) == host && (host instanceof Launcher)) {
                    ((Launcher) host).bindItemsUpdated((HashSet) this.fourth, (ArrayList) this.second, true);
                }
                return;
            }
            case 7: {
                ModelUpdateTask updateTask = (ModelUpdateTask) this.first;
                LauncherHost host = ((ItemInfoUpdater) updateTask.model).getHost();
                LauncherHost launcherHost = (LauncherHost) this.second;
                if (launcherHost == host && host != null) {
                    ((Launcher) launcherHost).bindComponentsRemoved((HashSet) this.third, (HashSet) this.fourth, (UserHandle) updateTask.user);
                }
                return;
            }
            case 8: {
                // If the holder no longer refers to this animator set, nothing happens. Only the
                // set still held resets the view and starts.
                AnimatorSet animatorSet = (AnimatorSet) ((LauncherTransitionHolder) this.first).holder;
                AnimatorSet animatorSet2 = (AnimatorSet) this.second;
                if (animatorSet == animatorSet2) {
                    LauncherTransitionHolder.resetTransition((View) this.third);
                    HashMap layerTypes = (HashMap) this.fourth;
                    for (View view : (Set<View>) layerTypes.keySet()) {
                        // Views mapped to 1 get View.LAYER_TYPE_HARDWARE (2). Layers are built
                        // only for views that are attached and View.VISIBLE (0), because
                        // buildLayer throws IllegalStateException on a view that is not attached
                        // to a window.
                        if (((Integer) layerTypes.get(view)).intValue() == 1) {
                            view.setLayerType(2, null);
                        }
                        if (view.isAttachedToWindow() && view.getVisibility() == 0) {
                            view.buildLayer();
                        }
                    }
                    animatorSet2.start();
                }
                return;
            }
            case 9: {
                String packageName = ((ComponentName) this.second).getPackageName();
                // Reports true when the package has no launchable activity for that user.
                boolean noActivities = !(LauncherAppsCompat.getInstance((Launcher) this.first).getActivityList(packageName, (UserHandle) this.fourth).size() > 0);
                BooleanSink booleanSink = (BooleanSink) this.third;
                booleanSink.accept(noActivities);
                return;
            }
            case 17: {
                Intent intent = IntentFactory.createIntent((String) this.third, (String) this.fourth, (Map) this.first);
                ((Activity) this.second).startActivityForResult(intent, 0);
                return;
            }
            case 20: {
                UserManagerCompat userManagerCompat = (UserManagerCompat) this.fourth;
                List<UserHandle> userProfiles = userManagerCompat.getUserProfiles();
                ArrayList shortcuts = new ArrayList();
                LauncherApp launcherApp = (LauncherApp) this.second;
                Context context = LauncherApp.appContext;
                LauncherPrefs prefs = AppInstanceHolder.launcherPrefs;
                // The blacklist comes from the shared holder, or from a fresh LauncherPrefs when
                // the holder is null. Matching is by package name, so every activity of a
                // blacklisted package is skipped.
                HashSet blacklist = (prefs == null ? new LauncherPrefs(context) : prefs).getShortcutBlacklist();
                ArrayList<String> blacklistedPackages = new ArrayList<>(blacklist);
                // Profiles with a null or empty activity list add nothing. moveToWorkspace is
                // still called, possibly with an empty list.
                for (UserHandle userHandle : userProfiles) {
                    List<LauncherActivityInfoCompat> activityList = ((LauncherAppsCompat) this.third).getActivityList(null, userHandle);
                    if (activityList != null && !activityList.isEmpty()) {
                        // Quiet mode is read once per profile and applied to each of its apps.
                        boolean isQuietModeEnabled = userManagerCompat.isQuietModeEnabled(userHandle);
                        for (int i = 0; i < activityList.size(); i++) {
                            LauncherActivityInfoCompat launcherActivityInfoCompat = activityList.get(i);
                            if (blacklistedPackages.contains(launcherActivityInfoCompat.getComponentName().getPackageName())) {
                                Log.d("MoveAllApp2Workspace", "Blacklist app: " + launcherActivityInfoCompat.getComponentName().getPackageName());
                            } else {
                                Context appContext = LauncherApp.appContext;
                                shortcuts.add(new AppInfo(appContext, launcherActivityInfoCompat, userHandle, (IconCache) this.first, isQuietModeEnabled).makeShortcut());
                            }
                        }
                    }
                }
                Context appContext = LauncherApp.appContext;
                launcherApp.workspaceMover.moveToWorkspace(appContext, shortcuts);
                return;
            }
        }
    }

    /**
     * LauncherAppsCompat and UserManagerCompat are taken from the app context when the task is
     * built, not when it runs.
     */
    public DispatchTaskPending(LauncherApp launcherApp, IconCache iconCache) {
        this.kind = 20;
        this.second = launcherApp;
        this.third = LauncherAppsCompat.getInstance(LauncherApp.appContext);
        this.fourth = UserManagerCompat.getInstance(LauncherApp.appContext);
        this.first = iconCache;
    }

    public DispatchTaskPending(ComponentName componentName, Launcher launcher, UserHandle userHandle, BooleanSink booleanSink) {
        this.kind = 9;
        this.second = componentName;
        this.first = launcher;
        this.fourth = userHandle;
        this.third = booleanSink;
    }

    /**
     * launcherHost is kept so the kind 2 follow-up can check that the host is unchanged.
     */
    public DispatchTaskPending(ItemInfoUpdater itemInfoUpdater, Context context, ArrayList items, LauncherHost launcherHost) {
        this.kind = 3;
        this.first = itemInfoUpdater;
        this.third = context;
        this.second = items;
        this.fourth = launcherHost;
    }

    public DispatchTaskPending(ModelUpdateTask updateTask, LauncherHost launcherHost, HashSet hashSet, ArrayList items) {
        this.kind = 6;
        this.first = updateTask;
        this.third = launcherHost;
        this.fourth = hashSet;
        this.second = items;
    }
}
