package app.dispatch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;

import app.math.LauncherUtils;

/**
 * The confirmation before something leaves the home screen: a question, Remove and Cancel. Remove
 * runs the action and closes the dialog; Cancel or a tap outside only closes it. For a home-screen
 * item the question names it and the action takes its view off its page and its row out of the
 * database; the widget page hands its own question and removal.
 */
public final class ShortcutDialog extends Dialog {
    public final Launcher launcher;
    public final CharSequence message;
    public final Runnable removeAction;

    public ShortcutDialog(Launcher launcher, String message, Runnable removeAction) {
        super(launcher);
        this.launcher = launcher;
        this.message = message;
        this.removeAction = removeAction;
    }

    /** view is the item's view; when null, the item's view is looked up on the pages and the dock. */
    public ShortcutDialog(Launcher launcher, ItemInfo item, View view) {
        this(launcher, launcher.getString(R.string.shortcut_dialog_remove, item.title),
                () -> removeItem(launcher, item, view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shortcut);
        ((TextView) findViewById(R.id.shortcut_dialog_message)).setText(message);
        findViewById(R.id.shortcut_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            removeAction.run();
        });
        findViewById(R.id.shortcut_dialog_cancel).setOnClickListener(v -> cancel());
    }

    /** Takes the item off the home screen: its popup closes, its view leaves its page, its row is deleted
     * and an app's package is kept off the home screen (ItemInfoUpdater.removeFromHomeScreen). */
    public static void removeItem(Launcher launcher, ItemInfo item, View view) {
        LauncherUtils.prepareAction(launcher, LauncherUtils.TYPE_POPUP);
        View itemView = view != null ? view : launcher.workspace.getViewForItem(item);
        ViewParent parent = itemView != null ? itemView.getParent() : null;
        if (parent != null && parent.getParent() instanceof CellLayout) {
            ((CellLayout) parent.getParent()).removeView(itemView);
        }
        ItemInfoUpdater.removeFromHomeScreen(launcher, item);
    }
}
