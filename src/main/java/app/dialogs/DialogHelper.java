package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;

import kotlin.jvm.functions.Function0;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message dialogs, and the app lock passcode: a salted SHA-256 hash kept in the "app_lock"
 * preferences (passcode_salt, passcode_hash, failed_attempts).
 */
public final class DialogHelper {
    // Every fifth wrong passcode in a row locks the check for 30 seconds.
    private static final int ATTEMPTS_BEFORE_LOCK = 5;
    private static final long LOCK_MS = 30000L;

    /**
     * SystemClock.elapsedRealtime() until which every passcode is refused. 0 when never locked.
     */
    public static volatile long lockedUntil;

    private DialogHelper() {
    }

    /** The app lock preferences. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_lock", 0);
    }

    /**
     * Base64 (NO_WRAP) of SHA-256 over the salt followed by the UTF-8 code.
     */
    public static String hashPasscode(byte[] salt, String code) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return Base64.encodeToString(digest.digest(code.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when code matches the stored passcode; this clears failed_attempts. A wrong code counts
     * as a failed attempt, and while lockedUntil lies ahead every code is refused unchecked.
     */
    public static boolean verifyPasscode(Context context, String code) {
        if (SystemClock.elapsedRealtime() < lockedUntil) {
            return false;
        }
        SharedPreferences prefs = getPrefs(context);
        String salt = prefs.getString("passcode_salt", null);
        String hash = prefs.getString("passcode_hash", null);
        if (salt == null || hash == null) {
            return false;
        }
        String entered = hashPasscode(Base64.decode(salt, Base64.NO_WRAP), code);
        if (MessageDigest.isEqual(entered.getBytes(StandardCharsets.UTF_8), hash.getBytes(StandardCharsets.UTF_8))) {
            prefs.edit().putInt("failed_attempts", 0).apply();
            return true;
        }
        int failed = prefs.getInt("failed_attempts", 0) + 1;
        prefs.edit().putInt("failed_attempts", failed).apply();
        if (failed % ATTEMPTS_BEFORE_LOCK == 0) {
            lockedUntil = SystemClock.elapsedRealtime() + LOCK_MS;
        }
        return false;
    }

    /**
     * Shows message with a positive button, and a negative button when negativeText is not null.
     * Each button runs its action (null runs nothing) and closes the dialog; onDismiss runs
     * whenever the dialog goes away.
     */
    public static void showDialog(Context context, String message, String positiveText, Function0 onPositive,
                                  String negativeText, Function0 onNegative, Function0 onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.invoke();
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (onNegative != null) {
                    onNegative.invoke();
                }
            });
        }
        builder.setOnDismissListener(dialog -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
        builder.show();
    }
}
