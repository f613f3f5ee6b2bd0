/*
 * Helpers for signal settings, logging and hashing, plus an abstract base whose subclasses
 * generate signals, receive results and clear state. Each config read keys its entry by the
 * decimal number of a y11 signal and tries a primary store before a secondary one. In production
 * it falls back to a default instead of throwing. saveSignalFormat writes under that same key, so
 * the values it stores are what getLongWithDefault later reads.
 */
package app.ads2;

import dramerex.au;
import dramerex.br;
import dramerex.bu;
import dramerex.ex0;
import dramerex.f01;
import dramerex.fa;
import dramerex.h40;
import dramerex.kj3;
import dramerex.me2;
import dramerex.y11;

import app.coroutine.DispatcherHolder;
import app.math.CompatUtils;

import android.net.Uri;
import android.util.Log;

import app.functions.ActionCallback;

import app.lang.Intrinsics;

import app.logging.LogSink;

import app.signals.SignalResult;

import app.text.CharsetHolder;

import app.duration.DurationCodes;
import app.duration.DurationUnit;

import app.config.ConfigEntry;
import app.config.ConfigStore;

import app.concurrency.CoroutineBuilders;
import app.concurrency.CoroutineScope;
import app.concurrency.CoroutineStart;

import app.continuation.SuspendLambda;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public abstract class SignalUtils {
    public static final ObjectFactory TYPE_TWO = new ObjectFactory(2);
    public static final ObjectFactory TYPE_FOUR = new ObjectFactory(4);
    public static final ObjectFactory TYPE_SIX = new ObjectFactory(6);
    public static final ObjectFactory TYPE_EIGHT = new ObjectFactory(8);
    public static final ObjectFactory TYPE_TEN = new ObjectFactory(10);
    public static final ObjectFactory TYPE_TWELVE = new ObjectFactory(12);
    public static final ObjectFactory TYPE_FOURTEEN = new ObjectFactory(14);
    public static final me2 JSON_PARSER = new me2();
    public static final ObjectFactory TYPE_SEVENTEEN = new ObjectFactory(17);
    public static final ObjectFactory TYPE_NINETEEN = new ObjectFactory(19);
    public static final ObjectFactory TYPE_TWENTY_ONE = new ObjectFactory(21);
    public static final ObjectFactory TYPE_TWENTY_THREE = new ObjectFactory(23);
    public static final ObjectFactory TYPE_TWENTY_FIVE = new ObjectFactory(25);
    public static final ObjectFactory TYPE_TWENTY_SEVEN = new ObjectFactory(27);
    public static final ObjectFactory TYPE_TWENTY_NINE = new ObjectFactory(29);
    public static final ValueSupplier FLAG_ONE = new ValueSupplier(1);
    public static final ValueSupplier FLAG_THREE = new ValueSupplier(3);
    public static final ValueSupplier FLAG_FIVE = new ValueSupplier(5);
    public static final ValueSupplier FLAG_SEVEN = new ValueSupplier(7);
    public static final ValueSupplier FLAG_NINE = new ValueSupplier(9);
    public static final ObjectFactory TYPE_ONE = new ObjectFactory(1);

    public static boolean getBooleanWithDefault(ConfigStore configStore, 
            ConfigStore configStore2, y11 signalId) {
        try {
            // The key is the signal number in decimal, so number 42 reads entry "42". Any
            // exception from the lookup or the read moves on to the second store.
            ConfigEntry entry = configStore.get(String.valueOf(signalId.getNumber()));
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            return entry.getBoolean();
        } catch (Exception e) {
        }
        try {
            ConfigEntry entry2 = configStore2.get(String.valueOf(signalId.getNumber()));
            Intrinsics.checkNotNullExpressionValue(entry2, "get(...)");
            return entry2.getBoolean();
        } catch (Exception e2) {
            // When both stores fail, production returns false; any other build throws an Exception
            // naming the signal, passed through unchecked so the method needs no throws clause.
            if (au.a == bu.PRODUCTION)
                return false;
            throw rethrowUnchecked(new Exception("No default value for signal: " + signalId));
        }
    }

    public static long getLongWithDefault(ConfigStore configStore, 
            ConfigStore configStore2, y11 signalId, long defaultValue) {
        try {
            int durationCode = DurationCodes.DEFAULT;
            ConfigEntry entry = configStore.get(String.valueOf(signalId.getNumber()));
            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
            // The stored value goes through durationOfScaled with MILLISECONDS. A failure here,
            // like a missing entry, falls back to configStore2.
            return CompatUtils.durationOfScaled(entry.getValue(), DurationUnit.MILLISECONDS);
        } catch (Exception e) {
        }
        try {
            int durationCode = DurationCodes.DEFAULT;
            ConfigEntry entry2 = configStore2.get(String.valueOf(signalId.getNumber()));
            Intrinsics.checkNotNullExpressionValue(entry2, "get(...)");

            return CompatUtils.durationOfScaled(entry2.getValue(), DurationUnit.MILLISECONDS);
        } catch (Exception e2) {
            // Only production uses defaultValue; in other builds a signal missing from both stores
            // ends in an exception that names it.
            if (au.a == bu.PRODUCTION)
                return defaultValue;
            throw rethrowUnchecked(new Exception("No default value for signal: " + signalId));
        }
    }

    public static long getSignalTimeout(ex0 adConfig, y11 signalId) {
        Intrinsics.checkNotNullParameter(signalId, "signalId");
        ConfigStore configStore = ex0.D;
        Intrinsics.checkNotNullParameter(configStore, "defaultValue");
        // The primary store is whatever adConfig returns for gads:signal_source_timeouts_ms, with
        // ex0.D as both its fallback and the secondary store. A signal absent from both stores
        // ends at kj3.MEDIUM.a in production.
        return getLongWithDefault(
                (ConfigStore) adConfig.a("gads:signal_source_timeouts_ms", 
                        configStore, br.a$24), 
                             configStore, signalId, kj3.MEDIUM.a);
    }

    public static void assertNull(Object obj) {
        // Returns normally only for null; any non-null argument throws ClassCastException.
        if (obj != null)
            throw new ClassCastException();
    }

    public static final void launchInScope(CoroutineScope scope, 
            fa coroutineSequence, ActionCallback actionCallback) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(coroutineSequence, "coroutineSequence");
        // The coroutine runs an h40 built from the sequence and the callback, on
        // DispatcherHolder.dispatcher, with start mode UNDISPATCHED.
        CoroutineBuilders.launch(scope, DispatcherHolder.dispatcher,
                CoroutineStart.UNDISPATCHED, 
                new h40(coroutineSequence, actionCallback, null));
    }

    public static void logInfo(String msgStr) {
        LogSink sink = f01.a;
        // The message gains the prefix "4: " before it goes to f01.b, so ready becomes 4: ready.
        String out = "4: ".concat(msgStr);
        f01.b(out, null);
    }

    public static void logVerbose(String str) {
        // Priority 2 is Log.VERBOSE, so the message is written only when that level is enabled for
        // the tag.
        if (Log.isLoggable("InstallReferrerClient", 2))
            Log.v("InstallReferrerClient", str);
    }

    public static void logWarning(String str) {
        if (Log.isLoggable("InstallReferrerClient", 5))
            Log.w("InstallReferrerClient", str);
    }

    public static boolean isOmidNativeUrl(String url) {
        // The prefix test skips parsing for most strings; null also returns false here.
        if (url==null || !url.startsWith("omid-native"))
            return false;
        try {
            Uri uri = Uri.parse(url);
            // A matching prefix is not enough: omid-nativex:a passes the prefix test, but its
            // scheme omid-nativex fails here.
            if (!"omid-native".equals(uri.getScheme()))
                return false;
            // true is returned only after handleOmidUrl finishes; an exception from parsing or
            // handling yields false.
            AdResponseUtils.handleOmidUrl(uri);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final void saveSignalFormat(ConfigStore configStore, 
            y11 signalId, kj3 signalPriority) {
        String str = String.valueOf(signalId.getNumber());
        // Stores the encoded signalPriority.a under the same decimal key that the getters read.
        configStore.put(str, DurationCodes.encode(signalPriority.a));
    }

    public abstract Object generateSignals(AdRequest adRequest, 
            SuspendLambda suspendLambda);

    public abstract void onResult(SignalResult signalResult);

    public abstract void clearState();

    public static final Throwable unwrapThrowable(Throwable th) {
        // Only one level is unwrapped: an ErrorSource yields getError's value, and anything else
        // comes back unchanged.
        return th instanceof ErrorSource ? ((ErrorSource) th).getError() : th;
    }

    // Upper-case hex of the SHA-256 digest of the input, or null if hashing fails.
    public static final String sha256Hex(String input) {
        try {
            Object[] args = new Object[1];
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A null input throws here, so the method returns null.
            byte[] bytes = input.getBytes(CharsetHolder.CHARSET);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            digest.update(bytes);
            Locale locale = Locale.US;
            // Signum 1 reads the digest as a non-negative number, and %064X pads the result to 64
            // digits. This keeps the leading zeros BigInteger drops, so a digest starting 0x0F
            // still yields 64 characters.
            args[0] = new BigInteger(1, digest.digest());
            return String.format(locale, "%064X", Arrays.copyOf(args, 1));
        } catch (Exception e) {
            return null;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original exception escapes as it is.
        // Returning RuntimeException lets callers write throw, so that branch needs no value.
        throw (T) thrown;
    }
}
