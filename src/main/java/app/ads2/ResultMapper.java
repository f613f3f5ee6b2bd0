/*
 * Ignores its input and returns a fixed value chosen by kind. It returns null for 0, 1 and 4,
 * FALSE for 2, and qw3 results for 3, 5, 6 and 7. Any other kind gets a new pr0 built with flag 5
 * on each call.
 */
package app.ads2;

import dramerex.pr0;
import dramerex.qw3;

public final class ResultMapper implements j6.c {
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return Boolean.FALSE;
            case 3:
                return qw3.RESULT_UNKNOWN;
            case 4:
                return null;
            case 5:
                return qw3.RESULT_UPDATED;
            case 6:
                return qw3.RESULT_FAILURE_INVALID_RESPONSE;
            case 7:
                return qw3.RESULT_NOOP_NO_NEW_PROGRAM;
            default:
                FlagsAdapter builder = pr0.z();
                builder.addFlag(5);
                return (pr0) builder.b();
        }
    }
}
