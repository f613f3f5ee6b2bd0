/*
 * Bottom-sheet dialog that shows a promoted app's icon and title with two buttons. One button only
 * closes the sheet; the other closes it and opens the store listing for the stored package name.
 * The constructor only records the activity, image resource, title and package. The views are
 * looked up and wired in onCreate, so the view fields stay null until the dialog is first created,
 * and onClick depends on that wiring.
 */
package app.dialog2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public final class AppPromoDialog extends BottomSheetDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView installButton;
    public TextView dismissButton;
    public ImageView iconView;
    /**
     * Values fixed at construction and applied to the views in onCreate.
     */
    public final String title;
    public final FragmentActivity activity;
    public final int imageRes;
    public final String packageName;

    public AppPromoDialog(FragmentActivity activity, int imageRes, String title, String packageName) {
        super(activity);
        this.activity = activity;
        this.imageRes = imageRes;
        this.title = title;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 2131361987 is the id looked up for dismissButton and 2131362002 the one for
        // installButton; any other id falls through and does nothing.
        if (id != 2131361987) {
            if (id == 2131362002) {
                dismiss();
                String packageName = this.packageName;
                Context activity = this.activity;
                // Tries the market scheme first; if no installed app handles it, the catch retries
                // with the store's web page for the same package id so a browser can open it.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
            return;
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before super.onCreate and setContentView, because the platform rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Colour 0 is fully transparent, so only the layout's own background shows over the 0.85
        // dim.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.85f);
        setContentView(2131558518);
        setCanceledOnTouchOutside(true);

        this.titleView = (TextView) findViewById(com.android.launcher3.R.id.text_title);
        this.installButton = (TextView) findViewById(2131362002);
        this.dismissButton = (TextView) findViewById(2131361987);
        this.iconView = (ImageView) findViewById(2131362331);

        this.titleView.setText(this.title);

        // Glide is tied to the activity, so the load follows that activity's lifecycle rather than
        // the dialog's.
        com.bumptech.glide.Glide.with(this.activity).load(this.imageRes).into(this.iconView);

        this.installButton.setOnClickListener(this);
        this.dismissButton.setOnClickListener(this);
    }
}
