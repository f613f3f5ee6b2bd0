/*
 * A tutorial dialog with two buttons: "got it" only dismisses it, while the settings button
 * dismisses it, sets the show_app_library_tutorial preference to false and opens
 * HomeSettingActivity.
 */
package app.applibrary.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.R;
import com.android.launcher3.settings.ui.HomeSettingActivity;

public final class AppLibraryTutorialDialog extends Dialog implements View.OnClickListener {
    public final Context context;

    public AppLibraryTutorialDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any view other than these two buttons are ignored.
        if (id != R.id.dialog_got_it) {
            if (id != R.id.dialog_settings) {
                return;
            }
            dismiss();
            Context context = this.context;
            ((LauncherPrefs) ThemeUtils.getPrefs(context)).putBoolean2("show_app_library_tutorial", false);
            context.startActivity(new Intent(context, HomeSettingActivity.class));
            return;
        }
        dismiss();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before super.onCreate and
        // setContentView add content.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // A transparent window background leaves only the layout's own drawing visible; outside
        // touches are disabled so only the buttons close the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_app_library_tutorial);
        setCanceledOnTouchOutside(false);
        TextView textView = (TextView) findViewById(R.id.dialog_settings);
        TextView textView2 = (TextView) findViewById(R.id.dialog_got_it);
        textView.setOnClickListener(this);
        textView2.setOnClickListener(this);
    }
}
