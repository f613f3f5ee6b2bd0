/*
 * Runs one deferred step, chosen by taskId, on target with payload, and returns Unit. Task 3 has
 * the Launcher start the Intent held in payload. Task 6 flips the wallpaper binding's switch and
 * opens a SetWallpaperDialogFragment for the settings fragment held in payload. Any other id does
 * nothing.
 */
package app.ads;

import app.codeinput.CodeInputView;
import app.dialogs.DialogHelper;
import app.dispatch.ThemeUtils;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import app.launcher.tasks.TaskRunnable;
import app.prefs.LauncherPrefs;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import app.theme.ThemeOptionCallback;
import app.theme2.ThemeDialogFragment;
import app.wallpaper.SetWallpaperDialogFragment;
import app.wallpaper.WallpaperFragmentAction;
import app.widgets.ColumnPresets;
import app.widgets.FinishActivityAction;
import app.widgets.WidgetItem;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.CompoundButton;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;
import ui.binding.ThemeSettingsBinding;
import ui.binding.WallpaperBinding;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Own cases of DeferredAction, moved out unchanged with the same task ids, whose classes or members
 * are not in the build yet (Launcher.defaultFlags, SetWallpaperSettingsFragment and its dialog).
 */
public final class DeferredActionPending implements Function0 {
    public final int taskId;
    /**
     * For task 3 this is a Launcher; for task 6 it is a WallpaperBinding. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;
    /**
     * For task 3 this is the Intent to start; for task 6 it is the SetWallpaperSettingsFragment
     * that hosts the dialog.
     */
    public final Object payload;

    /**
     * The constructor takes target before the task id, unlike the field order.
     */
    public DeferredActionPending(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final Object invoke() {
        // Every path returns this value, including unknown task ids.
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.taskId) {
            case 3:
                int launcherFlags = Launcher.defaultFlags;
                ((Launcher) target).startActivity((Intent) payload);
                return unit;
            case 6:
                KProperty[] wallpaperProperties = SetWallpaperSettingsFragment.delegatedProperties;
                CompoundButton toggle = ((WallpaperBinding) target).switchView;
                // The switch flips before the dialog opens, whatever the dialog's outcome.
                toggle.setChecked(!toggle.isChecked());
                Object companion = SetWallpaperDialogFragment.Companion;
                SetWallpaperSettingsFragment wallpaperFragment = (SetWallpaperSettingsFragment) payload;
                // The dialog's action is WallpaperFragmentAction kind 1, bound to the same
                // fragment.
                WallpaperFragmentAction dialogAction = new WallpaperFragmentAction(wallpaperFragment, 1);
                // The dialog goes into the fragment's child fragment manager with an empty tag.
                new SetWallpaperDialogFragment(dialogAction).showDialog(wallpaperFragment.getChildFragmentManager(), "");
                return unit;
        }
        return unit;
    }
}
