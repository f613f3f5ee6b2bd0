/*
 * Builds the app library settings screen once its view exists. A native ad is requested into the
 * ad card, the header gets a title and a back handler, and the enable toggle is set from the
 * stored preference. A category adapter over the items list is attached to the recycler view. A
 * coroutine built with this fragment is started last.
 */
package com.android.launcher3.settings.ui.applibrary;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.ads.AdManager;

import app.binding.BindFunction;
import app.binding.FragmentHolder;
import app.binding.HiltFragmentBase;
import app.binding.LoadLibraryAppsCoroutine;
import app.binding.ViewClickHandler;

import app.dispatch.ThemeUtils;

import app.util.CloseableUtils;

import applibrary.CategoryAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.Launcher;

import ui.binding.FragmentAppLibraryBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.LauncherPrefs;

import app.suggestion.SuggestionSource;

import app.calendar.CalendarUtils;

public final class AppLibrarySettingFragment extends HiltFragmentBase {
    /**
     * One-entry table of property references; index 0 describes the binding field and is what
     * getBinding passes to the delegate.
     */
    public static final KProperty[] bindingProperties;
    public CategoryAdapter adapter;
    public SuggestionSource prefs;
    public Launcher launcher;
    /**
     * View-binding delegate; every access goes through getBinding rather than this field directly.
     */
    public final ViewFragment binding = CloseableUtils.viewBinding(this, BindFunction.INSTANCE);
    /**
     * Row data for the category adapter; it starts empty and this same object is passed to the
     * adapter in onViewCreated.
     */
    public final ArrayList items = new ArrayList<>();

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AppLibrarySettingFragment.class, "binding",
                "getBinding()Lcom/android/launcher3/databinding/FragmentAppLibraryBinding;", 0);
        bindingProperties = new KProperty[]{bindingProperty};
    }

    public AppLibrarySettingFragment() {
        super(0);
    }

    public final FragmentAppLibraryBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentAppLibraryBinding) binding.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The launcher is looked up before the adapter is built, because the adapter takes it as
        // its first argument.
        launcher = Launcher.getLauncher(requireContext());
        Context context = requireContext();
        // Shared instance, created on first use
        if (SuggestionSource.instance == null) {
            SuggestionSource.instance = new SuggestionSource(context);
        }
        SuggestionSource source = SuggestionSource.instance;
        // prefs keeps the shared instance so later code can reach it without repeating the null
        // check above.
        prefs = source;
        AdManager admobUtils = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView adContainer = getBinding().adContainer;
        String adUnit = getString(2132017256);
        admobUtils.loadNativeAd(activity, adContainer, adUnit, new ActionHandler(1, this));
        getBinding().header.title.setText(getString(2132017692));
        View row = getBinding().header.backButton;
        ViewClickHandler pressHandler = new ViewClickHandler(0, this);
        row.setOnClickListener(pressHandler);
        // Index 62 selects the delegate property passed with the read of enableAppLibrary, so it
        // must stay in step with the order of that table.
        getBinding().enableToggle.setChecked(((LauncherPrefs) ThemeUtils.getPrefs(getContext())).enableAppLibrary.getBooleanValue(LauncherPrefs.propertyDelegates[62]));
        ViewAnimations.setOnClickAction(getBinding().enableRow, new ActionRunner(2, this));
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        adapter = new CategoryAdapter(launcher, requireActivity(), items, new FragmentHolder(this));
        getBinding().recyclerView.setAdapter(adapter);
        CalendarUtils.setupRecycler(getBinding().recyclerView);
        // Launched in the fragment's own lifecycle scope, so the work is cancelled when the
        // fragment is destroyed, not when only its view is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLibraryAppsCoroutine(this, null));
    }
}
