/*
 * Produces one object for RestoreBackupActivity, chosen by index, each time invoke is called.
 * Index 0 gives the backup provider, index 1 gives a BackupState around it, and every other index
 * gives a view found by id. Index 1 calls activity.getBackup(), so the provider must be obtainable
 * when it runs. Nothing is cached here.
 */
package app.backup;

import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.backup.RestoreBackupActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function0;

public final class RestoreBackupViewProvider implements Function0 {
    public final int index;
    public final RestoreBackupActivity activity;

    public RestoreBackupViewProvider(RestoreBackupActivity restoreBackupActivity, int i) {
        this.index = i;
        this.activity = restoreBackupActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                int stable = RestoreBackupActivity.stable;
                final RestoreBackupActivity activity = this.activity;
                // The provider source is chosen in this order: a "uri" string extra, then the
                // intent data, then a LocalBackupProvider with a null Uri. For example, an intent
                // with no extra but with data set restores from that data Uri.
                if (!activity.getIntent().hasExtra("uri")) {
                    Uri data;
                    return (data = this.activity.getIntent().getData()) == null ? new LocalBackupProvider(activity, (Uri) null) : new BackupProvider(activity, data);
                }
                String stringExtra;
                // An extra that is present but null or not a string also falls back to the local
                // provider, without consulting the intent data.
                if ((stringExtra = this.activity.getIntent().getStringExtra("uri")) == null) {
                    return new LocalBackupProvider(activity, (Uri) null);
                }
                return new BackupProvider(activity, Uri.parse(stringExtra));
            }
            case 1: {
                int stable2 = RestoreBackupActivity.stable;
                // Wraps whatever provider getBackup returns; BackupRestoreTask later reads the
                // entry through this state.
                return new BackupState(this.activity.getBackup());
            }
            case 2: {
                int stable3 = RestoreBackupActivity.stable;
                return this.activity.findViewById(2131362077);
            }
            case 3: {
                int stable4 = RestoreBackupActivity.stable;
                return (FloatingActionButton) this.activity.findViewById(2131362213);
            }
            case 4: {
                int stable5 = RestoreBackupActivity.stable;
                return this.activity.findViewById(2131362662);
            }
            case 5: {
                int stable6 = RestoreBackupActivity.stable;
                return (EditText) this.activity.findViewById(2131362576);
            }
            case 6: {
                int stable7 = RestoreBackupActivity.stable;
                return this.activity.findViewById(2131362663);
            }
            case 7: {
                int stable8 = RestoreBackupActivity.stable;
                return (TextView) this.activity.findViewById(2131362670);
            }
            case 8: {
                int stable9 = RestoreBackupActivity.stable;
                return (ImageView) this.activity.findViewById(2131362839);
            }
            case 9: {
                int stable10 = RestoreBackupActivity.stable;
                return (EditText) this.activity.findViewById(2131362922);
            }
            case 10: {
                int stable11 = RestoreBackupActivity.stable;
                // Indices 10 to 12 share their ids with the checkboxes NewBackupViewFinder returns
                // for 1 to 3.
                return (CheckBox) this.activity.findViewById(2131362090);
            }
            case 11: {
                int stable12 = RestoreBackupActivity.stable;
                return (CheckBox) this.activity.findViewById(2131362092);
            }
            // Index 12 and any other value outside 0 to 11 land here.
            default: {
                int stable13 = RestoreBackupActivity.stable;
                return (CheckBox) this.activity.findViewById(2131362093);
            }
        }
    }
}
