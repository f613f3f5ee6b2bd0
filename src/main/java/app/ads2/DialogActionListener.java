/*
 * Dialog click listener that does one of two things, picked by the constructor that built it. The
 * constructor taking an mz1 host makes clicks launch an lz1 coroutine task on the host's d scope.
 * The constructor taking two Long times makes clicks build a calendar edit intent and hand it to
 * the given mx1's c launcher.
 */
package app.ads2;

import dramerex.lz1;
import dramerex.mx1;
import dramerex.mz1;
import dramerex.r31;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import app.async.CoroutineBuilders;
import app.runtime.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the coroutine branch and 1 the calendar branch; onClick treats any value other
     * than 0 as calendar.
     */
    public final int kind;
    /**
     * The three Object fields change type with kind: kind 0 holds mz1, Activity and r31, and kind
     * 1 holds the begin Long, the end Long and mx1.
     */
    public final Object hostOrBeginTime;
    public final String title;
    public final String location;
    public final String description;
    public final Object activityOrEndTime;
    public final Object dataOrLauncher;

    /**
     * Either time may be null; a null time is left out of the intent.
     */
    public DialogActionListener(String title, String location, String description, Long l, Long l2, mx1 intentLauncher) {
        this.kind = 1;
        this.title = title;
        this.location = location;
        this.description = description;
        this.hostOrBeginTime = l;
        this.activityOrEndTime = l2;
        this.dataOrLauncher = intentLauncher;
    }

    public DialogActionListener(mz1 adDialogHost, String str, String str2, String str3, Activity activity, r31 adDialogData) {
        this.kind = 0;
        this.hostOrBeginTime = adDialogHost;
        this.title = str;
        this.location = str2;
        this.description = str3;
        this.activityOrEndTime = activity;
        this.dataOrLauncher = adDialogData;
    }

    /**
     * The button index is not read, so every button wired to this listener acts the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i9) {
        switch (this.kind) {
            case 0:
                mz1 adDialogHost = (mz1) this.hostOrBeginTime;
                String str = this.title;
                String str2 = this.location;
                Activity activity = (Activity) this.activityOrEndTime;
                r31 adDialogData = (r31) this.dataOrLauncher;
                String str3 = this.description;
                // lz1 receives its arguments in the order host, title, data, location,
                // description, activity, which is not the field order.
                CoroutineBuilders.launch(adDialogHost.d, null, null, new lz1(adDialogHost, str, adDialogData, str2, str3, activity, null), 3);
                return;
            default:
                Intent data = new Intent("android.intent.action.EDIT").setData(CalendarContract.Events.CONTENT_URI);
                Intrinsics.checkNotNullExpressionValue(data, "setData(...)");
                data.putExtra("title", this.title);
                data.putExtra("eventLocation", this.location);
                data.putExtra("description", this.description);
                Long l = (Long) this.hostOrBeginTime;
                if (l != null) {
                    data.putExtra("beginTime", l.longValue());
                }
                Long l4 = (Long) this.activityOrEndTime;
                if (l4 != null) {
                    data.putExtra("endTime", l4.longValue());
                }
                // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags
                // already on the intent.
                data.setFlags(268435456);
                ((mx1) this.dataOrLauncher).c.a(data);
                return;
        }
    }
}
