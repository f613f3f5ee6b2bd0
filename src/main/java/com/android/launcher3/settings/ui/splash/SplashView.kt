/*
 * Splash activity that builds and animates a progress card, starts an app-open ad load, reads
 * stored launcher flags and then opens the next screen. onCreate first calls inject, which runs
 * the base onCreate and prepares the Hilt saved-state holder, before it sets the content view. The
 * intro-completed flag selects between queuing an intro AdAction and loading an interstitial, and
 * it also selects LanguageActivity or HomeSettingActivity as the destination. Navigation happens
 * in a coroutine that waits between one and four seconds, depending on the app-open ad state.
 * Locale handling is applied through attachBaseContext and applyOverrideConfiguration before any
 * of this runs.
 */
package com.android.launcher3.settings.ui.splash

import app.ads.AdAction
import app.ads.AdManager
import app.ads.AdsInitializer
import app.ads.StateSetter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.animation.PathInterpolator
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.android.launcher3.App
import com.android.launcher3.R
import com.android.launcher3.settings.ui.HomeSettingActivity
import com.android.launcher3.settings.ui.language.LanguageActivity
import com.bumptech.glide.Glide
import dagger.hilt.internal.GeneratedComponentManager
import app.math.MathUtils
import ui.binding.ProgressCardBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale.LocaleUtils
import androidx.preference.PreferenceManager
import systembars.Api29WindowHelper
import javax.inject.Inject
import app.settings.wiring.ActivityInjector
import app.settings.wiring.ViewBindingFactory

/**
 * Splash screen that animates the logo, prepares ads and then opens the next screen.
 */
