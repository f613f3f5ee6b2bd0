/*
 * Shows the final setup-wizard step, with two check boxes for the wallpaper choice and a preview
 * of the current wallpaper when it can be read. onClick keeps the boxes opposite each other. The
 * done button starts applying wallpaper iconResId if that box is checked, records setup as
 * complete, opens SettingsiOSActivity and finishes the wizard.
 */
package app.settings2;

import app.dispatch.ThemeUtils;
import app.dispatch.WallpaperApplyTask;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.android.launcher3.settings.ui.legacy.SetupWizardActivity;

import app.prefs.LauncherPrefs;

public class WallpaperSetupFragment extends Fragment implements View.OnClickListener {
    /**
     * Resource passed to WallpaperApplyTask when the wallpaper box is checked.
     */
    public final int iconResId = 2131231313;

    public CheckBox defaultCheckBox;
    public TextView doneButton;
    public SetupWizardHelper setupWizardHelper;
    public CheckBox wallpaperCheckBox;
    public ImageView wallpaperPreview;
    public LinearLayout wallpaperPreviewRow;
    public LinearLayout wallpaperRow;

    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131361991) {
            SetupWizardHelper setupWizardHelper2 = this.setupWizardHelper;
            // This class never sets setupWizardHelper; while it is null, done does nothing.
            if (setupWizardHelper2 != null) {
                boolean isChecked = this.wallpaperCheckBox.isChecked();
                SetupWizardActivity setupWizardActivity = setupWizardHelper2.activity;
                if (isChecked) {
                    Context applicationContext = setupWizardActivity.getApplicationContext();
                    // The task runs on the thread pool and nothing waits for it, so the preference
                    // write, the navigation and finish() below run while it may still be working.
                    new WallpaperApplyTask(applicationContext, this.iconResId, new SetupWizardHelper(setupWizardActivity)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                ((LauncherPrefs) ThemeUtils.getPrefs(setupWizardActivity)).putBoolean2("setup_wizard_complete", true);
                setupWizardActivity.startActivity(new Intent(setupWizardActivity, SettingsiOSActivity.class));
                setupWizardActivity.finish();
            }
        } else if (id == 2131363062) {
            // Each row flips its own box and then sets the other box to the opposite. Starting
            // from wallpaper on and default off, a tap on either row gives wallpaper off and
            // default on.
            CheckBox checkBox = this.defaultCheckBox;
            checkBox.setChecked(!checkBox.isChecked());
            this.wallpaperCheckBox.setChecked(!this.defaultCheckBox.isChecked());
        } else if (id == 2131363069) {
            CheckBox checkBox2 = this.wallpaperCheckBox;
            checkBox2.setChecked(!checkBox2.isChecked());
            this.defaultCheckBox.setChecked(!this.wallpaperCheckBox.isChecked());
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558546, viewGroup, false);
        this.wallpaperRow = (LinearLayout) inflate.findViewById(2131363069);
        this.wallpaperCheckBox = (CheckBox) inflate.findViewById(2131362039);
        ImageView wallpaperIcon = (ImageView) inflate.findViewById(2131362364);
        this.wallpaperPreviewRow = (LinearLayout) inflate.findViewById(2131363062);
        this.defaultCheckBox = (CheckBox) inflate.findViewById(2131362038);
        this.wallpaperPreview = (ImageView) inflate.findViewById(2131362362);
        this.doneButton = (TextView) inflate.findViewById(2131361991);
        this.wallpaperRow.setOnClickListener(this);
        this.wallpaperPreviewRow.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        // The starting state checks only the wallpaper box, which fits the opposite-pair rule in
        // onClick.
        this.wallpaperCheckBox.setChecked(true);
        this.defaultCheckBox.setChecked(false);
        // The preview row is hidden when ThemeUtils.hasWallpaperAccess returns false, when storage
        // is restricted, or when WallpaperManager returns no drawable.
        if (!ThemeUtils.hasWallpaperAccess(requireContext()) || ThemeUtils.storageRestricted) {
            this.wallpaperPreviewRow.setVisibility(View.GONE);
            return inflate;
        }
        Drawable drawable = WallpaperManager.getInstance(requireContext()).getDrawable();
        if (drawable != null) {
            this.wallpaperPreview.setImageDrawable(drawable);
        } else {
            this.wallpaperPreviewRow.setVisibility(View.GONE);
        }
        return inflate;
    }
}
