/*
 * Checks a header layout by finding three required children in order: the title, the first score
 * view and the second score view. It keeps only the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.Preconditions;
import com.android.launcher3.R;
import base.LayoutBinding;

public final class HeaderLayoutBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public HeaderLayoutBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    /**
     * id moves forward before each lookup, so the throw names the first missing child. For
     * example, with layout_title found but score_value1 missing, the message ends with the
     * resource name of score_value1. The final cast throws ClassCastException when the root is not
     * a ConstraintLayout.
     */
    public static HeaderLayoutBinding bind(View rootView) {
        int id = R.id.layout_title;
        if (Preconditions.findChildView(R.id.layout_title, rootView) != null) {
            id = R.id.score_value1;
            if ((AppCompatImageView) Preconditions.findChildView(R.id.score_value1, rootView) != null) {
                id = R.id.score_value2;
                if ((AppCompatTextView) Preconditions.findChildView(R.id.score_value2, rootView) != null) {
                    return new HeaderLayoutBinding((ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
