/*
 * Each method implements one library callback interface by working on the single target object,
 * casting it to the type that callback expects. The methods a, c, construct, run and then choose a
 * branch by kind, while apply, sendRequest, attachCompleter, onCommitContent and onSuccess never
 * read kind. A kind and target pair that don't match fails with a ClassCastException when the
 * callback fires, not when the object is built. Both fields are final, so an instance can be
 * handed to several callers and invoked in any order.
 */
package app.actions;

import N6.s_2;

import app.callbacks.DeferredCallback;
import app.launcher.tasks.TaskRunnable;
import app.multiplex.TaggedHolder;

import Y8.W_2;
import Y8.Z_2;
import Y8.a0_2;
import Y8.g0;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * The library cases of CallbackDispatcher (Firebase Crashlytics registrar and deferred proxies,
 * Firebase Sessions GDT encoder, datatransport CCT backend, concurrent-futures, Gson
 * ObjectConstructor, InputConnectionCompat, WebViewCompat start-up, Cronet), moved out unchanged
 * with the same kind numbers.
 */
public final class CallbackDispatcherLibrary implements CallbackToFutureAdapter.Resolver, N6.e_2, d7.a_2, j5.a_2, a0_2, WebViewCompat.WebViewStartUpCallback, p4.d_2, ObjectConstructor {
    /**
     * Selects the branch in a, c, construct, run and then. Any value that those switches don't
     * list takes their default branch.
     */
    public final int kind;
    /**
     * The one object each case acts on. Its runtime type must match the cast made by whichever
     * case kind selects.
     */
    public final Object target;

    public CallbackDispatcherLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(M8.h_2 it) {
        // Kind 6 hands back target itself as a fixed component, and kind 7 delegates to
        // CrashlyticsRegistrar. Every other kind builds a new object from values looked up in it
        // by class, and takes its Executor keyed by target.
        switch (this.kind) {
            case 6:
                return this.target;
            case 7:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, it);
            default:
                return new c7.c((Context) it.b(Context.class), ((H6.h_2) it.b(H6.h_2.class)).d(), it.a(s_2.a(c7.d_2.class)), it.d(k7.b_2.class), (Executor) it.c((s_2) this.target));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // kind is ignored here: the event is encoded to a string, logged at debug level and
        // returned as bytes.
        n7.G_2 sessionEvent = (n7.G_2) obj;
        String stringEncode = n7.H_2.b.e(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(stringEncode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(stringEncode));
        // An explicit UTF-8 charset keeps the bytes independent of the platform's default
        // encoding.
        byte[] bytes = stringEncode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void c(d7.c breadcrumb) {
        // Kind 9 forwards the breadcrumb to the native component proxy, and any other kind passes
        // it to RemoteConfigDeferredProxy with target as the listener.
        switch (this.kind) {
            case 9:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, breadcrumb);
                break;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, breadcrumb);
                break;
        }
    }

