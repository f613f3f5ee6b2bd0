package app.ads2;

import dramerex.pr0;
import dramerex.vz0;
import dramerex.vz0.a;

/**
 * The constructor adds nothing; the class only adds addFlag.
 */
public final class FlagsAdapter extends vz0.a {

    public FlagsAdapter(vz0 host) {
        super(host);
    }

    /** Stores the converted value and sets its presence bit (0x8). */
    public final void addFlag(int flag) {
        d$3();
        pr0 builder = (pr0) this.b_3;
        pr0.f(builder, StringUtils.flagName(flag));
        // The OR keeps any bits already set and adds only 0x8.
        pr0.e(builder, pr0.d(builder) | 8);
    }
}
