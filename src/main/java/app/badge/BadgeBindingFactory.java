/*
 * Builds the notification badge screen's binding from an inflated view. It looks up four required
 * children in a fixed order and passes them, with the root cast to ConstraintLayout, to
 * ToggleCardBinding. INSTANCE is the single stateless binder, used as a view-to-binding function.
 */
package app.badge;

import android.view.View;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListFooterBinding;
import ui.binding.ToggleCardBinding;

/**
 * Binds the notification badge settings screen's view (fragment_settings_ios_notification) to a
 * ToggleCardBinding; a missing view throws with its resource name, like the other binders.
 */
public final class BadgeBindingFactory implements Function1<View, ToggleCardBinding> {
    public static final BadgeBindingFactory INSTANCE = new BadgeBindingFactory();

    @Override
    public ToggleCardBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // id always holds the view currently being looked up, so when a lookup returns null, the
        // exception below names that first missing view.
        int id = R.id.notification_ad;
        CardView adContainer = (CardView) Preconditions.findChildViewById(id, p0);
        if (adContainer != null) {
            id = R.id.notification_toggle;
            ToggleButton toggle = (ToggleButton) Preconditions.findChildViewById(id, p0);
            if (toggle != null) {
                id = R.id.notification_settings_row;
                View settingsRow = Preconditions.findChildViewById(id, p0);
                if (settingsRow != null) {
                    // The header is found by a raw resource number, and its view is wrapped by
                    // ListFooterBinding.bind before it goes into the binding.
                    id = 2131362939;
                    View header = Preconditions.findChildViewById(id, p0);
                    if (header != null) {
                        return new ToggleCardBinding((ConstraintLayout) p0, adContainer, toggle, ListFooterBinding.bind(header), settingsRow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(p0.getResources().getResourceName(id)));
    }
}
