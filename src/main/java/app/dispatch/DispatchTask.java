/*
 * Runs launcher jobs chosen by an integer kind: binding changed or removed shortcuts, writing new
 * items into the workspace database and binding them, recording app launches in a capped
 * prediction set, moving every launchable app onto the workspace, and binding a shortcut or sheet
 * action to a view. Kind 3 does its database work on whatever thread runs it. It then posts a kind
 * 2 task through ItemInfoUpdater.runOnMainThread, and that task carries the kind 3 task itself so
 * kind 2 can check that the captured host is still current. The typed constructors fix the kind
 * and put each argument in the slot its case reads; the general constructors leave both choices to
 * the caller.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import app.layout.PackageIndex;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import shortcuts.ShortcutInfoCompat;
import app.widget.sheet.AppSheetAction;
import app.widget.sheet.ShortcutSheetAction;
import app.widget.sheet.SheetAction;
import app.util.AppInstanceHolder;
import app.widget.sheet.WidgetSheetAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs one of several unrelated jobs chosen by kind. The four Object slots carry that job's
 * arguments, and their meaning differs per kind, so each case casts them. A slot of the wrong type
 * fails with ClassCastException only when run. The kinds not listed here
 * run in DispatchTaskPending or DispatchTaskLibrary.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run. Kinds 0, 1, 2, 3, 10, 20 and 21 have their own cases; any other
     * value, including the 22 set by the sheet-action constructor, takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Stores the arguments in slot order, so the caller must pass a kind whose case expects
     * exactly these types in these slots.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Binds a deep shortcut row: second is the popup container, third the row view, fourth the
     * ShortcutInfo and first the ShortcutInfoCompat. The long label is preferred and the short
     * label is the fallback. For example, a text view 300 px wide with 20 px padding on each side
     * leaves 260 px, so a long label measuring 280 px falls back to the short one. Before layout
     * the width is 0, so the available width is negative and any non-empty long label loses.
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
        // A valid compat wrapper reads the long label from the platform shortcut; otherwise its
        // own label field stands in.
        if (shortcutInfoCompat.isValid()) {
            longLabel = shortcutInfoCompat.shortcutInfo.getLongLabel();
        } else {
            longLabel = shortcutInfoCompat.label;
        }
        int availableWidth = deepShortcutView.bubbleText.getWidth() - deepShortcutView.bubbleText.getTotalPaddingLeft()
                - deepShortcutView.bubbleText.getTotalPaddingRight();
        // The long label is only used when it fits into the available width
        boolean longLabelFits = !TextUtils.isEmpty(longLabel)
                && deepShortcutView.bubbleText.getPaint().measureText(longLabel.toString()) <= availableWidth;
        deepShortcutView.bubbleText.setText(longLabelFits ? longLabel : deepShortcutView.detail.getShortLabel());
        // Taps go to the launcher's shared click listener, while long press and touch go to the
        // container's ShortcutsItemView so it can start drags from the row.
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
            // Like kind 0, this only forwards the three slots to the launcher, here to drop the
            // removed components for that user.
            case 1: {
                ((Launcher) this.first).bindComponentsRemoved((HashSet) this.second, (HashSet) this.third, (UserHandle) this.fourth);
                return;
            }
            // Main-thread half of kind 3: first is the kind 3 task, second the items that already
            // existed, third the items just written, and fourth the new screen ids. Work is
            // dropped when the updater's current host is null or differs from the one captured
            // when kind 3 was built, so a replaced launcher is never bound.
            case 2: {
                DispatchTask dispatchTask = (DispatchTask) this.first;
                LauncherHost host = ((ItemInfoUpdater) dispatchTask.first).getHost();
                LauncherHost launcherHost = (LauncherHost) dispatchTask.fourth;
                if (launcherHost == host && host != null) {
                    ArrayList existingItems = (ArrayList) this.second;
                    boolean empty = existingItems.isEmpty();
                    ArrayList addedItems = (ArrayList) this.third;
                    // Only a Launcher host is told which existing items changed, by their ids.
                    if (!empty && (host instanceof Launcher)) {
                        HashSet hashSet = new HashSet();
                        for (ShortcutInfo info : (ArrayList<ShortcutInfo>) existingItems) {
                            hashSet.add(info.id);
                        }
                        ((Launcher) host).bindItemsUpdated(hashSet, addedItems, false);
                    }
                    ArrayList animatedItems = new ArrayList();
                    ArrayList otherItems = new ArrayList();
                    // For example, items added on screens 3, 5 and 5 give last screen 5, so the
                    // two items on screen 5 are animated and the item on screen 3 is bound
                    // plainly. The last item in the list decides, not the highest screen id.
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
                    // The new screen ids go first, so the host can create those pages before
                    // placing the items on them.
                    launcherHost.bindItemsAdded((ArrayList) this.fourth, otherItems, animatedItems, null);
                }
                return;
            }
            // Writes the items in second to the database for the updater in first, using the
            // context in third. Positions are chosen and rows written while holding
            // ItemInfoUpdater.lock, so that two adds cannot claim the same free cell. The screen
            // list is saved after the lock is released.
            case 3: {
                ArrayList addedItems = new ArrayList();
                ArrayList addedScreens = new ArrayList();
                ArrayList existingItems = new ArrayList();
                ArrayList screenIds = ItemInfoUpdater.loadWorkspaceScreens((Context) this.third);
                synchronized (ItemInfoUpdater.lock) {
                    for (ItemInfo item : (ArrayList<ItemInfo>) this.second) {
                        if (item instanceof ShortcutInfo) {
                            Intent intent = ((ShortcutInfo) item).intent;
                            UserHandle userHandle = item.user;
                            // A shortcut whose intent is already present for the same user is
                            // skipped entirely and is neither added nor bound.
                            if (ItemInfoUpdater.shortcutExists(intent, userHandle)) {
                                continue;
                            }
                        }
                        ItemInfo existing = ItemInfoUpdater.findExistingItem((ItemInfoUpdater) this.first, item);
                        long[] savedPosition;
                        if (existing == null && item.getTargetComponent() != null) {
                            // A saved position is a three-element array of screen id, cellX and
                            // cellY for the package. It is dropped when that cell is no longer
                            // free.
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
                            // findSpaceForItem may create screens, and it records them in
                            // addedScreens so they can be bound later.
                            Pair pair = ItemInfoUpdater.findSpaceForItem((Context) this.third, screenIds, addedScreens);
                            screenId = (Long) pair.first;
                            cell = (int[]) pair.second;
                        }
                        // Shortcuts and folders are stored as they are, an AppInfo is turned into
                        // a shortcut, and any other type aborts the whole batch with an exception.
                        if (!(item instanceof ShortcutInfo) && !(item instanceof FolderInfo)) {
                            if (!(item instanceof AppInfo)) {
                                throw new RuntimeException("Unexpected info type");
                            }
                            item = ((AppInfo) item).makeShortcut();
                        }
                        // The old row is deleted before the replacement is written at the same
                        // cell, so the item is not stored twice.
                        if (existing != null) {
                            ArrayList existingList = new ArrayList<>(Collections.singletonList(existing));
                            ItemInfoUpdater.deleteItemsFromDatabase((Context) this.third, existingList);
                        }
                        ItemInfoUpdater.addItemToDatabase((Context) this.third, item, -100L, screenId, cell[0], cell[1]);
                        addedItems.add(item);
                    }
                }
                ItemInfoUpdater.updateWorkspaceScreens((Context) this.third, screenIds);
                // The bind is posted only when something was written. An empty result leaves the
                // host untouched, though the screen list has still been saved.
                if (!addedItems.isEmpty()) {
                    ((ItemInfoUpdater) this.first).runOnMainThread(new DispatchTask(this, existingItems, addedItems, addedScreens, 2));
                }
                return;
            }
            // Records a launch for app prediction. It walks up from the view in second and acts
            // only when an AllAppsContainerView or LauncherRootView is an ancestor; otherwise the
            // loop ends at the root and nothing is recorded. Only an explicit intent with a
            // component that the predictor's filter accepts is counted.
            case 10: {
                AppsPredictor appsPredictor = (AppsPredictor) this.first;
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
                            // Copied because the set returned by SharedPreferences must not be
                            // modified in place.
                            HashSet<String> predictionSet = new HashSet<>(stringSet);
                            UserHandle userHandle = (UserHandle) this.fourth;
                            Arrays.hashCode(new Object[]{component, userHandle});
                            // The key joins the flattened component and the user handle with "#",
                            // so the same app in two profiles is counted separately.
                            String componentKey = component.flattenToString() + "#" + userHandle;
                            if (predictionSet.contains(componentKey)) {
                                LauncherPrefsBase launcherPrefsBase = ThemeUtils.getPrefs(context);
                                // A repeated launch stores the current count plus 9, so an entry
                                // read as 4 becomes 13. That raises how many aging rounds it
                                // survives.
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
                                // Removal happens after the loop because changing the set while
                                // iterating over it would throw.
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
            // Builds shortcuts for every launchable activity in every user profile and hands them
            // to the workspace mover. Slots hold the icon cache, the app, LauncherAppsCompat and
            // UserManagerCompat.
            case 20: {
                UserManagerCompat userManagerCompat = (UserManagerCompat) this.fourth;
                List<UserHandle> userProfiles = userManagerCompat.getUserProfiles();
                ArrayList shortcuts = new ArrayList();
                LauncherApp launcherApp = (LauncherApp) this.second;
                Context context = LauncherApp.appContext;
                LauncherPrefs prefs = AppInstanceHolder.launcherPrefs;
                // Falls back to a fresh LauncherPrefs on the app context when no shared instance
                // has been set yet.
                HashSet blacklist = (prefs == null ? new LauncherPrefs(context) : prefs).getShortcutBlacklist();
                ArrayList<String> blacklistedPackages = new ArrayList<>(blacklist);
                for (UserHandle userHandle : userProfiles) {
                    List<LauncherActivityInfoCompat> activityList = ((LauncherAppsCompat) this.third).getActivityList(null, userHandle);
                    if (activityList != null && !activityList.isEmpty()) {
                        // Quiet mode is read once per profile and passed to each AppInfo of that
                        // profile.
                        boolean isQuietModeEnabled = userManagerCompat.isQuietModeEnabled(userHandle);
                        for (int i = 0; i < activityList.size(); i++) {
                            LauncherActivityInfoCompat launcherActivityInfoCompat = activityList.get(i);
                            // Matching is by package name, so blacklisting a package skips all of
                            // its activities; each skip is logged.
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
            // Binds a sheet action to a view: second is the view, third the action, first the
            // launcher and fourth the item the click applies to. Icons are mutated before tinting,
            // so the tint does not change other holders of the same drawable. Actions of the three
            // item sheet types use a fixed colour resource, while other actions use a theme
            // attribute colour; a missing attribute yields colour 0.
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
                        // Only item sheet actions also recolour the row text; other actions keep
                        // the text colour the row already has.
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
                    // The action label doubles as the content description, because an ImageView
                    // shows no text of its own.
                    imageView.setContentDescription(context.getString(sheetAction.labelRes));
                    ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(2131100761));
                }
                // The view is tagged with its action, and the click listener is built from the
                // given item and launcher.
                view.setTag(sheetAction);
                view.setOnClickListener(sheetAction.createClickListener((ItemInfo) this.fourth, (Launcher) this.first));
                return;
            }
        }
    }

    /**
     * Same slots as the general constructor, but the first argument fills second, the next two
     * fill third and fourth, and the fourth argument fills first. The boolean only selects this
     * overload and is not stored.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int kind, boolean reordered) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = obj4;
    }

    /**
     * Kind 20 task; the two platform helpers are fetched here from the app context rather than
     * passed in.
     */
    public DispatchTask(LauncherApp launcherApp, IconCache iconCache) {
        this.kind = 20;
        this.second = launcherApp;
        this.third = LauncherAppsCompat.getInstance(LauncherApp.appContext);
        this.fourth = UserManagerCompat.getInstance(LauncherApp.appContext);
        this.first = iconCache;
    }

    /**
     * Kind 3 task; the host is kept in fourth so the kind 2 follow-up can compare it with the
     * updater's current host.
     */
    public DispatchTask(ItemInfoUpdater itemInfoUpdater, Context context, ArrayList items, LauncherHost launcherHost) {
        this.kind = 3;
        this.first = itemInfoUpdater;
        this.third = context;
        this.second = items;
        this.fourth = launcherHost;
    }

    /**
     * Sheet-action binding task. Kind 22 has no case of its own and is handled by the default
     * branch of run.
     */
    public DispatchTask(View view, SheetAction sheetAction, Launcher launcher, ItemInfo itemInfo) {
        this.kind = 22;
        this.second = view;
        this.third = sheetAction;
        this.first = launcher;
        this.fourth = itemInfo;
    }

}
