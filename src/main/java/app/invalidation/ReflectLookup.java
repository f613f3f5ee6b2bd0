/*
 * Returns a reflection handle for a hidden platform member or a capability flag, chosen by caseId.
 * The handles cover SQLiteDatabase session access, a transaction-begin method, the
 * DrawableInflater class and its members, Resources.getDrawableInflater and
 * AssetManager.setConfiguration; other cases give WeatherDetailActivity actions or NativeGauss
 * NEON support. Some cases turn failure into null or false, while others let lookup exceptions
 * escape unchanged through sneakyThrow.
 */
package app.invalidation;

import app.dispatch.ThemeUtils;
import asynctask.ReflectionCache;
import kotlin.jvm.functions.Function0;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.util.Log;

import com.android.launcher3.weatherapp.WeatherDetailActivity;
import com.example.blur.NativeGauss;

import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;

public final class ReflectLookup implements Function0 {
    public final int caseId;

    public ReflectLookup(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                case 0:
                    return Boolean.TRUE;
                case 1:
                    try {
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        // setAccessible lets the private method be invoked; any failure in the
                        // lookup or in the access change gives null.
                        declaredMethod.setAccessible(true);
                        return declaredMethod;
                    } catch (Throwable unused) {
                        return null;
                    }
                case 2:
                    try {
                        // Starts from the Method held by the lazy value Z0.c.c and looks for a
                        // four-parameter beginTransaction on its return type. A missing Method, a
                        // missing return type or any failure gives null.
                        Method method = (Method) ((kotlin.Lazy) Z0.c.c).getValue();
                        Class returnType = method != null ? method.getReturnType() : null;
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                        return null;
                    } catch (Throwable unused2) {
                        return null;
                    }
                case 3:
                    ClassLoader classLoader = ReflectionCache.classLoader;
                    // With no class loader in ReflectionCache the result is null; a failed
                    // loadClass is not caught here and escapes.
                    if (classLoader != null) {
                        return classLoader.loadClass("android.graphics.drawable.DrawableInflater");
                    }
                    return null;
                case 4:
                    Class cls = (Class) ReflectionCache.drawableInflaterClass.getValue();
                    // A null class from drawableInflaterClass gives null; a missing method escapes
                    // as NoSuchMethodException.
                    return cls != null ? cls.getDeclaredMethod("inflateFromXml", new Class[]{String.class, XmlPullParser.class, AttributeSet.class, Resources.Theme.class}) : null;
                case 5:
                    Class cls2 = (Class) ReflectionCache.drawableInflaterClass.getValue();
                    // Follows the same pattern for the mClassLoader field, which escapes as
                    // NoSuchFieldException if absent.
                    return cls2 != null ? cls2.getDeclaredField("mClassLoader") : null;
                case 6:
                    return Resources.class.getDeclaredMethod("getDrawableInflater", new Class[0]);
                case 7:
                    // The two setConfiguration signatures differ by one int: 18 parameters when
                    // isAndroidO is true and 17 otherwise. If the wrong count is picked, the
                    // lookup throws NoSuchMethodException.
                    if (ThemeUtils.isAndroidO) {
                        return AssetManager.class.getDeclaredMethod("setConfiguration", new Class[]{Integer.TYPE, Integer.TYPE, String.class,
                                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                    }
                    return AssetManager.class.getDeclaredMethod("setConfiguration", new Class[]{Integer.TYPE, Integer.TYPE, String.class,
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                case 8:
                    return WeatherDetailActivity.emptyActionOne();
                case 9:
                    return WeatherDetailActivity.emptyActionTwo();
                case 10:
                    boolean z = false;
                    // Only UnsatisfiedLinkError is absorbed here, giving false; any other
                    // exception escapes.
                    try {
                        z = NativeGauss.INSTANCE.hasNeonSupport();
                    } catch (UnsatisfiedLinkError unused3) {
                    }
                    return Boolean.valueOf(z);
                default:
                    boolean z2 = false;
                    try {
                        // Unlike case 10, this case also catches Exception and logs a warning
                        // before returning false.
                        z2 = NativeGauss.INSTANCE.hasNeonSupport();
                    } catch (Exception | UnsatisfiedLinkError e) {
                        Log.w("EnhancedBlurEffect", "NEON support check failed: " + e.getMessage());
                    }
                    return Boolean.valueOf(z2);
            }
        } catch (Throwable th) {
            // The leading throw only ends the method for Java's flow rules.
            throw sneakyThrow(th);
        }
    }

    // Passes checked reflection exceptions through unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
