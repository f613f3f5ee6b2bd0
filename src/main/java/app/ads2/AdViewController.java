/*
 * Contract for building an AdView either alone or attached to a parent View and Activity, and for
 * passing touch events and exposing options, unit id and type.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import app.adview.AdOptions;
import app.adview.AdView;

public interface AdViewController {
    AdOptions getAdOptions();

    AdView createAdView(Context context);

    AdView createAdViewWithParent(Context context, String str, View view, Activity activity);

    void onTouch(MotionEvent motionEvent);

    String getAdUnitId();

    AdView createOverlayAdView(Context context, String str, View view, Activity activity);

    int getAdType();
}
