/*
 * Bundles many unrelated callbacks into one function object, where the int kind picks a branch of
 * invoke and target is cast to whatever that branch needs. Most kinds hand an incoming NativeAd to
 * a settings, intro or dialog screen. Kind 0 builds a NativeAdView from a layout, kinds 3 and 19
 * handle a typed passcode, kind 7 moves the intro on to the permission screen, and kind 14 formats
 * one collection element. A kind and target that don't match fail with ClassCastException only
 * when invoked, and a kind with no branch returns Unit without doing anything.
 */
package app.ads

import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import android.os.SystemClock
import android.util.Base64
import android.widget.Toast
import app.dialog.AlertDialogBuilder
import app.dialogs.DialogHelper
import app.settings.ui.PasscodeCompositionMode
import com.android.launcher3.settings.ui.applock.LockAppFragment
import lockscreen.PasscodeDialog
import java.security.SecureRandom
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.helpers.Preconditions
import com.android.launcher3.settings.ui.home.SettingHomeFragment
import com.android.launcher3.settings.ui.language.LanguageActivity
import app.onboarding.IntroPageThreeFragment
import app.onboarding.IntroPageOneFragment
import app.onboarding.IntroAdFragment
import app.ui2.ConfirmDialogFragment
import com.android.launcher3.settings.ui.theme.ThemeActivity
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity
import com.android.launcher3.settings.ui.intro.IntroActivity

/**
 * Every branch returns Unit except kind 0, which returns the populated ad view or throws, and kind
 * 14, which returns a string.
 */
class ActionHandler : (Any?) -> Any? {
	val kind: Int
	val target: Any?

