/*
 * Wraps one target object and makes it fit one of many callback, reader and loader interfaces.
 * Each constructor sets a kind code and the target, and each method casts the target to the type
 * it expects, so a method only works on an instance built with a matching target. Some methods
 * switch on the kind to pick between two behaviours: onComplete, compute, build and toString. The
 * roles include reading bytes from a ByteBuffer, keeping per-table invalidation counters,
 * answering list-diff questions for an EventViewHolder, wrapping a ContentInfo, logging profile
 * install results, getting crypto engines, and parsing downloaded animations through a temporary
 * cache file.
 */
package app.profileinstaller;

import app.actions.Result;
import app.actions.Decoder;

import app.crypto.EngineSource;
import app.crypto.ItemViewHolder;

import app.composition.Composition;

import app.dispatch.AppIconView;
import app.dispatch.WorkspaceItem;
import app.dispatch.WorkspaceDropTarget;
import app.dispatch.Listener;
import app.dispatch.ItemInfo;

import app.loader.ResultListener;
import app.loader.SelfLoader;
import app.loader.Loader;
import app.loader.DrawableFactory;
import app.loader.StreamReader;
import app.loader.ResourceLoader;

import app.image2.ByteReader;
import app.image2.EndOfDataException;

import kotlin.Unit;

import app.content.ContentCompat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.CommonFactory;

import com.android.launcher3.Workspace;
import com.android.launcher3.applibrary.model.AppLibraryDatabase;
import com.android.launcher3.applibrary.model.AppLibraryDatabase_Impl;
import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.google.android.gms.location.LocationAvailability;

import app.measurement.EventInterceptor;
import app.measurement.MeasurementService;
import app.measurement.NetworkResponseCallback;
import app.measurement.ResponseHandler;
import app.measurement.TriggerRegistrar;

import app.tasks.AlternateEventViewHolder;
import app.tasks.TaskCallback;
import app.tasks.TaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import javax.crypto.NoSuchPaddingException;

import app.flow.StateHolder;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import app.callbacks.ResultCallback;
import app.events.CompletionListener;
import app.listeners.ListenerAction;
import app.asset.LoadCallback;
import app.dialog2.DismissListener;
import app.invalidation.QueryFunction;
import app.library.db.LibraryApp;
import app.library.db.ContextHolder;
import app.library.db.AppDao;
import com.airbnb.lottie.utils.Logger;
import app.diff.EventViewHolder;
import app.diff.ItemDiffCallback;
import app.diff.ListDiffer;
import app.fetch.UriDataSource;
import app.fetch.ContentUriDataSource;
import app.encoding.ByteStringEncoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.compat.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.DaoCall;
import app.location.LocationListener;
import app.inputcontent.FrameworkContentInfo;
import app.compat.CompatContentInfo;
import app.threads.WorkerThreadFactory;

public final class ProfileInstallerAdapter implements ResultCallback, CompletionListener, EngineSource, ListenerAction, LoadCallback, Listener, DrawableFactory, ResultListener, ByteReader, DismissListener, ContentCompat, Composition, NetworkResponseCallback, EventInterceptor, TaskCallback, AlternateEventViewHolder, TaskListener {
    /**
     * Read by the methods that switch on it. Constructors either fix it (8, 17, 18, 21, 22, 24) or
     * take it from the caller.
     */
    public final int kind;
    /**
     * The single wrapped object, whose real type depends on the constructor used. A method called
     * on an instance holding another type fails with ClassCastException.
     */
    public final Object target;

    /**
     * Runs a query block through PermissionHelper.execute on the database that owns the context
     * DAO, with flags true and false (the reverse of save). The raw result, which may be a
     * suspension marker, goes straight back to the caller.
     */
    public final Object loadAll(Continuation continuation) {
        AppLibraryDatabase db = (AppLibraryDatabase) this.target;
        ContextHolder dao = db.contextDao();
        QueryFunction block = new QueryFunction(2);
        Object result = PermissionHelper.execute((AppLibraryDatabase_Impl) dao.owner, true, false, block, continuation);
        return result;
    }

