/*
 * Builder that stores nothing beyond what the superclass keeps from the constructor's message;
 * getDefaultInstanceForType gives the inherited defaultInstance and clone delegates to
 * copyBuilder.
 */
package app.settings;

import protobuf.GeneratedMessageLite;
import protobuf.GeneratedMessageLiteBuilder;
import protobuf.MessageLiteOrBuilder;

public final class KeyParamsWrapperE0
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

    public KeyParamsWrapperE0(GeneratedMessageLite proto) {
        super(proto);
    }
}
