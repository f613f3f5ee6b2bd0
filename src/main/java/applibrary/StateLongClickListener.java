/*
 * Long-click command that casts target to SideSheetBehavior and calls its w method with the stored
 * state. It returns true so the long click counts as handled; target must be a SideSheetBehavior
 * or the cast throws.
 */
package applibrary;

import commands.ViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateLongClickListener implements ViewCommand {
    public final Object target;
    public final int state;

    public StateLongClickListener(int state, Object target) {
        this.target = target;
        this.state = state;
    }

    @Override
    public boolean onLongClick(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
        sideSheetBehavior.w(state);
        return true;
    }
}
