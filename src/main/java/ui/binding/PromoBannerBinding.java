/*
 * Checks that a promo banner layout has its close button, logo and promo text, then returns a
 * binding that holds no views. A successful call only shows that the layout passed the check.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;
import com.android.launcher3.R;
import base.LayoutBinding;

public final class PromoBannerBinding implements LayoutBinding {

    /**
     * id names the lookup under way, so a failure at the logo step throws with the logo's resource
     * name. The casts throw ClassCastException if a child has another type.
     */
    public static PromoBannerBinding bind(View rootView) {
        int id = R.id.close_btn;
        if ((AppCompatImageView) Preconditions.findChildView(R.id.close_btn, rootView) != null) {
            id = R.id.logo;
            if ((AppCompatImageView) Preconditions.findChildView(R.id.logo, rootView) != null) {
                id = R.id.promo;
                if ((AppCompatTextView) Preconditions.findChildView(R.id.promo, rootView) != null) {
                    // Checks the root view type; the binding keeps no views.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new PromoBannerBinding();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
