/*
 * A click listener that carries a case id, a target and a value, all fixed at construction. On a
 * click with id 5 it casts the target to ChoiceAdapter and the value to Choice, then hands that
 * Choice to the adapter's onItemClick; any other id does nothing.
 */
package app.settings.ui;

import app.dispatch.ThemeUtils;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentActivity;
import com.android.launcher3.AppInfo;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.widget.HomeClockWidgetProvider;
import com.android.launcher3.widget.ImageWidget2x2Provider;
import com.android.launcher3.widget.clock.TalteRelActivity;
import java.io.File;
import java.util.List;
import app.ads.AdManager;
import app.ads2.StringUtils;
import app.binding.FragmentHolder;
import app.binding.LoadLibraryItemCoroutine;
import app.callbacks.PairCallback;
import app.choices.ChoiceAdapter;
import app.choices.data.Choice;
import app.talterel.ZoneEntry;
import app.data.loaders.DataSourceHolder;
import app.dialog.DialogButton;
import app.library.db.AppCategory;
import app.library.db.CategoryWithApps;
import app.library.dialog.SettingCategoryDialog;
import app.math.LauncherUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.theme2.ThemeAdapter;
import app.theme2.ThemeItem;
import applibrary.CategoryAdapter;
import ui.binding.ThemeSettingsBinding;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Own cases of GenericClickListener whose classes are not in the build yet (
 * ChoiceAdapter),
 * moved out unchanged with their case numbers.
 */
public final class GenericClickListenerPending implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 5 has one.
     */
    public final int id;
    /**
     * For id 5 this must be a ChoiceAdapter, or the click throws a ClassCastException.
     */
    public final Object target;
    public final Object value;

    /**
     * The target comes first and the id second, which differs from the field order.
     */
    public GenericClickListenerPending(Object obj, int i, Object obj2) {
        this.id = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.value;
        Object obj2 = this.target;
        switch (this.id) {
            case 5:
                ((ChoiceAdapter) obj2).onItemClick.invoke((Choice) obj);
                return;
        }
    }
}
