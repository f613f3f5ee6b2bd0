/*
 * Lite protobuf builder over whichever default instance is passed in; it reports that inherited
 * instance as its default and clones through buildCopy().
 */
package app.settings;

public final class SettingsBuilderC extends protobuf.GeneratedMessageLite.Builder implements protobuf.MessageLiteOrBuilder {
    @Override
    public final protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return buildCopy();
    }

    public SettingsBuilderC(protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
