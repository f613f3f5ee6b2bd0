/*
 * Base activity that gives screens a locale-adjusted context, edge-to-edge system bars whose icon
 * colors follow night mode, an insets listener on the content view, and teardown of banner and
 * native ads. The context is wrapped in attachBaseContext, and its configuration is completed in
 * applyOverrideConfiguration before onCreate runs. onCreate then sets the bar colors, and
 * setContentView adds the insets listener. Ads are attached through loadBanner or by assigning
 * nativeAd, and both are released in onDestroy before the superclass call.
 */
package app.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.actions.CallbackDispatcher
import app.ads.AdManager
import app.ads3.BannerView
import androidx.appcompat.app.AppCompatActivity
import app.math.MathUtils
import app.contract.PickImageContract
import app.locale.LocaleUtils
import app.insets.InsetsListener
import app.locale.PlatformApi
import androidx.core.view.WindowCompat
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var admobUtils: AdManager

    /**
     * Set by loadBanner and torn down in onDestroy; stays null when no banner was loaded.
     */
    private var bannerAdView: BannerView? = null

    /**
     * Once assigned, this activity owns it: onDestroy destroys it if it is non-null.
     */
    var nativeAd: NativeAd? = null

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(context))
        // An empty Configuration is passed so that the override below can fill it.
        // ContextThemeWrapper rejects an override once resources have been fetched, so this has to
        // happen here rather than in onCreate.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(configuration: Configuration?) {
        configuration?.apply {

            // The wrapped base configuration is copied first, so the MathUtils and locale changes
            // that follow are layered on top of it instead of being wiped by setTo.
            setTo(baseContext.resources.configuration)

            MathUtils.updateConfiguration(baseContext, this)
            setLocale(LocaleUtils.getLocale(baseContext))

        }
        // A null configuration skips the adjustments and reaches the superclass unchanged.
        super.applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default: translucent system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(2131099734)

        // Short edges cutout mode cho Android 9+
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            // The attributes are changed and then written back, because assigning
            // window.attributes is what pushes the change to the window.
            PlatformApi.setShortEdgesCutoutMode(lp)
            window.attributes = lp
        }

        // Apply icon color based on theme
        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // In night mode the light-bar appearance is turned off, so icons are drawn light on the
        // transparent bars; in day mode the icons are dark.
        WindowInsetsControllerCompat(window, window.decorView)
        .apply {

            isAppearanceLightStatusBars = !isDarkMode
            isAppearanceLightNavigationBars = !isDarkMode

        }
    }

    fun loadBanner(view: FrameLayout, adsId: String) {

        // The returned view is kept so that onDestroy can clear its children and destroy its ad.
        bannerAdView = AdManager.attachNativeAd(this, view, adsId)

    }

    override fun onDestroy() {

        // Inside run, this is the banner view, so removeAllViews clears its children. The ad is
        // detached from the view and destroyed only after the view work.
        bannerAdView?.run {

            val adView = bannerAdView!!.bannerAd

            bannerAdView!!.bannerAd = null

            removeAllViews()

            loadAd()
            updateSize()

            adView?.destroy()

        }

        nativeAd?.destroy()

        super.onDestroy()
    }

    /**
     * This is registered in a property initializer, which runs during construction, because the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    val startActivityForResult =
        registerForActivityResult(PickImageContract(4), CallbackDispatcher(2, this))

    /**
     * The default does nothing; subclasses override it to handle results.
     */
    open fun onActivityForResult(result: ActivityResult) {}


    override fun setContentView(view: View) {

        super.setContentView(view)

        // Only this View overload installs the listener; setContentView with a layout id goes
        // straight to the superclass. android.R.id.content exists once super.setContentView has
        // run, so the non-null assertion holds.
        if (shouldApplyInsets()) {

            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById<View>(android.R.id.content)!!,
                InsetsListener(27)
            )

        }

    }

    /**
     * isDark = true sets the light-status-bar appearance, meaning dark icons for a light bar;
     * false clears it. On API 30+ the mask argument limits the change to that one flag.
     */
    fun setStatusBarIconColor(isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            if (isDark) {
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                window.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {

            // Đặt màu icon status bar cho Android < 11
            window.decorView.systemUiVisibility = if (isDark) {
                // Below API 30 the whole flag word is assigned, so any other systemUiVisibility
                // bits are cleared.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                0
            }
        }

    }

    /**
     * The color is set on every API level. The icon tint follows through the insets controller on
     * API 30+ and through systemUiVisibility on API 26–29, and it is left unchanged below API 26.
     */
    fun setNavigationBarAppearance(
        color: Int,
        isLight: Boolean = true
    ) {
        // Đặt màu cho navigation bar
        window.navigationBarColor = color

        // Android 11+ = API 30. Android 8.0 = API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            val insetsController = window.insetsController

            insetsController?.run {

                if (isLight) {
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ (API 26+)
            window.decorView.apply {
                systemUiVisibility = if (isLight)
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else
                    0

            }
        }
    }

    /**
     * Returning false stops setContentView(View) from installing InsetsListener.
     */
    open fun shouldApplyInsets(): Boolean = true

    /**
     * Extras are copied into the intent only when a bundle is given.
     */
    fun start(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(requireContext(), clazz)

        if (bundle != null) {
            intent.putExtras(bundle)
        }

        startActivity(intent)
    }

    /**
     * Returns this activity itself, typed as BaseActivity.
     */
    fun requireContext(): BaseActivity = this

}
