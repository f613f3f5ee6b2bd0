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
 * Runs one of several unrelated jobs chosen by kind. The four Object slots carry that job's
 * arguments, and their meaning differs per kind, so each case casts them. A slot of the wrong type
 * fails with ClassCastException only when run. Kind 22, and any value not listed, falls through to
 * the default sheet-action branch.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Used by kind 21. second is the popup container, third the DeepShortcutView, fourth its
     * ShortcutInfo and first the ShortcutInfoCompat. Clicks go to the launcher's listener, while
     * long-clicks and touches go to the popup's ShortcutsItemView.
     */
    private final void bindShortcutView() {
        ShortcutsItemView shortcutsItemView = ((PopupContainerWithArrow) this.second).shortcutsItemView;
        ShortcutInfo shortcutInfo = (ShortcutInfo) this.fourth;
        DeepShortcutView deepShortcutView = (DeepShortcutView) this.third;
        deepShortcutView.info = shortcutInfo;
        deepShortcutView.detail = (ShortcutInfoCompat) this.first;
        deepShortcutView.bubbleText.applyFromShortcutInfo(shortcutInfo, false, false);
        deepShortcutView.iconView.setBackground(deepShortcutView.bubbleText.getIcon());
        ShortcutInfoCompat shortcutInfoCompat = deepShortcutView.detail;
        CharSequence longLabel;
        // A valid entry takes its long label from the wrapped platform shortcut; otherwise the
        // stored label is used.
        if (shortcutInfoCompat.isValid()) {
            longLabel = shortcutInfoCompat.shortcutInfo.getLongLabel();
        } else {
            longLabel = shortcutInfoCompat.label;
        }
        // Example: a 300px-wide text view with 20px of padding on each side leaves 260px, so a
        // long label measuring 250px is shown and one measuring 270px falls back to the short
        // label. Before layout the width is 0, so any label with positive width falls back.
        int availableWidth = deepShortcutView.bubbleText.getWidth() - deepShortcutView.bubbleText.getTotalPaddingLeft()
                - deepShortcutView.bubbleText.getTotalPaddingRight();
        // The long label is only used when it fits into the available width
        boolean longLabelFits = !TextUtils.isEmpty(longLabel)
                && deepShortcutView.bubbleText.getPaint().measureText(longLabel.toString()) <= availableWidth;
        deepShortcutView.bubbleText.setText(longLabelFits ? longLabel : deepShortcutView.detail.getShortLabel());
        deepShortcutView.bubbleText.setOnClickListener(Launcher.getOnClickListener(deepShortcutView.getContext()));
        deepShortcutView.bubbleText.setOnLongClickListener(shortcutsItemView);
        deepShortcutView.bubbleText.setOnTouchListener(shortcutsItemView);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((Launcher) this.first).bindShortcutsChanged((ArrayList) this.second, (ArrayList) this.third, (UserHandle) this.fourth);
                return;
            }
            case 1: {
                ((Launcher) this.first).bindComponentsRemoved((HashSet) this.second, (HashSet) this.third, (UserHandle) this.fourth);
                return;
            }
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
            case 10: {
                AppsPredictor appsPredictor = (AppsPredictor) this.first;
                // Walks up the parents. The launch is counted only if the view sits inside an
                // AllAppsContainerView or a LauncherRootView, and only once, at the first such
                // ancestor. With no such ancestor or no component, nothing is recorded.
                ViewParent parent = ((View) this.second).getParent();
                while (parent != null) {
                    if (!(parent instanceof AllAppsContainerView) && !(parent instanceof LauncherRootView)) {
                        parent = parent.getParent();
                        continue;
                    }
                    ComponentName component = ((Intent) this.third).getComponent();
                    if (component != null) {
                        PredictionFilter predictionFilter = appsPredictor.filter;
                        Context context = appsPredictor.context;
                        if (predictionFilter.accepts(component, context)) {
                            appsPredictor.refresh();
                            LauncherPrefs launcherPrefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
                            HashSet<String> defaultSet = new HashSet<>();
                            Set<String> stringSet = launcherPrefs.sharedPreferences.getStringSet("pref_prediction_set", defaultSet);
                            // The set from getStringSet is copied because SharedPreferences
                            // forbids modifying the set it returns.
                            HashSet<String> predictionSet = new HashSet<>(stringSet);
                            UserHandle userHandle = (UserHandle) this.fourth;
                            Arrays.hashCode(new Object[]{component, userHandle});
                            String componentKey = component.flattenToString() + "#" + userHandle;
                            if (predictionSet.contains(componentKey)) {
                                LauncherPrefsBase launcherPrefsBase = ThemeUtils.getPrefs(context);
                                // A repeat launch adds 9 to the stored count; for example, 3
                                // becomes 12.
                                int count = appsPredictor.getPredictionCount(componentKey) + 9;
                                SharedPreferences.Editor putInt = ((LauncherPrefs) launcherPrefsBase).sharedPreferences.edit().putInt("pref_prediction_count_".concat(componentKey), count);
                                putInt.apply();
                            } else if (predictionSet.size() >= 12) {
                                // Age all entries and replace the first one whose count has run out
                                HashSet<String> removedKeys = new HashSet<>();
                                boolean replaced = false;
                                for (String key : predictionSet) {
                                    int keyCount = appsPredictor.getPredictionCount(key);
                                    if (keyCount > 0) {
                                        LauncherPrefsBase launcherPrefsBase2 = ThemeUtils.getPrefs(context);
                                        int decremented = keyCount - 1;
                                        SharedPreferences.Editor putInt2 = ((LauncherPrefs) launcherPrefsBase2).sharedPreferences.edit().putInt("pref_prediction_count_".concat(key), decremented);
                                        putInt2.apply();
                                        continue;
                                    }
                                    if (!replaced) {
                                        ((LauncherPrefs) ThemeUtils.getPrefs(context)).removePredictionCount(key);
                                        removedKeys.add(key);
                                        replaced = true;
                                    }
                                }
                                for (String key : removedKeys) {
                                    predictionSet.remove(key);
                                }
                                if (replaced) {
                                    predictionSet.add(componentKey);
                                }
                            } else {
                                predictionSet.add(componentKey);
                            }
                            ((LauncherPrefs) ThemeUtils.getPrefs(context)).sharedPreferences.edit().putStringSet("pref_prediction_set", predictionSet).apply();
                        }
                    }
                    break;
                }
                return;
            }
            case 11: {
                f5.N0_2 client = ((AppMeasurementDynamiteService) this.first).a.s();
                client.v();
                client.z();
                G1.g_2 utils = client.u();
                int availability = I4.d_2.b_3.b(((f5.f0_2) utils.i).a, 12451000);
                Z4.S receiver = (Z4.S) this.second;
                // A non-zero availability result answers the receiver at once with an empty byte
                // array. Otherwise the work is queued as kind 14, which answers later.
                if (availability != 0) {
                    client.e().N.d("Not bundling data. Service unavailable or out of date");
                    client.u().Q(receiver, new byte[0]);
                } else {
                    client.E(new DispatchTask(client, (zzbe) this.third, (String) this.fourth, receiver, 14));
                }
                return;
            }
            case 12: {
                f5.N0_2 client = ((f5.f0_2) ((f5.w0_2) this.first).i).s();
                client.v();
                client.z();
                zzo zzoValue = client.O(false);
                client.E(new ServiceTask(client, (AtomicReference) this.second, (String) this.third, (String) this.fourth, zzoValue, 3));
                return;
            }
            case 13: {
                // Kind 13 holds the AtomicReference's monitor, which notify requires. The notify
                // in finally wakes a thread waiting on that reference whether the value was set,
                // the service was not connected, or the call threw. In the last two cases the
                // reference keeps its previous value.
                AtomicReference atomicReference = (AtomicReference) this.second;
                synchronized (atomicReference) {
                    try {
                        f5.N0_2 client = (f5.N0_2) this.first;
                        f5.B_2 remoteService = client.p;
                        if (remoteService != null) {
                            ((AtomicReference) this.second).set(remoteService.a((Bundle) this.fourth, (zzo) this.third));
                            ((f5.N0_2) this.first).N();
                        } else {
                            client.e().K.d("Failed to get trigger URIs; not connected to service");
                        }
                    } catch (RemoteException remoteException) {
                        ((f5.N0_2) this.first).e().K.b(remoteException, "Failed to get trigger URIs; remote exception");
                    } finally {
                        ((AtomicReference) this.second).notify();
                    }
                }
                return;
            }
            case 14: {
                // The receiver always gets a reply from finally. bytes stays null when the service
                // is not connected or the call throws, unlike kind 11, which replies with an empty
                // array.
                Z4.S receiver = (Z4.S) this.fourth;
                f5.N0_2 client = (f5.N0_2) this.first;
                byte[] bytes = null;
                try {
                    f5.B_2 remoteService = client.p;
                    if (remoteService != null) {
                        bytes = remoteService.p((zzbe) this.second, (String) this.third);
                        client.N();
                    } else {
                        client.e().K.d("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException remoteException) {
                    client.e().K.b(remoteException, "Failed to send event to the service to bundle");
                } finally {
                    client.u().Q(receiver, bytes);
                }
                return;
            }
            case 15: {
                f5.N0_2 client = ((AppMeasurementDynamiteService) this.first).a.s();
                client.v();
                client.z();
                zzo zzoValue = client.O(false);
                client.E(new ServiceTask(client, (String) this.third, (String) this.fourth, zzoValue, (Z4.S) this.second, 2));
                return;
            }
            case 16: {
                f5.X_2 task = (f5.X_2) this.first;
                f5.k1_2 eventUtils = ((f5.h1_2) task.a).U();
                f5.h1_2 measurement = (f5.h1_2) task.a;
                long currentTimeMillis = System.currentTimeMillis();
                zzbe event = eventUtils.I((String) this.third, (Bundle) this.fourth, "auto", currentTimeMillis, false);
                L4.s_2.h(event);
                measurement.q(event, (String) this.second);
                return;
            }
            case 17: {
                Intent intent = IntentFactory.createIntent((String) this.third, (String) this.fourth, (Map) this.first);
                ((Activity) this.second).startActivityForResult(intent, 0);
                return;
            }
            case 18: {
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                Bundle bundle = (Bundle) this.first;
                HsdpClient hsdpClient = (HsdpClient) this.second;
                try {
                    // The call is made only while the connection holds a service; otherwise
                    // nothing happens and nothing is logged. DeadObjectException is a subclass of
                    // RemoteException, so it must be caught first to get its own message.
                    HsdpService hsdpService = (HsdpService) hsdpClient.connection.service;
                    if (hsdpService != null) {
                        String packageName = hsdpClient.context.getPackageName();
                        HsdpListener listener = hsdpClient.listener;
                        ((HsdpServiceStub) hsdpService).show(packageName, str3, str4, bundle, listener);
                    }
                } catch (DeadObjectException deadObjectException) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", deadObjectException);
                } catch (RemoteException remoteException) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.show", remoteException);
                }
                return;
            }
            case 19: {
                q.f_2 menuInfo = (q.f_2) this.second;
                if (menuInfo != null) {
                    k.B_2 hoverListener = (k.B_2) this.first;
                    ((q.g_2) hoverListener.a).A = true;
                    menuInfo.b.c(false);
                    ((q.g_2) hoverListener.a).A = false;
                }
                MenuItem menuItem = (MenuItem) this.third;
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((q.m_2) this.fourth).q(menuItem, null, 4);
                }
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
            case 21:
                bindShortcutView();
                return;
            // Built-in App, Shortcut and Widget actions use a fixed color resource; other actions
            // are tinted from a theme attribute, with 0 if it is missing. mutate() gives the
            // drawable its own state, so the tint does not carry over to other drawables loaded
            // from the same resource.
            default: {
                View view = (View) this.second;
                Context context = view.getContext();
                boolean isShortcutView = view instanceof DeepShortcutView;
                SheetAction sheetAction = (SheetAction) this.third;
                if (isShortcutView) {
                    DeepShortcutView deepShortcutView = (DeepShortcutView) view;
                    if (!(sheetAction instanceof AppSheetAction) && !(sheetAction instanceof ShortcutSheetAction) && !(sheetAction instanceof WidgetSheetAction)) {
                        View iconView = deepShortcutView.getIconView();
                        Drawable mutate = context.getResources().getDrawable(sheetAction.iconRes, context.getTheme()).mutate();
                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorTertiary});
                        int color = obtainStyledAttributes.getColor(0, 0);
                        obtainStyledAttributes.recycle();
                        mutate.setTint(color);
                        iconView.setBackground(mutate);
                    } else {
                        View iconView = deepShortcutView.getIconView();
                        int color = context.getResources().getColor(2131099819);
                        Drawable mutate = context.getResources().getDrawable(sheetAction.iconRes, context.getTheme()).mutate();
                        mutate.setTint(color);
                        iconView.setBackground(mutate);
                        deepShortcutView.getBubbleText().setTextColor(context.getResources().getColor(2131099819));
                    }
                    deepShortcutView.getBubbleText().setTypeface(ThemeUtils.getRegularTypeface(context));
                    deepShortcutView.getBubbleText().setText(context.getString(sheetAction.labelRes));
                } else if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    if (!(sheetAction instanceof AppSheetAction) && !(sheetAction instanceof ShortcutSheetAction) && !(sheetAction instanceof WidgetSheetAction)) {
                        Drawable mutate = context.getResources().getDrawable(sheetAction.iconRes, context.getTheme()).mutate();
                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorHint});
                        int color = obtainStyledAttributes.getColor(0, 0);
                        obtainStyledAttributes.recycle();
                        mutate.setTint(color);
                        imageView.setImageDrawable(mutate);
                    } else {
                        int color = context.getResources().getColor(2131099819);
                        Drawable mutate = context.getResources().getDrawable(sheetAction.iconRes, context.getTheme()).mutate();
                        mutate.setTint(color);
                        imageView.setImageDrawable(mutate);
                    }
                    imageView.setContentDescription(context.getString(sheetAction.labelRes));
                    ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(2131100761));
                }
                // The tag and click listener are set for every view, including ones that matched
                // neither branch.
                view.setTag(sheetAction);
                view.setOnClickListener(sheetAction.createClickListener((ItemInfo) this.fourth, (Launcher) this.first));
                return;
            }
        }
    }

    /**
     * Same slots as the first constructor but shifted: obj goes to second, obj2 to third, obj3 to
     * fourth and obj4 to first. The boolean only selects this overload and is never stored.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int kind, boolean reordered) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = obj4;
    }

    /**
     * LauncherAppsCompat and UserManagerCompat are taken from the app context when the task is
     * built, not when it runs.
     */
    public DispatchTask(LauncherApp launcherApp, IconCache iconCache) {
        this.kind = 20;
        this.second = launcherApp;
        this.third = LauncherAppsCompat.getInstance(LauncherApp.appContext);
        this.fourth = UserManagerCompat.getInstance(LauncherApp.appContext);
        this.first = iconCache;
    }

    public DispatchTask(ComponentName componentName, Launcher launcher, UserHandle userHandle, BooleanSink booleanSink) {
        this.kind = 9;
        this.second = componentName;
        this.first = launcher;
        this.fourth = userHandle;
        this.third = booleanSink;
    }

    /**
     * Kind 22 is handled by the default branch of run.
     */
    public DispatchTask(View view, SheetAction sheetAction, Launcher launcher, ItemInfo itemInfo) {
        this.kind = 22;
        this.second = view;
        this.third = sheetAction;
        this.first = launcher;
        this.fourth = itemInfo;
    }

    /**
     * launcherHost is kept so the kind 2 follow-up can check that the host is unchanged.
     */
    public DispatchTask(ItemInfoUpdater itemInfoUpdater, Context context, ArrayList items, LauncherHost launcherHost) {
        this.kind = 3;
        this.first = itemInfoUpdater;
        this.third = context;
        this.second = items;
        this.fourth = launcherHost;
    }

    public DispatchTask(ModelUpdateTask updateTask, LauncherHost launcherHost, HashSet hashSet, ArrayList items) {
        this.kind = 6;
        this.first = updateTask;
        this.third = launcherHost;
        this.fourth = hashSet;
        this.second = items;
    }
}
