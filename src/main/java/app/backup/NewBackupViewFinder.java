/*
 * Looks up one view of NewBackupActivity, chosen by index, each time invoke is called. Index 0 is
 * an EditText, 1 to 3 are checkboxes, 4 is a RadioButton and 6 is a FloatingActionButton, while 5
 * and the default return plain views. Nothing is cached here, so every call runs findViewById
 * again.
 */
package app.backup;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.launcher3.backup.NewBackupActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function0;

public final class NewBackupViewFinder implements Function0 {
    public final int index;
    public final NewBackupActivity activity;

    public NewBackupViewFinder(NewBackupActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewBackupActivity activity = this.activity;
        switch (index) {
            case 0:
                int key = NewBackupActivity.stable;
                // A view found under an id but of another type fails the cast with
                // ClassCastException; a missing view comes back as null.
                return (EditText) activity.findViewById(2131362576);
            case 1:
                int key1 = NewBackupActivity.stable;
                // The three checkbox ids match the ones RestoreBackupViewProvider returns for
                // indices 10 to 12.
                return (CheckBox) activity.findViewById(2131362090);
            case 2:
                int key2 = NewBackupActivity.stable;
                return (CheckBox) activity.findViewById(2131362092);
            case 3:
                int key3 = NewBackupActivity.stable;
                return (CheckBox) activity.findViewById(2131362093);
            case 4:
                int key4 = NewBackupActivity.stable;
                return (RadioButton) activity.findViewById(2131362490);
            case 5:
                int key5 = NewBackupActivity.stable;
                return activity.findViewById(2131362077);
            case 6:
                int key6 = NewBackupActivity.stable;
                return (FloatingActionButton) activity.findViewById(2131362213);
            // Index 7 and any other value outside 0 to 6 land here.
            default:
                int key7 = NewBackupActivity.stable;
                return activity.findViewById(2131362662);
        }
    }
}
