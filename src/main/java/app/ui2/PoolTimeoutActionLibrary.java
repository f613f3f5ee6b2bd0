package app.ui2;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import N8.d_2;
import R0.g_2;

/**
 * Library case of PoolTimeoutAction (Room's connection pool timeout message), moved out unchanged
 * with its mode number.
 */
public final class PoolTimeoutActionLibrary implements Function0 {
    public final boolean flag;
    public final int mode;
    public final Object target;

    /**
     * Mode 1: the target is the pool, and flag chooses reader (true) or writer (false).
     */
    public PoolTimeoutActionLibrary(g_2 pool, boolean flag) {
        this.mode = 1;
        this.target = pool;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (this.mode) {
            default:
                g_2 pool = (g_2) obj;
                pool.getClass();
                // For flag true the message starts "Timed out attempting to acquire a reader
                // connection." It then has a blank line, the "Writer pool:" section, then the
                // "Reader pool:" section.
                String str = flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.b.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.a.d(sb);
                String message = sb.toString();
                // Only an SQLException from this block is caught and logged, after which Unit is
                // returned.
                try {
                    d_2.J(5, message);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
        }
        return unit;
    }
}
