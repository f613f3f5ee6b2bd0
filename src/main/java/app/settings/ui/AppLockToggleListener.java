/*
 * Handles a tap on one app's lock toggle. It flips whether the package is locked in the fragment's
 * in-memory set, makes the same change in the stored "locked_packages" set in the private
 * "app_lock" preferences, then schedules a list refresh. The in-memory set decides the direction,
 * so both stores move the same way even if they had drifted apart.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import java.util.HashSet;
import java.util.Set;

public final class AppLockToggleListener implements View.OnClickListener {
    public final Context context;
    public final LockAppFragment fragment;
    public final String packageName;
    public final ToggleButton toggle;
    public final View view;

    public AppLockToggleListener(LockAppFragment lockAppFragment, String str, ToggleButton toggleButton, Context context, View view) {
        this.fragment = lockAppFragment;
        this.packageName = str;
        this.toggle = toggleButton;
        this.context = context;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockAppFragment lockAppFragment = this.fragment;
        HashSet<String> hashSet = lockAppFragment.lockedPackages;
        String str = this.packageName;
        // Current membership picks the direction: for example, an absent package becomes checked
        // and is added to both sets.
        boolean contains = hashSet.contains(str);
        this.toggle.setChecked(!contains);
        if (contains) {
            lockAppFragment.lockedPackages.remove(str);
        } else {
            lockAppFragment.lockedPackages.add(str);
        }
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("app_lock", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        Set<String> stringSet = sharedPreferences.getStringSet("locked_packages", kotlin.collections.EmptySet.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNull(stringSet);
        // The stored set is copied before editing because the instance returned by getStringSet
        // must not be modified, and writing back a new set is what makes the change persist.
        Set packages = kotlin.collections.CollectionsKt.toMutableSet((Iterable) kotlin.collections.CollectionsKt.toSet((Iterable) stringSet));
        if (contains) {
            packages.remove(str);
        } else {
            packages.add(str);
        }
        SharedPreferences sharedPreferences2 = context.getApplicationContext().getSharedPreferences("app_lock", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        sharedPreferences2.edit().putStringSet("locked_packages", packages).apply();
        // After 250 ms, LockAppRunnable case 4 refreshes the list, but only if the fragment is
        // still added.
        this.view.postDelayed(new LockAppRunnable(lockAppFragment, 4), 250L);
    }
}
