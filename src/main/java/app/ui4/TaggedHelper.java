/*
 * Several unrelated helpers share this one class. What each method does depends on the runtime
 * type stored in target, and it casts target to the type it needs. A colour array supports
 * loading, palette extraction and slot access. An EnumMap records one consent source per consent
 * type and round-trips through toString and parseState. A service object drives session timing,
 * where checkForeground and updateSession raise a flag that startNewSession clears. A region
 * decoder, an insets delegate, a pager holder, a folder and a state handler back the remaining
 * callbacks. Calling a method on an instance built for a different target throws
 * ClassCastException.
 */
package app.ui4;

import app.dispatch.FolderCloseHandler;
import app.dispatch.ThemeUtils;
import app.launcher.util.LauncherCallback;
import app.prefs.LauncherPrefs;

import androidx.core.view.WindowInsetsCompat;
import X.M_2;
import X.a0_2;
import X.t0_2;
import X.u0_2;
import X.v0_2;
import X.w0_2;
import androidx.core.view.OnApplyWindowInsetsListener;

import Y.s_2;

import Z4.s4_2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.android.launcher3.folder.Folder;

import f5.X0_2;
import f5.f0_2;
import f5.q0_2;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.WeakHashMap;

import k.C_2;

import n7.G_2;
import n7.l;

import s4.o_2;

public final class TaggedHelper implements s_2, OnApplyWindowInsetsListener, FolderCloseHandler, LauncherCallback, z3.f_2 {
    /**
     * Read only by toString, where 1 selects the consent encoding; the int constructor also
     * switches on it to decide what target starts as.
     */
    public final int tag;
    /**
     * Shared by every method and cast on each use, so its runtime type fixes which methods can be
     * called without a ClassCastException.
     */
    public Object target;

    public TaggedHelper(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    // The first character is the format marker, followed by one source char per consent type.
    public static TaggedHelper parseState(String str) {
        EnumMap enumMap = new EnumMap(q0_2.class);
        // Parsing needs the marker plus one char per consent type, so the length must exceed the
        // number of types; a shorter or unmarked string yields an instance with an empty map.
        if (str.length() > q0_2.values().length && str.charAt(0) == '1') {
            int i = 1;
            for (q0_2 consentType : q0_2.values()) {
                int i2 = i + 1;
                char charAt = str.charAt(i);
                f5.h_2 source = f5.h_2.UNSET;
                f5.h_2[] values = f5.h_2.values();
                int length = values.length;
                int i3 = 0;
                // Linear scan for the source whose marker char matches; an unknown char leaves the
                // default UNSET rather than failing.
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    f5.h_2 candidate = values[i3];
                    if (candidate.a == charAt) {
                        source = candidate;
                        break;
                    }
                    i3++;
                }
                enumMap.put(consentType, source);
                // Advances past the consumed char, so the types read positions 1, 2, 3 and so on,
                // in enum order.
                i = i2;
            }
            return new TaggedHelper(enumMap);
        }
        return new TaggedHelper(1);
    }

    @Override
    public boolean closeFolder() {
        ((Folder) this.target).B();
        // Always reports false after asking the folder to close.
        return false;
    }

