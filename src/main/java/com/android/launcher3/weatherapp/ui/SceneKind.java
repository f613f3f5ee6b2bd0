/*
 * Six scene kinds, with getEntries returning a list of them built once from values() in
 * declaration order.
 */
package com.android.launcher3.weatherapp.ui;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SceneKind {
    CLEAR, CLOUDS, RAIN, THUNDER, SNOW, FOG;

    @NonNull private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries getEntries() { return entries; }
}
