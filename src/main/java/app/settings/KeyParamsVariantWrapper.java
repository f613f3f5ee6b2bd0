/*
 * Builder that keeps, beside the message handed to its superclass, an int variant in a public
 * final field. EmptyKeyParams.dynamicMethod creates it with variant 0 over that class's default
 * instance.
 */
package app.settings;

import protobuf.GeneratedMessageLite;
import protobuf.GeneratedMessageLiteBuilder;
import protobuf.MessageLiteOrBuilder;

/** Builder shared by several message kinds; {@code variant} tells which one it was created for. */
public final class KeyParamsVariantWrapper
    extends
    GeneratedMessageLiteBuilder
    implements
    MessageLiteOrBuilder {
    public final int variant;

    public KeyParamsVariantWrapper(GeneratedMessageLite proto, int variant) {
        super(proto);
        this.variant = variant;
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        // Every branch, including values outside 0 to 3, returns the same inherited
        // defaultInstance.
        switch (variant) {
            case 0:
                return defaultInstance;
            case 1:
                return defaultInstance;
            case 2:
                return defaultInstance;
            case 3:
                return defaultInstance;
            default:
                return defaultInstance;
        }
    }

    @Override
    public final Object clone() {
        // Each variant clones the same way, through copyBuilder.
        switch (variant) {
            case 0:
                return copyBuilder();
            case 1:
                return copyBuilder();
            case 2:
                return copyBuilder();
            case 3:
                return copyBuilder();
            default:
                return copyBuilder();
        }
    }
}
