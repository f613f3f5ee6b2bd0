/*
 * Produces Base64 token strings from the lh3 provider's cipher b and key id d, with kind choosing
 * the path. Kind 0 always encrypts with a new key of type code 24. Kind 1 runs a kind 2 call
 * inside a qr3 tracker for the encryption event. Kind 2, and any kind other than 0 or 1, uses the
 * provider's stored key and falls back to a new key of type code 22 on IllegalArgumentException.
 */
package app.ads2;

import dramerex.bi;
import dramerex.fh;
import dramerex.lh3;
import dramerex.lq0;
import dramerex.qr3;
import dramerex.ts3;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class TokenCallable implements Callable {
    public final int kind;
    public final lh3 provider;

    public TokenCallable(lh3 provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                lh3 source = this.provider;
                String keyId = source.d;
                dramerex.a_2 cipher = source.b;
                cipher.getClass();
                EncryptionKeyBuilder builder = fh.D();
                builder.setType(HashCombiner.fromCode(24));
                // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING (8 + 2 + 1), so the token is a
                // single line of URL-safe text with no trailing '='.
                return Base64.encodeToString(cipher.a(((fh) builder.b()).c(), keyId, true), 11);
            case 1:
                lh3 source2 = this.provider;
                source2.getClass();
                lq0 event = lq0.EVENT_ID_ENCRYPTION;
                TokenCallable tokenCallable = new TokenCallable(source2, 2);
                ts3 timing = source2.g;
                qr3 tracker = new qr3(event, timing.b, timing.a);
                Object result;
                // The tracker's b() runs before the call. On success, a() runs once afterwards. On
                // failure, a(th) records the throwable and the finally block runs a() before the
                // throwable propagates.
                try {
                    tracker.b();
                    result = tokenCallable.call();
                } catch (Throwable th) {
                    try {
                        tracker.a(th);
                        throw th;
                    } finally {
                        tracker.a();
                    }
                }
                tracker.a();
                return (String) result;
            default:
                lh3 source3 = this.provider;
                dramerex.f_2 key = (fh) source3.e.b();
                String keyId3 = source3.d;
                dramerex.a_2 cipher3 = source3.b;
                try {
                    return Base64.encodeToString(((bi) cipher3.a(keyId3, key.c()).b()).c(), 11);
                } catch (IllegalArgumentException unused) {
                    EncryptionKeyBuilder fallbackBuilder = fh.D();
                    fallbackBuilder.setType(HashCombiner.fromCode(22));
                    return Base64.encodeToString(cipher3.a(((fh) fallbackBuilder.b()).c(), keyId3, true), 11);
                }
        }
    }
}
