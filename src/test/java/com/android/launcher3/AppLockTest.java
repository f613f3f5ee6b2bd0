package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.applock.LockAppFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.codeinput.CodeInputView;
import app.dialogs.DialogHelper;
import app.settings.ui.AppEntry;
import app.settings.ui.PasscodeCompositionMode;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Before
    public void fresh() {
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
        DialogHelper.lockedUntil = 0;
    }

    /** Opens the lock-apps screen the way the settings app does: home, Apps, then its lock row. */
    static LockAppFragment openLockApps() throws Exception {
        HomeSettingActivity activity = SettingsTest.openSettings();
        SettingsTest.openFromHome(activity, R.id.setting_home_apps_options);
        return (LockAppFragment) SettingsTest.openFromHome(activity, R.id.quicktime_card);
    }

    /** Types code on the passcode pad. */
    static void enter(CodeInputView pad, String code) {
        pad.onEdit.invoke(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Stores a passcode as the screen does after create and confirm. */
    static void setPasscode(String code, String... locked) {
        byte[] salt = new byte[16];
        salt[0] = 7;
        Context context = RuntimeEnvironment.getApplication();
        DialogHelper.getPrefs(context).edit()
                .putString("passcode_salt", Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString("passcode_hash", DialogHelper.hashPasscode(salt, code))
                .putStringSet("locked_packages", new java.util.HashSet<>(java.util.Arrays.asList(locked)))
                .apply();
    }

    @Test
    public void createConfirmAndLockAnApp() throws Exception {
        LauncherTest.installApp("com.example.bank", "Bank");
        LockAppFragment screen = openLockApps();
        assertEquals(PasscodeCompositionMode.CREATE, screen.mode);
        enter(screen.passcode, "111111");
        assertEquals(PasscodeCompositionMode.CONFIRM, screen.mode);
        // A different repeat starts over.
        enter(screen.passcode, "222222");
        assertEquals(PasscodeCompositionMode.CREATE, screen.mode);
        enter(screen.passcode, "123456");
        enter(screen.passcode, "123456");

        SharedPreferences prefs = DialogHelper.getPrefs(screen.requireContext());
        byte[] salt = Base64.decode(prefs.getString("passcode_salt", null), Base64.NO_WRAP);
        assertEquals(16, salt.length);
        assertEquals(DialogHelper.hashPasscode(salt, "123456"), prefs.getString("passcode_hash", null));
        assertEquals(View.VISIBLE, screen.getBinding().appListContainer.getVisibility());

        RecyclerView list = screen.getBinding().recyclerView;
        for (int i = 0; i < 200 && screen.getAllApps().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        int bank = -1;
        for (int i = 0; i < screen.rows.size(); i++) {
            Object row = screen.rows.get(i);
            if (row instanceof AppEntry && ((AppEntry) row).app.getComponentName().getPackageName().equals("com.example.bank")) bank = i;
        }
        list.findViewHolderForAdapterPosition(bank).itemView.performClick();
        assertTrue(prefs.getStringSet("locked_packages", Collections.emptySet()).contains("com.example.bank"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The list then shows it under "Locked apps".
        assertEquals(2132017242, ((app.settings.ui.TitleItem) screen.rows.get(1)).titleResId);
        assertEquals("com.example.bank", ((AppEntry) screen.rows.get(2)).app.getComponentName().getPackageName());
    }

    @Test
    public void wrongCodesAreCountedAndLockTheCheckOut() throws Exception {
        setPasscode("123456");
        LockAppFragment screen = openLockApps();
        assertEquals(PasscodeCompositionMode.VERIFY, screen.mode);
        for (int i = 0; i < 4; i++) {
            enter(screen.passcode, "000000");
        }
        SharedPreferences prefs = DialogHelper.getPrefs(screen.requireContext());
        assertEquals(4, prefs.getInt("failed_attempts", 0));
        assertEquals(0, screen.passcode.enteredDigits.length());
        enter(screen.passcode, "000000");
        // The fifth wrong code locks out for 30 seconds; meanwhile even the right code is refused.
        enter(screen.passcode, "123456");
        assertEquals(View.GONE, screen.getBinding().appListContainer.getVisibility());
        assertTrue(textIn(screen.passcode, screen.getString(2132017245, 30L)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        enter(screen.passcode, "123456");
        assertEquals(View.VISIBLE, screen.getBinding().appListContainer.getVisibility());
        assertEquals(0, prefs.getInt("failed_attempts", -1));
    }

    @Test
    public void lockedAppAsksForTheCodeFromTheHomeScreen() throws Exception {
        LauncherTest.installApp("com.example.bank", "Bank");
        setPasscode("123456", "com.example.bank");
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        LauncherTest.findIcon(launcher, "com.example.bank").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CodeInputView pad = find(dialog.getWindow().getDecorView(), CodeInputView.class);

        enter(pad, "654321");
        assertNull(shadowOf(launcher).getNextStartedActivity());
        enter(pad, "123456");
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.bank", started.getComponent().getPackageName());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean textIn(View view, String text) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((android.widget.TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textIn(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
