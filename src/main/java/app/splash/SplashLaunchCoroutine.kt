/*
 * Waits for the app to start and then, if the splash screen is still alive, asks the app's ad
 * manager to show an ad with an adapter wrapping a deferred action for activityClass.
 */
package app.splash

import app.ads.DeferredAction
import app.profileinstaller.ProfileInstallerAdapter
import com.android.launcher3.App
import com.android.launcher3.settings.ui.splash.SplashView

suspend fun SplashLaunchCoroutine(splashView: SplashView, activityClass: Class<*>) {
    SplashView.waitForAppStart(splashView)

    if (splashView.isFinishing || splashView.isDestroyed) return

    val alternativeAction = DeferredAction(splashView, 4, activityClass)
    val app = splashView.application as App

    val adapter = ProfileInstallerAdapter(20, alternativeAction)

    val adManager = app.adManager
    // With no ad manager, nothing is shown here.
    adManager?.showAdIfAvailable(splashView, adapter)
}
