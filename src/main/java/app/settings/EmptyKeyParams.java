package app.settings;

import app.ads2.StringUtils;
import protobuf.ByteString;
import protobuf.DefaultParser;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.Parser;
import protobuf.RawMessageInfo;

/** Message without fields. */
public final class EmptyKeyParams
    extends
    GeneratedMessageLite {
    public static EmptyKeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        EmptyKeyParams parsed = (EmptyKeyParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (StringUtils.ordinal(method))
        {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyKeyParams();
            case 4:
                return new KeyParamsVariantWrapper(DEFAULT_INSTANCE, 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyKeyParams.class) {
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

    private static volatile Parser PARSER;

    private static final EmptyKeyParams DEFAULT_INSTANCE;

    static {
        EmptyKeyParams defaultInstance = new EmptyKeyParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyKeyParams.class, defaultInstance);
    }
}