    @Override
    public Bitmap b(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) this.target).decodeRegion(rect, options);
    }

    @Override // Y.s_2
    public boolean c(View view) {
        // Steps one page forward from the page shown by the given view, but scrolls the held
        // pager, and only when its r flag is set; the action reports handled either way.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) ((t1.g_2) this.target).e;
        if (viewPager.r) {
            viewPager.b(nextItem);
        }
        return true;
    }

    public int getColorOrDefault(int i, int i2) {
        // Slot 0 is never read, because the bounds check starts at 1, so it keeps the value the
        // constructor stored; -1 marks an unset slot. With {8, 5, -1}, index 1 gives 5, index 2
        // gives the default, and index 3 is out of range and also gives the default.
        if (i > 0) {
            int[] iArr = (int[]) this.target;
            if (i < iArr.length) {
                int i3 = iArr[i];
                return i3 != -1 ? i3 : i2;
            }
        }
        return i2;
    }

    public void loadColors(Context context) {
        // The stored preference is a comma-separated list of ints, and the array is replaced with
        // one slot per part; any non-integer part makes parseInt throw NumberFormatException
        // partway through.
        String[] split = ((LauncherPrefs) ThemeUtils.getPrefs(context)).extractedColorsPreference.getValue(LauncherPrefs.propertyDelegates[26]).split(",");
        this.target = new int[split.length];
        int i = 0;
        while (true) {
            Object obj = this.target;
            if (i >= ((int[]) obj).length) {
                return;
            }
            ((int[]) obj)[i] = Integer.parseInt(split[i]);
            i++;
        }
    }

    public void logSessionEvent(G_2 event) {
        p4.f_2 transportFactory = (p4.f_2) ((d7.c) this.target).get();
        p4.b_2 encoding = new p4.b_2("json");
        A1.d_2 transformer = new A1.d_2(23, this);
        ((o_2) transportFactory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).a(new p4.a_2(event, p4.c.DEFAULT), new l(26));
    }

    public void hideView(View view) {
        // GONE is applied only while the view is attached, but the handler state is reset to 0 in
        // every case.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateHandler) this.target).setState(0);
    }

    @Override
    public int getHeight() {
        return ((BitmapRegionDecoder) this.target).getHeight();
    }

    @Override
    public int getWidth() {
        return ((BitmapRegionDecoder) this.target).getWidth();
    }

    public void setColor(int i, int i2) {
        // Same bounds as getColorOrDefault, so slot 0 and indexes past the end are logged instead
        // of written.
        if (i > 0) {
            int[] iArr = (int[]) this.target;
            if (i < iArr.length) {
                iArr[i] = i2;
                return;
            }
        }
        Log.e("ExtractedColors", "Attempted to set a color at an invalid index " + i);
    }

    public void extractColors(androidx.palette.graphics.Palette palette) {
        int i = -1;
        // Without a palette every slot is set to -1, the unset marker that getColorOrDefault
        // replaces with its default.
        if (palette == null) {
            for (int i2 = 0; i2 < 17; i2++) {
                setColor(i2, -1);
            }
            return;
        }
        int color8 = palette.getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, -1);
        int color9 = palette.getColorForTarget(androidx.palette.graphics.Target.LIGHT_MUTED, -1);
        int color7 = palette.getColorForTarget(androidx.palette.graphics.Target.MUTED, -1);
        int color5 = palette.getColorForTarget(androidx.palette.graphics.Target.DARK_VIBRANT, -1);
        int color6 = palette.getColorForTarget(androidx.palette.graphics.Target.LIGHT_VIBRANT, -1);
        androidx.palette.graphics.Target target = androidx.palette.graphics.Target.VIBRANT;
        androidx.palette.graphics.Palette.Swatch selectedSwatch = palette.getSwatchForTarget(target);
        androidx.palette.graphics.Palette.Swatch swatch = palette.getDominantSwatch();
        // Slot 3 holds the dominant swatch and slot 4 the vibrant swatch; slots 11 and 10 hold
        // their body text colours, forced fully opaque with alpha 255.
        setColor(3, swatch != null ? swatch.getRgb() : -1);
        int alphaColor;
        // getBodyTextColor() generates the swatch's text colours before it returns one.
        if (swatch != null) {
            alphaColor = androidx.core.graphics.ColorUtils.setAlphaComponent(swatch.getBodyTextColor(), 255);
        } else {
            alphaColor = -1;
        }
        setColor(11, alphaColor);
        setColor(5, color5);
        setColor(6, color6);
        setColor(4, selectedSwatch != null ? selectedSwatch.getRgb() : -1);
        if (selectedSwatch != null) {
            i = androidx.core.graphics.ColorUtils.setAlphaComponent(selectedSwatch.getBodyTextColor(), 255);
        }
        // i is still -1 here unless a vibrant swatch exists.
        setColor(10, i);
        setColor(7, color7);
        setColor(8, color8);
        setColor(9, color9);
    }

    public void checkForeground() {
        X0_2 service = (X0_2) this.target;
        service.v();
        // Runs only when the stored A check accepts the current time. The R flag is set first, so
        // a later updateSession starts the session if the process was not in the foreground now.
        if (service.t().A(System.currentTimeMillis())) {
            service.t().R.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the platform's foreground importance, and only then does a session start at
            // once.
            if (runningAppProcessInfo.importance == 100) {
                service.e().S.d("Detected application was in foreground");
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    public void updateSession(long j) {
        X0_2 service = (X0_2) this.target;
        service.v();
        service.D();
        // A passing A check marks a pending session through the R flag. The recorded time is then
        // updated unconditionally, and a set flag, whether set just now or left over from
        // checkForeground, starts the session.
        if (service.t().A(j)) {
            service.t().R.a(true);
            s4_2.a();
            f0_2 host = (f0_2) service.i;
            if (host.g.E(null, f5.s_2.p0)) {
                host.p().F();
            }
        }
        service.t().V.b(j);
        if (service.t().R.b()) {
            startNewSession(j);
        }
    }

    public void setConsentFromCode(q0_2 consentType, int i) {
        // Maps a numeric code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST,
        // 30 gives INITIALIZATION, and any other value gives UNSET. For example, -10 stores
        // MANIFEST for the given type.
        f5.h_2 source = i != -30 ? (i == -20 || i == 0) ? f5.h_2.API : i == -10 ? f5.h_2.MANIFEST : i != 30 ? f5.h_2.UNSET : f5.h_2.INITIALIZATION : f5.h_2.TCF;
        ((EnumMap) this.target).put(consentType, source);
    }

    public void setConsent(q0_2 consentType, f5.h_2 source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    public void startNewSession(long j) {
        X0_2 service = (X0_2) this.target;
        service.v();
        f0_2 host = (f0_2) service.i;
        // When host.i() is false nothing happens, so the R flag stays set and the next
        // updateSession tries again.
        if (host.i()) {
            service.t().V.b(j);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service.e().S.b(Long.valueOf(elapsedRealtime), "Session started, time");
            // The id is the start time in whole seconds, so j = 5250 ms gives id 5. The same id
            // goes into the user property, the stored W value and the session-start event.
            long sessionId = j / 1000L;
            service.w().C(j, Long.valueOf(sessionId), "auto", "_sid");
            service.t().W.b(sessionId);
            // Clearing the flag here stops updateSession from starting a second session for the
            // same pending request.
            service.t().R.a(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            service.w().O("auto", "_s", bundle, j);
            String referrer = service.t().b0.f();
            // A second event is logged only when a non-empty stored referrer exists.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                service.w().O("auto", "_ssr", referrerBundle, j);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 1:
                // Writes the "1" marker and then one char per consent type in enum order, the
                // exact layout parseState expects; types with no entry are written as UNSET's
                // char.
                StringBuilder sb = new StringBuilder("1");
                for (q0_2 consentType : q0_2.values()) {
                    f5.h_2 source = (f5.h_2) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = f5.h_2.UNSET;
                    }
                    sb.append(source.a);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat f02) {
        w0_2 builder;
        WindowInsetsCompat result = f02;
        // Both tops start equal, so the insets are rebuilt below only if the status guard consumes
        // the top inset.
        int originalTop = f02.getSystemWindowInsetTop();
        C_2 delegate = (C_2) this.target;
        int newTop = f02.getSystemWindowInsetTop();
        boolean showGuard;
        View subDecor = delegate.v;
        if (subDecor != null && subDecor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
            boolean marginsChanged;
            // When the sub-decor is shown, fitting the insets into its parent gives margins for
            // its top, left and right; when it is hidden, a non-zero top margin is cleared and no
            // guard is shown.
            if (delegate.v.isShown()) {
                // Both rects are created lazily together and reused on later passes.
                if (delegate.c0 == null) {
                    delegate.c0 = new Rect();
                    delegate.d0_3 = new Rect();
                }
                Rect insetsRect = delegate.c0;
                Rect localInsets = delegate.d0_3;
                insetsRect.set(f02.getSystemWindowInsetLeft(), f02.getSystemWindowInsetTop(), f02.getSystemWindowInsetRight(), f02.getSystemWindowInsetBottom());
                ViewUtils.computeFitSystemWindows(delegate.A, insetsRect, localInsets);
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup viewGroup = delegate.A;
                WeakHashMap weakHashMap = a0_2.a;
                WindowInsetsCompat rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(viewGroup);
                int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // The sub-decor layout params are reapplied only when a margin actually changed,
                // to avoid an extra layout request.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegate.k_3;
                // A guard view is added the first time a positive top inset arrives. It matches
                // the top margin in height and uses the root insets for its side margins, and an
                // existing guard is resized only when one of these values differs.
                if (top > 0 && delegate.C == null) {
                    View newGuard = new View(context);
                    delegate.C = newGuard;
                    newGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    delegate.A.addView(delegate.C, -1, layoutParams);
                } else {
                    View existingGuard = delegate.C;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.C.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.C;
                showGuard = statusGuard != null;
                // Bit 8192 is the platform's light status bar flag and picks which of the two
                // colours is used; colour is set only while the guard is not yet visible.
                if (showGuard && statusGuard.getVisibility() != 0) {
                    View guardToColor = delegate.C;
                    guardToColor.setBackgroundColor((guardToColor.getWindowSystemUiVisibility() & 8192) != 0
                            ? androidx.core.content.ContextCompat.getColor(context, 2131099654) : androidx.core.content.ContextCompat.getColor(context, 2131099653));
                }
                // Unless H is set, a shown guard absorbs the top inset, so children see a top of
                // 0. For example, a top of 63 with a guard becomes 0 while left, right and bottom
                // are kept.
                if (!delegate.H && showGuard) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showGuard = false;
                marginsChanged = true;
            } else {
                showGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegate.v.setLayoutParams(marginLayoutParams);
            }
        } else {
            showGuard = false;
        }
        View guardView = delegate.C;
        if (guardView != null) {
            // Applies the decision from above: VISIBLE only when the sub-decor was shown and a
            // guard exists, otherwise GONE.
            guardView.setVisibility(showGuard ? 0 : 8);
        }
        if (originalTop != newTop) {
            int left = f02.getSystemWindowInsetLeft();
            int right = f02.getSystemWindowInsetRight();
            int bottom = f02.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            // The insets builder is picked by API level (30+, 29, or older), then only the
            // system-window insets are replaced with the adjusted top.
            if (sdkInt >= 30) {
                builder = new v0_2(f02);
            } else if (sdkInt >= 29) {
                builder = new u0_2(f02);
            } else {
                builder = new t0_2(f02);
            }
            builder.g(androidx.core.graphics.Insets.of(left, newTop, right, bottom));
            result = builder.b();
        }
        WeakHashMap weakHashMap2 = a0_2.a;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets dispatched = M_2.b(view, platformInsets);
            // If the view's own handling changed the insets, that result is returned instead of
            // the adjusted insets.
            if (!dispatched.equals(platformInsets)) {
                return WindowInsetsCompat.toWindowInsetsCompat(dispatched, view);
            }
        }
        return result;
    }

    /**
     * Sets only the tag; target stays null until assigned.
     */
    public TaggedHelper(int i, boolean marker) {
        this.tag = i;
    }

    public TaggedHelper(int i) {
        this.tag = i;
        switch (i) {
            case 4:
                // Eighteen colour slots, with slot 0 set to 8; get and set never touch slot 0.
                int[] colors = new int[18];
                this.target = colors;
                colors[0] = 8;
                return;
            case 9:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 an asynchronous main-thread handler comes from the compat helper.
                // Earlier levels reflect the three-argument constructor with async true, and fall
                // back to an ordinary handler if it cannot be found or invoked.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    // Async handler via the hidden constructor on older platforms.
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // Errors thrown inside the constructor are unwrapped, so callers see the
                        // original runtime exception or error.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            default:
                // Any other tag, including 1, starts with an empty consent map.
                this.target = new EnumMap(q0_2.class);
                return;
        }
    }

    public TaggedHelper(EnumMap enumMap) {
        this.tag = 1;
        // Copies the entries into a fresh map, so later changes made through setConsent do not
        // touch the caller's map.
        EnumMap enumMap2 = new EnumMap(q0_2.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }
}
