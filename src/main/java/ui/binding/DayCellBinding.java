package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.launcher3.R;
import com.android.launcher3.util.textview.TvRobotoMedium;

import app.helpers.Preconditions;
import base.LayoutBinding;

/**
 * One contact slot of the favourite-contacts card (included four times in its layout): the photo,
 * or the initials when there is none, above the name.
 */
public final class DayCellBinding implements LayoutBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final ImageView avatar;
    public final TvRobotoMedium initialsView;
    public final TvRobotoMedium nameView;

    public DayCellBinding(LinearLayout root, LinearLayout contentLayout, ImageView avatar, TvRobotoMedium initialsView,
            TvRobotoMedium nameView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.initialsView = initialsView;
        this.nameView = nameView;
    }

    /** Finds the slot's views under view, which must be the slot's root; a missing one throws. */
    public static DayCellBinding bind(View view) {
        int id = R.id.contact_cell_content;
        LinearLayout contentLayout = (LinearLayout) Preconditions.findChildViewById(id, view);
        if (contentLayout != null) {
            id = R.id.contact_cell_avatar;
            ImageView avatar = (ImageView) Preconditions.findChildViewById(id, view);
            if (avatar != null) {
                id = R.id.contact_cell_initials;
                TvRobotoMedium initialsView = (TvRobotoMedium) Preconditions.findChildViewById(id, view);
                if (initialsView != null) {
                    id = R.id.contact_cell_name;
                    TvRobotoMedium nameView = (TvRobotoMedium) Preconditions.findChildViewById(id, view);
                    if (nameView != null) {
                        return new DayCellBinding((LinearLayout) view, contentLayout, avatar, initialsView, nameView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
