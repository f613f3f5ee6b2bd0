/*
 * Gathers unrelated small operations behind one class whose int kind, fixed at construction, picks
 * the branch taken by getValue, f and m. Static helpers turn ints into enum values, rethrowing
 * failures unchecked through sneakyThrow, and build a D0.h_2 with a fresh random id. J fetches a
 * last known location over one of three service calls, chosen by client feature checks, and
 * delivers it to a task. The colour methods split ARGB ints into channels and rebuild colours from
 * HSV triples held in F7.b_2 entries.
 */
package app.ads2;

import dramerex.qt;
import dramerex.st2;
import dramerex.t11;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.location.LastLocationRequest;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

public final class CommonFactory implements B4.a_2, F7.a_2, G7.a_2, H3.f_2, M0.d_2, f4.a_2, R3.E_2, T4.b_2, X3.f_2, K4.m_2, Y0.b_2, ValueProvider, k1.c {
    public static CommonFactory instance;
    /**
     * The shared instance uses kind 18, which matches none of the kind cases (3, 4, 10, 21). It
     * therefore takes every default branch: blue inverse in f, a new list from m, and qt values in
     * getValue.
     */
    public static final CommonFactory sharedInstance = new CommonFactory(18);
    public final int kind;

    public CommonFactory(int i) {
        this.kind = i;
    }

