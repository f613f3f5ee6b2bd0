/*
 * Hosts the home settings screen as an activity wired to a Hilt activity component. The component
 * manager is built lazily and thread-safely, and an injector listener is registered at
 * construction so it runs once a context is available. onCreate does the base creation and
 * saved-state setup, shows the bound root view, then adjusts the hide-navigation-bar preference.
 * The navigation listener is attached to the nav host's controller only between onResume and
 * onPause.
 */
package com.android.launcher3.settings.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.activity.BaseActivity
import app.dispatch.ThemeUtils
import app.prefs.LauncherPrefs
import app.settings.wiring.ActivityInjector
import app.settings.wiring.NavigationLogger
import app.settings.wiring.ViewBindingFactory
import com.android.launcher3.R
import ui.binding.EmptyRootBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class HomeSettingActivity : BaseActivity(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = componentManager().generatedComponent()
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false
    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }
    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each building a manager. The final !!
     * holds because the field is never set back to null here.
     */
    fun componentManager(): ActivityComponentManager {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return cachedComponentManager!!
    }

    /**
     * NONE mode does no locking, which fits because the only shown read is in onCreate on the main
     * thread.
     */
    private val bindingLazy: Lazy<EmptyRootBinding> = lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this, 0) as () -> EmptyRootBinding)
    private var viewModelHolder: SavedStateHandleHolder? = null
    private val navListener = NavigationLogger()

    fun performCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hands the default creation extras to the saved-state holder when it has none yet.
        if (application is GeneratedComponentManager<*>) {
            // Kept in a field so onDestroy clears the same holder that was set up here.
            val holder = componentManager().savedStateHandleHolder
            this.viewModelHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        performCreate(bundle)
        setContentView(bindingLazy.value.root)
        val prefs = ThemeUtils.getPrefs(requireContext())

        // On a non-tablet, a set hide flag is turned off and onCreate stops there; for example, a
        // phone with the flag true ends with it false. On a tablet with a dark theme the flag is
        // forced to true instead, and any other case leaves it unchanged.
        if (!ThemeUtils.isTablet(resources)) {
            val launcherPrefs = prefs as LauncherPrefs
            if (launcherPrefs.isHideNavigationBar()) {
                launcherPrefs.setHideNavigationBar(false)
                return
            }
        }

        if (ThemeUtils.isTablet(resources) && ThemeUtils.isDarkTheme(requireContext())) {
            (prefs as LauncherPrefs).setHideNavigationBar(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    override fun onPause() {
        super.onPause()
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the listener is attached only while the activity is resumed. The
        // cast throws if navHostFragment is absent or is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(navListener)
    }

    companion object {
        /** Read by NavigationLogger. */
        @JvmField
        val ZERO = 0
    }
}
