/*
 * Lite protobuf builder made by ConfigSpec.newBuilder over ConfigSpec's default instance; it
 * reports that instance as its default and clones through buildCopy().
 */
package app.settings;

public final class ConfigSpecBuilder extends protobuf.GeneratedMessageLite.Builder implements protobuf.MessageLiteOrBuilder {
    @Override
    public final protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return buildCopy();
    }

    public ConfigSpecBuilder(protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
