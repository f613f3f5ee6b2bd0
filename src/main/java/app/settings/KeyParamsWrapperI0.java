/*
 * Builder that forwards its constructor's message to the superclass and adds no fields;
 * getDefaultInstanceForType returns the inherited defaultInstance and clone returns copyBuilder's
 * result.
 */
package app.settings;

import protobuf.GeneratedMessageLite;
import protobuf.GeneratedMessageLiteBuilder;
import protobuf.MessageLiteOrBuilder;

public final class KeyParamsWrapperI0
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

    public KeyParamsWrapperI0(GeneratedMessageLite proto) {
        super(proto);
    }
}
