/*
 * Holds a version number and an optional KeyFormatParams, with one shared default instance built
 * when the class loads. Parsing, builder creation and parser lookup all start from that default
 * instance. The i method switches on StringUtils.ordinal of its argument to return the object each
 * kind of request needs: a byte, a Z_2 naming the fields, a new instance, a new builder, the
 * default instance, or the shared parser.
 */
package app.settings;

import C6.W_2;
import C6.Z_2;
import C6.j_2;
import C6.p_2;
import C6.w_2;
import C6.x_2;

import app.ads2.StringUtils;

public final class KeyFormat extends x_2 {
    /**
     * Bit 0 is set by setParams; getParams does not read it and decides only on whether params_ is
     * null.
     */
    private int bitField0_;
    private KeyFormatParams params_;
    private int version_;
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        x_2.u(KeyFormat.class, keyFormat);
    }

    public static KeyFormat parseFrom(j_2 input, p_2 registry) {
        return (KeyFormat) s(DEFAULT_INSTANCE, input, registry);
    }

    public static W_2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static void setParams(KeyFormat keyFormat, KeyFormatParams params) {
        // Throws NullPointerException when keyFormat is null, before any field is written.
        keyFormat.getClass();
        keyFormat.params_ = params;
        keyFormat.bitField0_ |= 1;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
    }

    @Override
    public final Object i(int i) {
        // Ordinal 1 and every unlisted value fall to default, where throw null raises
        // NullPointerException.
        switch (StringUtils.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                W_2 parser = PARSER;
                if (parser == null) {
                    // Reading PARSER again under the lock stops two racing threads from each
                    // storing their own w_2, and the volatile field lets other threads see the
                    // stored object.
                    synchronized (KeyFormat.class) {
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

    public final KeyFormatParams getParams() {
        KeyFormatParams params = this.params_;
        // A params_ that was never set, or was set to null, reads back as the KeyFormatParams
        // default instead of null.
        return params == null ? KeyFormatParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
