/*
 * Holds a key size and a version, with one shared default instance built when the class loads, and
 * parsing, builder creation and parser lookup start from it. Unlike KeyFormat it keeps no presence
 * bits, so setKeySize only overwrites keySize_ and nothing records that it was set. The i method
 * uses the same ordinal switch as KeyFormat, with a Z_2 that names keySize_ and version_.
 */
package app.settings;

import C6.W_2;
import C6.Z_2;
import C6.j_2;
import C6.p_2;
import C6.w_2;
import C6.x_2;

import app.ads2.StringUtils;

public final class KeyParams extends x_2 {
    private static final KeyParams DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        KeyParams keyParams = new KeyParams();
        DEFAULT_INSTANCE = keyParams;
        x_2.u(KeyParams.class, keyParams);
    }

    public static KeyParams parseFrom(j_2 input, p_2 registry) {
        return (KeyParams) s(DEFAULT_INSTANCE, input, registry);
    }

    /**
     * Has no null check: a null keyParams throws NullPointerException on the write. Any int,
     * including zero or a negative size, is stored as given.
     */
    public static void setKeySize(KeyParams keyParams, int i) {
        keyParams.keySize_ = i;
    }

    public static KeyParamsBuilder newBuilder() {
        return (KeyParamsBuilder) DEFAULT_INSTANCE.h();
    }

    @Override
    public final Object i(int i) {
        // Ordinal 1 or any unlisted value reaches throw null, which raises NullPointerException.
        switch (StringUtils.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyParams();
            case 4:
                return new KeyParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                W_2 parser = PARSER;
                if (parser == null) {
                    // The second read of PARSER inside the lock means at most one w_2 is ever
                    // stored.
                    synchronized (KeyParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
