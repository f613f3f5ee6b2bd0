/*
 * Hosts the app library screen: a two-column grid of category folders, a four-column suggestions
 * grid and a search panel with a vertical results list. Data is loaded by coroutines or a task
 * running against the shared SuggestionSource. Each of these reports back through a callback
 * object built with this view and an integer kind. Moves between the library, the expanded state
 * and search are animated with AnimatorSets; TransitionAnimations keeps the one now running, and
 * each transition cancels it before starting its own. onFinishInflate looks up the views that
 * setInsets, setExpanded and the search methods use, so it has to run before any of them.
 */
package com.android.launcher3.applibrary;

import app.profileinstaller.DecorViewHolder;

import app.dispatch.IconLayoutConfig;
import app.dispatch.AnimatorFactory;
import app.dispatch.ThemeUtils;
import app.dispatch.ContainerDelegate;
import app.dispatch.DragSource;
import app.dispatch.DragObject;
import app.dispatch.Composition;
import app.dispatch.WallpaperChangeListener;

import app.allapps.WidgetPageAdapter;

import app.applibrary.ui.CrossfadeListener;
import app.applibrary.ui.TransitionAnimations;
import app.applibrary.ui.AppLibrarySearchSetup;
import app.applibrary.ui.AppLibraryClickListener;
import app.applibrary.ui.LoadAllCategoryAppsCoroutine;
import app.applibrary.ui.AppLibraryLoader;
import app.applibrary.ui.UpdateAppsCoroutine;
import app.applibrary.ui.TransitionAnimatorListener;
import app.applibrary.ui.SlideAnimatorListener;
import app.applibrary.ui.AppLibraryFocusListener;
import app.applibrary.ui.SuggestionLoadTask;
import app.applibrary.ui.AppLibraryUpdateContinuation;
import app.applibrary.ui.VisibilityTransitionListener;

import applibrary.AppFolderAdapter;

import app.library.db.CategoryWithApps;

import app.ui3.AppLibrarySearchController;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BaseRecyclerViewFastScrollBar;
import com.android.launcher3.DeleteDropTarget;
import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.allapps.AllAppsBackground;
import com.android.launcher3.folder.Folder;

import launcher.wallpaper.WallpaperBlurManager;
import launcher.wallpaper.CardShape;
import launcher.wallpaper.GlassBorderDrawable;
import launcher.wallpaper.FeatureUtils;
import launcher.wallpaper.AppLibraryAnimator;

import asynctask.ComponentEntry;

import app.motion2.SwipeTracker;

import app.theme3.ThemeHelper;

import app.ui.decoration.SpacingItemDecoration;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.coroutines.ContinuationKt;

import app.calendar.CalendarUtils;
import scroll.ScrollListener;

import app.suggestion.SuggestionSource;

public class AppLibraryContainerView extends Composition implements DragSource, View.OnLongClickListener, ContainerDelegate {

    public final ArrayList appsList;
    public AllAppsBackground appsBackground;
    public View appsView;
    public FrameLayout backgroundView;
    /**
     * Views that already got the blurred glass background from applyRoundedBackground, so the blur
     * is never applied to the same view twice.
     */
    public final HashSet backgroundedViews;
    /**
     * Holds the AnimatorSet now running in runningSet, so each new transition can cancel it first.
     */
    public final TransitionAnimations animationController;
    public View searchPanel;
    public ExtendedEditText searchEditText;
    public TextView headerLabel;
    public View searchBar;
    public AppLibraryRecyclerView mainRecyclerView;
    public AppLibraryRecyclerView suggestionsRecyclerView;
    public View suggestionsHeader;
    public WidgetPageAdapter searchAdapter;
    public AppLibraryRecyclerView searchRecyclerView;
    public CategoryWithApps helper;
    public final AppFolderAdapter adapter;
    public final Launcher launcher;
    /**
     * The process-wide SuggestionSource, created on first use by the constructor and shared by
     * every container.
     */
    public final SuggestionSource dataModel;
    public LinearLayoutManager listLayoutManager;
    public final ArrayList displayedApps;
    /**
     * Backs searchAdapter: onFinishInflate passes this same list object to the adapter.
     */
    public final ArrayList searchResults;
    public final LinkedHashMap sectionedApps;
    public final AppLibrarySearchController stateTracker;
    /**
     * Registered with the launcher's wallpaper blur manager only while this view is attached to a
     * window.
     */
    public final WallpaperChangeListener layoutListener;
    public View panelView;
    /**
     * Starts at 1 and is set back to 1 on collapse; setExpanded acts only on the values 3 and 5.
     */
    public int currentState;
    public static final int initialState = 0;

