/*
 * Lite protobuf message with a single int version field, number 1. The static initializer creates
 * and registers the one default instance, which getDefaultInstance returns and parseFrom parses
 * against. dynamicMethod supplies the field layout, fresh instances, a KeyParamsVariantWrapper and
 * a parser that is built on first use.
 */
package app.settings;

public final class VersionInfo extends protobuf.GeneratedMessageLite {
    private static final VersionInfo DEFAULT_INSTANCE;
    private static volatile protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionInfo parseFrom(protobuf.ByteString input, protobuf.ExtensionRegistryLite extensionRegistry) {
        return (VersionInfo) protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        VersionInfo versionInfo = new VersionInfo();
        DEFAULT_INSTANCE = versionInfo;
        protobuf.GeneratedMessageLite.registerDefaultInstance(VersionInfo.class, versionInfo);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on the ordinal of the requested operation
        switch (util.EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new VersionInfo();
            case 4:
                // Operation 4 returns a KeyParamsVariantWrapper over the default instance with the
                // extra argument 4, not a class-specific builder.
                return new KeyParamsVariantWrapper(DEFAULT_INSTANCE, 4);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as in ConfigSpec: once PARSER is set, the volatile
                // read lets later calls skip the lock.
                protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal not listed ends in throw null, which raises NullPointerException.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }
}
