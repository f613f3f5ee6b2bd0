package app.net;

import android.app.Activity;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gates every interstitial show on the daily counter that InterstitialAdListener keeps in the
 * "interstitial_cap" prefs.
 */
public final class HttpHeaderParser {
    /** Interstitials allowed per calendar day. */
    public static final int DAILY_CAP = 10;

    public static boolean canShowAds(Activity activity) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("interstitial_cap", 0);
        // Same day key as the writer, so the count restarts each day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(prefs.getString("day", null))) {
            return true;
        }
        return prefs.getInt("count", 0) < DAILY_CAP;
    }
}
