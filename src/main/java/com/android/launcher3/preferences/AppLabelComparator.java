/*
 * Orders launcher activity entries by label text, using Kotlin's compareValues on the label
 * strings, so the ordering is case-sensitive and "Zoom" sorts before "apple".
 */
package com.android.launcher3.preferences;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppLabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((LauncherActivityInfoCompat) t).getLabel().toString(), ((LauncherActivityInfoCompat) t2).getLabel().toString());
    }
}