    /**
     * POSTs the gzip-compressed JSON body and turns every outcome into a result of status code,
     * redirect URL and next-request delay in milliseconds. For example, a 200 gives (200, null,
     * parsed delay), a 302 gives (302, Location, 0) and a 503 gives (503, null, 0).
     */
    public Z4.W1_2 sendRequest(TaggedHolder requestContainer) throws IOException {
        q4.b_2 backend = (q4.b_2) this.target;
        String tag = N8.d_2.x("CctTransportBackend");
        boolean loggable = Log.isLoggable(tag, 4);
        URL url = (URL) requestContainer.slot1;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, which is 30 s, while the read timeout comes
        // from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // the Location header is returned to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when slot3 holds a non-null string.
        String str = (String) requestContainer.slot3;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Connection failures are reported as 500, encoding failures as 400.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
            J1.c encoder = backend.a;
            r4.j_2 data = (r4.j_2) requestContainer.slot2;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream2));
            Z6.d_2 encoderConfig = (Z6.d_2) encoder.b_3;
            Z6.e_2 encoderContext = new Z6.e_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            encoderContext.h(data);
            encoderContext.j();
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            N8.d_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new Z4.W1_2(500, null, 0L);
        } catch (X6.c | IOException e2) {
            N8.d_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new Z4.W1_2(400, null, 0L);
        }
        // This is reached only after the body is written and both output streams are closed. It
        // blocks until response headers arrive, and an IOException from here on is not caught and
        // reaches the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Integer code = responseCode;
        String statusTag = N8.d_2.x("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        N8.d_2.i("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        N8.d_2.i("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // The redirect codes are checked first, so any non-redirect code other than 200 returns at
        // once with no URL and zero delay.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new Z4.W1_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The body is decompressed only when the response declares gzip Content-Encoding.
                // The parsed response's a value becomes the delay before the next request.
                long nextRequestMillis = r4.n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new Z4.W1_2(responseCode, null, nextRequestMillis);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        // When the Location header is absent, new URL gets null and throws MalformedURLException,
        // which propagates as an IOException.
        return new Z4.W1_2(responseCode, new URL(headerField), 0L);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Registers a completion handler on the Deferred that settles the completer. The returned
        // string only labels the future in debug output.
        Job job = (Deferred) this.target;
        job.invokeOnCompletion(new DeferredCallback(completer, 2, job));
        return "Deferred.asListenableFuture";
    }

    @Override
    public final Object construct() {
        // For kind 28 the no-arg constructor is invoked. An InvocationTargetException is unwrapped
        // to its cause so the error carries the constructor's own exception.
        switch (this.kind) {
            case 28:
                Constructor<?> constructor = (Constructor) this.target;
                try {
                    return constructor.newInstance(new Object[0]);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + w7.c.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + w7.c.b(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    N8.l preconditions = w7.c.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
        // Any other kind needs a Class as target. UnsafeAllocator creates the instance without
        // running a constructor, so its fields keep their default values.
        Class cls = (Class) this.target;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e4) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
        }
    }

    public boolean onCommitContent(J1.d_2 contentInfo, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above with flag bit 1 set, permission must be requested first, and any
        // failure there rejects the content by returning false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((c0.g_2) contentInfo.b).d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((c0.g_2) contentInfo.b).b();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed before the content info is
                // added to it.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        c0.g_2 contentImpl = (c0.g_2) contentInfo.b;
        ClipData clipData = new ClipData(contentImpl.getDescription(), new ClipData.Item(contentImpl.c()));
        X.f_2 builder;
        // On API 31 and above one builder type is used, and below it the compat builder is filled
        // by hand. Both are given the same clip and the source value 2.
        if (sdkInt >= 31) {
            builder = new J1.c(clipData, 2);
        } else {
            X.g_2 compatBuilder = new X.g_2();
            builder = compatBuilder;
            compatBuilder.b_3 = clipData;
            compatBuilder.c = 2;
        }
        builder.h(contentImpl.e());
        builder.g(opts);
        X.i_2 payload = builder.build();
        // Returns true only when the handler call yields null.
        return X.a0_2.h((AppCompatEditText) this.target, payload) == null;
    }

    @Override
    public final void run() throws IOException {
        // Kind 14 closes target. In the other branch, compareAndSet from 1 to 4 lets
        // onResponseStarted fire at most once per reporter, even when run is called again or from
        // two threads.
        switch (this.kind) {
            case 14:
                ((W8.a_2) this.target).close();
                break;
            default:
                W_2 interceptor = (W_2) this.target;
                Z_2 reporter = interceptor.d;
                if (reporter.f.compareAndSet(1, 4)) {
                    g0 event = reporter.o;
                    interceptor.a.onResponseStarted(reporter, event);
                }
                break;
        }
    }

    @Override
    public final Object then(j5.i_2 task) {
        // Kind 11 delegates to SessionReportingCoordinator. Every other kind hands the task to
        // Utils with target as a CountDownLatch.
        switch (this.kind) {
            case 11:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.b((CountDownLatch) this.target, task);
        }
    }

    @Override
    public final void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        Uri uri = WebViewCompat.a;
        WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.target;
        // The wrapped callback is posted to the main looper, so it runs on the main thread
        // whichever thread reported the result.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(webViewStartUpCallback, 28, webViewStartUpResult));
    }
}
