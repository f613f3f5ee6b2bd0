/*
 * Holds a message with two int fields, a version and a key size, on the lite message runtime. The
 * static block builds one default instance and registers it with GeneratedMessageLite, and
 * parseFrom, newBuilder and every branch of dynamicMethod start from that instance. setKeySize
 * writes the field directly on the instance it is handed, and the getters read the fields back.
 */
package app.settings;

import app.ads2.StringUtils;
import protobuf.ByteString;
import protobuf.DefaultParser;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.Parser;
import protobuf.RawMessageInfo;

/** Key format parameters: version and key size. */
public final class KeyFormatParams
    extends
    GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;

    private static final KeyFormatParams DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    private int version_;
    private int keySize_;

    public final int getVersion() {
        return version_;
    }

    public final int getKeySize() {
        return keySize_;
    }

    public static KeyFormatParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (KeyFormatParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * No range check is made on the value, and a null instance raises a NullPointerException.
     */
    public static void setKeySize(KeyFormatParams instance, int value) {
        instance.keySize_ = value;
    }

    public static KeyFormatParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatParamsBuilder newBuilder() {
        return (KeyFormatParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The reply is chosen by what StringUtils.ordinal returns for method; 1 and any value past
        // 6 fall to default, where throw null raises a NullPointerException.
        switch (StringUtils.ordinal(method))
        {
            case 0:
                return (byte) 1;
            case 2:
                // The strings name the two instance fields in the order they are declared.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "version_", "keySize_" });
            case 3:
                return new KeyFormatParams();
            case 4:
                return new KeyFormatParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the volatile read skips the lock once a parser exists, and
            // the second read inside the lock keeps two threads from each installing one.
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        KeyFormatParams defaultInstance = new KeyFormatParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyFormatParams.class, defaultInstance);
    }
}
