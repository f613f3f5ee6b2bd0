/*
 * Click handler shared by the rating dialog's buttons, told apart by the action code given to the
 * constructor. The action 0 path reads launchCount and the lazily built preferences from the
 * owning RateDialogFragment, then either marks rating as done and opens the store listing or opens
 * an email chooser. All other codes write a remind-later timestamp. Both paths then finish the
 * host activity, so one click always ends the dialog's activity when one is attached.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.PreferencesHolder;
import app.util.DeviceStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RateButtonListener implements View.OnClickListener {
    public final int action;
    public final RateDialogFragment fragment;

    public RateButtonListener(RateDialogFragment rateDialogFragment, int action) {
        this.action = action;
        this.fragment = rateDialogFragment;
    }

    // Action 0 rates the app (store page for high ratings, feedback mail otherwise); any other action postpones the reminder.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateDialogFragment rateDialogFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The comparison is strict: a launchCount of 4 or more goes to the store with the
                // done flag saved first, while 3 or less goes to the feedback mail and leaves the
                // flag unset.
                if (rateDialogFragment.launchCount > 3) {
                    ((PreferencesHolder) rateDialogFragment.preferences.getValue()).sharedPreferences.edit().putBoolean("com.android.launcher3.RATE_USER_DONE", true).apply();
                    int unset = DeviceStatus.UNSET;
                    Context context = rateDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The package name comes from the fragment's context and is appended to both
                    // the market URI and the web URI below.
                    String packageName = rateDialogFragment.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // The market: scheme needs an installed store app; when no activity handles
                    // it, the catch retries with the web listing URL for the same package.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                    } catch (ActivityNotFoundException unused) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                    }
                } else {
                    int unset2 = DeviceStatus.UNSET;
                    Context context2 = rateDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                    // SENDTO with a bare mailto: URI restricts the chooser to mail apps, while
                    // recipient, subject and a starter body travel as extras.
                    Intent putExtra = new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:")).putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"}).putExtra("android.intent.extra.SUBJECT", "[Launcher iOS] ".concat("Feedback")).putExtra("android.intent.extra.TEXT", "Content: ");
                    try {
                        // If no mail app can take the chooser, the exception is only logged and
                        // control still falls through to finish the activity.
                        context2.startActivity(Intent.createChooser(putExtra, "Support via email..."));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after either branch of action 0, so the activity closes whether the
                // store, the mail chooser or nothing was shown.
                Activity activity = rateDialogFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                KProperty[] properties = RateDialogFragment.propertyDelegates;
                // Every action other than 0 lands here and stores the click time in milliseconds
                // under the remind-later key, leaving the done flag untouched.
                PreferencesHolder preferencesHolder = (PreferencesHolder) rateDialogFragment.preferences.getValue();
                long currentTimeMillis = DeviceStatus.currentTimeMillis();
                preferencesHolder.sharedPreferences.edit().putLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", currentTimeMillis).apply();
                Activity activity2 = rateDialogFragment.getActivity();
                // As in action 0, a detached fragment yields a null activity and the finish is
                // simply skipped.
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
