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
import app.ui2.ConfirmDialogFragment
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
 * Own cases of ActionHandler, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (the settings fragments and activities that show a native ad,
 * LockAppFragment, IntroActivity, PasscodeDialog, WeatherDetailActivity, ScrimView).
 */
class ActionHandlerPending : (Any?) -> Any? {
	val kind: Int
	val target: Any?

	constructor(
		host: FragmentActivity,
		adManager: AdManager,
	) {
		this.kind = 0
		this.target = host
	}

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	override fun invoke(value: Any?): Any? {
		when (this.kind) {
			1 -> {
				(this.target as AppLibrarySettingFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			3 -> {
				val code = value as String
				val lockAppFragment = this.target as LockAppFragment
				val context = lockAppFragment.requireContext()
				// 0: first entry of a new passcode, 1: its confirmation, 2: check against the stored one
				val ordinal = lockAppFragment.mode.ordinal
				// Ordinal 0 stores the code and asks for it again. Ordinal 1 compares it with that
				// first code. Ordinal 2 checks it against the stored hash.
				if (ordinal != 0) {
					var showIntro = true
					if (ordinal != 1) {
						if (ordinal != 2) {
							throw NoWhenBranchMatchedException()
						}
						if (DialogHelper.verifyPasscode(context, code)) {
							lockAppFragment.showAppList()
						} else {
							// Negative values mean no lockout is active and are clamped to 0.
							var remaining: Long = DialogHelper.lockedUntil -
									SystemClock.elapsedRealtime()
							if (remaining < 0L) {
								remaining = 0L
							}
							lockAppFragment.passcode.setMessage(
								if (remaining > 0L) {
									lockAppFragment.getString(
										2132017245,
										(remaining + 999L) / 1000L,
									)
								} else {
									// A null message clears any lockout text once the lockout has
									// expired.
									null
								},
							)
						}
					} else if (code == lockAppFragment.firstCode) {
						// This check runs before the new hash is written. Otherwise first-time
						// setup would always look like an existing passcode.
						if (DialogHelper.getPrefs(context).contains("passcode_hash") ||
							lockAppFragment.isChangingPasscode ||
							lockAppFragment.isResetting
						) {
							showIntro = false
						}
						// A fresh 16-byte salt is drawn on every save, so the same code yields a
						// different stored hash each time.
						val salt = ByteArray(16)
						SecureRandom().nextBytes(salt)
						DialogHelper.getPrefs(context).edit()
							.putString("passcode_salt", Base64.encodeToString(salt, 2))
							.putString("passcode_hash", DialogHelper.hashPasscode(salt, code))
							.putInt("failed_attempts", 0)
							.apply()
						lockAppFragment.isResetting = false
						if (lockAppFragment.isChangingPasscode) {
							lockAppFragment.isChangingPasscode = false
							Toast.makeText(context, 2132017238, 0).show()
						} else if (showIntro) {
							val builder = DialogBuilder(context)
							builder.message =
								lockAppFragment.buildMessage(2132017227, 2132017224, 2132017225, 2132017226)
							builder.addButton(2132017234, 0, null)
							builder.show()
						}
						lockAppFragment.showAppList()
					} else {
						// On a mismatch the flow restarts at the first entry and shows an error
						// message.
						lockAppFragment.showPasscode(PasscodeMode.CREATE, lockAppFragment.getString(2132017237), true)
					}
				} else {
					lockAppFragment.firstCode = code
					lockAppFragment.showPasscode(PasscodeMode.CONFIRM, null, false)
				}
				return Unit
			}
			5 -> {
				(this.target as ConfirmDialogFragment).nativeAd = value as NativeAd
				return Unit
			}
				return Unit
			}
				return Unit
			}
			18 -> {
				// The warning flag is cleared only on true. False leaves the stored preference
				// unchanged.
				if (value as Boolean) {
					(this.target as WallpaperActivity).settings.prefs.edit()
						.putBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", false)
						.apply()
				}
				return Unit
			}
			19 -> {
				val code = value as String
				val dialog = this.target as PasscodeDialog
				val context = dialog.hostContext
				if (DialogHelper.verifyPasscode(context, code)) {
					// The dialog is hidden before onUnlocked runs.
					dialog.setShowing(false)
					dialog.onUnlocked.run()
				} else {
					// This uses the same lockout countdown as passcode checking: clamped at 0 and
					// rounded up to seconds.
					var remaining: Long = DialogHelper.lockedUntil -
							SystemClock.elapsedRealtime()
					if (remaining < 0L) {
						remaining = 0L
					}
					val message = if (remaining > 0L) {
						context.getString(
							2132017245,
							(remaining + 999L) / 1000L,
						)
					} else {
						null
					}
					dialog.passcodeView.setMessage(message)
				}
				return Unit
			}
			21 -> {
				return WeatherDetailActivity.selectDay(this.target as WeatherDetailActivity, value as Int?)
			}
			22 -> {
				val fraction = value as Float
				val scrimView = this.target as ScrimView
				// Smoothstep of the fraction between 0.35 and 0.75
				val progress = MathUtils.clamp((fraction - 0.35f) / 0.4f, 0.0f, 1.0f)
				// For example, fraction 0.55 gives progress 0.5, eased 0.5 and gray 127.
				val eased = (3.0f - progress * 2.0f) * (progress * progress)
				val gray = ((1.0f - eased) * 255.0f).toInt()
				// Alpha runs from 35 when fraction is 0.35 or less to 56 when fraction is 0.75 or
				// more.
				scrimView.scrimColor = Color.argb(((eased * 0.08f + 0.14f) * 255.0f).toInt(), gray, gray, gray)
				val state = scrimView.state
				if (state != null) {
					val active = state.active
					// onActiveChanged fires only on a transition, not on every frame.
					if (active != scrimView.active) {
						scrimView.active = active
						scrimView.onActiveChanged?.invoke(active)
					}
				}
				val color = scrimView.scrimColor
				// The view is redrawn only when the computed color actually differs from the
				// applied one.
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
