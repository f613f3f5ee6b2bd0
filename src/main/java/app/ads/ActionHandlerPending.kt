/*
 * A function object that acts on its fixed target according to kind. Kind 18 clears the
 * blur-warning preference of a wallpaper activity when given true. Kind 21 selects a weather day.
 * Kind 22 derives a scrim view's color from a fraction. Kind 23 hands a native ad to a widget
 * settings activity. invoke casts both the target and the argument to the types its kind expects,
 * so a mismatched pair throws ClassCastException. Any other kind returns Unit and does nothing.
 */
package app.ads

import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import applock.PasscodeMode
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.applock.LockAppFragment
import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment
import com.android.launcher3.settings.ui.home.SettingHomeFragment
import com.android.launcher3.settings.ui.intro.IntroActivity
import com.android.launcher3.settings.ui.language.LanguageActivity
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity
import com.android.launcher3.settings.ui.theme.ThemeActivity
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import com.android.launcher3.weatherapp.WeatherDetailActivity
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity
import dialogs.DialogBuilder
import lockscreen.PasscodeDialog
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.onboarding.IntroAdFragment
import app.onboarding.IntroPageOneFragment
import app.onboarding.IntroPageThreeFragment
import app.dialogs.DialogHelper
import androidx.core.math.MathUtils
import widget.ScrimView
import java.security.SecureRandom

/**
 * Own cases of ActionHandler, moved out unchanged with the same kind numbers, whose classes or members
 * are not in the build yet (WallpaperActivity.settings, WeatherDetailActivity.selectDay, ScrimView,
 * WidgetSettingActivity.setNativeAd).
 */
class ActionHandlerPending : (Any?) -> Any? {
	val kind: Int
	val target: Any?

	constructor(
		host: FragmentActivity,
		adManager: AdManager,
	) {
		// This constructor always yields kind 0, which invoke does not handle, and it does not
		// store adManager.
		this.kind = 0
		this.target = host
	}

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Only kind 21 returns a computed result; every other path returns Unit.
	 */
	override fun invoke(value: Any?): Any? {
		when (this.kind) {
			18 -> {
				// Only true clears the preference; false leaves it as stored, and a null value
				// throws on the cast.
				if (value as Boolean) {
					(this.target as WallpaperActivity).settings.prefs.edit()
						.putBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", false)
						.apply()
				}
				return Unit
			}
			21 -> {
				// The cast to Int? lets a null day through to selectDay.
				return WeatherDetailActivity.selectDay(this.target as WeatherDetailActivity, value as Int?)
			}
			22 -> {
				val fraction = value as Float
				val scrimView = this.target as ScrimView
				// Smoothstep of the fraction between 0.35 and 0.75
				val progress = MathUtils.clamp((fraction - 0.35f) / 0.4f, 0.0f, 1.0f)
				// eased is 3p² − 2p³; for example, a fraction of 0.55 gives progress 0.5 and eased
				// 0.5.
				val eased = (3.0f - progress * 2.0f) * (progress * progress)
				// gray falls from 255 at eased 0 to 0 at eased 1; eased 0.5 gives 127 after
				// truncation.
				val gray = ((1.0f - eased) * 255.0f).toInt()
				// Alpha runs from 35 (0.14·255) to 56 (0.22·255), so the scrim stays translucent;
				// eased 0.5 gives 45.
				scrimView.scrimColor = Color.argb(((eased * 0.08f + 0.14f) * 255.0f).toInt(), gray, gray, gray)
				val state = scrimView.state
				if (state != null) {
					val active = state.active
					// The listener fires only when the state's flag differs from the cached one,
					// so repeated calls with the same state don't notify again.
					if (active != scrimView.active) {
						scrimView.active = active
						scrimView.onActiveChanged?.invoke(active)
					}
				}
				val color = scrimView.scrimColor
				// Redraw only on a real change; for example, every fraction up to 0.35 yields the
				// same color, so only the first such call invalidates.
				if (color != scrimView.appliedColor) {
					scrimView.appliedColor = color
					scrimView.invalidate()
				}
				return Unit
			}
			23 -> {
				(this.target as WidgetSettingActivity).setNativeAd(value as NativeAd)
				return Unit
			}
		}
		return Unit
	}
}