    /**
     * Looks i up in e2_2.c. A missing entry builds an Exception naming this class and i, for
     * example "Invalid value for enum app.ads2.CommonFactory: 9". The catch rethrows that
     * exception unchecked, along with any other failure of the lookup.
     */
    public static dramerex.e2_2 fromValue(int i) {
        try {
            dramerex.e2_2 value = (dramerex.e2_2) dramerex.e2_2.c.get(i);
            if (value == null) {
                StringBuilder sb = new StringBuilder("Invalid value for enum ");
                sb.append(CommonFactory.class.getName());
                sb.append(": ");
                sb.append(i);
                throw new Exception(sb.toString());
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 0 gives UNKNOWN and 2 gives ECPM. 1 and every other value, negatives included, fall to FIFO,
     * so 5 gives FIFO.
     */
    public static st2 toSortMode(int i) {
        switch (i) {
            case 0:
                return st2.UNKNOWN;
            case 1:
            default:
                return st2.FIFO;
            case 2:
                return st2.ECPM;
        }
    }

    /**
     * Each call draws a new random UUID string as the entry id, so two calls with equal arguments
     * still produce entries with different ids.
     */
    public static D0.h_2 createDestination(Context context, D0.A_2 destination, Bundle bundle, z0.n_2 hostLifecycleState, D0.t_2 store) {
        String uuid = UUID.randomUUID().toString();
        g8.h_2.d(uuid, "randomUUID().toString()");
        g8.h_2.e(destination, "destination");
        g8.h_2.e(hostLifecycleState, "hostLifecycleState");
        return new D0.h_2(context, destination, bundle, hostLifecycleState, store, uuid, null);
    }

    @Override
    public void J(Object obj, Object obj2) {
        try {
            j5.j_2 task = (j5.j_2) obj2;
            Y4.i_2 client = (Y4.i_2) obj;
            LastLocationRequest lastLocationRequest = new LastLocationRequest(Long.MAX_VALUE, 0, false, null);
            if (client.c(c5.e_2.b)) {
                W4.a_2 service = (Y4.s_2) client.getService();
                Y4.e_2 callback = new Y4.e_2(task);
                zzee callbackWrapper = new zzee(4, null, callback, null, null);
                Parcel newParcelWithToken = service.E();
                Y4.b_2.b(newParcelWithToken, lastLocationRequest);
                Y4.b_2.b(newParcelWithToken, callbackWrapper);
                service.H(newParcelWithToken, 90);
            } else if (client.c(c5.e_2.a)) {
                W4.a_2 service2 = (Y4.s_2) client.getService();
                Y4.e_2 callback2 = new Y4.e_2(task);
                Parcel newParcelWithToken2 = service2.E();
                Y4.b_2.b(newParcelWithToken2, lastLocationRequest);
                newParcelWithToken2.writeStrongBinder(callback2);
                service2.H(newParcelWithToken2, 82);
            } else {
                W4.a_2 service3 = (Y4.s_2) client.getService();
                Parcel newParcelWithToken3 = service3.E();
                Parcel reply = Parcel.obtain();
                // The finally block recycles the request parcel in every outcome. The reply is
                // recycled on failure before rethrowing, or after the Location is read on success,
                // so each parcel goes back to the pool exactly once.
                try {
                    service3.b_3.transact(7, newParcelWithToken3, reply, 0);
                    reply.readException();
                } catch (Throwable e) {
                    reply.recycle();
                    throw e;
                } finally {
                    newParcelWithToken3.recycle();
                }
                Location location = (Location) Y4.b_2.a(reply, Location.CREATOR);
                reply.recycle();
                task.a(location);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getValue(int i) {
        // With kind 21, 0 to 8 map in order onto the t11 formats and any other int maps to
        // UNRECOGNIZED, so 9 gives UNRECOGNIZED. With every other kind, 1 maps to
        // COLLECTED_BIDDING_SIGNAL and everything else, 0 included, maps to UNKNOWN.
        switch (this.kind) {
            case 21:
                t11 format;
                switch (i) {
                    case 0:
                        format = t11.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        format = t11.FORMAT_BANNER;
                        break;
                    case 2:
                        format = t11.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        format = t11.FORMAT_REWARDED;
                        break;
                    case 4:
                        format = t11.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        format = t11.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        format = t11.FORMAT_NATIVE;
                        break;
                    case 7:
                        format = t11.FORMAT_ICON;
                        break;
                    case 8:
                        format = t11.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                    default:
                        format = null;
                        break;
                }
                return format == null ? t11.UNRECOGNIZED : format;
            default:
                qt signal = qt.UNKNOWN;
                if (i != 0) {
                    if (i != 1) {
                        signal = null;
                    } else {
                        signal = qt.COLLECTED_BIDDING_SIGNAL;
                    }
                }
                return signal != null ? signal : qt.UNKNOWN;
        }
    }

    @Override
    public int b(Context context, String str, boolean z) {
        return T4.d_2.d(context, str, z);
    }

    @Override
    public int c(Context context, String str) {
        return T4.d_2.a(context, str);
    }

    @Override
    public void d(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Y0.c e(F3.c config) {
        String str = (String) config.a;
        G5.e_2 callback = (G5.e_2) config.d;
        Context context = (Context) config.c;
        return new Z0.h_2(context, str, callback, config.b);
    }

    @Override
    public int f(int i) {
        switch (this.kind) {
            case 3:
                return Color.red(i);
            case 4:
                return 100 - ((int) (Color.green(i) / 2.55));
            default:
                return 255 - Color.blue(i);
        }
    }

    @Override
    public void g(int i, Serializable serializable) {
    }

    @Override
    public int h(ArrayList arrayList) {
        float[] fArr = new float[3];
        fArr[0] = ((F7.b_2) arrayList.get(0)).d;
        fArr[1] = ((F7.b_2) arrayList.get(1)).d / 100.0f;
        fArr[2] = ((F7.b_2) arrayList.get(2)).d / 100.0f;
        return Color.HSVToColor(fArr);
    }

    @Override
    public ArrayList i() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new F7.b_2(2132017308, 360, new J1.c(7, this)));
        arrayList.add(new F7.b_2(2132017312, 100, new J1.d_2(7, this)));
        arrayList.add(new F7.b_2(2132017313, 100, new B5.c(6, this)));
        return arrayList;
    }

    @Override
    public long k() {
        // Time since boot, including deep sleep, and unaffected by wall-clock changes, so the
        // difference between two calls measures an interval.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object m() {
        switch (this.kind) {
            case 10:
                try {
                    return new M3.i_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            default:
                return new ArrayList();
        }
    }

    @Override
    public void r() {
    }

    @Override
    public void a(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // method never returns; its RuntimeException result type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