    /**
     * Drag-source capability flags: fling-to-delete and the delete target are refused, while the
     * app-info target is offered.
     */
    public final boolean supportsFlingToDelete() {
        return false;
    }

    public final boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public final boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public final boolean onLongClick(View view) {
        Launcher launcher2 = this.launcher;
        if (!launcher2.isLoaded() || launcher2.dragLayer.switchingState || launcher2.isWorkspaceLoading || launcher2.dragController.isDragging()) {
            return false;
        }
        VisibilityTransitionListener dragListener = new VisibilityTransitionListener(view, launcher2.dragController);
        launcher2.dragController.addDragListener(dragListener);
        // The drag starts from the centre of the view's rectangle in drag-layer coordinates, not
        // from the touch point.
        Rect bounds = new Rect();
        launcher2.dragLayer.getDescendantRectRelativeToSelf(view, bounds);
        // The pressed view's tag must be an AppInfo, or this cast throws.
        launcher2.dragController.startDrag(view, (AppInfo) view.getTag(), this, bounds.centerX(), bounds.centerY());
        return false;
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    @Override
    public final void onDropCompleted(View view, DragObject dragObject, boolean isFlingToDelete, boolean success) {
        Launcher launcher2 = this.launcher;
        if (!isFlingToDelete && success && (view == launcher2.dragLayer || (view instanceof DeleteDropTarget) || (view instanceof Folder))) {
        } else {
            launcher2.moveToState(true, 500, null);
        }
        if (!success) {
            dragObject.accepted = false;
        }
    }

    /**
     * Same as updateApps with refresh set to true.
     */
    public void setApps(List<AppInfo> list) {
        updateApps(list, true);
    }

    public void setBlurView(View view) {
        this.appsBackground.setBlurView(view);
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public SwipeTracker getSpringAnimationHandler() {
        return null;
    }

    /**
     * All lists and the listener are created before the adapter is. The adapter receives its own
     * new empty list, not displayedApps or appsList.
     */
    public AppLibraryContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appsList = new ArrayList();
        this.displayedApps = new ArrayList();
        ArrayList arrayList = new ArrayList();
        this.searchResults = new ArrayList();
        this.sectionedApps = new LinkedHashMap();
        this.currentState = 1;
        DecorViewHolder callback = new DecorViewHolder(23, this);
        this.backgroundedViews = new HashSet();
        this.layoutListener = new WallpaperChangeListener(this, 1);
        Launcher launcher2 = Launcher.getLauncher(context);
        this.launcher = launcher2;
        this.adapter = new AppFolderAdapter(launcher2, arrayList, launcher2, this, callback);
        // The first container to be built creates the SuggestionSource; every later one reuses
        // that instance.
        if (SuggestionSource.instance == null) {
            SuggestionSource.instance = new SuggestionSource(launcher2);
        }
        this.dataModel = SuggestionSource.instance;
        this.animationController = new TransitionAnimations();
        this.stateTracker = new AppLibrarySearchController();
    }

    /**
     * Begins loading the search data, hides the header label and the results scrollbar, and
     * scrolls the results to the top. It then cancels any running transition and cross-fades the
     * apps view out and the search panel in. CrossfadeListener receives the kind-2
     * AppLibrarySearchSetup and the animated views.
     */
    public static void openSearch(AppLibraryContainerView view) {
        view.getData4SearchLayout();
        view.headerLabel.setVisibility(View.GONE);
        AppLibraryRecyclerView recyclerView = view.searchRecyclerView;
        BaseRecyclerViewFastScrollBar bar = recyclerView.scrollbar;
        if (bar != null) {
            bar.visible = false;
        }
        recyclerView.scrollToPosition(0);
        TransitionAnimations animationController2 = view.animationController;
        AnimatorSet animatorSet = animationController2.runningSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            animationController2.runningSet = null;
        }
        View background = view.findViewById(R.id.background_all_apps);
        View input = view.findViewById(R.id.search_box_input);
        View backButton = view.findViewById(R.id.search_back_button);
        View anchor = view.findViewById(R.id.background_all_apps_anchor);
        View overlayView = view.appsView;
        View panel = view.searchPanel;
        AppLibrarySearchSetup appLibrarySearchSetup = new AppLibrarySearchSetup(view, 2);
        AnimatorSet set = AnimatorFactory.createAnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(TransitionAnimations.createAlphaAnimator(overlayView, 1.0f, 0.0f));
        arrayList.add(TransitionAnimations.createAlphaAnimator(panel, 0.0f, 1.0f));
        // Slide the background and input from the anchor's on-screen position back into place
        float startX;
        // A width of 0 means a view has not been laid out yet; in that case the background and the
        // input do not slide.
        if (background.getWidth() != 0 && anchor.getWidth() != 0) {
            int[] anchorLocation = new int[2];
            int[] backgroundLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            background.getLocationOnScreen(backgroundLocation);
            // Subtracting the current translation gives the background's untranslated screen
            // position. For example, anchor at x 100 and background at x 340 with translation 40
            // gives 100 - 300 = -200, so both views slide from -200 to 0.
            startX = anchorLocation[0] - (backgroundLocation[0] - background.getTranslationX());
        } else {
            startX = 0.0f;
        }
        float[] values = {startX, 0.0f};
        Property property = View.TRANSLATION_X;
        ObjectAnimator animator = ObjectAnimator.ofFloat(background, property, values);
        TransitionAnimations.applyStandardTiming(animator);
        arrayList.add(animator);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(input, property, new float[]{startX, 0.0f});
        TransitionAnimations.applyStandardTiming(animator1);
        arrayList.add(animator1);
        // The back button slides in from its slide distance to 0 while fading from 0 to 1 alpha.
        float slideDistance = TransitionAnimations.getSlideDistance(backButton);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(backButton, property, new float[]{slideDistance, 0.0f});
        TransitionAnimations.applyStandardTiming(animator2);
        arrayList.add(animator2);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(backButton, View.ALPHA, new float[]{0.0f, 1.0f});
        TransitionAnimations.applyStandardTiming(animator3);
        arrayList.add(animator3);
        set.addListener(new CrossfadeListener(animationController2, panel, backButton, slideDistance, background, input, overlayView, appLibrarySearchSetup));
        set.playTogether(arrayList);
        set.start();
        // Stored so the next transition, or closeSearch, can cancel this set.
        animationController2.runningSet = set;
    }

