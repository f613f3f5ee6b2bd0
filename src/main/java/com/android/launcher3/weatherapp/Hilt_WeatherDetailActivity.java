/*
 * Hilt base class for WeatherDetailActivity. It injects the activity once, when its context
 * becomes available, through the component from a lazily created ActivityComponentManager. It also
 * ties a SavedStateHandleHolder to the activity from onCreate to onDestroy and routes default
 * ViewModel creation through Hilt's activity factory.
 */
package com.android.launcher3.weatherapp;

import app.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import app.dispatch.WeatherDetailInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

abstract class Hilt_WeatherDetailActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * The volatile field and componentManagerLock together let the double-checked creation in
     * activityComponentManager produce a single manager even across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the injector runs at most once per activity instance, even if the context
     * callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WeatherDetailActivity_GeneratedInjector) generatedComponent()).injectWeatherDetailActivity((WeatherDetailActivity) this);
        }
    }

    public Hilt_WeatherDetailActivity() {
        // Injection is tied to the context-available callback, which ComponentActivity dispatches
        // at the start of its onCreate. Injected fields are therefore set by the time a subclass's
        // onCreate gets past super.onCreate.
        _initHiltInternal();
    }

    private final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WeatherDetailActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager activityComponentManager() {
        // The unlocked first check skips locking once the manager exists; the second check inside
        // the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private final void initSavedStateHandleHolder() {
        // Without a Hilt-generated application the holder is never set, which is why onDestroy
        // checks it for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager activityComponentManager = activityComponentManager();
            SavedStateHandleHolder savedStateHandleHolder = activityComponentManager.getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                // Creation extras are only handed over when the holder has none yet.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Clears the holder set in onCreate; the field stays null when onCreate skipped it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
