package com.android.launcher3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The home activity (ACTION_MAIN + CATEGORY_HOME). */
public class Launcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
    }
}