	constructor(
		host: FragmentActivity,
		adManager: AdManager,
	) {
		// This form always builds kind 0, with the activity as target so its layoutInflater can
		// create the ad view.
		this.kind = 0
		this.target = host
	}

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	override fun invoke(value: Any?): Any? {
		when (this.kind) {
			0 -> {
				val ad = value as NativeAd
				val view = (this.target as FragmentActivity).layoutInflater.inflate(2131558450, null, false)
				// missingId is advanced just before each lookup, so a null lookup drops out of the
				// chain still holding that view's ID. For example, a missing headline leaves
				// 2131361902, and its resource name goes into the exception.
				var missingId = 2131361898
				val advertiserView = Preconditions.findChildViewById(2131361898, view) as AppCompatTextView?
				if (advertiserView != null) {
					missingId = 2131361899
					val iconView = Preconditions.findChildViewById(2131361899, view) as AppCompatImageView?
					if (iconView != null) {
						missingId = 2131361900
						val bodyView = Preconditions.findChildViewById(2131361900, view) as AppCompatTextView?
						if (bodyView != null) {
							missingId = 2131361901
							val callToActionView = Preconditions.findChildViewById(2131361901, view) as AppCompatTextView?
							if (callToActionView != null) {
								missingId = 2131361902
								val headlineView = Preconditions.findChildViewById(2131361902, view) as AppCompatTextView?
								if (headlineView != null) {
									missingId = 2131361903
									val mediaView = Preconditions.findChildViewById(2131361903, view) as MediaView?
									if (mediaView != null) {
										missingId = 2131361904
										val priceView = Preconditions.findChildViewById(2131361904, view) as AppCompatTextView?
										if (priceView != null) {
											missingId = 2131361905
											val ratingBar = Preconditions.findChildViewById(2131361905, view) as RatingBar?
											if (ratingBar != null) {
												missingId = 2131361906
												val storeView = Preconditions.findChildViewById(2131361906, view) as AppCompatTextView?
												if (storeView != null) {
													// All nine child views were found here, and the root
													// of the inflated layout must itself be a
													// NativeAdView or this cast throws.
													val adView = view as NativeAdView
													AdManager.populateNativeAdView(
														ad, adView, mediaView, headlineView, bodyView,
														callToActionView, iconView, priceView, ratingBar,
														storeView, advertiserView,
													)
													return adView
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only when a lookup failed; getResourceName turns the numeric ID into a
				// readable name for the message.
				val resourceName = view.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: $resourceName")
			}
			3 -> {
				val code = value as String
				val lockAppFragment = this.target as LockAppFragment
				val context = lockAppFragment.requireContext()
				// 0: first entry of a new passcode, 1: its confirmation, 2: check against the stored one
				val ordinal = lockAppFragment.mode.ordinal
				if (ordinal != 0) {
					var showIntro = true
					if (ordinal != 1) {
						if (ordinal != 2) {
							throw NoWhenBranchMatchedException()
						}
						if (DialogHelper.verifyPasscode(context, code)) {
							lockAppFragment.showAppList()
						} else {
							// Time left on the lockout is clamped at zero and then rounded up to
							// whole seconds: 1500 ms gives (1500+999)/1000 = 2, and exactly 1000
							// ms gives 1. With no lockout left the message is set to null.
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
									null
								},
							)
						}
					} else if (code == lockAppFragment.firstCode) {
						// The stored-hash check runs before the new hash is written below, so it
						// sees whether a passcode existed beforehand. The info dialog appears only
						// for a first-time setup that is neither a change nor a reset.
						if (DialogHelper.getPrefs(context).contains("passcode_hash") ||
							lockAppFragment.isChangingPasscode ||
							lockAppFragment.isResetting
						) {
							showIntro = false
						}
						// Each saved passcode gets a fresh 16-byte salt, stored as Base64 with
						// flag 2 (NO_WRAP) next to the hash from hashPasscode, and the
						// failed-attempt count goes back to 0.
						val salt = ByteArray(16)
						SecureRandom().nextBytes(salt)
						DialogHelper.getPrefs(context).edit()
							.putString("passcode_salt", Base64.encodeToString(salt, 2))
							.putString("passcode_hash", DialogHelper.hashPasscode(salt, code))
							.putInt("failed_attempts", 0)
							.apply()
						// isResetting is cleared on every successful confirm, while
						// isChangingPasscode is cleared only on the branch that reads it, which
						// also shows a short toast.
						lockAppFragment.isResetting = false
						if (lockAppFragment.isChangingPasscode) {
							lockAppFragment.isChangingPasscode = false
							Toast.makeText(context, 2132017238, 0).show()
						} else if (showIntro) {
							val builder = AlertDialogBuilder(context)
							builder.content =
								lockAppFragment.inflateInfoView(2132017227, 2132017224, 2132017225, 2132017226)
							builder.addButton(2132017234, 0, null)
							builder.show()
						}
						lockAppFragment.showAppList()
					} else {
						// The confirmation did not match firstCode, so entry restarts in CREATE
						// mode with an error string.
						lockAppFragment.showPasscode(PasscodeCompositionMode.CREATE, lockAppFragment.getString(2132017237), true)
					}
				} else {
					// The first entry is only kept in memory until the CONFIRM step compares
					// against it; nothing is saved yet.
					lockAppFragment.firstCode = code
					lockAppFragment.showPasscode(PasscodeCompositionMode.CONFIRM, null, false)
				}
				return Unit
			}
			19 -> {
				val code = value as String
				val dialog = this.target as PasscodeDialog
				val context = dialog.hostContext
				if (DialogHelper.verifyPasscode(context, code)) {
					// On success the dialog is hidden before onUnlocked runs.
					dialog.setShowing(false)
					dialog.onUnlocked.run()
				} else {
					// This is the same lockout countdown as in the LockAppFragment branch, but it
					// is shown on the dialog's passcodeView and formatted with the host context.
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
			// Kinds 1, 6, 15, 4, 17, 2, 20, 13, 16, 10, 11, 12 and 5 only forward the loaded
			// NativeAd to their screen, through a setter or a nativeAd property.
			1 -> {
				(this.target as AppLibrarySettingFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			6 -> {
				(this.target as SettingHomeFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			15 -> {
				(this.target as NotificationBadgeSettingsFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			4 -> {
				(this.target as DesktopSettingsFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			17 -> {
				(this.target as ThemeSettingsFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			2 -> {
				(this.target as AppsOptionsFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			20 -> {
				(this.target as WeatherSettingsFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			13 -> {
				(this.target as LanguageActivity).nativeAd = value as NativeAd
				return Unit
			}
			// The value is ignored here. Finishing IntroActivity after starting
			// RequestPermissionActivity removes the intro from the back stack.
			7 -> {
				val introActivity = this.target as IntroActivity
				introActivity.start(RequestPermissionActivity::class.java)
				introActivity.finish()
				return Unit
			}
			16 -> {
				(this.target as ThemeActivity).nativeAd = value as NativeAd
				return Unit
			}
			10 -> {
				(this.target as IntroPageOneFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			11 -> {
				(this.target as IntroPageThreeFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			12 -> {
				(this.target as IntroAdFragment).setNativeAd(value as NativeAd)
				return Unit
			}
			14 -> {
				// Formats one element for a collection's string form: the collection itself prints
				// as (this Collection) instead of recursing, and a null element prints as null.
				return if (value === (this.target as AbstractCollection<*>)) "(this Collection)" else value.toString()
			}
			5 -> {
				(this.target as ConfirmDialogFragment).nativeAd = value as NativeAd
				return Unit
			}
		}
		// Kinds with no branch end here with no effect.
		return Unit
	}
}
