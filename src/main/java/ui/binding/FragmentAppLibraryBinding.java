package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

/**
 * The views of the App Library settings screen (fragment_app_library), as BindFunction finds them:
 * the content under the header, the loading indicator, the ad card, the category list, the
 * show-App-Library switch (also read as showAppLibrarySwitch) in its row, and the header.
 */
public final class FragmentAppLibraryBinding implements LayoutBinding {
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressView;
    public final CardView adContainer;
    public final RecyclerView recyclerView;
    public final ToggleButton enableToggle;
    public final ToggleButton showAppLibrarySwitch;
    /** The row holding the switch; a tap on it flips the switch. */
    public final View enableRow;
    public final ListFooterBinding header;

    public FragmentAppLibraryBinding(ConstraintLayout contentLayout, ProgressBar progressView, CardView adContainer,
            RecyclerView recyclerView, ToggleButton enableToggle, ListFooterBinding header) {
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.enableToggle = enableToggle;
        this.showAppLibrarySwitch = enableToggle;
        this.enableRow = (View) enableToggle.getParent();
        this.header = header;
    }
}
