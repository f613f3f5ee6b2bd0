/*
 * Validates one init step of the if3 engine, chosen by kind, returning TRUE on success and
 * throwing L1.a_2 otherwise. Kind 0 checks the metadata and logs a skip event when the check
 * fails. Any other kind requires a program, makes it read-only on newer Android and runs its load
 * through the engine's d.a with a load event.
 */
package app.ads2;

import dramerex.if3;
import dramerex.iv2;
import dramerex.lq0;
import dramerex.uu2;

import android.os.Build;

public final class ValidationMapper implements j6.c {
    public final int kind;
    public final if3 initializer;

    public ValidationMapper(if3 initializer, int i) {
        this.kind = i;
        this.initializer = initializer;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                iv2 metadata = (iv2) obj;
                if3 engine = this.initializer;
                // c_2.b receives the metadata before the null test, so it is called with null too.
                // A false result or a null logs the skip event and throws code 1, while a missing
                // program below throws code 3.
                if (!engine.c_2.b(metadata) || metadata == null) {
                    lq0 skipEvent = lq0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA;
                    engine.d.b(skipEvent);
                    throw new L1.a_2(1);
                }
                return Boolean.TRUE;
            default:
                uu2 program = (uu2) obj;
                if3 engine2 = this.initializer;
                engine2.getClass();
                if (program != null) {
                    // setReadOnly on program.b runs only on API 34 and up; older versions load the
                    // program unchanged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        program.b.setReadOnly();
                    }
                    lq0 loadEvent = lq0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD;
                    J2.b_2 loadTask = new J2.b_2(engine2, 20, program);
                    engine2.d.a(loadEvent, loadTask);
                    return Boolean.TRUE;
                }
                throw new L1.a_2(3);
        }
    }
}
