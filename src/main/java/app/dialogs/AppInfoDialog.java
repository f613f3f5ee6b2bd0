/*
 * Builds a bottom sheet that shows an app's image, label and description. Tapping the arrow button
 * closes the sheet, and tapping the label, image or circle opens the app's store listing. The
 * constructor inflates the layout, checks that every required child view exists, binds the content
 * and wires the clicks through MarketLinkAction. It then registers BottomSheetShowListener, which
 * styles the sheet once it is on screen. The context and package name are kept in fields so those
 * helpers can read them later.
 */
package app.dialogs;

import app.helpers.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui5.ViewAnimations;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.launcher3.R;

import java.util.List;

public final class AppInfoDialog extends BottomSheetDialog {
    public final Context context;
    public final String packageName;

    /**
     * imageId is loaded through Glide into the main icon. fallbackResId is set directly on the
     * circle image view.
     */
    public AppInfoDialog(Context context, int imageId, String packageName, String label, String description, int fallbackResId) {
        super(context);
        this.context = context;
        this.packageName = packageName;

        // The layout is inflated with no parent and not attached, because setContentView below
        // adds it to the dialog.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_app_info, null, false);
        // id is updated before each lookup so that, if a lookup returns null, the exception below
        // names the view that was missing. For example, a missing widget_name makes the message
        // end with that resource's name.
        int id = R.id.bg_favorite_circle;
        ImageView imageView = (ImageView) Preconditions.findChildViewById(R.id.bg_favorite_circle, inflate);
        if (imageView != null) {
            id = R.id.container;
            LinearLayout linearLayout = (LinearLayout) Preconditions.findChildViewById(R.id.container, inflate);
            if (linearLayout != null) {
                id = R.id.iv_arrow_right;
                ImageButton imageButton = (ImageButton) Preconditions.findChildViewById(R.id.iv_arrow_right, inflate);
                if (imageButton != null) {
                    id = R.id.tv_label;
                    TextView textView = (TextView) Preconditions.findChildViewById(R.id.tv_label, inflate);
                    if (textView != null) {
                        id = R.id.weather_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) Preconditions.findChildViewById(R.id.weather_icon, inflate);
                        if (appCompatImageView != null) {
                            id = R.id.widget_name;
                            TextView textView2 = (TextView) Preconditions.findChildViewById(R.id.widget_name, inflate);
                            if (textView2 != null) {
                                id = R.id.widget_summary;
                                TextView textView3 = (TextView) Preconditions.findChildViewById(R.id.widget_summary, inflate);
                                if (textView3 != null) {
                                    // The root of the inflated layout is cast to FrameLayout, so
                                    // the layout's root element must be a FrameLayout or a frame
                                    // subclass.
                                    setContentView((FrameLayout) inflate);
                                    textView3.setText(description);
                                    textView2.setText(label);
                                    imageView.setImageResource(fallbackResId);
                                    // Glide is given the Integer resource id as its model, and
                                    // loads it asynchronously into the image view.
                                    com.bumptech.glide.Glide.with(context).load(Integer.valueOf(imageId)).into(appCompatImageView);
                                    // Kind 0 of MarketLinkAction only dismisses the sheet.
                                    ViewAnimations.setOnClickAction(imageButton, new MarketLinkAction(this, 0));
                                    // Kind 1 opens the store listing for packageName and then
                                    // dismisses. The same action is attached to all three of these
                                    // views.
                                    for (View view : (List<View>) CollectionsKt.listOf(new View[]{textView, appCompatImageView, imageView})) {
                                        ViewAnimations.setOnClickAction(view, new MarketLinkAction(this, 1));
                                    }

                                    Window window = getWindow();
                                    if (window != null) {
                                        // Dim 30%
                                        window.setDimAmount(0.3f);
                                    }

                                    // Kind 0 makes the listener treat this dialog as an
                                    // AppInfoDialog when the sheet is shown.
                                    setOnShowListener(new BottomSheetShowListener(this, 0));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
