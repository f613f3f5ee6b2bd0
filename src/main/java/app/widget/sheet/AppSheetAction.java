package app.widget.sheet;

import app.dispatch.ItemInfo;
import app.math.LauncherUtils;

import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.compat.LauncherAppsCompat;

/** The popup's "App info": closes the popup and opens the system's details page of the item's app. */
public final class AppSheetAction extends SheetAction {

    public AppSheetAction(int iconRes, int labelRes) {
        super(iconRes, labelRes);
    }

    @Override
    public final View.OnClickListener createClickListener(ItemInfo itemInfo, Launcher launcher) {
        return view -> {
            LauncherUtils.prepareAction(launcher, LauncherUtils.TYPE_POPUP);
            LauncherAppsCompat.getInstance(launcher).showAppDetailsForProfile(itemInfo.getTargetComponent(), itemInfo.user);
        };
    }

    @Override
    public final void bindView(View view) {
    }
}
