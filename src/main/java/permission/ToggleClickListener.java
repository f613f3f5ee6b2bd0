/*
 * Click listener that flips one toggle on a PermissionScreenState. The toggle is picked by the
 * index given at construction, so one instance is needed per button.
 */
package permission;

import android.view.View;
import android.widget.ToggleButton;

import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;

import ui.binding.PermissionScreenState;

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
        // The index does not follow field names: 0 flips storageToggle, 1 flips
        // fourthPermissionToggle, 2 flips firstPermissionToggle and 3 flips
        // secondPermissionToggle. Any other value, negatives included, flips
        // thirdPermissionToggle. Each case inverts the current checked state.
        switch (buttonIndex) {
            case 0:
                int i = RequestPermissionActivity.REQUEST_CODE;
                ToggleButton firstToggle = state.storageToggle;
                firstToggle.setChecked(!firstToggle.isChecked());
                break;
            case 1:
                int j = RequestPermissionActivity.REQUEST_CODE;
                ToggleButton secondToggle = state.fourthPermissionToggle;
                secondToggle.setChecked(!secondToggle.isChecked());
                break;
            case 2:
                int k = RequestPermissionActivity.REQUEST_CODE;
                ToggleButton thirdToggle = state.firstPermissionToggle;
                thirdToggle.setChecked(!thirdToggle.isChecked());
                break;
            case 3:
                int l = RequestPermissionActivity.REQUEST_CODE;
                ToggleButton fourthToggle = state.secondPermissionToggle;
                fourthToggle.setChecked(!fourthToggle.isChecked());
                break;
            default:
                int m = RequestPermissionActivity.REQUEST_CODE;
                ToggleButton fifthToggle = state.thirdPermissionToggle;
                fifthToggle.setChecked(!fifthToggle.isChecked());
                break;
        }
    }
}
