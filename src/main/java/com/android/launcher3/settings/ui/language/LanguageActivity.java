package com.android.launcher3.settings.ui.language;

import app.activity.BaseActivity;
import app.ads.ActionHandler;
import app.invalidation.DispatchFunction;
import app.language.LanguageInfo;
import app.language.LanguageRegistry;
import app.language.list.LanguageAdapter;
import app.locale.LocaleUtils;
import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;
import app.ui5.ViewAnimations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.R;
import com.android.launcher3.settings.ui.HomeSettingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import ui.binding.RecyclerScreenBinding;

/**
 * Language screen: the first start opens it from the splash, and the settings open it with
 * "change_language_from_setting". The picked language is stored through LocaleUtils, which every screen
 * reads when it wraps its context.
 */
public final class LanguageActivity extends BaseActivity implements GeneratedComponentManager {
    /** Read by the click reference; the screen keeps no other flags. */
    public static final int FLAGS = 0;
    /** The onboarding screen after this one on the first start; the settings helper builds it. */
    public static final String NEXT_ONBOARDING_SCREEN = "com.android.launcher3.settings.ui.theme.ThemeActivity";

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateProvider;
    public final Object bindingLazy;
    public List<LanguageInfo> languages = new ArrayList<>();
    public LanguageAdapter adapter;

    public LanguageActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 2));
        bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 2));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final RecyclerScreenBinding getBinding() {
        return (RecyclerScreenBinding) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initialize(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = savedStateHolder;
            if (savedStateHolder.isInvalid()) {
                savedStateProvider.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final boolean isFromSettings() {
        return getIntent().getBooleanExtra("change_language_from_setting", false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initialize(savedInstanceState);
        setContentView(getBinding().rootView);
        RecyclerScreenBinding binding = getBinding();

        // The rows: every language the app offers, named in its own language; the stored one is picked.
        String current = LocaleUtils.getLocale(this).getLanguage();
        for (LanguageRegistry.Language language : LanguageRegistry.languagesByCode.values()) {
            Locale locale = Locale.forLanguageTag(language.key);
            languages.add(new LanguageInfo(locale.getDisplayName(locale), language.key, language.key.equals(current)));
        }
        adapter = new LanguageAdapter(new DispatchFunction(1, this, LanguageActivity.class, "onLanguageClicked",
                "onLanguageClicked(Lapp/language/LanguageInfo;)V", 0, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        List<LanguageInfo> rows = new ArrayList<>();
        for (LanguageInfo info : languages) {
            rows.add(LanguageInfo.copy(info));
        }
        adapter.submitList(rows);

        // Back only makes sense when the settings opened the screen.
        binding.firstButton.setVisibility(isFromSettings() ? View.VISIBLE : View.GONE);
        ViewAnimations.setOnClickAction(binding.firstButton, () -> {
            finish();
            return Unit.INSTANCE;
        });
        ViewAnimations.setOnClickAction(binding.secondButton, () -> {
            applyLanguage();
            return Unit.INSTANCE;
        });

        getAdmobUtils().loadNativeAd(this, binding.card, getString(R.string.ad_unit_language), new ActionHandler(13, this));
    }

    /** Stores the picked language, then goes on: back to the settings, or to the next onboarding screen. */
    public final void applyLanguage() {
        LanguageInfo picked = null;
        for (LanguageInfo info : languages) {
            if (info.selected) {
                picked = info;
                break;
            }
        }
        if (picked != null) {
            LocaleUtils.setLocale(this, Locale.forLanguageTag(picked.code));
        }
        Intent next;
        if (isFromSettings()) {
            // Screens already open keep the old language, so the settings start again from their home.
            next = new Intent(this, HomeSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            next = new Intent().setClassName(this, NEXT_ONBOARDING_SCREEN);
        }
        startActivity(next);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = savedStateProvider;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
