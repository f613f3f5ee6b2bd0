/*
 * Message holding an optional Params and an int version, with one shared default instance built in
 * the static initializer and passed to x_2.u. setParams stores params and flags it in bitField0_,
 * while getParams falls back to the Params default when nothing is stored.
 */
package app.settings;

import C6.Z_2;
import C6.j_2;
import C6.p_2;
import C6.w_2;
import C6.x_2;
import app.ads2.StringUtils;

public final class Settings2 extends C6.x_2 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final Settings2 DEFAULT_INSTANCE;
    private static volatile C6.W_2 PARSER;
    private int bitField0_;
    private int version_;
    private Params params_;

    public static void setParams(Settings2 message, Params params) {
        message.params_ = params;
        // The OR sets bit 0 (value 1) to mark params as present and leaves any other bits as they
        // were.
        message.bitField0_ |= 1;
    }

    public final Params getParams() {
        Params params = this.params_;
        // A null field means params was never set, so callers get the default instance instead of
        // null.
        return params == null ? Params.getDefaultInstance() : params;
    }

    public static KeyParamsWrapperI newBuilder() {
        return (KeyParamsWrapperI) DEFAULT_INSTANCE.h();
    }

    public static Settings2 parseFrom(j_2 input, p_2 extensionRegistry) {
        return (Settings2) x_2.s(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Generated-message dispatch: returns message info, a new instance, a builder,
    // the default instance or the parser, depending on the requested method.
    @Override // C6.x_2
    public final Object i(int method) {
        switch (StringUtils.getMethodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "params_", "version_"});
            case 3:
                return new Settings2();
            case 4:
                return new KeyParamsWrapperI(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each creating a parser.
                C6.W_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Settings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException for any code without a case, such as
                // 1.
                throw null;
        }
    }

    static {
        // Cases 2, 4 and 5 of i read DEFAULT_INSTANCE, so it is created once, when the class is
        // initialised.
        Settings2 settings2 = new Settings2();
        DEFAULT_INSTANCE = settings2;
        x_2.u(Settings2.class, settings2);
    }
}
