/*
 * Implements twenty unrelated callback interfaces with one int kind and one target object. Each
 * callback casts target to the type it needs, so an instance only works through the callbacks
 * matching what it was built with. A few methods also branch on kind, and the single-int
 * constructor builds its own target for some kinds. The callbacks cover RecyclerView edge
 * measurements, Google API client connection bookkeeping under the client's lock, stream reads and
 * skips, migration registration, color-picker results, and saving picked wallpaper bytes with a
 * thumbnail.
 */
package app.motion.swipe;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import accessibility.NodeInfo;
import accessibility.NodeProviderHost;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.CallbackDispatcher;
import app.core2.ObjectHolder;
import app.db.Migration;
import app.ipc.BaseRemoteProxy;
import app.ipc.ParcelCodec;
import app.sqlite.SqliteOpenHelper;
import app.ui4.InsetsPadding;
import app.ui4.TaggedHelper;

import collection.ValuesView;

import colordialog.ColorPickerDialog;

import colorpicker.ColorListener;

import colorutil.ColorStrings;

import com.android.launcher3.widget.EditWidgetActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.behavior.SwipeDismissBehavior;

import crypto.CipherFactory;
import crypto.CipherSource;

import dbcompat.DatabaseConnection;

import encoding.ByteStringEncoder;

import events.Event;

import fetch.AssetFetcher;
import fetch.ChannelSource;
import fetch.DataFetcher;
import fetch.UriFetcher;

import gmsapi.ApiCall;
import gmsapi.ApiClient;
import gmsapi.ListenerTransport;

import gmsbase.BaseClient;

import gmsclient.ApiManager;
import gmsclient.ClientImpl;
import gmsclient.ClientState;
import gmsclient.CompositeClient;
import gmsclient.ConnectingState;
import gmsclient.ConnectionListener;
import gmsclient.FailureListener;
import gmsclient.ListenerHolder;
import gmsclient.ListenerKey;
import gmsclient.StateHost;
import gmsclient.TaskEnvelope;
import gmsclient.UnregisterTask;

import gmscommon.Api;
import gmscommon.Client;
import gmscommon.GoogleApi;

import gmsservice.TelemetryClient;
import gmsservice.TelemetryService;

import huepicker.ColorValueSource;

import imageio.ByteReader;
import imageio.EndOfStreamException;

import loader.AndroidResourceLoader;
import loader.AssetOpener;
import loader.LoaderFactory;
import loader.ModelCache;
import loader.ModelLoader;
import loader.SelfLoader;
import loader.StreamReader;
import loader.UriOpener;

import pulltorefresh.RefreshLayout;

import recycler.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import scroll.ScrollBounds;

import slider.ValueCallback;

import sqlite.driver.Connection;
import sqlite.driver.Driver;

import support.FragmentCallbacks;
import support.HostFragment;
import support.Registration;

import tasks.CompletionSource;

import thumbs.Thumbnails;

import tiles.ByteArraySource;

import viewcompat.Insets;
import viewcompat.InsetsListener;
import viewcompat.ViewSupport;

import wallpaper.SavedImagesDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

