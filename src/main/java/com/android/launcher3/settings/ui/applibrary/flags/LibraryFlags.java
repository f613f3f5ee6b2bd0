/*
 * Holds four fixed integer constants with no logic, for other code to refer to by name.
 */
package com.android.launcher3.settings.ui.applibrary.flags;

public final class LibraryFlags {
    public static final int FLAG_A = -563054509;
    public static final int FLAG_B = -1934572904;
    public static final int FLAG_C = -1020438831;
    public static final int FLAG_D = 1228932049;
}
