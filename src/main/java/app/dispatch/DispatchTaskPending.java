/*
 * Runs one of several deferred launcher-model and UI steps, picked by kind, on whatever thread
 * posts this Runnable. Kinds 4 and 5 write item rows through a ContentResolver and update the
 * shared in-memory item collections held statically by ItemInfoUpdater. Kinds 6 and 7 push item
 * updates or component removals to the Launcher. Kind 8 starts a prepared transition, kind 9
 * reports whether a package still has launchable activities, and kind 17 starts an activity for a
 * result. The four Object slots carry each kind's arguments, and their meaning changes with the
 * kind.
 */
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
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.shortcuts.ShortcutsItemView;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzo;

import app.hsdp.client.HsdpClient;
import app.hsdp.client.HsdpListener;
import app.hsdp.service.HsdpService;
import app.hsdp.service.HsdpServiceStub;
import app.image.LauncherTransitionHolder;
import app.intent.IntentFactory;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Own cases of DispatchTask, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (ItemInfoUpdater model statics, ItemProviderUris, WidgetItemInfo,
 * ModelUpdateTask, LauncherTransitionHolder, BooleanSink, IntentFactory).
 */
public final class DispatchTaskPending implements Runnable {
    /**
     * Selects the branch of run; any kind other than 4, 5, 6, 7, 8, 9 or 17 makes run do nothing.
     */
    public final int kind;
    /**
     * For kind 4, first is the ContentResolver, second the item list, third a ContentValues list
     * parallel to it by index, and fourth a StackTraceElement array.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Takes the slots in the order first, second, third, fourth, then the kind, so the two typed
     * constructors below can fill the same slots in a different order.
     */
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
            case 4: {
                // Builds one update per item, so the third list must hold at least as many entries
                // as the item list. Entry i is written to item i.
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                ArrayList items = (ArrayList) this.second;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ItemInfo item = (ItemInfo) items.get(i);
                    long itemId = item.id;
                    Uri uri = ItemProviderUris.getContentUri(itemId);
                    ContentValues values = (ContentValues) ((ArrayList) this.third).get(i);
                    operations.add(ContentProviderOperation.newUpdate(uri).withValues(values).build());
                    // The in-memory update for each item runs before applyBatch is called. A
                    // failing batch is only logged, so these updates stay in place.
                    ItemInfoUpdater.updateItemArrays(itemId, item, (StackTraceElement[]) this.fourth);
                }
                try {
                    ((ContentResolver) this.first).applyBatch("com.ioslauncher.launcherios.settings", operations);
                } catch (Exception e) {
                    Log.e("Launcher.Model", "applyBatch failed for " + operations.size() + " item updates", e);
                }
                return;
            }
            // The row is inserted first, outside the lock. Only the in-memory registration below
            // is done while holding ItemInfoUpdater.lock.
            case 5: {
                ((ContentResolver) this.second).insert(ItemProviderUris.CONTENT_URI, (ContentValues) this.third);
                synchronized (ItemInfoUpdater.lock) {
                    ItemInfo item = (ItemInfo) this.fourth;
                    ItemInfoUpdater.checkItemInfo(item.id, item, (StackTraceElement[]) this.first);
                    ItemInfoUpdater.itemsById.put(item.id, item);
                    // Type 4 goes only to appWidgets, and types 0, 1, 2 and 6 may also be placed
                    // by container. Any other type is recorded only in itemsById.
                    int itemType = item.itemType;
                    if (itemType == 4) {
                        ItemInfoUpdater.appWidgets.add((WidgetItemInfo) item);
                    } else if (itemType == 0 || itemType == 1 || itemType == 2 || itemType == 6) {
                        if (itemType == 2) {
                            ItemInfoUpdater.folders.put(item.id, (FolderInfo) item);
                        }
                        // Container -100 or -101 puts the item in workspaceItems. Any other
                        // container is read as a folder id. For example, an item with container 42
                        // and no folder 42 is logged and is not added to workspaceItems.
                        long container = item.container;
                        if (container != -100L && container != -101L) {
                            if (!ItemInfoUpdater.folders.containsKey(container)) {
                                Log.e("Launcher.Model", "adding item: " + item + " to a folder that  doesn't exist");
                            }
                        } else {
                            ItemInfoUpdater.workspaceItems.add(item);
                        }
                        // For type 6, the key built from the shortcut's intent and user is passed
                        // to updatePinnedShortcut with true.
                        if (item.itemType == 6) {
                            ShortcutInfo info = (ShortcutInfo) item;
                            ItemInfoUpdater.updatePinnedShortcut(ShortcutKey.fromIntent(info.getIntent(), info.user), true);
                        }
                    }
                }
                return;
            }
            case 6: {
                // Binds only when the host captured at posting time is still the model's current
                // host and is a Launcher. A stale host gets nothing.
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
                // Same staleness check as kind 6, with the removed-component sets and the task's
                // user handed to bindComponentsRemoved.
                if (launcherHost == host && host != null) {
                    ((Launcher) launcherHost).bindComponentsRemoved((HashSet) this.third, (HashSet) this.fourth, (UserHandle) updateTask.user);
                }
                return;
            }
            case 8: {
                // Proceeds only if the holder still holds this AnimatorSet. A set that has since
                // been replaced is never started.
                AnimatorSet animatorSet = (AnimatorSet) ((LauncherTransitionHolder) this.first).holder;
                AnimatorSet animatorSet2 = (AnimatorSet) this.second;
                if (animatorSet == animatorSet2) {
                    LauncherTransitionHolder.resetTransition((View) this.third);
                    HashMap layerTypes = (HashMap) this.fourth;
                    for (View view : (Set<View>) layerTypes.keySet()) {
                        // Views mapped to 1 get layer type 2 (View.LAYER_TYPE_HARDWARE).
                        // Visibility 0 is View.VISIBLE, so only attached, visible views build
                        // their layer before the animation starts.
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
                // The sink receives true when the package has no activities for that user. For
                // example, an empty activity list gives accept(true).
                boolean noActivities = !(LauncherAppsCompat.getInstance((Launcher) this.first).getActivityList(packageName, (UserHandle) this.fourth).size() > 0);
                BooleanSink booleanSink = (BooleanSink) this.third;
                booleanSink.accept(noActivities);
                return;
            }
            case 17: {
                // Builds the intent from the third and fourth strings and the first map, then
                // starts it with request code 0.
                Intent intent = IntentFactory.createIntent((String) this.third, (String) this.fourth, (Map) this.first);
                ((Activity) this.second).startActivityForResult(intent, 0);
                return;
            }
        }
    }

    /**
     * Kind-9 constructor. The component goes to second, the launcher to first, the user to fourth
     * and the sink to third, matching the reads in run.
     */
    public DispatchTaskPending(ComponentName componentName, Launcher launcher, UserHandle userHandle, BooleanSink booleanSink) {
        this.kind = 9;
        this.second = componentName;
        this.first = launcher;
        this.fourth = userHandle;
        this.third = booleanSink;
    }

    /**
     * Kind-6 constructor. The task goes to first, the host captured now to third, the set to
     * fourth and the items to second.
     */
    public DispatchTaskPending(ModelUpdateTask updateTask, LauncherHost launcherHost, HashSet hashSet, ArrayList items) {
        this.kind = 6;
        this.first = updateTask;
        this.third = launcherHost;
        this.fourth = hashSet;
        this.second = items;
    }
}
