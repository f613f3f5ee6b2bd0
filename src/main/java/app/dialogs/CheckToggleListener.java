/*
 * Flips the checkbox of a settings row when the row is clicked. Both kinds behave the same way.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import ui.binding.SettingsItemBinding;

public final class CheckToggleListener implements View.OnClickListener {
    public final int kind;
    public final SettingsItemBinding holder;

    public CheckToggleListener(SettingsItemBinding settingsItemBinding, int i) {
        this.kind = i;
        this.holder = settingsItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SettingsItemBinding settingsItemBinding = this.holder;
        switch (i) {
            case 0:
                CompoundButton checkBox = settingsItemBinding.checkBox;
                // setChecked fires the button's checked-change listener when the state changes.
                // Code that watches the checkbox therefore reacts to row clicks as well as direct
                // taps.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            default:
                CompoundButton checkBox2 = settingsItemBinding.checkBox;
                checkBox2.setChecked(!checkBox2.isChecked());
                return;
        }
    }
}
