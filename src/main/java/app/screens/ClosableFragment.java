package app.screens;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen that its close control (ViewClickHandler kind 5) shuts: the flag is cleared, then the
 * host activity finishes. app.ui2.ConfirmDialogFragment is one.
 */
public interface ClosableFragment {
    boolean isActive();

    void setActive(boolean active);

    FragmentActivity getActivity();
}