    /**
     * Starts LoadAllCategoryAppsCoroutine on the shared data source; its result arrives through an
     * AppLibraryUpdateContinuation of kind 1 bound to this view.
     */
    public static void loadAllCategoryApps(AppLibraryContainerView view) {
        AppLibraryUpdateContinuation continuation = new AppLibraryUpdateContinuation(view, 1);
        SuggestionSource source = view.dataModel;
        ContinuationKt.startCoroutine(new LoadAllCategoryAppsCoroutine(source, null), continuation);
    }

    public void setPredictedApps(List<ComponentEntry> list) {
        // Runs a SuggestionLoadTask of kind 0 with this view and the given entries.
        new SuggestionLoadTask(this, 0, list).execute();
    }

    private void getData4SearchLayout() {
        // Same pattern as loadAllCategoryApps, using AppLibraryLoader and continuation kind 3;
        // openSearch calls it before animating.
        AppLibraryUpdateContinuation continuation = new AppLibraryUpdateContinuation(this, 3);
        SuggestionSource source = this.dataModel;
        ContinuationKt.startCoroutine(new AppLibraryLoader(source, null), continuation);
    }

    public final void updateApps(List list, boolean refresh) {
        // The refresh flag and the list go to UpdateAppsCoroutine; the outcome comes back through
        // continuation kind 0.
        AppLibraryUpdateContinuation continuation = new AppLibraryUpdateContinuation(this, 0);
        SuggestionSource source = this.dataModel;
        ContinuationKt.startCoroutine(new UpdateAppsCoroutine(refresh, source, list, null), continuation);
    }

