/*
 * Handles a tap on one choice button of the clock widget settings screen, in one of two modes
 * fixed at construction. In theme mode it stores the option number as the widget's theme under
 * "theme_" plus the widget ID. Otherwise option 1 or 2 picks a colour resource, which is saved as
 * a hex string under the zone key in the given preference store, and any other option removes that
 * key before the widgets are refreshed. Both paths end by redrawing the activity's theme buttons
 * so the new choice shows.
 */
package app.talterel;

import android.view.View;

import app.math.ColorUtils;
import app.math.WidgetHostUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import com.android.launcher3.widget.HomeClockWidgetProvider;
import com.android.launcher3.widget.clock.TalteRelActivity;

import androidx.core.content.ContextCompat;

public final class ZoneThemeClickListener implements View.OnClickListener {
    public final boolean isThemeChoice;
    public final TalteRelActivity activity;
    public final int option;
    public final LauncherPrefsBase zoneStore;
    public final String zoneId;

    public ZoneThemeClickListener(boolean isThemeChoice, TalteRelActivity activity, int option, LauncherPrefsBase zoneStore, String zoneId) {
        this.isThemeChoice = isThemeChoice;
        this.activity = activity;
        this.option = option;
        this.zoneStore = zoneStore;
        this.zoneId = zoneId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isThemeChoice = this.isThemeChoice;
        TalteRelActivity activity = this.activity;
        int option = this.option;
        if (isThemeChoice) {
            int widgetId = activity.widgetId;
            activity.getSharedPreferences("clock_widget", 0).edit().putInt("theme_" + widgetId, option).apply();
            activity.populateThemeButtons();
            return;
        }
        // Read only so the class gets initialised.
        int activityState = TalteRelActivity.DEFAULT_THEME;
        String color;
        if (option != 1) {
            if (option != 2) {
                color = "";
            } else {
                color = ColorUtils.toHexString(ContextCompat.getColor(activity, 2131099839), true);
            }
        } else {
            color = ColorUtils.toHexString(ContextCompat.getColor(activity, 2131099840), true);
        }
        LauncherPrefs prefs = (LauncherPrefs) this.zoneStore;
        String zoneId = this.zoneId;
        // Any option other than 1 or 2 leaves the colour empty, which deletes the stored entry
        // instead of saving an empty string.
        if (color.length() == 0) {
            prefs.removePreference(zoneId);
        } else {
            prefs.putString2(zoneId, color);
        }
        // Read only so the class gets initialised.
        int providerState = HomeClockWidgetProvider.DEFAULT_VALUE;
        // The widgets are updated only after the preference is written, so they redraw with the
        // new colour.
        WidgetHostUtils.updateWidgets(activity);
        activity.populateThemeButtons();
    }
}
