/*
 * Produces an object for the integer kind fixed at construction: get() switches on kind and
 * returns the matching value. Most kinds construct a new SDK or helper object. Kinds 0 and 3
 * return platform build strings, 26 returns a random UUID string, and 2, 23 and 25 return static
 * fields of st0. Kind 16 assembles a read-only set of hh3 entries, each pairing two opaque strings
 * with a list of parameter classes. Any kind outside 0 to 28 falls through to a DefaultSdkObject.
 */
package app.ads2;

import dramerex.bc3;
import dramerex.bd1;
import dramerex.cl3;
import dramerex.f82;
import dramerex.go2;
import dramerex.hh3;
import dramerex.hm0;
import dramerex.ja1;
import dramerex.jy3;
import dramerex.l43;
import dramerex.pj3;
import dramerex.pv2;
import dramerex.st0;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/** Creates the instance selected by {@code kind} on every call to {@link #get()}. */
public final class ObjectFactory implements InstanceProvider {

    /**
     * Set once in the constructor and never changed, so one factory always takes the same branch
     * of get(); negative values and values above 28 take the default branch.
     */
    public final int kind;

    /**
     * No range check happens here, so an unknown kind shows up only as a DefaultSdkObject when
     * get() runs.
     */
    public ObjectFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The switch runs again on each call, so constructing branches give a new object each
        // time. Branches 2, 23 and 25 return whatever st0 holds at that moment.
        switch (this.kind) {
            case 0:
                String fingerprint = Build.FINGERPRINT;
                // Only branches 0, 3 and 16 pass their result through requireNonNullReturn before
                // returning it; the other branches return directly.
                AdResponseUtils.requireNonNullReturn(fingerprint);
                return fingerprint;

            case 1:
                return new SdkComponent();
            case 2:
                return st0.a;
            case 3:
                String host = Build.HOST;
                AdResponseUtils.requireNonNullReturn(host);
                return host;
            case 4:
                return new bc3();
            case 5:
                return new bd1();
            case 6:
                return new cl3();
            case 7:
                return new pj3();
            case 8:
                return new SdkService();
            case 9:
                // The four fields get WeakReferences to null rather than staying null. Readers can
                // then call get() on them at once and receive null without first checking the
                // reference itself.
                f82 value = new f82();
                value.a = new WeakReference<>(null);
                value.b = new WeakReference<>(null);
                value.c = new WeakReference<>(null);
                value.d = new WeakReference<>(null);
                return value;
            case 10:
                return new go2();
            case 11:
                return support.Factories.createDefault(0, 7, null);
            case 12:
                return new hm0();
            case 13:
                return new jy3();
            case 14:
                return new SdkModule();
            case 15:
                return new CustomSignalHandler();
            case 16:
                // Each hh3 takes two opaque strings followed by zero or more classes. This entry
                // lists Context.class only, while the next one passes no classes at all.
                hh3 buildMethodInfo = new hh3("CzCPmDNIzbko9j27W4Y+FnVoo4mioliPgu3lHZfH7X37ZS9shhTEINdeW6qNrIwK", "kLU+LRtEwqUYExhIA2ie2CRIFLizPvlVLrV8UdO5R3c=", Context.class);
                hh3 buildFactoryMethodInfo = new hh3("bGrL/ZzXI/ZNE+YiDFN0F4lzZ1HaMnmeESPDtJ5adf/x/8g6Bx96tHHTcGqnnR9c", "kKd457XCSk8toM3Zqd+E2Zp7vy/b8R5wigX1/oa6bFk=");
                hh3 createAdServicesConfigParcelMethodInfo = new hh3("6rtGdXQ0NfJtjALp1SU3EV8a8C+xU3leWzJkhweDj7Qc7b2AmiMUFfEFTlWg/y94", "2IeAOqgxQ9MuURMRwplUp+eIWsDyl3j/iScS6NWDc6A=", NetworkCapabilities.class, Long.class, Long.class);
                hh3 removeAdIpcMethodInfo = new hh3("WW47yStxc+Kn23SzlVFAtkW406rAiVNF7FaBmX6o9CgxQkQFUdWEOMSkrqtI78H7", "kf+iEov9hqWWX6mGICnxIdxLkafhWxGKH7t1rvtl8FM=", String.class);
                hh3 fromViewMethodInfo = new hh3("tXC+6Jm/Fr9MMTTWrGVRmjCRxQXB1wBBIW7URdo6dTIjKw/6PPrbFGVPystgMCjX", "IcAhweG2HC3QGfD4kIQwOT6WrAtTmjwAp/4H7506MIM=", View.class, Activity.class);
                hh3 displayMetricsMethodInfo = new hh3("rnGK6fjcvZLEOpdyLZda1N+5o7k92nVwmQp/BzksnH2L5MS/d3D+Bg7WICL9NYP9", "qS7kpckjPqgFXXeQ8FROfwS9LPleZI2llG98EziVyuA=", DisplayMetrics.class, View.class);
                // The set gathers sixteen entries: the six locals plus ten built inline. Some
                // inline entries repeat a class list, such as MotionEvent with DisplayMetrics, and
                // differ only in their strings. The whole set is rebuilt on every call with kind
                // 16.
                collect.ReadOnlySet result = collect.ReadOnlySet.of(buildMethodInfo, buildFactoryMethodInfo, createAdServicesConfigParcelMethodInfo, removeAdIpcMethodInfo, fromViewMethodInfo, displayMetricsMethodInfo, new hh3("//yzYZ1sObODOuJVRUkTv/8xSmTDNf3CUi9s5msjbPeqhsxxt6fWwuCvPvazrIKE", "nOhJ0hE2Nx8yeQtcKLaGdM30AUThZhyn71DvNE+XkMw=", Long[].class, Integer.class), new hh3("qsS4E7Zdzd5AMeFVR3NmaIqyoOh0n8fm8kgGnCIs4S9k7Bur9Ss8oj7wBe2HDBDL", "6E5lFwO3zSvThgvC24S0gUhQ/UoGYVdN/kZybUdCYuT="), new hh3("djHg9vieI/9LROlIGz8vnOthg7fM6e9YIS42gpsHPrs90458Aocnnr5o3fsdj+hF", "hM7HRLowFCruS7CMm0mWhsf8pMiXDgYsYJI/8i6Gz90=", Context.class, Integer.class), new hh3("JOzC6/ZgCwSvEVJCUSvoCbmKtBo3jCGU50ZjBIYBqYyjn6f8szB9X4gQSZiZdGxW", "WNDs4S5wyhYtg4w6BjmRCnxPTCgBBdruB89hqkSRK58=", Integer.class, Context.class, Boolean.class), new hh3("MK5HB0RzJr0QfmWzjZukeoRT6jTHxeECoyJyQ7EtPglrcuX6klE2FaowKKUZ16Uv", "iUQUujZhArjZ9SPnKlOUjwlKjj/4FMAIW3BogyLa9os=", Context.class), new hh3("92s2qsrUg5n1gNuK4U7FYJwOKgHiT+UiyRlVbdS7E1ri6kGmKVfwR+FunWJTpj2J", "xyLgzxehtCaOU4QeCIg/EsOKjeEXIxGayCr/69XxzQM=", Context.class), new hh3("wIGOLfnk1nzTsp6li7k0BsIlCG7uMPqg0o75hlXQhc8b+SsFCnmi/DiYWcMC2l6c", "GnZ/3TJK6yLIUnfdHCU3GsIzeXoNAV7fJenlMCT7Qj4=", MotionEvent.class, DisplayMetrics.class), new hh3("ptkaUVDTLfNqaGRtRIraqNrTprMtGmt3IzCNSoNMVOfIZ9Ss/9Vh6PY9L+QVC4mg", "knYhVkDhcPjoxZ4MXCS3A9MdUHLgzvVXsVl0JJ2BOEQ=", MotionEvent.class, DisplayMetrics.class), new hh3("0NIT52uMLryaCDSaYUNTuLrzAq4mHtZo+PB3KlcFFwbeXateEvxa704CMxtRHbLJ", "s+ypGKrTCojCsgwPi6TAeYKzOJO0imQtS3SqSWBWtUM=", List.class), new hh3("GauOpnoxf6p5GA2NJIw5NcmKJH7taAuqPyfYH3Rob5Rpa2mvs/g2TNVoAum1Tckt", "CI381sdL7APBiiyTOOg2qni/3Q0HvOQXrSqa7G+2ZqY=", InputEvent.class, Context.class));
                AdResponseUtils.requireNonNullReturn(result);
                return result;
            case 17:
                return new IndexedProvider(19, (byte) 0);
            case 18:
                return new ja1();
            case 19:
                return new SdkController();
            case 20:
                return new SdkRegistry();
            case 21:
                return new l43();
            case 22:
                return new ControlCommandHandler();
            case 23:
                return st0.a$1;
            case 24:
                return new pv2();
            case 25:
                return st0.a$2;
            case 26:
                // A new random UUID on each call, rendered as the usual 36-character string of hex
                // digits and four hyphens.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 27:
                return new AdapterFactory();
            case 28:
                return new SdkHandler();

            // Reached for every kind not listed above, so a mistyped kind quietly yields this
            // object instead of an error.
            default:
                return new DefaultSdkObject();
        }
    }
}
