// Stand-in for the Google Mobile Ads SDK's LoadAdError: why a load failed.
// The stand-in reports NO_FILL for every load.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    public enum ErrorCode { INVALID_REQUEST, NO_FILL }

    /** Every load of the stand-in fails with this error. */
    public static final LoadAdError NO_FILL = new LoadAdError(ErrorCode.NO_FILL, "No fill.");

    public final ErrorCode code;
    public final String message;

    public LoadAdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
