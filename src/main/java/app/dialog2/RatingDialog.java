/*
 * Alert dialog docked at the bottom of the screen that collects a star rating and then sends the
 * user either to the store listing or to a feedback email. onCreate wires five star views, a
 * submit button that starts disabled, a later button and an optional don't-show-again box. onClick
 * handles the two buttons, saves the opt-out in launcher prefs and reports back through the
 * optional RatingListener. The rating field starts at 0, and only the submit path reads it.
 */
package app.dialog2;

import app.prefs.LauncherPrefs;

import app.dispatch.ThemeUtils;

import app.ui2.StepClickListener;

import androidx.preference.PreferenceManager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public final class RatingDialog extends AlertDialog implements View.OnClickListener {
    public TextView positiveButton;
    public TextView laterButton;
    public final Context context;
    /**
     * Controls whether the don't-show-again box is visible; the listener constructor always sets
     * it to false.
     */
    public final boolean showCheckbox;
    /**
     * Compared against 3 on submit, so a value of 4 or 5 goes to the store and anything up to 3
     * goes to feedback email.
     */
    public float rating;
    public CheckBox dontShowAgainBox;
    /**
     * Optional; when non-null its callbacks fire after dismissal, and onCreate relabels the later
     * button.
     */
    public RatingListener listener;

    public RatingDialog(Context context, boolean showCheckbox) {
        super(context);
        this.context = context;
        this.showCheckbox = showCheckbox;
        this.rating = 0.0f;
    }

    /**
     * Dims the submit button to 40% opacity as well as disabling it, so the state is visible.
     * Callers must wait until onCreate has found the button, since positiveButton is null before
     * then.
     */
    public final void setPositiveEnabled(boolean enabled) {
        if (enabled) {
            this.positiveButton.setAlpha(1f);
            this.positiveButton.setEnabled(true);
        } else {
            this.positiveButton.setAlpha(0.4f);
            this.positiveButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        RatingListener listener = this.listener;
        // Later button: the opt-out is saved before dismissing, then onLater runs.
        if (id == 2131361997) {
            if (this.dontShowAgainBox.isChecked()) {
                ((LauncherPrefs) ThemeUtils.getPrefs(getContext().getApplicationContext())).putBoolean2("dont_show_rate_again", true);
            }
            dismiss();
            if (listener != null) {
                listener.onLater();
            }
        } else if (id == 2131362006) {
            dismiss();
            if (this.dontShowAgainBox.isChecked()) {
                ((LauncherPrefs) ThemeUtils.getPrefs(getContext().getApplicationContext())).putBoolean2("dont_show_rate_again", true);
            }
            float rating = this.rating;
            Context context = this.context;
            // For example, a rating of 4.0 takes the store branch, while 3.0 or the initial 0.0
            // takes the email branch.
            if (rating > 3.0f) {
                Intrinsics.checkNotNull(context, "context");
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                sharedPreferences.getInt("com.android.launcher3.THEME", 0);
                sharedPreferences.getInt("com.android.launcher3.FORCE_DAY_NIGHT",
                        (context.getResources().getConfiguration().uiMode & 48) == 32 ? 2 : 1);
                sharedPreferences.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true);
                sharedPreferences.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true);
                sharedPreferences.getBoolean("com.android.launcher3.SHOW_RATE", false);
                sharedPreferences.getBoolean("com.android.launcher3.RATE_USER_DONE", false);
                sharedPreferences.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L);
                sharedPreferences.getString("com.android.launcher3.KEY_WIDGET_ITEM", null);
                // Marks the user as having rated before leaving for the store.
                sharedPreferences.edit().putBoolean("com.android.launcher3.RATE_USER_DONE", true).apply();
                String packageName = context.getPackageName();
                // Same store fallback as elsewhere: market scheme first, then the web page if no
                // app handles it.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                // SENDTO with a mailto URI limits the chooser to mail apps; NEW_TASK is added
                // because context may not be an activity.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "support@mail.example", null));
                intent.putExtra("android.intent.extra.EMAIL", "support@mail.example");
                intent.putExtra("android.intent.extra.SUBJECT", "[Example_App] App feedback");
                intent.putExtra("android.intent.extra.TEXT", "");
                context.startActivity(Intent.createChooser(intent, "Send mail to Example App Team").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // Runs after either branch, once the outgoing intent has been started.
            if (listener != null) {
                listener.onRateSubmitted();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature and the transparent background are set before super.onCreate, while
        // the window is still being configured.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(bundle);
        setContentView(2131558535);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the content's height,
        // held at the bottom edge.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0.3f);
        dialogWindow.getAttributes().windowAnimations = 2132082994;

        this.positiveButton = (TextView) findViewById(2131362006);
        this.laterButton = (TextView) findViewById(2131361997);
        this.positiveButton.setOnClickListener(this);
        this.laterButton.setOnClickListener(this);
        // Submit starts disabled; only a later call to setPositiveEnabled(true) makes it
        // clickable.
        setPositiveEnabled(false);

        ImageView[] views = new ImageView[5];
        views[0] = findViewById(2131362823);
        views[1] = findViewById(2131362824);
        views[2] = findViewById(2131362825);
        views[3] = findViewById(2131362826);
        views[4] = findViewById(2131362827);
        // Each star gets a listener built with this dialog, its 1-based position from 1 to 5 and
        // the whole star array.
        for (int index = 0; index < 5; index++) {
            int starIndex = index;
            views[index].setOnClickListener(new StepClickListener(this, starIndex + 1, views, 1));
        }
        this.dontShowAgainBox = findViewById(2131362033);
        // GONE rather than INVISIBLE, so the hidden box takes no space.
        this.dontShowAgainBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // Only the listener constructor sets listener before onCreate runs, unless the public
        // field was assigned directly.
        if (this.listener != null) {
            this.laterButton.setText(this.context.getString(2132017749));
        }
    }

    /**
     * Variant for callers that want callbacks; the checkbox is always hidden here.
     */
    public RatingDialog(AppCompatActivity activity, RatingListener listener) {
        super(activity);
        this.context = activity;
        this.showCheckbox = false;
        this.rating = 0.0f;
        this.listener = listener;
    }
}
