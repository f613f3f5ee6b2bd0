/*
 * Holds a screen made of a notification toggle, a settings row, an ad card and a nested header
 * binding on a constraint root, all passed in through the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class ToggleCardBinding implements LayoutBinding {
    public final CardView adContainer;
    /**
     * A ListFooterBinding used as the header, holding its back button, title and action view.
     */
    public final ListFooterBinding header;
    public final ConstraintLayout rootView;

    public final ToggleButton notificationToggle;
    public final View settingsRow;

    public ToggleCardBinding(
            ConstraintLayout root,
            CardView card,
            ToggleButton toggle,
            ListFooterBinding footer,
            View settingsRow
    ) {
        this.rootView = root;
        this.adContainer = card;
        this.notificationToggle = toggle;
        this.header = footer;
        this.settingsRow = settingsRow;
    }

}
