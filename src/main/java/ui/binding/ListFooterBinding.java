/*
 * Binds three required children of a root view in a fixed order and throws, naming the first
 * missing id, when any lookup returns null.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.helpers.Preconditions;
import com.android.launcher3.R;
import base.LayoutBinding;

public final class ListFooterBinding implements LayoutBinding {
    /** The settings screens' toolbar: back button, title and the action on its right. */
    public final View backButton;
    public final AppCompatTextView title;
    public final View actionLayout;

    public ListFooterBinding(View backButton, AppCompatTextView title, View actionLayout) {
        this.backButton = backButton;
        this.title = title;
        this.actionLayout = actionLayout;
    }

    /**
     * id tracks the lookup under way, so after a failure it still holds that id, and
     * getResourceName turns it into the message text.
     */
    public static ListFooterBinding bind(View rootView) {
        int id = 2131361986;
        View container = Preconditions.findChildView(2131361986, rootView);
        if (container != null) {
            id = 2131362927;
            AppCompatTextView title = (AppCompatTextView) Preconditions.findChildView(2131362927, rootView);
            if (title != null) {
                // The third view, found under placeholder_text, is stored in actionLayout.
                id = R.id.placeholder_text;
                AppCompatTextView labelText = (AppCompatTextView) Preconditions.findChildView(R.id.placeholder_text, rootView);
                if (labelText != null) {
                    // The cast throws ClassCastException unless the root is a RelativeLayout, so a
                    // wrong root type fails here even when all children were found.
                    RelativeLayout root = (RelativeLayout) rootView;
                    return new ListFooterBinding(container, title, labelText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
