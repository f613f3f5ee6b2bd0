package permission;

import android.view.View;
import android.widget.ToggleButton;

import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;

import ui.binding.PermissionScreenState;

/**
 * One instance per toggle. buttonIndex 0 to 3 flips the first to fourth toggle; any other value,
 * negatives included, flips the fifth.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final PermissionScreenState permissionState;
    public final int buttonIndex;

    public ToggleClickListener(PermissionScreenState state, int index) {
        this.buttonIndex = index;
        this.permissionState = state;
    }

    @Override
    public final void onClick(View view) {
        PermissionScreenState state = this.permissionState;
        switch (buttonIndex) {
            case 0:
                int i = RequestPermissionActivity.requestCode;
                ToggleButton firstToggle = state.firstToggle;
                // Inverts the current state; setChecked also runs the toggle's checked-change
                // listener when the state changes.
                firstToggle.setChecked(!firstToggle.isChecked());
                break;
            case 1:
                int j = RequestPermissionActivity.requestCode;
                ToggleButton secondToggle = state.secondToggle;
                secondToggle.setChecked(!secondToggle.isChecked());
                break;
            case 2:
                int k = RequestPermissionActivity.requestCode;
                ToggleButton thirdToggle = state.thirdToggle;
                thirdToggle.setChecked(!thirdToggle.isChecked());
                break;
            case 3:
                int l = RequestPermissionActivity.requestCode;
                ToggleButton fourthToggle = state.fourthToggle;
                fourthToggle.setChecked(!fourthToggle.isChecked());
                break;
            default:
                int m = RequestPermissionActivity.requestCode;
                ToggleButton fifthToggle = state.fifthToggle;
                fifthToggle.setChecked(!fifthToggle.isChecked());
                break;
        }
    }
}
