/*
 * Builder for KeyFormatParams: dynamicMethod's case 4 makes one from the default instance, and
 * newBuilder casts what createBuilder returns to this type, so the two must stay matched.
 */
package app.settings;

import protobuf.GeneratedMessageLite;
import protobuf.GeneratedMessageLiteBuilder;
import protobuf.MessageLiteOrBuilder;

/** Builder for {@link KeyFormatParams}. */
public final class KeyFormatParamsBuilder
    extends
    GeneratedMessageLiteBuilder
    implements
    MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public KeyFormatParamsBuilder(GeneratedMessageLite proto) {
        super(proto);
    }
}
