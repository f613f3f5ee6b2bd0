package com.android.launcher3.widgetcustom.recyclerviewhelper;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.ads.DeferredAction;
import app.allapps.WidgetPageAdapter;
import app.dispatch.ThemeUtils;
import app.math.CompatUtils;
import app.prefs.LauncherPrefs;
import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;
import app.widgets.ClickHandler;
import app.widgets.ItemDragCallback;
import app.widgets.WidgetDefaults;
import app.widgets.WidgetItem;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.binding.WidgetSettingBinding;

/**
 * The widget settings screen, opened from the settings app: the widget page's cards saved under
 * "com.android.launcher3.KEY_WIDGET_ITEM" (a JSON array of card ids where -1 is the row between the
 * added cards and the available ones; the page saves only its own) in a list whose rows move between the two groups with their button and
 * reorder by drag (WidgetPageAdapter mode 2). Done saves the new order (DeferredAction, kind 8),
 * back leaves without saving; both go through an interstitial first.
 */
public final class WidgetSettingActivity extends BaseActivity implements GeneratedComponentManager {
    /** Read by the save step; no flag of a widget row is set yet. */
    public static final int defaultFlags = 0;

    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateProvider;
    public final Object bindingLazy;
    public WidgetPageAdapter adapter;

    public WidgetSettingActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 8));
        this.bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 7));
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final WidgetSettingBinding getBinding() {
        return (WidgetSettingBinding) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        WidgetSettingBinding binding = getBinding();
        setContentView(binding.rootView);

        adapter = new WidgetPageAdapter(this);
        adapter.items = loadItems();
        ItemDragCallback dragCallback = new ItemDragCallback();
        dragCallback.adapter = adapter;
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        // DragTouchListener starts drags from a row's handle through the helper kept in extra.
        adapter.extra = touchHelper;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        binding.firstText.setOnClickListener(new ClickHandler(0, this));
        binding.secondText.setOnClickListener(v -> new DeferredAction(this, 8, adapter.items).invoke());
    }

    /**
     * The saved ids in order, each as a row: -1 becomes the label row, any other id the widget of
     * that id (its name and icon by id, the id kept in spanCount, which the save step stores back).
     * Cards not in the list follow as available ones.
     */
    public final List<Object> loadItems() {
        LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(this);
        Gson gson = new Gson();
        String json = prefs.getStringOrDefault("com.android.launcher3.KEY_WIDGET_ITEM", gson.toJson(WidgetDefaults.widgetDataList));
        List<Integer> ids = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
        String[] names = getResources().getStringArray(R.array.widget_setting_names);
        for (int id = -1; id < names.length; id++) {
            if (!ids.contains(id) && (id < 0 || !android.text.TextUtils.isEmpty(names[id]))) {
                ids.add(id);
            }
        }
        TypedArray icons = getResources().obtainTypedArray(R.array.widget_setting_icons);
        ArrayList<Object> items = new ArrayList<>();
        try {
            for (int id : ids) {
                if (id == -1) {
                    items.add(new WidgetItem(0, getString(R.string.widget_setting_more), null, -1));
                } else {
                    items.add(new WidgetItem(0, names[id], ContextCompat.getDrawable(this, icons.getResourceId(id, 0)), id));
                }
            }
        } finally {
            icons.recycle();
        }
        return items;
    }
}
