/*
 * Holds a single int version with a shared default instance and a static parseFrom; its i(int)
 * dispatch matches the other messages except that kind 4 yields a KeyParamsVariantWrapper built
 * with the default instance and 1.
 */
package app.settings;

import app.ads2.StringUtils;

public final class VersionMessage extends C6.x_2 {
    private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
    private static volatile C6.W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_ = 0;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
        C6.x_2.u(VersionMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(C6.j_2 data, C6.p_2 extensionRegistry) {
        return (VersionMessage) C6.x_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // C6.x_2
    public final Object i(int methodToInvoke) {
        int kind = StringUtils.ordinal(methodToInvoke);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind == 2) {
            return new C6.Z_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
        }
        if (kind != 3) {
            if (kind == 4) {
                return new KeyParamsVariantWrapper(DEFAULT_INSTANCE, 1);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            // Every kind not handled above, 1 among them, reaches throw null, which raises
            // NullPointerException.
            if (kind != 6) {
                throw null;
            }
            C6.W_2 ps = PARSER;
            if (ps == null) {
                synchronized (VersionMessage.class) {
                    ps = PARSER;
                    if (ps == null) {
                        ps = new C6.w_2();
                        PARSER = ps;
                    }
                }
            }
            return ps;
        }
        // Kind 3 gives a fresh instance with version_ 0, not the shared default.
        return new VersionMessage();
    }

    public final int getVersion() {
        return this.version_;
    }
}
