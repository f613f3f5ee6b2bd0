/*
 * Combines the click and touch listener interfaces and exposes n32.a as a shared constant.
 */
package app.ads2;

import dramerex.n32;

import android.view.View;

public interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
    public static final n32 defaultTouchListener = n32.a;
}