    /**
     * Builds a DaoCall holding the DAO and the app and runs it with flags false and true. A
     * suspension marker is passed back unchanged so the coroutine can resume; any other outcome is
     * discarded and Unit is returned.
     */
    public final Object save(LibraryApp shortcutApp, Continuation continuation) {
        AppLibraryDatabase db = (AppLibraryDatabase) this.target;
        AppDao dao = db.appDao();
        // Throws NullPointerException right away if the DAO is null, before the block captures it.
        dao.getClass();
        DaoCall block = new DaoCall(dao, 3, shortcutApp);
        Object outcome = PermissionHelper.execute((AppLibraryDatabase_Impl) dao.owner, false, true, block, continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    /**
     * Collects whichever of the two named providers are installed, keeping their order, and asks
     * the ItemViewHolder target for an engine from each in turn. The first success is returned. If
     * none is installed or every attempt throws, the engine is requested with a null provider, and
     * any exception from that last call reaches the caller.
     */
    @Override
    public Object getEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        // The bound of 2 is the length of providerNames; if only the second provider is installed,
        // the list holds just that one.
        for (int i = 0; i < 2; i++) {
            Provider installed = Security.getProvider(providerNames[i]);
            if (installed != null) {
                providers.add(installed);
            }
        }
        Exception firstError = null;
        Iterator iterator = providers.iterator();
        // Try the preferred providers in order, then fall back to the default one.
        while (true) {
            if (!iterator.hasNext()) {
                Object engine = ((ItemViewHolder) this.target).getInstance(algorithm, null);
                return engine;
            }
            Provider provider = (Provider) iterator.next();
            try {
                Object engine = ((ItemViewHolder) this.target).getInstance(algorithm, provider);
                return engine;
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
    }

    /**
     * With getOldListSize, this sets the valid position ranges for the item comparisons further
     * down.
     */
    public int getNewListSize() {
        return ((List) ((EventViewHolder) this.target).newList).size();
    }

    public int getOldListSize() {
        return ((List) ((EventViewHolder) this.target).oldList).size();
    }

    /**
     * Generic constructor that takes any target and a kind chosen by the caller. The third
     * argument is not stored.
     */
    public ProfileInstallerAdapter(Object value, int kind, Object ignored) {
        this.kind = kind;
        this.target = value;
    }

    /**
     * Starts one counter per table index, all zero, inside a StateHolder; for tableCount 3 the
     * starting value is [0,0,0]. onInvalidated updates these counters.
     */
    public ProfileInstallerAdapter(int tableCount) {
        this.kind = 17;
        int[] counts = new int[tableCount];
        this.target = new StateHolder(counts);
    }

    /**
     * Adds one to the counter of each index in tableIds and publishes the result with
     * compare-and-set. It retries until no other thread has changed the value in between, so no
     * increment is lost. Example: [2,0,5] with ids {0,2} becomes [3,0,6]. Ids outside 0..length-1
     * never match an index and are ignored.
     */
    public final void onInvalidated(Set tableIds) {
        Intrinsics.checkNotNull(tableIds, "tableIds");
        // An empty set publishes nothing, so observers see no new array.
        if (tableIds.isEmpty()) {
            return;
        }
        // Bump the counter of every invalidated table and publish the new array atomically.
        while (true) {
            StateHolder counts = (StateHolder) this.target;
            Object current = counts.getValue();
            int[] oldCounts = (int[]) current;
            int length = oldCounts.length;
            // Builds a fresh array instead of changing the old one, so a reader holding the old
            // array never sees it half updated.
            int[] newCounts = new int[length];
            for (int i = 0; i < length; i++) {
                newCounts[i] = tableIds.contains(Integer.valueOf(i)) ? oldCounts[i] + 1 : oldCounts[i];
            }
            // Before comparing, a null current value is swapped for the NULL surrogate symbol so
            // that the expected value matches how the holder stores null.
            Symbol nullMarker = NullSurrogateKt.NULL;
            if (current == null) {
                current = nullMarker;
            }
            // On failure another thread published first, so the loop reads that newer array and
            // applies the increments again.
            if (counts.compareAndSet(current, newCounts)) {
                return;
            }
        }
    }

    /**
     * Backs the ByteReader methods skip, read, readUInt8 and readUInt16. Setting big-endian order
     * changes the caller's buffer itself, not a copy.
     */
    public ProfileInstallerAdapter(ByteBuffer byteBuffer) {
        this.kind = 18;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Backs getClip, getFlags, getSource, getWrapped and the kind-21 toString.
     */
    public ProfileInstallerAdapter(ContentInfo contentInfo) {
        this.kind = 21;
        Objects.requireNonNull(contentInfo);
        this.target = (ContentInfo) contentInfo;
    }

    /**
     * Kind 19 finishes the settings activity. Every other kind counts down a latch, which releases
     * anyone waiting on the one-count latch made by the kind-29 constructor.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 19:
                ((SettingsiOSActivity) this.target).finish();
                break;
            default:
                ((CountDownLatch) this.target).countDown();
                break;
        }
    }

    @Override
    public final void onDismiss() {
        ((SettingsiOSActivity) this.target).finish();
    }

    /**
     * Only a null or empty name is accepted. It logs an "_err" event with origin "auto", the given
     * bundle and the current wall-clock time. Any other name throws IllegalStateException. The
     * origin argument is not used.
     */
    @Override
    public final void logError(String name, String origin, Bundle bundle) {
        if (!TextUtils.isEmpty(name)) {
            ((MeasurementService) ((TriggerRegistrar) this.target).service).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementService) ((TriggerRegistrar) this.target).service).clock.getClass();
        ((TriggerRegistrar) this.target).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * True once the RecyclerView owned by the target cannot scroll any further in the positive
     * horizontal direction.
     */
    @Override
    public final boolean isAtEnd() {
        return !((RecyclerView) ((AppDao) this.target).owner).canScrollHorizontally(1);
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Kind 6 returns the first value from the encoder's conversion, truncated to int. Other kinds
     * return the colour's HSV saturation as a whole percentage: opaque pure red gives saturation
     * 1.0, so 100, and any grey gives 0.
     */
    @Override
    public int compute(int value) {
        switch (this.kind) {
            case 6:
                return (int) ByteStringEncoder.convert((ByteStringEncoder) this.target, value)[0];
            default:
                ((CommonFactory) this.target).getClass();
                float[] rgb = new float[3];
                Color.colorToHSV(value, rgb);
                return (int) (rgb[1] * 100.0f);
        }
    }

    /**
     * Turns the code into its name, logs it and stores the code as the receiver's result code.
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them data must be
     * a Throwable or null. Other codes are logged at debug level, and 9 or unknown codes log an
     * empty message.
     */
    @Override
    public final void onResultReceived(int code, Serializable data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Moves the position forward by at most the bytes left and returns that amount. With 10 bytes
     * left and count 25, it skips and returns 10. The int cast is safe because remaining() is an
     * int.
     */
    @Override
    public final long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int skipped = (int) Math.min(byteBuffer.remaining(), count);
        byteBuffer.position(byteBuffer.position() + skipped);
        return skipped;
    }

    /**
     * Acts only when the view is an app icon and its item is listed in the drop target: it removes
     * the view first and then the item from the workspace. Returns false whether or not anything
     * was removed.
     */
    @Override
    public final boolean handleItem(ItemInfo item, View view) {
        if (!(view instanceof AppIconView) || !((ArrayList) ((WorkspaceDropTarget) this.target).items).contains(item)) {
            return false;
        }
        WorkspaceDropTarget dropTarget = (WorkspaceDropTarget) this.target;
        Workspace workspace = (Workspace) dropTarget.workspace;
        workspace.itemManager.removeView(item, view, false);
        workspace.itemManager.removeItem((WorkspaceItem) item);
        return false;
    }

    /**
     * Kind 15 puts a resource loader on top of the Uri-to-ParcelFileDescriptor loader taken from
     * the given factory. Every other kind returns a loader built around this adapter.
     */
    @Override
    public final Loader build(StreamReader networkFetcher) {
        switch (this.kind) {
            case 15:
                Loader uriLoader = networkFetcher.build(Uri.class, ParcelFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, uriLoader);
            default:
                return new SelfLoader(this);
        }
    }

    /**
     * Forwards every argument unchanged to the wrapped handler.
     */
    @Override
    public final void onResponse(String url, int status, IOException error, byte[] body, Map headers) {
        ((ResponseHandler) this.target).onResponse(url, status, error, body, headers);
    }

    /**
     * Each call makes a new data source over the wrapped resolver for the given uri.
     */
    @Override
    public final UriDataSource buildFetcher(Uri uri) {
        ContentResolver contentResolver = (ContentResolver) this.target;
        return new ContentUriDataSource(contentResolver, uri, 0);
    }

    /**
     * Copies up to length bytes into the start of buffer and returns how many it copied. With 3
     * left and length 8, it copies 3 and returns 3. Returns -1 when nothing can be copied, which
     * includes a length of 0.
     */
    @Override
    public final int read(byte[] buffer, int length) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int count = Math.min(length, byteBuffer.remaining());
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, count);
        return count;
    }

    /**
     * Throws EndOfDataException when the buffer is empty. Masking with 255 makes the signed byte
     * -16 (0xF0) come back as 240.
     */
    @Override
    public final short readUInt8() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Passes the wrapped availability value to the listener.
     */
    @Override
    public final void notifyListener(LocationListener locationAvailabilityListener) {
        locationAvailabilityListener.onLocationAvailability((LocationAvailability) this.target);
    }

    /**
     * The latch is counted down on failure as well, so a waiting thread is released whatever the
     * outcome.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Reads the flags of the wrapped ContentInfo.
     */
    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Same check as isAtEnd with direction -1: true once the view cannot scroll any further in the
     * negative horizontal direction.
     */
    @Override
    public final boolean isAtStart() {
        return !((RecyclerView) ((AppDao) this.target).owner).canScrollHorizontally(-1);
    }

    /**
     * Logs one fixed debug message and looks at nothing else.
     */
    @Override
    public final void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Kind 21 prints the wrapped ContentInfo inside "ContentInfoCompat{...}"; every other kind
     * uses Object's default string.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 21:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Looks up both items by position. Two non-null items are compared by the differ's configured
     * callback, and two nulls count as equal. A null paired with a non-null throws AssertionError;
     * areItemsTheSame returns false for such a pair.
     */
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) ((EventViewHolder) this.target).differ;
        Object oldItem = ((List) ((EventViewHolder) this.target).oldList).get(oldPosition);
        Object newItem = ((List) ((EventViewHolder) this.target).newList).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemDiffCallback) differ.config.callback).areContentsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * Two nulls match and a single null never does. Otherwise the differ's callback decides
     * whether the two positions hold the same item.
     */
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) ((EventViewHolder) this.target).differ;
        Object oldItem = ((List) ((EventViewHolder) this.target).oldList).get(oldPosition);
        Object newItem = ((List) ((EventViewHolder) this.target).newList).get(newPosition);
        boolean same = false;
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                same = true;
            }
            return same;
        }
        same = ((ItemDiffCallback) differ.config.callback).areItemsTheSame(oldItem, newItem);
        return same;
    }

    /**
     * The first byte read is the high byte, since Java evaluates the left operand first: bytes
     * 0x12 then 0x34 give 0x1234, which is 4660. If only one byte remains, it is used up before
     * the exception is thrown.
     */
    @Override
    public final int readUInt16() throws EndOfDataException {
        return (readUInt8() << 8) | readUInt8();
    }

    /**
     * Picks ZIP when the content type names a zip type or when the url path, with its query
     * removed, ends in ".lottie". Otherwise it picks JSON, and a null content type counts as JSON.
     * With no cacheName the stream is parsed directly. With one, the stream is first written to a
     * temporary cache file by the target, and that file is parsed with the url passed to the
     * decoder.
     */
    public final Result fetch(Context context, String url, InputStream inputStream, String contentType, String cacheName) throws IOException {
        Result result;
        Result jsonResult;
        if (contentType == null) {
            contentType = "application/json";
        }
        // Example: "a.lottie?v=2" splits to "a.lottie", so ZIP is chosen even when the content
        // type says JSON.
        CacheFormat cacheKey = contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie") ? CacheFormat.ZIP : CacheFormat.JSON;
        ObjectFactory fetcher = (ObjectFactory) this.target;
        if (cacheKey == CacheFormat.ZIP) {
            Logger.debug();
            if (cacheName == null) {
                result = Decoder.fromZip(context, new ZipInputStream(inputStream), null);
            } else {
                File file = fetcher.writeTempCacheFile(url, inputStream, CacheFormat.ZIP);
                result = Decoder.fromZip(context, new ZipInputStream(new FileInputStream(file)), url);
            }
        } else {
            Logger.debug();
            if (cacheName == null) {
                jsonResult = Decoder.fromJson(inputStream, null);
            } else {
                File file = fetcher.writeTempCacheFile(url, inputStream, CacheFormat.JSON);
                FileInputStream fileInputStream = new FileInputStream(file.getAbsolutePath());
                jsonResult = Decoder.fromJson(fileInputStream, url);
            }
            Result parsed = jsonResult;
            result = parsed;
        }
        // Promote the temporary cache file once the content parsed successfully.
        if (cacheName != null && result.value != null) {
            String fileName = ObjectFactory.cacheFileName(url, cacheKey, true);
            File tempFile = new File(fetcher.getCacheDir(), fileName);
            // The final path is the temporary path with every ".temp" removed, not just the one at
            // the end.
            String path = tempFile.getAbsolutePath().replace(".temp", "");
            File cacheFile = new File(path);
            boolean renamed = tempFile.renameTo(cacheFile);
            cacheFile.toString();
            Logger.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    public final void onChangePayload(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) ((EventViewHolder) this.target).differ;
        Object oldItem = ((List) ((EventViewHolder) this.target).oldList).get(oldPosition);
        Object newItem = ((List) ((EventViewHolder) this.target).newList).get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object callback = differ.config.callback;
    }

    /**
     * Kind 29 gets a one-count latch for onComplete, onSuccess and onFailure to count down. Every
     * other kind gets a one-element int array. The byte argument is not used.
     */
    public ProfileInstallerAdapter(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 29:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new int[1];
                return;
        }
    }

    /**
     * On SDK 25 and above the target is a framework-backed content info; below that it is the
     * compat holder, created with code 27.
     */
    public ProfileInstallerAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 24;
        if (Build.VERSION.SDK_INT >= 25) {
            final FrameworkContentInfo frameworkInfo = new FrameworkContentInfo(contentUri, description, linkUri);
            this.target = frameworkInfo;
        } else {
            CompatContentInfo compatInfo = new CompatContentInfo(27, contentUri, description, linkUri);
            this.target = compatInfo;
        }
    }

    /**
     * No core threads, no thread limit, and idle threads end after 60 seconds. The
     * SynchronousQueue hands each task straight to a thread, so a new thread starts whenever none
     * is idle.
     */
    public ProfileInstallerAdapter(WorkerThreadFactory threadFactory) {
        this.kind = 8;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, new SynchronousQueue(), threadFactory);
    }

    /**
     * Rejects a null database here, because loadAll and save cast the target to it later.
     */
    public ProfileInstallerAdapter(AppLibraryDatabase db) {
        this.kind = 22;
        Intrinsics.checkNotNull(db, "db");
        this.target = db;
    }
}
