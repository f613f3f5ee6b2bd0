/*
 * Holds the Context used for app lookups and a Handler bound to the main looper, so posted search
 * results run on the UI thread whichever thread builds this object.
 */
package app.ui3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AppSearchHelper {
    public final Context context;
    public final Handler handler;

    static {
        Pattern.compile("\\p{M}");
    }

    public AppSearchHelper(Context context, ArrayList generatedProfileList) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
