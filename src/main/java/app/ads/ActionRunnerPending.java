/*
 * Runs one of three deferred actions, chosen by an integer kind fixed at construction, on a single
 * payload whose type must match that kind. invoke casts the payload for the chosen case and
 * returns that case's result, or Unit where the case produces none. Kinds other than 4, 15 and 16
 * do nothing and return Unit.
 */
package app.ads;

import app.dispatch.ThemeUtils;
import app.onboarding.IntroPageOneFragment;
import app.onboarding.IntroPageThreeFragment;
import app.onboarding.IntroPageTwoFragment;
import app.onboarding.IntroAdFragment;
import app.ads2.AdapterHelper;
import app.ads2.AdUtils2;
import app.ads2.CommonFactory;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.backup.BackupProvider;
import app.talterel.ZoneListAdapter;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.WeekViewHolder;
import app.prefs.PreferencesHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import app.encoding.ByteStringEncoder;
import app.callbacks.ActionHolder;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;
import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.widget.clock.TalteRelActivity;
import com.android.launcher3.widgetpage.WidgetPageContainerView;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Own cases of ActionRunner, moved out unchanged with the same kind numbers, whose classes or members
 * are not in the build yet (ShortcutBlacklistFragment.lazyInit, ActionHolder, BackupProvider.provide).
 */
public final class ActionRunnerPending implements Function0 {
    /**
     * Selects the case in invoke. Only 4, 15 and 16 do any work.
     */
    public final int kind;
    /**
     * Cast in invoke to ShortcutBlacklistFragment, ActionHolder or BackupProvider for kinds 4, 15
     * and 16. Any other type for those kinds throws ClassCastException.
     */
    public final Object payload;

    public ActionRunnerPending(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        switch (this.kind) {
            case 4:
                // Returns whatever lazyInit produces, not Unit.
                return ShortcutBlacklistFragment.lazyInit((ShortcutBlacklistFragment) obj);
            case 15:
                Function0 action2 = ((ActionHolder) obj).onAction;
                // A null onAction is skipped, so kind 15 with no action set still returns Unit
                // without error.
                if (action2 != null) {
                    action2.invoke();
                }
                return unit;
            case 16:
                // The provider's result is returned as is, so callers of kind 16 get that value,
                // not Unit.
                return ((BackupProvider) obj).provide();
        }
        // Any other kind, for example 5, ends here and returns Unit without reading the payload.
        return Unit.INSTANCE;
    }
}
