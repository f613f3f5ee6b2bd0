/*
 * Holds an int version and a C6.j_2 key value, with one shared default instance behind static
 * build and parse entry points, and i(int), which maps each kind code through StringUtils.ordinal
 * to the object it stands for.
 */
package app.settings;

import app.ads2.StringUtils;

public final class KeyValueMessage extends C6.x_2 {
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile C6.W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_ = 0;
    private C6.j_2 keyValue_ = C6.j_2.b_3;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is passed here.
        C6.x_2.u(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final C6.j_2 getKeyValue() {
        return this.keyValue_;
    }

    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static C6.W_2 parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static KeyValueMessage parseFrom(C6.j_2 data, C6.p_2 extensionRegistry) {
        return (KeyValueMessage) C6.x_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setKeyValue(KeyValueMessage keyValueMessage, C6.i_2 keyValue) {
        // A null message fails here with NullPointerException before any write, while a null
        // keyValue is stored unchecked.
        keyValueMessage.getClass();
        keyValueMessage.keyValue_ = keyValue;
    }

    @Override // C6.x_2
    public final Object i(int methodToInvoke) {
        int kind = StringUtils.ordinal(methodToInvoke);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind == 2) {
            return new C6.Z_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        }
        if (kind != 3) {
            if (kind == 4) {
                return new KeyValueMessageBuilder(DEFAULT_INSTANCE);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            if (kind != 6) {
                throw null;
            }
            // If two threads both read null, the first to take the lock stores a new C6.w_2 and
            // the second re-reads it, so only one parser is published.
            C6.W_2 ps = PARSER;
            if (ps == null) {
                synchronized (KeyValueMessage.class) {
                    ps = PARSER;
                    if (ps == null) {
                        ps = new C6.w_2();
                        PARSER = ps;
                    }
                }
            }
            return ps;
        }
        return new KeyValueMessage();
    }
}
