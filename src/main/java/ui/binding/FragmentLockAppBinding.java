package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.LockAppBindingFunction;
import base.LayoutBinding;

/**
 * Views of the lock-apps screen (fragment_lock_app): the toolbar, the app list with its search
 * field, the loading spinner and the container of the passcode pad.
 */
public final class FragmentLockAppBinding implements LayoutBinding {
    public final LinearLayout root;
    public final LinearLayout appListContainer;
    public final ProgressBar loadingView;
    public final FrameLayout passcodeContainer;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ListFooterBinding toolbar;

    public FragmentLockAppBinding(LinearLayout root, LinearLayout appListContainer, ProgressBar loadingView,
            FrameLayout passcodeContainer, RecyclerView recyclerView, EditText searchInput, ListFooterBinding toolbar) {
        this.root = root;
        this.appListContainer = appListContainer;
        this.loadingView = loadingView;
        this.passcodeContainer = passcodeContainer;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    /** Finds the views through LockAppBindingFunction, which throws on the first one missing. */
    public static FragmentLockAppBinding bind(View rootView) {
        return (FragmentLockAppBinding) LockAppBindingFunction.BIND.invoke(rootView);
    }
}