class SplashView : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * super.onCreate is called inside inject, so the base activity is created before binding or
     * the window is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject(savedInstanceState)
        setContentView(binding.rootView)

        /* ---------- Status bar ---------- */
        val statusBarColor = ContextCompat.getColor(this, R.color.splash_status_bar)
        val navigationBarColor = ContextCompat.getColor(this, R.color.splash_navigation_bar)

        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29WindowHelper.configure(window)
        }

        // The light-icon flag for both bars comes from the status bar colour alone: a white
        // colour, with luminance 1.0, gives dark icons, while black, with luminance 0, gives light
        // ones.
        val lightStatusBar = ColorUtils.calculateLuminance(statusBarColor) > .5f
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightStatusBar
        }

        /* ---------- Load logo image ---------- */
        Glide.with(this)
            .load(R.drawable.ic_app_logo)
            .into(binding.iconImage)
        binding.statusText.text = "Version 3.332"

        /* ---------- UI animations ---------- */
        val smooth = PathInterpolator(0.2f, 0f, 0f, 1f)

        // The card starts transparent at 85% scale and grows to full size over 600 ms.
        binding.card.apply {
            alpha = 0f
            scaleX = .85f
            scaleY = .85f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(600)
                .setInterpolator(smooth)
                .start()
        }

        // That is 8 dp in pixels, so at a density of 2.75 it is 22 px.
        val offset = 8 * resources.displayMetrics.density
        // The three views fade and rise with staggered delays of 250, 370 and 490 ms.
        listOf(
            binding.titleText,
            binding.progressIndicator,
            binding.statusText
        ).forEachIndexed { index, view ->
            view.apply {
                alpha = 0f
                translationY = offset
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(250L + index * 120L)
                    .setDuration(500)
                    .setInterpolator(smooth)
                    .start()
            }
        }

        /* ---------- Preload ad ---------- */
        (application as App).appOpenAdManager?.loadAd(this)

        // Only the intro flag is used; the other values are read and discarded.
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)

        prefs.getInt("com.android.launcher3.THEME", 0)

        prefs.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
            ) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )

        // The default is true, so a missing key counts as intro completed.
        val introCompleted = prefs.getBoolean(
            "com.android.launcher3.SHOW_INTRO_COMPLETED", true
        )

        prefs.getBoolean(
            "com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true
        )

        prefs.getBoolean(
            "com.android.launcher3.SHOW_RATE", false
        )

        prefs.getBoolean(
            "com.android.launcher3.RATE_USER_DONE", false
        )

        prefs.getLong(
            "com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L
        )

        prefs.getString(
            "com.android.launcher3.KEY_WIDGET_ITEM", null
        )

        /* ---------- Show intro ad ---------- */
        if (introCompleted) {
            // The intro AdAction is queued until the ads SDK is initialized, whereas the else
            // branch loads an interstitial straight away.
            AdsInitializer.runWhenInitialized(
                this,
                AdAction(1, getString(R.string.intro_ads_id), "Intro", StateSetter(admobUtils, 1))
            )
        } else {
            admobUtils.loadInterstitial(this)

        }
        val prefs_  = PreferenceManager.getDefaultSharedPreferences(this)

        prefs_.getInt("com.android.launcher3.THEME", 0)

        prefs_.getInt(
            "com.android.launcher3.FORCE_DAY_NIGHT",
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
            ) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )

        // This second read of the same key decides the destination: true opens LanguageActivity
        // and false opens HomeSettingActivity.
        val introCompletedAgain = prefs_.getBoolean(
            "com.android.launcher3.SHOW_INTRO_COMPLETED", true
        )

        prefs_.getBoolean(
            "com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true
        )

        prefs_.getBoolean(
            "com.android.launcher3.SHOW_RATE", false
        )

        prefs_.getBoolean(
            "com.android.launcher3.RATE_USER_DONE", false
        )

        prefs_.getLong(
            "com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L
        )

        prefs_.getString(
            "com.android.launcher3.KEY_WIDGET_ITEM", null
        )
        val target =
            if (introCompletedAgain) LanguageActivity::class.java
            else HomeSettingActivity::class.java

        // The coroutine is tied to lifecycleScope, so it is cancelled if the activity is destroyed
        // during the wait. finish removes the splash from the back stack, and
        // overridePendingTransition then applies the fade animations.
        lifecycleScope.launch {
            waitForAppStart(this@SplashView)
            startActivity(Intent(this@SplashView, target))
            finish()
            overridePendingTransition(
                R.anim.fade_slide_in,
                R.anim.fade_slide_out
            )
        }
    }

    /**
     * Read in onCreate, so it must be assigned before then, or the lateinit access throws.
     */
    @Inject
    lateinit var admobUtils: AdManager

    /**
     * Holder for the [ActivityComponentManager], created once per activity.
     */
    @Volatile
    private var componentManagerInstance: ActivityComponentManager? = null

    /**
     * Thread-safe retrieval of the [ActivityComponentManager].
     *
     * Uses double-checked locking to ensure the manager is created only once
     * and safely shared across threads.
     *
     * @return the shared [ActivityComponentManager] instance
     */
    fun componentManager(): ActivityComponentManager = componentManagerInstance ?: synchronized(lock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        componentManagerInstance ?: ActivityComponentManager(this).also {
            componentManagerInstance = it
        }
    }
    /**
     * Lock object used for synchronizing component creation.
     */
    private val lock = Any()


    /**
     * Returns the generated component for this activity.
     *
     * Delegates to [ActivityComponentManager], which manages access
     * to the underlying activity component.
     *
     * @return the activity-scoped component
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    /**
     * State holder obtained in [inject].
     * Cleared in [onDestroy].
     */
    private var creationExtrasHolder: SavedStateHandleHolder? = null

    /**
     * Runs the base onCreate and hands the default creation extras to the state holder
     * when it needs them.
     *
     * @param savedInstanceState the saved instance state passed to [onCreate]
     */
    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application is a generated component manager;
        // otherwise creationExtrasHolder stays null and onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>){
            val manager = componentManager()
            val performInjection = manager.savedStateHandleHolder
            creationExtrasHolder = performInjection
            // Default creation extras are set only when the holder reports itself invalid.
            if (performInjection.isInvalid()) { performInjection.setExtras(defaultViewModelCreationExtras) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        creationExtrasHolder?.let { it.clear() }
    }



    companion object {
        const val ZERO = 0
    }
    /**
     * Built on first access, from setContentView in onCreate, with no synchronization.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 4).invoke() as ProgressCardBinding }
    @JvmField var injected = false

    init {
        // Injection runs once, as soon as a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // A null configuration is passed through unchanged.
        overrideConfiguration?.apply {
            // Starts from the base configuration, then applies MathUtils and the app
            // locale on top.
            setTo(baseContext.resources.configuration)
            MathUtils.updateConfiguration(baseContext, this)
            setLocale(LocaleUtils.getLocale(baseContext))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(base))
        // An empty Configuration is passed in, and the override above fills it from the base
        // context.
        applyOverrideConfiguration(Configuration())
    }

    /**
     * Polls every 100 ms, with a minimum wait of 1000 ms and a maximum of 4000 ms. After the
     * minimum, it leaves as soon as the ad is not both missing and still loading. If the ad
     * arrives at 1.7 s, the loop exits at the first poll after that. If loading ends without an
     * ad, or there is no manager, it exits at about 1 s. If the ad is still loading, it exits at 4
     * s.
     */
    private suspend fun waitForAppStart(activity: SplashView) {
        val start = SystemClock.elapsedRealtime()

        while (true) {
            val elapsed = SystemClock.elapsedRealtime() - start

            val adNotReady =
                (activity.application as App).appOpenAdManager?.let {
                    !it.isAdAvailable() && it.isLoading
                } ?: false

            val shouldExit =
                elapsed >= 4000 ||
                        (elapsed >= 1000 && !adNotReady)

            if (shouldExit) break

            // Suspends rather than blocking the main thread, and serves as a cancellation point
            // when the scope is cancelled.
            delay(100)
        }
    }

}
