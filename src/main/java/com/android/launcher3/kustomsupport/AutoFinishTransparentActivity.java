/*
 * Activity that closes itself as soon as it is created, so starting it leaves nothing on screen.
 */
package com.android.launcher3.kustomsupport;

import android.app.Activity;
import android.os.Bundle;

public class AutoFinishTransparentActivity extends Activity {

    public static final int RESULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
