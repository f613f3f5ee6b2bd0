package com.android.launcher3;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;
import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.widget.WidgetsContainerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.accessibility.LauncherAccessibilityDelegate;
import app.drag.DragController;
import app.dispatch.FolderInfo;
import app.dispatch.IconLayoutConfig;
import app.dispatch.LauncherAppWidgetHost;
import app.dispatch.LauncherAppWidgetInfo;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;
import app.dispatch.LauncherHost;

/** The home activity (ACTION_MAIN + CATEGORY_HOME): pages of app icons above the dock. */
public class Launcher extends AppCompatActivity implements LauncherHost, View.OnClickListener, View.OnLongClickListener {

    /** The request code of the activity the launcher waits on; -1 when none. */
    public static int pendingRequestCode = -1;

    public IconLayoutConfig deviceProfile;
    public IconLayoutConfig iconLayoutConfig;
    public LauncherRootView rootView;
    public DragLayer dragLayer;
    public Workspace workspace;
    public Hotseat hotseat;
    public DragController dragController;
    /** The widgets list, while it is shown; null otherwise. */
    public WidgetsContainerView widgetsView;
    /** The resize frame around a dropped widget, while it is shown; null otherwise. */
    public AppWidgetResizeFrame resizeFrame;
    /** One app's widgets sheet, while it is shown; null otherwise. */
    public com.android.launcher3.widget.WidgetsBottomSheet widgetsSheet;
    public static final int REQUEST_BIND_APPWIDGET = 11;
    public static final int REQUEST_CREATE_APPWIDGET = 5;
    /** The widget being added while the bind or configure screen is open. */
    private LauncherAppWidgetProviderInfo pendingWidgetInfo;
    private int pendingWidgetId = -1;
    /** Hosts the app widgets placed on the home screen. */
    public LauncherAppWidgetHost appWidgetHost;
    public DropTargetBar dropTargetBar;
    public AllAppsContainerView appsView;
    public AllAppsTransitionController allAppsController;
    /** The popup of a long-pressed app icon, or null. */
    public PopupContainerWithArrow openPopup;
    /** Work waiting for the launcher to be resumed (see waitUntilResume). */
    private final ArrayList<Runnable> onResumeCallbacks = new ArrayList<>();
    private boolean paused = true;
    /** The folder open over the home screen, or null. */
    public Folder openFolder;
    public LauncherAccessibilityDelegate accessibilityDelegate;
    public boolean isWorkspaceLoading = true;
    public boolean isStartingActivity;
    public boolean isHandlingClick;
    /** The view that opens the app drawer (the page indicator); it takes the launcher's click listeners. */
    public View allAppsHandle;
    /** Keyboard focus handling for the home screen's views; null while there is none. */
    public View.OnFocusChangeListener focusHandler;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        // Another screen of the app (the settings) gets the running launcher, or null when there is none.
        Context base = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        return base instanceof Launcher ? (Launcher) base : LauncherApp.instance == null ? null : LauncherApp.instance.launcher;
    }

    /** Starts intent from any context whose base is the launcher. */
    public static boolean launchIntent(Context context, Intent intent) {
        return getLauncher(context).startActivitySafely(null, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceProfile = iconLayoutConfig = new IconLayoutConfig(this);
        accessibilityDelegate = new LauncherAccessibilityDelegate(this);
        setContentView(R.layout.launcher);
        rootView = rootLayout = findViewById(R.id.launcher);
        dragLayer = findViewById(R.id.drag_layer);
        homePager = workspace = findViewById(R.id.workspace);
        hotseat = findViewById(R.id.hotseat);
        dragController = new DragController(this);
        dragController.addDropTarget(workspace);
        dropTargetBar = findViewById(R.id.drop_target_bar);
        dropTargetBar.setup(dragController);
        appsView = findViewById(R.id.apps_view);
        appWidgetHost = new LauncherAppWidgetHost(this);
        allAppsController = new AllAppsTransitionController(this);
        registerReceivers();
        setupWidgetPage();
        // The home grid starts below the drop target bar, so the bar's targets never lie over it.
        ViewGroup.MarginLayoutParams bar = (ViewGroup.MarginLayoutParams) dropTargetBar.getLayoutParams();
        workspace.setPadding(0, bar.topMargin + bar.height, 0, deviceProfile.hotseatBarHeightPx);
        hotseat.getLayoutParams().height = deviceProfile.hotseatBarHeightPx;
        PageIndicatorDotsAndSearch pageIndicator = findViewById(R.id.page_indicator);
        ((FrameLayout.LayoutParams) pageIndicator.getLayoutParams()).bottomMargin = deviceProfile.hotseatBarHeightPx;
        workspace.setPageIndicator(pageIndicator);

        LauncherApp app = LauncherApp.getInstance();
        app.launcher = this;
        app.profile = deviceProfile;
        app.model.initialize(this);
        app.model.startLoader();
        if (savedInstanceState == null) {
            openWeather(getIntent());
        }
    }

    /** A weather widget's tap starts or brings back the launcher with OPEN_WEATHER: the weather screen opens. */
    private void openWeather(Intent intent) {
        if ("com.android.launcher3.action.OPEN_WEATHER".equals(intent.getAction())) {
            startActivity(new Intent(this, com.android.launcher3.weatherapp.WeatherDetailActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openWeather(intent);
    }

    public void setAllAppsHandle(View handle) {
        allAppsHandle = handle;
    }

    /** A touch listener that gives a key click of haptic feedback when the view is pressed. */
    public View.OnTouchListener getTouchListener() {
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
            return false;
        };
    }

    /**
     * A long press on an item of a page or of the dock starts dragging it; one on an empty part of a
     * page shows the widgets list.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v instanceof CellLayout && !((CellLayout) v).isHotseat && !isWorkspaceLoading
                && !dragController.isDragging()) {
            WidgetsContainerView.show(this);
            return true;
        }
        if (isWorkspaceLoading || dragController.isDragging() || !(v.getTag() instanceof ItemInfo)
                || !(v.getParent() != null && v.getParent().getParent() instanceof CellLayout)) {
            return false;
        }
        int x = dragLayer.lastDownX;
        int y = dragLayer.lastDownY;
        if (x < 0 || y < 0) {
            Rect bounds = new Rect();
            dragLayer.getDescendantRectRelativeToSelf(v, bounds);
            x = bounds.centerX();
            y = bounds.centerY();
        }
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        dragController.startDrag(v, (ItemInfo) v.getTag(), workspace, x, y);
        // An app's icon also shows its popup; dragging the icon away closes it.
        if (v instanceof BubbleTextView && ((ItemInfo) v.getTag()).itemType == 0) {
            PopupContainerWithArrow.showForIcon((BubbleTextView) v);
        }
        return true;
    }

    /** Opens the all-apps list, freshly read, with an empty search. */
    public void showAppsView() {
        appsView.loadApps();
        appsView.reset();
        allAppsController.animateToAllApps();
    }

    /** Back closes the open folder, the all-apps list or the App Library before anything else. */
    @Override
    public void onBackPressed() {
        if (openFolder != null) {
            openFolder.close();
        } else if (allAppsController.isOpen()) {
            allAppsController.animateToWorkspace();
        } else if (appLibraryController != null && appLibraryController.isOpen()) {
            appLibraryController.animateTo(false, com.android.launcher3.applibrary.AppLibraryTransitionController.DEFAULT_DURATION);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs r when the launcher is next resumed and returns true, or returns false (r not kept) when
     * it is resumed now; deletePreviousRunnables drops work queued before.
     */
    public boolean waitUntilResume(Runnable r, boolean deletePreviousRunnables) {
        if (!paused) {
            return false;
        }
        if (deletePreviousRunnables) {
            onResumeCallbacks.clear();
        }
        onResumeCallbacks.add(r);
        return true;
    }

    /** The notification badges changed: every icon on the pages and in the dock takes its app's badge again. */
    public void updateIconBadges() {
        for (CellLayout layout : workspace.getAllLayouts()) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof BubbleTextView) {
                    ((BubbleTextView) container.getChildAt(i)).applyBadgeState();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        appWidgetHost.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        appWidgetHost.stopListening();
    }

    /** The installed widget providers changed: the providers list is read again when next asked for. */
    public void refreshAndBindWidgets(Object packageUser) {
        widgetProviders = null;
    }

    /** The installed widget providers as the home grid sizes them, read once and kept until they change. */
    public java.util.List<LauncherAppWidgetProviderInfo> getWidgetProviders() {
        if (widgetProviders == null) {
            widgetProviders = new ArrayList<>();
            for (android.appwidget.AppWidgetProviderInfo info
                    : android.appwidget.AppWidgetManager.getInstance(this).getInstalledProviders()) {
                LauncherAppWidgetProviderInfo launcherInfo = LauncherAppWidgetProviderInfo.fromProviderInfo(info);
                launcherInfo.initSpans();
                widgetProviders.add(launcherInfo);
            }
        }
        return widgetProviders;
    }

    private ArrayList<LauncherAppWidgetProviderInfo> widgetProviders;

    /**
     * Adds a widget of the provider to the home screen: binds a new widget id (asking the user when
     * the launcher may not bind it), lets the provider's configure screen run, then places it.
     */
    public void addAppWidget(LauncherAppWidgetProviderInfo info) {
        int appWidgetId = appWidgetHost.allocateAppWidgetId();
        pendingWidgetInfo = info;
        pendingWidgetId = appWidgetId;
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(this);
        boolean bound = info.getProfile().equals(Process.myUserHandle())
                ? manager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider, null)
                : manager.bindAppWidgetIdIfAllowed(appWidgetId, info.getProfile(), info.provider, null);
        if (bound) {
            configureOrCompleteAppWidget();
        } else {
            startActivityForResult(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.getProfile()),
                    REQUEST_BIND_APPWIDGET);
        }
    }

    private void configureOrCompleteAppWidget() {
        if (pendingWidgetInfo.configure != null) {
            appWidgetHost.startAppWidgetConfigureActivityForResult(this, pendingWidgetId, 0, REQUEST_CREATE_APPWIDGET, null);
        } else {
            completeAddAppWidget();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pendingWidgetInfo == null || (requestCode != REQUEST_BIND_APPWIDGET && requestCode != REQUEST_CREATE_APPWIDGET)) {
            return;
        }
        if (resultCode != RESULT_OK) {
            appWidgetHost.deleteAppWidgetId(pendingWidgetId);
            pendingWidgetInfo = null;
        } else if (requestCode == REQUEST_BIND_APPWIDGET) {
            configureOrCompleteAppWidget();
        } else {
            completeAddAppWidget();
        }
    }

    /** The contacts card's prompt asks for the contacts under 668 (ActionRunner 22): its cards show the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 668 && widgetPageView != null) {
            widgetPageView.reloadContacts();
        }
    }

    /** Puts the bound widget on the first page, from the current one, with room for its span, and saves it. */
    private void completeAddAppWidget() {
        LauncherAppWidgetProviderInfo info = pendingWidgetInfo;
        pendingWidgetInfo = null;
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(pendingWidgetId);
        item.spanX = info.spanX;
        item.spanY = info.spanY;
        item.minSpanX = info.minSpanX;
        item.minSpanY = info.minSpanY;
        item.user = info.getProfile();
        int[] cell = new int[2];
        int page = workspace.getNextPage();
        while (page < workspace.getChildCount()
                && !((CellLayout) workspace.getChildAt(page)).findCellForSpan(cell, item.spanX, item.spanY)) {
            page++;
        }
        if (page >= workspace.getChildCount()) {
            workspace.insertNewScreen();
            cell[0] = cell[1] = 0;
        }
        ItemInfoUpdater.addItemToDatabase(this, item, Workspace.CONTAINER_DESKTOP, page, cell[0], cell[1]);
        bindAppWidget(item);
    }

    /** The widget's view from the widget host, on its page; nothing when its provider is gone. */
    public void bindAppWidget(LauncherAppWidgetInfo item) {
        android.appwidget.AppWidgetProviderInfo providerInfo =
                android.appwidget.AppWidgetManager.getInstance(this).getAppWidgetInfo(item.appWidgetId);
        if (providerInfo == null) {
            return;
        }
        // Made over the base context, not the launcher: AppCompat's inflater would turn the widget's
        // views into AppCompat views, which its RemoteViews can't drive.
        View view = appWidgetHost.createView(new android.view.ContextThemeWrapper(getBaseContext(), getTheme()),
                item.appWidgetId, providerInfo);
        view.setOnLongClickListener(this);
        workspace.addInScreen(view, item);
        if (providerInfo.autoAdvanceViewId != -1) {
            widgetsToAdvance.put(view, providerInfo);
            onUserPresenceChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        ArrayList<Runnable> callbacks = new ArrayList<>(onResumeCallbacks);
        onResumeCallbacks.clear();
        for (Runnable r : callbacks) {
            r.run();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    public boolean isHotseat(CellLayout layout) {
        return layout.isHotseat;
    }

    @Override
    public void onClick(View v) {
        isHandlingClick = true;
        try {
            handleClick(v);
        } finally {
            isHandlingClick = false;
        }
    }

    /** Opens the app of a tapped icon; the all-apps handle opens the all-apps list. */
    public void handleClick(View v) {
        Object tag = v.getTag();
        if (v == allAppsHandle) {
            showAppsView();
        } else if (tag instanceof ShortcutInfo) {
            startActivitySafely(v, ((ShortcutInfo) tag).getIntent(), (ItemInfo) tag);
        } else if (tag instanceof AppInfo) {
            startActivitySafely(v, ((AppInfo) tag).getIntent(), (ItemInfo) tag);
        }
    }

    public Bundle getActivityLaunchOptionsAsBundle(View v) {
        if (v == null) {
            return null;
        }
        return ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()).toBundle();
    }

    /**
     * Starts the item's app in its user profile. A disabled item, or an app that is gone, gets a
     * message instead; the result says whether the activity was started.
     */
    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        if (item != null && item.isTinted()) {
            Toast.makeText(this, R.string.activity_not_available, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (askPasscode(v, intent, item)) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options = getActivityLaunchOptionsAsBundle(v);
        if (v != null) {
            Rect bounds = new Rect();
            v.getGlobalVisibleRect(bounds);
            intent.setSourceBounds(bounds);
        }
        UserHandle user = item == null ? null : item.user;
        try {
            if (item != null && item.itemType == PopupContainerWithArrow.ITEM_TYPE_DEEP_SHORTCUT) {
                // A deep shortcut is started by the system for its app.
                getSystemService(LauncherApps.class).startShortcut(intent.getPackage(),
                        intent.getStringExtra("shortcut_id"), intent.getSourceBounds(), options,
                        user != null ? user : Process.myUserHandle());
            } else if (user == null || user.equals(Process.myUserHandle())) {
                startActivity(intent, options);
                if (v != null) getAppsPredictor().recordLaunch(v, intent, Process.myUserHandle());
            } else {
                ComponentName component = intent.getComponent();
                LauncherAppsCompat apps = LauncherAppsCompat.getInstance(this);
                if (!apps.isActivityEnabledForProfile(component, user)) {
                    throw new ActivityNotFoundException(String.valueOf(component));
                }
                apps.startActivityForProfile(component, user, intent.getSourceBounds(), options);
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private View createShortcut(ShortcutInfo info) {
        BubbleTextView icon = new BubbleTextView(this);
        icon.applyFromShortcutInfo(info);
        icon.setOnClickListener(this);
        icon.setOnLongClickListener(this);
        icon.applyBadgeState();
        icon.setAccessibilityDelegate(accessibilityDelegate);
        return icon;
    }

    @Override
    public void startBinding() {
        isWorkspaceLoading = true;
        workspace.clearAll();
        widgetsToAdvance.clear();
    }

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (long screenId : orderedScreenIds) {
            workspace.getScreenWithId(screenId);
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            if (item instanceof ShortcutInfo) {
                workspace.addInScreen(createShortcut((ShortcutInfo) item), item);
            } else if (item instanceof FolderInfo) {
                workspace.addInScreen(FolderIcon.fromInfo(this, (FolderInfo) item), item);
            } else if (item instanceof LauncherAppWidgetInfo) {
                bindAppWidget((LauncherAppWidgetInfo) item);
            }
        }
    }

    @Override
    public void finishBindingItems() {
        isWorkspaceLoading = false;
        workspace.updateAccessibilityFlags();
    }

    @Override
    public void bindItemsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> items, ArrayList<ItemInfo> animatedItems,
            ArrayList<AppInfo> apps) {
        bindScreens(newScreens);
        bindItems(items);
        bindItems(animatedItems);
        workspace.updateAccessibilityFlags();
        isAppLibraryDirty = true;
    }

    @Override
    public void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, ArrayList<ShortcutInfo> removed, UserHandle user) {
        for (ShortcutInfo info : updated) {
            View view = workspace.getViewForItem(info);
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).applyFromShortcutInfo(info);
            }
        }
        for (ShortcutInfo info : removed) {
            View view = workspace.getViewForItem(info);
            if (view != null && view.getParent() != null) {
                ((CellLayout) view.getParent().getParent()).removeView(view);
            }
        }
    }

    @Override
    public void bindComponentsRemoved(HashSet<String> packageNames, HashSet<ComponentName> components, UserHandle user) {
        workspace.removeItemsByMatcher(new asynctask.PackageItemMatcher(packageNames, user, 1));
        isAppLibraryDirty = true;
    }

    /**
     * Items of the model changed (DispatchTask kind 2: a new item took an existing one's cell): the
     * views of the items with these ids leave their pages, the views of the listed items show them again.
     */
    public void bindItemsUpdated(HashSet<Long> ids, ArrayList<ItemInfo> items, boolean animated) {
        for (CellLayout layout : workspace.getAllLayouts()) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ItemInfo && ids.contains(((ItemInfo) child.getTag()).id)) {
                    layout.removeView(child);
                }
            }
        }
        for (ItemInfo item : items) {
            View view = workspace.getViewForItem(item);
            if (view instanceof BubbleTextView && item instanceof ShortcutInfo) {
                ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) item);
            }
        }
    }

    // Widget page: the page of cards that a swipe brings in from the left of the first
    // home page; widgetTransitionController moves it, these open and close it.
    private com.android.launcher3.widgetpage.WidgetTransitionController widgetTransitionController;
    public boolean touchEnabled = true;

    public com.android.launcher3.widgetpage.WidgetTransitionController getWidgetTransitionController() {
        if (widgetTransitionController == null) {
            widgetTransitionController = new com.android.launcher3.widgetpage.WidgetTransitionController(this);
        }
        return widgetTransitionController;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void openWidgetPage(Runnable onComplete, boolean animated) {
        com.android.launcher3.widgetpage.WidgetTransitionController c = getWidgetTransitionController();
        if (c.panel == null) {
            return;
        }
        if (animated) {
            c.animateTo(true, onComplete);
        } else {
            c.prepareAnimation(true);
            c.setProgress(c.reversed ? 1f : -1f);
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    public void closeWidgetPage(int fromScreen, boolean animated, boolean skipState) {
        com.android.launcher3.widgetpage.WidgetTransitionController c = getWidgetTransitionController();
        if (c.panel == null) {
            return;
        }
        if (animated) {
            c.animateTo(false, c::finishPullDown);
        } else {
            c.finishPullDown();
        }
    }

    // Predicted apps on top of the all-apps list; each app started from the home screen or all apps is recorded.
    public com.android.launcher3.allapps.AppsPredictor appsPredictor;

    public com.android.launcher3.allapps.AppsPredictor getAppsPredictor() {
        if (appsPredictor == null) {
            appsPredictor = new com.android.launcher3.allapps.AppsPredictor(this);
        }
        return appsPredictor;
    }

    /** The click listener of the launcher's icons (DispatchTask kind 21 gives it to deep shortcuts). */
    public static View.OnClickListener getOnClickListener(Context context) {
        return getLauncher(context);
    }

    // Screen, battery, clock and power broadcasts go to LauncherReceiver kind 0, which relays them to the
    // widgets; kind 1 restarts the widget host on the package's own host-reset broadcast.
    private app.dispatch.LauncherReceiver receiver;
    private app.dispatch.LauncherReceiver hostResetReceiver;

    private void registerReceivers() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SCREEN_OFF);
        for (String action : new String[] {Intent.ACTION_USER_PRESENT, Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            filter.addAction(action);
        }
        receiver = new app.dispatch.LauncherReceiver(this, 0);
        registerOwnReceiver(receiver, filter);
        hostResetReceiver = new app.dispatch.LauncherReceiver(this, 1);
        registerOwnReceiver(hostResetReceiver,
                new android.content.IntentFilter("com.android.launcher3.intent.ACTION_APPWIDGET_HOST_RESET"));
    }

    // Screen off and user present (LauncherReceiver kind 0): while the user is away the placed widgets
    // do not advance; a screen-off closes the resize frame, then the open folder, popup or widgets
    // sheet, or else brings the home pages back from the widget page and the App Library.
    public boolean userPresent = true;
    public boolean screenTurnedOff;
    public LauncherRootView rootLayout;
    /** The pager of the home pages, which the widget page and the App Library slide over. */
    public Workspace homePager;
    /** A view over the home screen that a screen-off leaves as it is; this version has none. */
    public View activeOverlay;

    public interface ScreenStateListener {
        void onScreenOff();
    }

    public final ScreenStateListener screenStateListener =
            () -> app.math.LauncherUtils.prepareAction(this, app.math.LauncherUtils.TYPE_RESIZE_FRAME);

    /** Closes the open folder, popup or widgets sheet; true when one was open. */
    public boolean closeOverlay(View overlay, boolean animate) {
        int types = app.math.LauncherUtils.TYPE_FOLDER | app.math.LauncherUtils.TYPE_POPUP
                | app.math.LauncherUtils.TYPE_WIDGETS_SHEET;
        boolean open = app.math.LauncherUtils.getOpenView(this, types) != null;
        app.math.LauncherUtils.prepareAction(this, types);
        return open;
    }

    // Widget auto-advance: the placed widgets with an autoAdvanceViewId step every 20 s
    // (LauncherMessageHandler kind 0, message 1) while the user is present.
    public final java.util.HashMap<View, android.appwidget.AppWidgetProviderInfo> widgetsToAdvance = new java.util.HashMap<>();
    public final android.os.Handler autoAdvanceHandler =
            new android.os.Handler(android.os.Looper.getMainLooper(), new app.dispatch.LauncherMessageHandler(this));
    public long autoAdvanceSentTime;

    public void onUserPresenceChanged() {
        autoAdvanceHandler.removeMessages(1);
        if (userPresent && !widgetsToAdvance.isEmpty()) {
            autoAdvanceHandler.sendEmptyMessageDelayed(1, 20000L);
        }
    }

    /** The grid preview that LauncherMessageHandler's message 2 resets; this version has none. */
    public void resetGridPreview() {
    }

    private void registerOwnReceiver(android.content.BroadcastReceiver r, android.content.IntentFilter filter) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(r, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        unregisterReceiver(hostResetReceiver);
        autoAdvanceHandler.removeMessages(1);
        super.onDestroy();
    }

    // App lock: a locked app starts only once its passcode is given.
    /** A locked app (app lock) asks for the passcode first; the right one starts it (ShowFailureAction 1). */
    private boolean askPasscode(View v, Intent intent, ItemInfo item) {
        return item != null && !isStartingActivity && lockscreen.PasscodeDialog.showIfLocked(this, intent,
                () -> new app.ads.ShowFailureAction(this, v, intent, item, 1).invoke());
    }

    // The control centre panel that the legacy settings menu checks for; this version has none.
    public android.view.View controlCenterView;

    // The blurred wallpaper. The manager is made when the launcher is created and blurs the
    // wallpaper on the loader thread, then again whenever the wallpaper changes; the blurred card
    // views (FeatureUtils), the widget page and the App Library draw from it.
    public launcher.wallpaper.WallpaperBlurManager wallpaperBlurManager;
    private final android.content.BroadcastReceiver wallpaperReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBlur();
        }
    };

    /** A blur setting runs the blur task, which makes the launcher again; the animated clock icon binds the icons again. */
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> {
        if ("pref_enableBlur".equals(key) || "pref_blurMode".equals(key)) updateBlur();
        if ("pref_animatedClockIcon".equals(key)) LauncherApp.getInstance().model.reload();
    };

    {
        getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                wallpaperBlurManager = new launcher.wallpaper.WallpaperBlurManager(this);
                registerOwnReceiver(wallpaperReceiver, new android.content.IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
                app.dispatch.ThemeUtils.getPrefs(this).sharedPreferences.registerOnSharedPreferenceChangeListener(settingsListener);
                updateBlur();
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                // The desktop settings changed the rows or the icon size: the launcher is made with the new profile.
                IconLayoutConfig profile = new IconLayoutConfig(this);
                if (profile.numRows != deviceProfile.numRows || profile.iconSizePx != deviceProfile.iconSizePx) scheduleRecreate();
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                app.dispatch.ThemeUtils.getPrefs(this).sharedPreferences.unregisterOnSharedPreferenceChangeListener(settingsListener);
                unregisterReceiver(wallpaperReceiver);
            }
        });
    }

    public launcher.wallpaper.WallpaperBlurManager getBlurManager() {
        return wallpaperBlurManager;
    }

    /** Blurs the current wallpaper again, on the loader thread. */
    public void updateBlur() {
        new android.os.Handler(ItemInfoUpdater.workerThread.getLooper()).post(wallpaperBlurManager.wallpaperTask);
    }

    /** The blur settings changed since the manager read them: the launcher is made again, with a new manager. */
    public void scheduleRecreate() {
        runOnUiThread(this::recreate);
    }

    // The App Library page, brought in from the right by a leftward swipe on the
    // last home page; it is made on first use while the setting shows it (show_app_library), and
    // files the launcher's apps into category folders, reloaded when isAppLibraryDirty is set.
    public com.android.launcher3.applibrary.AppLibraryContainerView appLibraryView;
    public boolean isAppLibraryDirty = true;
    private com.android.launcher3.applibrary.AppLibraryTransitionController appLibraryController;

    public com.android.launcher3.applibrary.AppLibraryTransitionController getAppLibraryController() {
        if (appLibraryController == null) {
            appLibraryController = new com.android.launcher3.applibrary.AppLibraryTransitionController(this);
            dragController.addDragListener(appLibraryController);
        }
        boolean shown = app.dispatch.ThemeUtils.getPrefs(this).enableAppLibrary.getBooleanValue(app.prefs.LauncherPrefs.propertyDelegates[62]);
        if (shown && appLibraryView == null) {
            appLibraryView = (com.android.launcher3.applibrary.AppLibraryContainerView) getLayoutInflater().inflate(R.layout.app_library, dragLayer, false);
            dragLayer.addView(appLibraryView);
        }
        if (shown && isAppLibraryDirty) {
            isAppLibraryDirty = false;
            appLibraryView.setApps(installedApps());
        }
        appLibraryController.setPanel(shown ? appLibraryView : null);
        return appLibraryController;
    }

    // The widget page of cards (layout widget_page) on the drag layer, the panel that the swipe
    // moves; the predictions its suggestions card shows; the observer of its edits.
    public com.android.launcher3.widgetpage.WidgetPageContainerView widgetPageView;
    public final com.android.launcher3.allapps.PredictionModel predictionModel = new com.android.launcher3.allapps.PredictionModel(this);
    public final widgetpage.WidgetPageObserver widgetPageObserver = new widgetpage.WidgetPageObserver();
    /** The home screen takes no drags while locked. */
    public boolean workspaceLocked;

    private void setupWidgetPage() {
        widgetPageView = (com.android.launcher3.widgetpage.WidgetPageContainerView) getLayoutInflater().inflate(R.layout.widget_page, dragLayer, false);
        dragLayer.addView(widgetPageView);
        getWidgetTransitionController().setPanel(widgetPageView);
        widgetPageView.setApps(installedApps());
    }

    /** Every launchable activity of every profile, as the pages (widget page, App Library) list them. */
    private ArrayList<AppInfo> installedApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (UserHandle user : com.android.launcher3.compat.UserManagerCompat.getInstance(this).getUserProfiles()) {
            for (com.android.launcher3.compat.LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this).getActivityList(null, user)) {
                apps.add(new AppInfo(this, info, user, LauncherApp.getInstance().iconCache));
            }
        }
        return apps;
    }

    /** Hands the current predictions to the widget page's suggestions card. */
    public void requestPredictions() {
        if (widgetPageView != null) {
            widgetPageView.setPredictedApps(predictionModel.getPredictions());
        }
    }

    public boolean isDragEnabled() {
        return !isWorkspaceLoading && !workspaceLocked;
    }

    /** The home screen has bound its items. */
    public boolean isLoaded() {
        return !isWorkspaceLoading;
    }

    /** Back to the home screen: the App Library out of the way; onComplete runs after delay ms. */
    public void moveToState(boolean animated, int delay, Runnable onComplete) {
        getAppLibraryController().finishPullDown();
        exitDragModeDelayed(animated, delay, onComplete);
    }

    /** The drag mode ends with the drag here; onComplete runs after delay ms. */
    public void exitDragModeDelayed(boolean animated, int delay, Runnable onComplete) {
        if (onComplete != null) dragLayer.postDelayed(onComplete, delay);
    }
}
