/*
 * Message holding an int version and an optional Params, with field numbers 1 and 2. A default
 * instance is built and registered once at class load. The method i serves the default, new
 * instances, builders, a shared parser and a field table from that default.
 */
package app.settings;

import C6.W_2;
import C6.Z_2;
import C6.j_2;
import C6.p_2;
import C6.w_2;
import C6.x_2;
import app.ads2.StringUtils;

public final class VersionedParams extends x_2 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Volatile so the double-checked locking under case 6 publishes a fully built parser to other
     * threads.
     */
    private static volatile W_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;
    private Params params_;

    public static VersionedParams parseFrom(j_2 data, p_2 extensionRegistry) {
        return (VersionedParams) x_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Dispatches the generated message operations by their method index
    @Override
    public final Object i(int method) {
        // The raw index is first mapped through StringUtils.ordinal, and only the mapped value
        // picks a case.
        int methodId = StringUtils.ordinal(method);
        if (methodId == 0) {
            return (byte) 1;
        }
        if (methodId == 2) {
            // Names are listed in field order: the presence bits, then version, then params.
            Object[] objects = {"bitField0_", "version_", "params_"};
            return new Z_2(DEFAULT_INSTANCE, "", objects);
        }
        if (methodId == 3) {
            return new VersionedParams();
        }
        if (methodId == 4) {
            return new VersionedParamsBuilder(DEFAULT_INSTANCE);
        }
        if (methodId == 5) {
            return DEFAULT_INSTANCE;
        }
        if (methodId == 6) {
            W_2 parser = PARSER;
            // Locks only on a first call, then rechecks, so at most one parser is stored.
            if (parser == null) {
                synchronized (VersionedParams.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new w_2();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Any other mapped index throws a NullPointerException.
        throw null;
    }

    public final Params getParams() {
        Params params = this.params_;
        // An unset params field reads as the Params default, never as null.
        return params == null ? Params.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        VersionedParams versionedParams = new VersionedParams();
        DEFAULT_INSTANCE = versionedParams;
        x_2.u(VersionedParams.class, versionedParams);
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setParams(VersionedParams visitVersionedParams, Params params) {
        // Fails with a NullPointerException before any write if the target is null.
        visitVersionedParams.getClass();
        visitVersionedParams.params_ = params;
        // Bit 1 marks params as set.
        visitVersionedParams.bitField0_ |= 1;
    }

    public static W_2 getParserForType() {
        return DEFAULT_INSTANCE.l();
    }
}
