/*
 * Holds an int version and an optional Params value whose presence is tracked in bit 1 of
 * bitField0_, with the same default-instance, parser and i(int) dispatch layout as
 * KeyValueMessage.
 */
package app.settings;

import app.ads2.StringUtils;

public final class ParamsMessage extends C6.x_2 {
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile C6.W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private int version_ = 0;
    private Params params_;

    static {
        C6.x_2.u(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsMessage parseFrom(C6.j_2 data, C6.p_2 extensionRegistry) {
        return (ParamsMessage) C6.x_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setParams(ParamsMessage paramsMessage, Params params) {
        paramsMessage.getClass();
        paramsMessage.params_ = params;
        // The |= keeps any other bits, so a fresh message goes from 0 to 1 and a second call
        // leaves it at 1; a null params still sets the bit.
        paramsMessage.bitField0_ |= 1;
    }

    public final Params getParams() {
        Params params = this.params_;
        // A null params_ falls back to Params.getDefaultInstance(), so an unset message reads as
        // the default.
        return params == null ? Params.getDefaultInstance() : params;
    }

    public static ParamsMessageBuilder newBuilder() {
        return (ParamsMessageBuilder) DEFAULT_INSTANCE.h();
    }

    @Override // C6.x_2
    public final Object i(int methodToInvoke) {
        int kind = StringUtils.ordinal(methodToInvoke);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind == 2) {
            // bitField0_ is listed with the data fields by string, so the compiler does not check
            // this list and it must change by hand with any field change.
            return new C6.Z_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
        }
        if (kind != 3) {
            if (kind == 4) {
                return new ParamsMessageBuilder(DEFAULT_INSTANCE);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            if (kind != 6) {
                throw null;
            }
            C6.W_2 ps = PARSER;
            if (ps == null) {
                synchronized (ParamsMessage.class) {
                    ps = PARSER;
                    if (ps == null) {
                        ps = new C6.w_2();
                        PARSER = ps;
                    }
                }
            }
            return ps;
        }
        return new ParamsMessage();
    }

    public final int getVersion() {
        return this.version_;
    }
}