    public final void applyRoundedBackground(View view) {
        // Only ViewGroups are handled, and each view only once. The corner radius is 18dp in
        // pixels, for example 54 at density 3. Dark styling is used when the theme is enabled and
        // bit 4 of savedTheme is set.
        if (view instanceof ViewGroup) {
            if (!this.backgroundedViews.contains(view)) {
                ViewGroup group = (ViewGroup) view;
                float radiusPx = getResources().getDisplayMetrics().density * 18.0f;
                CardShape blur = CardShape.BAR;
                // The view is recorded and given a GlassBorderDrawable only if applyBlur returns
                // non-null. Otherwise its old background stays and a later call tries again. The
                // border drawable is given 18 as is, while applyBlur gets the pixel value.
                if (FeatureUtils.applyBlur(this.launcher, group, radiusPx, blur, ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 4) != 0) != null) {
                    this.backgroundedViews.add(view);
                    GlassBorderDrawable drawable = new GlassBorderDrawable(getContext(), 18.0f, ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 4) != 0);
                    view.setBackground(drawable);
                }
            }
        }
    }

    public void setStatusBarHeight(float f) {
        this.appsBackground.setStatusBarHeight(f);
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        IconLayoutConfig profile = this.launcher.deviceProfile;
        return ((float) profile.iconSizePx) / profile.allAppsIconSizePx;
    }

    public void setWallpaperTranslation(float f) {
        // Adds this view's top offset within its parent to the translation handed to the
        // background.
        this.appsBackground.setWallpaperTranslation(f + getTop());
    }

    public void setBlurOpacity(int i) {
        this.appsBackground.setBlurOpacity(i);
    }

    @Override
    public void setInsets(Rect rect) {
        IconLayoutConfig profile = this.launcher.deviceProfile;
        AppLibraryRecyclerView recyclerView = this.mainRecyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), this.mainRecyclerView.getPaddingTop(), this.mainRecyclerView.getPaddingRight(), rect.bottom);
        // In landscape the left, top and right insets become this view's margins, and the method
        // returns before touching the navigation bar background or the header. The parent must
        // supply MarginLayoutParams for this cast to succeed.
        if (profile.isLandscape) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            marginLayoutParams.setMarginStart(rect.left);
            marginLayoutParams.topMargin = rect.top;
            marginLayoutParams.rightMargin = rect.right;
            setLayoutParams(marginLayoutParams);
            return;
        }
        View navbarBackground = findViewById(R.id.navbar_background);
        ViewGroup.LayoutParams layoutParams = navbarBackground.getLayoutParams();
        layoutParams.height = rect.bottom;
        navbarBackground.setLayoutParams(layoutParams);
        View headerContainer = findViewById(R.id.header_container);
        if (headerContainer != null) {
            // 70dp, plus the gap between full and available height unless the navigation bar is
            // hidden. For example, at density 3 with heights 2400 and 2274: 210 + 126 = 336.
            int topPadding = ThemeUtils.dpToPx(getContext(), 70) + (ThemeUtils.getSettings(profile.appContext).isHideNavigationBar() ? 0 : profile.heightPx - profile.availableHeightPx);
            headerContainer.setPadding(headerContainer.getPaddingLeft(), topPadding, headerContainer.getPaddingRight(), headerContainer.getPaddingBottom());
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Launcher launcher2 = this.launcher;
        // Icon size plus edge margin minus the all-apps icon size, plus 1dp. Example at density
        // 3: 180 + 24 - 156 + 3 = 51.
        int contentWidth = (launcher2.deviceProfile.iconSizePx + launcher2.deviceProfile.edgeMarginPx) - launcher2.deviceProfile.allAppsIconSizePx;
        int sideMargin = contentWidth + ThemeUtils.dpToPx(launcher2, 1);
        this.backgroundView = (FrameLayout) findViewById(R.id.all_apps_view);
        this.appsView = findViewById(R.id.apps_view);
        this.searchBar = findViewById(R.id.search_container_all_apps);
        // The search bar's margins change only if its layout params support margins. Both the
        // relative and the absolute margins are set, so the result is the same in either layout
        // direction.
        if (this.searchBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.searchBar.getLayoutParams();
            layoutParams.setMarginStart(sideMargin);
            layoutParams.setMarginEnd(sideMargin);
            layoutParams.leftMargin = sideMargin;
            layoutParams.rightMargin = sideMargin;
            this.searchBar.setLayoutParams(layoutParams);
        }
        // The plain background is set first; applyRoundedBackground then replaces it with the
        // glass drawable if blurring succeeds.
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 4) != 0) {
            this.searchBar.setBackgroundResource(R.drawable.search_bar_bg_dark);
        } else {
            this.searchBar.setBackgroundResource(R.drawable.search_bar_bg_light);
        }
        applyRoundedBackground(this.searchBar);
        this.searchBar.setOnClickListener(new AppLibraryClickListener(this, 0));
        // The main grid has two columns, and its spacing decoration gets the same span count, the
        // side margin and the RTL flag.
        int spanCount = 2;
        this.mainRecyclerView = (AppLibraryRecyclerView) findViewById(R.id.app_library_recycler_view);
        WeakHashMap hashMap = FeatureUtils.cache;
        this.mainRecyclerView.addOnScrollListener(new AppLibraryAnimator());
        getContext();
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        this.mainRecyclerView.setLayoutManager(manager);
        SpacingItemDecoration decoration = new SpacingItemDecoration(sideMargin, spanCount, ThemeUtils.isRtl(launcher2.getResources()));
        this.mainRecyclerView.addItemDecoration(decoration);
        this.mainRecyclerView.setAdapter(this.adapter);
        CalendarUtils.setupRecycler(this.mainRecyclerView);
        // Same formula as sideMargin, so the suggestions grid uses the same spacing as the main
        // grid.
        int suggestionsWidth = (launcher2.deviceProfile.iconSizePx + launcher2.deviceProfile.edgeMarginPx) - launcher2.deviceProfile.allAppsIconSizePx;
        int suggestionsMargin = suggestionsWidth + ThemeUtils.dpToPx(launcher2, 1);
        this.suggestionsHeader = findViewById(R.id.suggestions_header);
        this.suggestionsHeader.setOnClickListener(new AppLibraryClickListener(this, 1));
        this.suggestionsRecyclerView = (AppLibraryRecyclerView) findViewById(R.id.suggestions_recycler_view);
        getContext();
        // Four columns; decoration kind 0 is the plain four-column grid (no leading item).
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4);
        // Every suggestion takes exactly one of the four spans.
        manager2.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        this.suggestionsRecyclerView.setLayoutManager(manager2);
        SpacingItemDecoration decoration2 = new SpacingItemDecoration(suggestionsMargin, 0, ThemeUtils.isRtl(launcher2.getResources()));
        this.suggestionsRecyclerView.addItemDecoration(decoration2);
        CalendarUtils.setupRecycler(this.suggestionsRecyclerView);
        this.searchPanel = findViewById(R.id.search_panel_all_apps);
        this.searchRecyclerView = (AppLibraryRecyclerView) findViewById(R.id.search_results_recycler_view_all_apps);
        this.searchEditText = (ExtendedEditText) findViewById(R.id.search_box_input);
        this.headerLabel = (TextView) findViewById(R.id.search_header_label);
        this.searchEditText.setCursorColor(getContext().getResources().getColor(android.R.color.white));
        // Orientation 1 is vertical, not reversed, for the search results list.
        this.listLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        this.panelView = findViewById(R.id.search_panel);
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 4) != 0) {
            this.panelView.setBackgroundResource(R.drawable.search_bar_bg_dark);
        } else {
            this.panelView.setBackgroundResource(R.drawable.search_bar_bg_light);
        }
        applyRoundedBackground(this.panelView);
        this.searchPanel.setOnClickListener(new AppLibraryClickListener(this, 2));
        this.searchEditText.setOnFocusChangeListener(new AppLibraryFocusListener(0, this));
        this.searchRecyclerView.addOnScrollListener(new ScrollListener(4, this));
        // The search adapter reads searchResults directly, so the results list must be changed
        // through that field.
        this.searchAdapter = new WidgetPageAdapter(this.searchResults, launcher2, this, 1);
        findViewById(R.id.search_back_button).setOnClickListener(new AppLibraryClickListener(this, 3));
        this.searchRecyclerView.setLayoutManager(this.listLayoutManager);
        this.searchRecyclerView.setAdapter(this.searchAdapter);
        CalendarUtils.setupRecycler(this.searchRecyclerView);
        // The reveal view doubles as the AllAppsBackground. setBlurView, setStatusBarHeight,
        // setWallpaperTranslation, setBlurOpacity and setRevealDrawableColor all need it to be
        // assigned here first.
        getRevealView().setVisibility(View.VISIBLE);
        getContentView().setVisibility(View.VISIBLE);
        getContentView().setBackground(null);
        this.appsBackground = (AllAppsBackground) getRevealView();
        this.baseDrawable = this.appsBackground.getBaseDrawable();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        WallpaperBlurManager blurManager = this.launcher.wallpaperBlurManager;
        WallpaperChangeListener listener = this.layoutListener;
        if (blurManager != null) {
            blurManager.addListener(listener);
        }
        listener.update();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WallpaperBlurManager blurManager = this.launcher.wallpaperBlurManager;
        if (blurManager != null) {
            blurManager.removeListener(this.layoutListener);
        }
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            FeatureUtils.refreshBlur(this);
        }
    }

    public View getTouchDelegateTargetView() {
        return this.mainRecyclerView;
    }

    public final void closeSearch() {
        // Clears the search state, cancels any running transition, fades the apps view in and the
        // search panel out, and slides the back button out. SlideAnimatorListener receives the
        // kind-1 AppLibrarySearchSetup.
        AppLibraryContainerView launcherController = this;
        launcherController.stateTracker.clearSearch();
        TransitionAnimations animationController2 = launcherController.animationController;
        AnimatorSet animatorSet = animationController2.runningSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            animationController2.runningSet = null;
        }
        findViewById(R.id.background_all_apps);
        findViewById(R.id.background_all_apps_anchor);
        View panel = launcherController.searchPanel;
        View overlayView = launcherController.appsView;
        AppLibrarySearchSetup appLibrarySearchSetup = new AppLibrarySearchSetup(launcherController, 1);
        AnimatorSet set = AnimatorFactory.createAnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(TransitionAnimations.createAlphaAnimator(overlayView, 0.0f, 1.0f));
        arrayList.add(TransitionAnimations.createAlphaAnimator(panel, 1.0f, 0.0f));
        View backButton = panel.findViewById(R.id.search_back_button);
        float targetX = 0.0f;
        // The back button is looked up inside the panel; if it is missing, only the two fades run
        // and the listener gets null for it.
        if (backButton != null) {
            targetX = TransitionAnimations.getSlideDistance(backButton);
        }
        if (backButton != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(backButton, View.TRANSLATION_X, new float[]{0.0f, targetX});
            TransitionAnimations.applyStandardTiming(animator);
            arrayList.add(animator);
        }
        set.addListener(new SlideAnimatorListener(animationController2, overlayView, backButton, panel, appLibrarySearchSetup));
        set.playTogether(arrayList);
        set.start();
        animationController2.runningSet = set;
        // The header label is hidden at once instead of being animated.
        this.headerLabel.setVisibility(View.GONE);
    }


    public final void setExpanded(boolean isExpanded) {
        // Expanding acts on currentState: 5 closes search and 3 runs the animation below; any
        // other value does nothing.
        if (isExpanded) {
            int state = this.currentState;
            if (state != 3) {
                if (state == 5) {
                    closeSearch();
                }
            } else {
                AppLibraryContainerView launcherController = this;
                TransitionAnimations animationController2 = launcherController.animationController;
                AnimatorSet animatorSet = animationController2.runningSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                    animationController2.runningSet = null;
                }
                View header = launcherController.suggestionsHeader;
                View overlayView = launcherController.appsView;
                AppLibrarySearchSetup appLibrarySearchSetup = new AppLibrarySearchSetup(launcherController, 0);
                AnimatorSet set = AnimatorFactory.createAnimatorSet();
                // The apps view fades in and grows from 0.9 to full scale over 280ms at a linear
                // rate.
                ObjectAnimator animator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, new float[]{0.0f, 1.0f});
                animator.setDuration(280);
                animator.setInterpolator(new LinearInterpolator());
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(overlayView, View.SCALE_X, new float[]{0.9f, 1.0f});
                animator2.setDuration(280);
                animator2.setInterpolator(new LinearInterpolator());
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(overlayView, View.SCALE_Y, new float[]{0.9f, 1.0f});
                animator3.setDuration(280);
                animator3.setInterpolator(new LinearInterpolator());
                // The suggestions header fades out over 320ms while shrinking to 0.2 scale with an
                // accelerating curve, ending 40ms after the apps view finishes.
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(header, View.ALPHA, new float[]{1.0f, 0.0f});
                animator4.setDuration(320);
                animator4.setInterpolator(new LinearInterpolator());
                ObjectAnimator animator5 = ObjectAnimator.ofFloat(header, View.SCALE_X, new float[]{1.0f, 0.2f});
                ObjectAnimator animator6 = ObjectAnimator.ofFloat(header, View.SCALE_Y, new float[]{1.0f, 0.2f});
                animator5.setDuration(320);
                animator6.setDuration(320);
                animator5.setInterpolator(new AccelerateInterpolator(1.5f));
                animator6.setInterpolator(new AccelerateInterpolator(1.5f));
                set.addListener(new TransitionAnimatorListener(animationController2, overlayView, header, appLibrarySearchSetup, 1));
                // These two playTogether calls set no order between the groups, so all six
                // animators start together when the set starts.
                set.playTogether(animator4, animator5, animator6);
                set.playTogether(animator, animator2, animator3);
                set.start();
                animationController2.runningSet = set;
            }
        } else {
            // Collapsing resets every view to its rest state at once, without animation.
            // The search panel stays INVISIBLE, keeping its layout space, while the header is GONE.
            this.appsView.setVisibility(View.VISIBLE);
            this.appsView.setAlpha(1.0f);
            this.appsView.setScaleX(1.0f);
            this.appsView.setScaleY(1.0f);
            this.suggestionsHeader.setVisibility(View.GONE);
            this.suggestionsHeader.setAlpha(1.0f);
            this.suggestionsHeader.setScaleX(1.0f);
            this.suggestionsHeader.setScaleY(1.0f);
            this.searchPanel.setVisibility(View.INVISIBLE);
            this.searchPanel.setAlpha(1.0f);
            // With the state at 1, a later setExpanded(true) does nothing until the state becomes
            // 3 or 5.
            this.currentState = 1;
        }
    }

    @Override
    public void setRevealDrawableColor(int color) {
        this.appsBackground.setBackgroundColor(color);
    }

}
