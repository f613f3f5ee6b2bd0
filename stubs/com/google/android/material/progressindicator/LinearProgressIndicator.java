// Stand-in for Material Components' LinearProgressIndicator (Material 1.3+). The build links Material
// 1.2.1, the newest whose resources Debian's aapt1 accepts, and 1.2.1 has no progress indicators: this is
// a plain horizontal, indeterminate ProgressBar that layouts can name the same way.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
