/*
 * Builds the all-apps page in code: a vertical column holds the search field above the app grid,
 * and a fast scroll bar lies over the grid's end edge. The constructor hands the grid its adapter,
 * gives the search field to searchContainer, and installs the focus and scroll listeners. A global
 * focus listener exists only while the view is attached to a window. loadApps fills the adapter
 * from every user profile, and reset returns the page to its starting state.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.Color;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BaseRecyclerViewFastScrollBar;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;

import java.util.ArrayList;

import app.allapps.AllAppsScrollListener;
import app.allapps.DefaultScrollCallback;
import app.allapps.SearchContainer;
import app.allapps.SearchFocusChangeListener;
import app.allapps.SearchFocusListener;
import app.dispatch.LauncherApp;

/**
 * The all-apps list over the home screen: a search field above a grid of every app of every user
 * profile, with a fast scroll bar along its side.
 */
public class AllAppsContainerView extends FrameLayout {
    public final Launcher launcher;
    public final EditText searchView;
    /** Where focus goes when the list takes it. */
    public final View focusTarget;
    public final SearchContainer searchContainer = new DefaultScrollCallback();
    public final AllAppsRecyclerView recyclerView;
    public final BaseRecyclerViewFastScrollBar scrollBar;
    public final AppsAdapter adapter;
    private SearchFocusListener globalFocusListener;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        // Alpha 230 of 255 makes the page almost opaque, so only a little of the home screen shows
        // through.
        setBackgroundColor(Color.argb(230, 20, 20, 22));
        setClickable(true);
        // This one value sizes the column padding, the scroll bar's width and its top inset. For
        // example, a 10 px edge margin gives pad 20, so the scroll bar is 40 px wide.
        int pad = launcher.deviceProfile.edgeMarginPx * 2;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The top offset is added so the search field starts below the screen's top inset and not
        // under it.
        column.setPadding(pad, launcher.deviceProfile.topOffsetPx + pad, pad, 0);
        searchView = new EditText(context);
        searchView.setId(R.id.search_box_input);
        searchView.setHint(R.string.all_apps_search_hint);
        searchView.setSingleLine(true);
        searchView.setTextColor(Color.WHITE);
        searchView.setHintTextColor(0x99FFFFFF);
        column.addView(searchView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new AllAppsRecyclerView(context);
        recyclerView.setId(R.id.apps_list_view);
        adapter = new AppsAdapter(launcher, launcher.deviceProfile.numColumns);
        recyclerView.setApps(adapter);
        // A height of 0 with weight 1 makes the grid take all the height the search field leaves,
        // so the grid scrolls inside the column instead of growing past it.
        column.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scrollBar = new BaseRecyclerViewFastScrollBar(context, recyclerView);
        // The track starts four paddings below the top offset. With pad 20 that is 80 px lower, so
        // the thumb moves alongside the grid rather than beside the search field.
        scrollBar.setPadding(0, launcher.deviceProfile.topOffsetPx + pad * 4, 0, pad);
        // The bar is added after the column, so it is drawn over the grid at the end edge.
        addView(scrollBar, new LayoutParams(pad * 2, LayoutParams.MATCH_PARENT, Gravity.END));

        focusTarget = recyclerView;
        searchContainer.setup(this, searchView);
        setOnFocusChangeListener(new SearchFocusChangeListener(this));
        recyclerView.setOnScrollChangeListener(new AllAppsScrollListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is made on each attach. onDetachedFromWindow removes this same instance
        // before clearing the field, so the order of those two lines matters.
        globalFocusListener = new SearchFocusListener(this);
        getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
        globalFocusListener = null;
        super.onDetachedFromWindow();
    }

    /** Reads the launchable apps of every user profile into the list. */
    public void loadApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(launcher);
        // Apps are collected profile by profile. Their order here does not matter, because the
        // adapter sorts them by title.
        for (UserHandle user : UserManagerCompat.getInstance(launcher).getUserProfiles()) {
            for (LauncherActivityInfoCompat info : launcherApps.getActivityList(null, user)) {
                apps.add(new AppInfo(launcher, info, user, LauncherApp.getInstance().iconCache));
            }
        }
        adapter.setApps(apps);
    }

    /** Back to the full list, scrolled to the top, with the search cleared. */
    public void reset() {
        searchView.setText("");
        recyclerView.scrollToPosition(0);
        // This clears the thumb's detached flag together with the scroll reset.
        scrollBar.thumbDetached = false;
    }
}