public class MultiWrapper implements NodeProviderHost, ValueCallback, ColorValueSource, CipherSource, ColorListener,
        StateHost, ClientState, ConnectionListener, BoundsCallback, LoaderFactory, AssetOpener, UriOpener, ByteReader,
        Driver, ChannelSource, ScrollBounds, FragmentCallbacks, FailureListener, InsetsListener, AdViewParentApi {

    /**
     * Read only by getBrightnessPercent, buildLoader, toString and the int constructor; every
     * other method ignores it and relies solely on target's runtime type.
     */
    public final int kind;
    /**
     * Its runtime type must match whichever callback is invoked; a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public MultiWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object resolveName(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherFactory) target).create(algorithm, null);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) target).getChildCount();
    }

    @Override
    public boolean isAtBottom() {
        return true;
    }

    /**
     * The call is queued on the host's pendingCalls and returned unchanged, so the caller keeps
     * the same object.
     */
    @Override
    public ApiCall addCallback(ApiCall call) {
        ((ClientImpl) target).host.pendingCalls.add(call);
        return call;
    }

    /**
     * Decorated right edge plus the child's right margin, e.g. decorated right 300 and margin 8
     * gives 308.
     */
    @Override
    public int getRightEdge(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        CompositeClient client = (CompositeClient) target;
        // firstResult is written under the client's lock, the same lock onConnected and
        // onConnectionSuspended take, so tryFinish never sees a half-applied update from another
        // callback.
        client.lock.lock();
        try {
            client.firstResult = result;
            CompositeClient.tryFinish(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void dismiss() {
        ((ColorPickerDialog) target).dismissDialog(false, false);
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // Each call opens a fresh stream on the target file, so the channel starts at position
        // zero.
        return new FileInputStream((File) target).getChannel();
    }

    @Override
    public void sendTelemetry(Object telemetryClient, Object completion) {
        // Writes the service's interface token, then target as a nullable parcelable: an int 0
        // marks null, otherwise 1 followed by the object's own fields.
        try {
            BaseClient client = (TelemetryClient) telemetryClient;
            CompletionSource source = (CompletionSource) completion;
            BaseRemoteProxy service = (TelemetryService) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int version = ParcelCodec.version;
            Parcelable data = (TelemetryData) target;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // one-way call with transaction code 1
                service.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The completion is resolved with null only after the transaction is sent; any
            // failure, checked or not, propagates through sneakyThrow instead.
            source.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        CompositeClient client = (CompositeClient) target;
        client.lock.lock();
        try {
            // When no suspension is pending and secondResult exists and e() holds, the cause goes
            // straight to callbacks and is marked pending; otherwise the mark is cleared and
            // handleSuspended runs. The finally block still unlocks on the early return.
            if (!client.suspendPending) {
                ConnectionResult second = client.secondResult;
                if (second != null && second.e()) {
                    client.suspendPending = true;
                    client.callbacks.onConnectionSuspended(cause);
                    return;
                }
            }
            client.suspendPending = false;
            CompositeClient.handleSuspended(client, cause);
        } finally {
            client.lock.unlock();
        }
    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap so ends stay sorted; a
     * second migration with the same start and end replaces the first after a warning. E.g. adding
     * 1 to 2 then 1 to 3 leaves target as {1: {2, 3}}.
     */
    public void addMigrations(Migration migration) {
        LinkedHashMap versions = (LinkedHashMap) target;
        Integer start = migration.startVersion;
        Object existing = versions.get(start);
        if (existing == null) {
            existing = new TreeMap<>();
            versions.put(start, existing);
        }
        TreeMap map = (TreeMap) existing;
        int end = migration.endVersion;
        if (map.containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + map.get(Integer.valueOf(end)) + " with " + migration);
        }
        map.put(end, migration);
    }

    public NodeInfo getProvider(int virtualViewId) {
        return null;
    }

    public NodeInfo getDefaultProvider(int focus) {
        return null;
    }

    /**
     * Stores the raw bytes and a generated thumbnail in uniquely named files under the files
     * directory, then records both names in saved_wallpaper_images. The thumbnail is built before
     * any file is written; an IOException is only logged, and the row is inserted only after both
     * writes succeed.
     */
    public void saveWallpaper(byte[] bytes) {
        ByteArraySource source = new ByteArraySource(bytes);
        WallpaperPickerActivity activity = (WallpaperPickerActivity) target;
        Bitmap thumbnail = Thumbnails.create(source, activity, 0, true);
        ObjectHolder holder = activity.q;
        Context context = (WallpaperPickerActivity) holder.second;
        try {
            File imageFile = File.createTempFile("wallpaper", "", context.getFilesDir());
            // createTempFile just reserves a unique name; the file is reopened by that name
            // through openFileOutput in mode 0, which overwrites it.
            FileOutputStream imageStream = context.openFileOutput(imageFile.getName(), 0);
            try {
                imageStream.write(bytes);
            } finally {
                imageStream.close();
            }
            File thumbFile = File.createTempFile("wallpaperthumb", "", context.getFilesDir());
            FileOutputStream thumbStream = context.openFileOutput(thumbFile.getName(), 0);
            try {
                // The thumbnail is always stored as JPEG at quality 95, whatever the source
                // format.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, thumbStream);
            } finally {
                thumbStream.close();
            }
            SQLiteDatabase database = ((SavedImagesDatabase) holder.first).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("image_thumbnail", thumbFile.getName());
            values.put("image", imageFile.getName());
            database.insert("saved_wallpaper_images", null, values);
        } catch (IOException e) {
            Log.e("SavedWallpaperImages", "Failed writing images to storage " + e);
        }
    }

    public boolean handleRequest(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public void onConnected(Bundle hint) {
        CompositeClient client = (CompositeClient) target;
        client.lock.lock();
        try {
            // The first non-null hint is kept as is, later hints are merged into it, and a null
            // hint leaves the stored one unchanged; firstResult is then replaced and tryFinish
            // runs under the same lock as the failure path.
            Bundle current = client.connectionHint;
            if (current == null) {
                client.connectionHint = hint;
            } else if (hint != null) {
                current.putAll(hint);
            }
            client.firstResult = ConnectionResult.k;
            CompositeClient.tryFinish(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void onDisconnect() {}

    /**
     * Nothing moves unless w(view) allows it. The view shifts by its full width, leftward when e
     * is 0 in RTL or 1 in LTR and rightward otherwise, then goes fully transparent and is reported
     * dismissed. E.g. width 400, e 1, LTR gives an offset of -400.
     */
    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        boolean canDismiss = behavior.w(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap animators = ViewSupport.propertyAnimators;
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = behavior.e;
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            TaggedHelper listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isAtBottom2() {
        // canScrollVertically(1) asks whether content remains below; false means the list already
        // shows its end.
        return !((RecyclerView) ((RefreshLayout) target).scrollTarget).canScrollVertically(1);
    }

    @Override
    public void onSaveState(Bundle state) {}

    @Override
    public int getBrightnessPercent(int color) {
        switch (kind) {
            case 5:
                return 100 - (int) (ByteStringEncoder.toComponents((ByteStringEncoder) target, color)[1] * 100.0F);
            default:
                {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    return (int) (hsv[2] * 100.0F);
                }
        }
    }

    @Override
    public Connection open(String fileName) {
        return new DatabaseConnection(((SqliteOpenHelper) target).getWritableDatabase());
    }

    @Override
    public long skipBytes(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0L) {
            InputStream stream = (InputStream) target;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress; fall back to reading a single byte
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        return count - remaining;
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public ModelLoader buildLoader(StreamReader registry) {
        switch (kind) {
            case 14:
                {
                    AssetManager assets = (AssetManager) target;
                    return new AndroidResourceLoader(assets, 0, this);
                }
            case 16:
                {
                    ModelLoader uriLoader = registry.build(Uri.class, InputStream.class);
                    Resources resources = (Resources) target;
                    return new AndroidResourceLoader(resources, uriLoader);
                }
            default:
                return new SelfLoader(this);
        }
    }

    @Override
    public int getFreeSpace() {
        RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) target;
        // The x coordinate where the padded content area ends, e.g. width 1080 with right padding
        // 24 gives 1056.
        return layout.getWidth() - layout.getPaddingRight();
    }

    @Override
    public DataFetcher openInputStream(Uri uri) {
        return new UriFetcher((ContentResolver) target, uri, 1);
    }

    @Override
    public int readFully(byte[] buffer, int length) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public short readByte() throws IOException {
        // Returns the unsigned byte 0–255 widened to short; end of stream throws instead of
        // returning -1.
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    @Override
    public void scheduleRefresh(Event event) {
        // Deactivation and the key read both happen under the registration's monitor; everything
        // after runs with it released.
        Registration registration = ((ListenerTransport) target).registration;
        ListenerKey key;
        synchronized (registration) {
            registration.active = false;
            key = (ListenerKey) ((ListenerHolder) registration.holder).key;
        }
        // With no key nothing is unregistered; otherwise an UnregisterTask carrying the key and a
        // new CompletionSource is wrapped with the counter's current value and sent to the
        // manager's handler as message 13.
        if (key != null) {
            GoogleApi api = (ApiClient) registration.api;
            ApiManager manager = api.manager;
            CompletionSource source = new CompletionSource();
            manager.prepareTask(source, 2441, api);
            UnregisterTask task = new UnregisterTask(key, source);
            AtomicInteger counter = manager.hashCounter;
            TaskEnvelope envelope = new TaskEnvelope(task, counter.get(), api);
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(13, envelope));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) target, configuration);
    }

    @Override
    public void onColorSelected(int color) {
        // The color is applied to the GradientDrawable background of c_2 and stored as a hex
        // string in h; the dialog is dismissed even when no listener is set.
        ColorPickerDialog dialog = (ColorPickerDialog) target;
        CallbackDispatcher listener = dialog.listener;
        if (listener != null) {
            int activityState = EditWidgetActivity.n;
            EditWidgetActivity activity = (EditWidgetActivity) listener.target;
            Log.d("Color selected", "Color: ".concat(ColorStrings.toHex(color, true)));
            ((GradientDrawable) activity.c_2.getBackground()).setColor(color);
            activity.h = ColorStrings.toHex(color, true);
        }
        dialog.dismissDialog(false, false);
    }

    @Override
    public boolean isAtTop() {
        // canScrollVertically(-1) checks for content above; false means the list is scrolled to
        // its start.
        return !((RecyclerView) ((RefreshLayout) target).scrollTarget).canScrollVertically(-1);
    }

    /**
     * Decorated left edge minus the left margin, e.g. decorated left 16 and margin 8 gives 8.
     */
    @Override
    public int getStartOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public void onFailure(ConnectionResult result, Api api, boolean optional) {}

    @Override
    public void disconnectAll() {
        ClientImpl client = (ClientImpl) target;
        // Every client in the map is disconnected before the host's scopes are reset to the shared
        // empty set.
        for (Client apiClient : (Iterable<Client>) (ValuesView) client.clients.values()) {
            apiClient.disconnect();
        }
        client.host.scopes = Collections.EMPTY_SET;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 25:
                return super.toString() + "{fragment=" + (HostFragment) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public DataFetcher openAsset(AssetManager assets, String path) {
        return new AssetFetcher(assets, path, 0);
    }

    @Override
    public ApiCall executeWhenConnected(ApiCall call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public int readShort() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte read becomes the
        // high byte, e.g. 0x12 then 0x34 gives 0x1234; either read throws at end of stream.
        return readByte() << 8 | readByte();
    }

    @Override
    public void initialize() {
        // The state swap and the signal happen under one lock, so threads waiting on the condition
        // wake only after the new ConnectingState is in place.
        ClientImpl client = (ClientImpl) target;
        client.lock.lock();
        try {
            client.state = new ConnectingState(client, client.clientSettings, client.optionalApis, client.availability,
                    client.clientBuilder, client.lock, client.context);
            client.state.disconnectAll();
            client.condition.signalAll();
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public Object rewindBuffer() {
        // Only the position is reset, not the limit, so the same buffer can be read again from the
        // start.
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public Insets onApplyInsets(View view, Insets insets) {
        // Only left, top and right insets are copied into the padding; the insets are returned
        // unconsumed.
        int left = insets.getLeft();
        InsetsPadding padding = (InsetsPadding) target;
        padding.insetLeft = left;
        padding.insetTop = insets.getTop();
        padding.insetRight = insets.getRight();
        padding.updatePadding();
        return insets;
    }

    public MultiWrapper(SqliteOpenHelper openHelper) {
        kind = 21;
        target = openHelper;
    }

    /**
     * Kind 15 gets a ModelCache built with 500, kind 18 the LinkedHashMap shape addMigrations
     * expects, kind 26 a node provider chosen at SDK level 26, and every other kind a
     * LinkedHashSet.
     */
    public MultiWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                target = new ModelCache(500L);
                return;
            case 18:
                target = new LinkedHashMap<>();
                return;
            case 26:
                if (Build.VERSION.SDK_INT >= 26) {
                    // The provider receives this object while target is still unassigned.
                    target = new ModernNodeProvider(this);
                } else {
                    target = new LegacyNodeProvider(this);
                }
                return;
            default:
                target = new LinkedHashSet<>();
                return;
        }
    }

    public MultiWrapper(Context context, GestureDetector.OnGestureListener listener) {
        kind = 24;
        target = new GestureDetector(context, listener, null);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception object is thrown unchanged and
        // no value is ever returned.
        throw (T) thrown;
    }
}
