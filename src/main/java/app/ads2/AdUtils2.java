/*
 * Gathers unrelated helpers behind one class that implements many interfaces. Instance behaviour
 * in f and a is chosen by styleId, which is fixed at construction: 16 for the V4.g_2 constructor
 * and 8 for objects from createStyle. The static helpers parse ad formats and enum values,
 * binary-search a newline-separated suffix list, filter and length-prefix protocol names, read
 * calendar style attributes, build paths and open GET connections. The remaining overrides make a
 * Binder call, copy bytes, combine colour channels, wrap an IBinder and compare two policy values.
 */
package app.ads2;

import dramerex.bc;
import dramerex.wo2;
import dramerex.z11;
import dramerex.zc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads2.i0_2;
import app.ads2.l1_2;
import app.ads2.u0_2;
import app.ads2.w7_2;

import com.google.android.gms.appset.zza;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class AdUtils2
    implements F7.a_2,
    G7.a_2,
    V7.h_2,
    T4.c,
    K4.m_2, X3.f_2,
    u0_2,
    w7_2,
    k1.f_2,
    i6.n_2
{
    /**
     * Selects the branch taken in f and a; for example 3 makes f return the blue channel, and 23
     * makes a map tags instead of populations.
     */
    public final int styleId;

    public AdUtils2(int id) {
        styleId = id;
    }

    /**
     * Ignores source and fixes styleId at 16, so f returns the green channel and a takes its
     * default population branch.
     */
    public AdUtils2(V4.g_2 source) {
        styleId = 16;
    }

    /**
     * Throws NullPointerException on null input; any name other than the special case must match a
     * bc constant exactly or Enum.valueOf throws IllegalArgumentException.
     */
    public static bc parseFormat(String input)
    {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the comparison
        // below behaves the same everywhere.
        String lowerCase = input.toLowerCase(Locale.ROOT);

        g8.h_2.d(lowerCase, "toLowerCase(...)");

        // Only this check is case-insensitive, so "APP_OPEN_AD" and "app_open_ad" both give
        // APP_OPEN.
        if (lowerCase.equals("app_open_ad"))
        {
            return bc.APP_OPEN;
        }
        else
        {
            // Uses the original input rather than the lowercased copy, so case matters on this
            // path.
            bc format = bc.valueOf(input);
            return format;
        }
    }

    /**
     * Looks the value up in the zc.c table; a value with no entry throws a checked Exception whose
     * message ends with the value, for example ": 7".
     */
    public static zc fromValue(int value)
            throws Exception {
        zc result = (zc) zc.c.get(value);
        if (result != null) {
            return result;
        }
        StringBuilder message = new StringBuilder("Invalid for value enum ");
        message.append(AdUtils2.class.getName());
        message.append(": ");
        message.append(value);
        throw new Exception(message.toString());
    }

    /**
     * Binary search over the newline-separated entries in {@code bytes} for the labels starting
     * at {@code labelIndex}, joined by dots. Returns the matching entry or null.
     */
    public static final String searchSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        byte[] domainNameBytes = PublicSuffixDatabase.e;
        // The search window [low, high) is over byte positions rather than entries, and each round
        // widens mid out to the whole entry around it.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back from the midpoint to the previous newline (byte 10), or to -1 at the
            // start of the array, so start lands on the first byte of the entry containing mid.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {}
            int start = mid + 1;
            int lineLength = 1;
            int end;
            // Scans forward to the newline that ends this entry, which relies on every entry, the
            // last included, being followed by a newline.
            while (true) {
                end = start + lineLength;
                if (bytes[end] == 10) {
                    break;
                }
                lineLength++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelOffset = 0;
            int matched = 0;
            int compareResult;
            // Compares the domain, built from labels[labelIndex..] with a dot between labels,
            // against the entry one byte at a time, stopping at a difference, at the end of the
            // entry or at the end of the last label.
            while (true) {
                int domainByte;
                if (expectDot != 0) {
                    domainByte = 46;
                    expectDot = 0;
                } else {
                    byte labelByte = labels[currentLabel][labelOffset];
                    byte[] labelMask = G8.b_2.a;
                    // Masking with 0xff compares bytes as 0..255, so bytes above 127 sort after
                    // ASCII rather than as negative values.
                    domainByte = labelByte & 0xff;
                }
                byte entryByte = bytes[start + matched];
                byte[] entryMask = G8.b_2.a;
                compareResult = domainByte - (entryByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                labelOffset++;
                if (matched == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != labelOffset) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = 1;
                // Starts at -1 because the dot round also increments it, which leaves it at 0 for
                // the first byte of the next label.
                labelOffset = -1;
            }
            // A positive difference means the domain sorts after this entry, so the search moves
            // past its newline; a negative one falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // Every compared byte matched, so the shorter side sorts first; labelsRemaining
                // counts the bytes left in the current label plus all later labels. For entry "ab"
                // against label "abc" this gives entryRemaining 0 and labelsRemaining 1, so the
                // domain is larger.
                int entryRemaining = entryLength - matched;
                int labelsRemaining = labels[currentLabel].length - labelOffset;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelsRemaining += labels[next].length;
                }
                if (labelsRemaining >= entryRemaining) {
                    // Together with the check above, this passes only on equal remainders, which
                    // is an exact match, decoded as UTF-8.
                    if (labelsRemaining <= entryRemaining) {
                        Charset UTF_8 = StandardCharsets.UTF_8;
                        g8.h_2.d(UTF_8, "UTF_8");
                        return new String(bytes, start, entryLength, UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // Reached when the domain sorts before the entry or is a proper prefix of it, for
            // example label "a" against entry "ab".
            high = mid;
        }
        // Null once the window empties without an exact match.
        return null;
    }

    /**
     * Returns a new list and leaves the input unchanged; encodeProtocols casts each value of field
     * a to String.
     */
    public static ArrayList filterProtocols(List list) {
        g8.h_2.e(list, "protocols");
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            // Drops HTTP_1_0 entries before the mapping step, so they never appear in the result.
            if (((F8.t_2) next) != F8.t_2.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(S7.m_2.W(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((F8.t_2) it.next()).a);
        }
        return arrayList2;
    }

    /**
     * Writes each remaining name through a0 with its length and then e0 with its text, and returns
     * the buffer contents read through y.
     */
    public static byte[] encodeProtocols(List list)
            throws EOFException {
        g8.h_2.e(list, "protocols");
        S8.d_2 bufferedSource = new S8.d_2();
        Iterator it = filterProtocols(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            bufferedSource.a0(str.length());
            bufferedSource.e0(str);
        }
        return bufferedSource.y(bufferedSource.b_3);
    }

    /**
     * A styleResId of 0 fails the a.a_2.c check before any attribute is read.
     */
    public static AdUtils2 createStyle(Context context, int styleResId) {
        boolean hasStyle = styleResId != 0;
        a.a_2.c("Cannot create a CalendarItemStyle with a styleResId of 0", hasStyle);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, y5.a_2.s);
        final int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        final int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        final int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        final int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // The attribute indexes map to the sides as 0 for left, 2 for top, 1 for right and 3 for
        // bottom.
        final Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        N8.d_2.q(context, obtainStyledAttributes, 4);
        N8.d_2.q(context, obtainStyledAttributes, 9);
        N8.d_2.q(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        Y5.k_2.a(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new Y5.a_2(0)).a();
        // Must follow every read from the TypedArray; rect already holds the offsets, so the later
        // calls are unaffected.
        obtainStyledAttributes.recycle();
        // The returned object has styleId 8, so f gives the green channel and a takes the default
        // population branch.
        final AdUtils2 calendarItemStyle = new AdUtils2(8);

        a.a_2.d(rect.left);
        a.a_2.d(rect.top);
        a.a_2.d(rect.right);
        a.a_2.d(rect.bottom);

        return calendarItemStyle;
    }

    /**
     * Only styleIds 3 and 4 have their own branches; any other id, including 8 and 16, returns the
     * green channel.
     */
    @Override
    public int f(int i) {
        switch (styleId) {
            case 3:
                return Color.blue(i);
            case 4:
                // Color.alpha takes the top byte, so an opaque colour gives 0.
                return 100 - (int) (((double) Color.alpha(i)) / 2.55d);
            default:
                return Color.green(i);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave a method that declares
     * none; it never returns, and the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sends a synchronous Binder transaction and never returns a value; any failure is rethrown
     * unchanged.
     */
    @Override
    public void J(Object client, Object completion) {
        try {
            L4.f_2 gmsClient = (V4.b_2) client;
            j5.j_2 taskSource = (j5.j_2) completion;
            final V4.c service = (V4.c) gmsClient.getService();
            zza request = new zza(null, null);
            V4.f_2 stub = new V4.f_2(taskSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int flag = V4.a_2.a;
            // The 1 marks a non-null parcelable ahead of the request, as AIDL-generated code
            // expects.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // The stub, built around taskSource, is passed so the remote side can deliver its
            // result to it.
            data.writeStrongBinder(stub);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 blocks until the reply arrives, and
                // readException rethrows any exception reported by the remote side.
                service.a.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // The finally block recycles both parcels even when the transaction or
                // readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * For example, source {1, 2, 3, 4} with offset 1 and length 2 gives {2, 3}; a negative length
     * or an out-of-range span throws.
     */
    @Override
    public byte[] d(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    /**
     * Needs at least four items; item 3 scales each of items 0, 1 and 2 as (255 - item.d) * (255 -
     * item3.d) / 255 with integer division. For item 0 with d 128 and item 3 with d 51, red is 127
     * * 204 / 255 = 101.
     */
    @Override
    public int h(ArrayList list) {
        F7.b_2 first = (F7.b_2) list.get(0);
        F7.b_2 last = (F7.b_2) list.get(3);
        int inverseFirst = 255 - first.d;
        int red = (255 - last.d) * inverseFirst / 255;
        F7.b_2 second = (F7.b_2) list.get(1);
        F7.b_2 last1 = (F7.b_2) list.get(3);
        int inverseSecond = 255 - second.d;
        int green = (255 - last1.d) * inverseSecond / 255;
        F7.b_2 third = (F7.b_2) list.get(2);
        F7.b_2 last2 = (F7.b_2) list.get(3);
        int inverseThird = 255 - third.d;
        return Color.rgb(red, green, (255 - last2.d) * inverseThird / 255);
    }

    @Override
    public ArrayList i() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new F7.b_2(R.string.grey_1, 255, new c7.d_2(4)));
        arrayList.add(new F7.b_2(R.string.grey_10, 255, new Y5.e_2(5)));
        arrayList.add(new F7.b_2(R.string.grey_20, 255, new i0_2(5)));
        arrayList.add(new F7.b_2(R.string.grey_30, 255, new l1_2(5)));
        return arrayList;
    }

    @Override
    public Object j(IBinder binder) {
        int m = h6.e_2.m;
        // A null binder gives null instead of a wrapper.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        // Returns the local object directly when one is registered under the descriptor and is an
        // h6.f_2; otherwise the binder is wrapped in a new h6.d_2.
        if (local instanceof h6.f_2) {
            return (h6.f_2) local;
        }
        return new h6.d_2(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", 4);
    }

    /**
     * With styleId 23, only 0 maps to TAG_UNKNOWN and every other value gives UNRECOGNIZED; any
     * other styleId maps through wo2.a and falls back to USER_POPULATION_UNSPECIFIED.
     */
    @Override
    public Object a(int i) {
        switch (styleId) {
            case 23:
                z11 tag;
                if (i != 0) {
                    tag = null;
                } else {
                    tag = z11.TAG_UNKNOWN;
                }
                if (tag == null) {
                    return z11.UNRECOGNIZED;

                }
                return tag;
            default:
                wo2 population = wo2.a(i);
                if (population == null) {
                    return wo2.USER_POPULATION_UNSPECIFIED;
                }
                return population;
        }
    }

    /**
     * Builds one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createPath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
         path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    public void logBannerError(n5.s_2 adError) {
        R4.a_2.k("Banner adError = " + adError.K());
    }

    /**
     * c is 0 only when both values are 0; otherwise -1 when a >= b and 1 when a < b, so a 2 and b
     * 5 give 1, while a 3 and b 3 give -1.
     */
    @Override
    public M3.h_2 p(Context context, String name, T4.b_2 policy) {
        M3.h_2 selection = new M3.h_2();
        selection.a = policy.c(context, name);
        selection.b = policy.b(context, name, true);
        int first = selection.a;
        int second = selection.b;
        selection.c = (first == 0 && second == 0) ? 0 : first >= second ? -1 : 1;
        return selection;
    }

    public static boolean isDalvik() {
        // Putting the constant first gives false, not an exception, when the property is unset.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static J1.a_2 openConnection2(String url) throws IOException {

        // A URL whose scheme yields a non-HTTP connection makes this cast throw
        // ClassCastException.
        HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();

        conn.setRequestMethod("GET");

        // Connects before wrapping, so connection failures surface here as IOException.
        conn.connect();

        return new J1.a_2(conn);
    }
}
