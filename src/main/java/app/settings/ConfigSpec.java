/*
 * Holds a lite protobuf message with an int version, a byte-string keyValue and a nested Params
 * message, as fields 1 to 3. The static initializer creates and registers one default instance,
 * and newBuilder, parser and parseFrom all start from it. dynamicMethod gives the runtime the
 * field layout, new instances, a ConfigSpecBuilder and a shared parser that is created on first
 * use.
 */
package app.settings;

public final class ConfigSpec extends protobuf.GeneratedMessageLite {
    private static final ConfigSpec DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Presence bits; setParams sets bit 1 so a set params_ can be told apart from an unset one.
     */
    private int bitField0_;
    private protobuf.ByteString keyValue_ = protobuf.ByteString.EMPTY;
    private Params params_;
    private int version_;

    public static ConfigSpecBuilder newBuilder() {
        return (ConfigSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigSpec parseFrom(protobuf.ByteString input, protobuf.ExtensionRegistryLite extensionRegistry) {
        return (ConfigSpec) protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ConfigSpec configSpec = new ConfigSpec();
        DEFAULT_INSTANCE = configSpec;
        protobuf.GeneratedMessageLite.registerDefaultInstance(ConfigSpec.class, configSpec);
    }

    /**
     * configSpec.getClass() throws NullPointerException on a null message before any field is
     * written; no presence bit is changed here.
     */
    public static void setKeyValue(ConfigSpec configSpec, protobuf.ByteString.LiteralByteString value) {
        configSpec.getClass();
        configSpec.keyValue_ = value;
    }

    public static void setParams(ConfigSpec configSpec, Params value) {
        configSpec.getClass();
        configSpec.params_ = value;
        configSpec.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on the ordinal of the requested operation
        switch (util.EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                // Lists bitField0_ first, then the three field members in field-number order.
                return new protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "keyValue_", "params_"});
            case 3:
                return new ConfigSpec();
            case 4:
                return new ConfigSpecBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without a lock, then checked
                // again under the class lock, so only one parser is ever created and published.
                protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigSpec.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final Params getParams() {
        // An unset params_ falls back to Params.getDefaultInstance() instead of returning null.
        Params params = this.params_;
        return params == null ? Params.getDefaultInstance() : params;
    }
}
