/*
 * Shows the setup-wizard step where the user picks which permission groups to grant, with one row
 * and one toggle per group, and turns the choice into a runtime permission request. onCreateView
 * wires each row and the next button to onClick. Tapping a row flips its toggle, and next builds
 * the permission list through the helper's SetupWizardActivity. Only permissions not yet granted
 * are requested, under request code 100; if none remain, the activity moves straight to fragment
 * 2.
 */
package app.settings2;

import app.dispatch.ThemeUtils;

import androidx.core.app.ActivityCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.android.launcher3.settings.ui.legacy.SetupWizardActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class PermissionSetupFragment extends Fragment implements View.OnClickListener {
    public RelativeLayout calendarRow;
    public ToggleButton calendarToggle;
    public RelativeLayout contactsRow;
    public ToggleButton contactsToggle;
    public TextView nextButton;
    public RelativeLayout locationRow;
    public ToggleButton locationToggle;
    public RelativeLayout phoneRow;
    public ToggleButton phoneToggle;
    /**
     * This class never assigns it; while it is null the next button does nothing.
     */
    public SetupWizardHelper setupWizardHelper;
    public RelativeLayout storageRow;
    public ToggleButton storageToggle;

    public void onClick(View view) {
        int id = view.getId();
        // This is the id nextButton is found by in onCreateView. The branches below match row ids,
        // not toggle ids, so a row tap flips the toggle of the same group.
        if (id == 2131361991) {
            SetupWizardHelper setupWizardHelper2 = this.setupWizardHelper;
            if (setupWizardHelper2 != null) {
                // The toggle states are read at the moment next is tapped, so the request reflects
                // the final choices.
                boolean storageChecked = this.storageToggle.isChecked();
                boolean calendarChecked = this.calendarToggle.isChecked();
                boolean locationChecked = this.locationToggle.isChecked();
                boolean contactsChecked = this.contactsToggle.isChecked();
                boolean phoneChecked = this.phoneToggle.isChecked();
                SetupWizardActivity setupWizardActivity = setupWizardHelper2.activity;
                ArrayList arrayList = new ArrayList();
                // Storage is left out when ThemeUtils.storageRestricted is set, even if its toggle
                // is on.
                if (storageChecked && !ThemeUtils.storageRestricted) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                if (calendarChecked) {
                    arrayList.add("android.permission.READ_CALENDAR");
                }
                if (locationChecked) {
                    // Location adds both the coarse and the fine permission, so one toggle can add
                    // two entries.
                    arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
                    arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                }
                if (contactsChecked) {
                    arrayList.add("android.permission.READ_CONTACTS");
                }
                if (phoneChecked) {
                    arrayList.add("android.permission.CALL_PHONE");
                }
                // only ask for the permissions that are not granted yet
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (ActivityCompat.checkSelfPermission(setupWizardActivity.getApplicationContext(), str) != 0) {
                        arrayList2.add(str);
                    }
                }
                // Example: with storage and calendar toggled and storage already granted, the
                // array holds only the calendar permission. The answer comes back later through
                // the activity's permission callback, so showFragment is not called on this path.
                if (!arrayList2.isEmpty()) {
                    String[] strArr = new String[arrayList2.size()];
                    arrayList2.toArray(strArr);
                    ActivityCompat.requestPermissions(setupWizardActivity, strArr, 100);
                } else {
                    setupWizardActivity.showFragment(2);
                }
            }
        } else {
            if (id == 2131362476) {
                ToggleButton toggleButton = this.calendarToggle;
                toggleButton.setChecked(!toggleButton.isChecked());
            } else if (id == 2131362477) {
                ToggleButton toggleButton2 = this.contactsToggle;
                toggleButton2.setChecked(!toggleButton2.isChecked());
            } else if (id == 2131362478) {
                ToggleButton toggleButton3 = this.locationToggle;
                toggleButton3.setChecked(!toggleButton3.isChecked());
            } else if (id == 2131362479) {
                ToggleButton toggleButton4 = this.phoneToggle;
                toggleButton4.setChecked(!toggleButton4.isChecked());
            } else if (id == 2131362480) {
                ToggleButton toggleButton5 = this.storageToggle;
                toggleButton5.setChecked(!toggleButton5.isChecked());
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Rows and toggles are looked up under separate ids; onClick relies on the row ids to know
        // which toggle to flip.
        View inflate = layoutInflater.inflate(2131558545, viewGroup, false);
        this.storageRow = (RelativeLayout) inflate.findViewById(2131362480);
        this.storageToggle = (ToggleButton) inflate.findViewById(2131362857);
        this.calendarRow = (RelativeLayout) inflate.findViewById(2131362476);
        this.calendarToggle = (ToggleButton) inflate.findViewById(2131362847);
        this.locationRow = (RelativeLayout) inflate.findViewById(2131362478);
        this.locationToggle = (ToggleButton) inflate.findViewById(2131362854);
        this.contactsRow = (RelativeLayout) inflate.findViewById(2131362477);
        this.contactsToggle = (ToggleButton) inflate.findViewById(2131362848);
        this.phoneRow = (RelativeLayout) inflate.findViewById(2131362479);
        this.phoneToggle = (ToggleButton) inflate.findViewById(2131362856);
        this.nextButton = (TextView) inflate.findViewById(2131361991);
        // Only the rows and the next button get this listener; the toggles keep their own tap
        // handling.
        this.storageRow.setOnClickListener(this);
        this.calendarRow.setOnClickListener(this);
        this.locationRow.setOnClickListener(this);
        this.contactsRow.setOnClickListener(this);
        this.phoneRow.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        return inflate;
    }
}
