/*
 * Holds an integer kind and three untyped slots, and each constructor fills the slots for one
 * role. A method only works on a holder whose slots hold the types that method casts to, so a
 * holder of another kind can fail on those casts. Keysets run from readKeyset through
 * rejectKeyMaterial and toKeyset, where parseKey turns proto keys into entries and the keyset
 * constructor validates them; toKeysetProto and serializeKey convert entries back, and
 * getPrimitive checks the result before wrapping it. Other roles build AEAD and MAC keys with a
 * prefix chosen by variant, run work-database statements, build work requests, scale and encode
 * curve points on 10-limb arrays, index widget providers, pool objects and draw views. The static
 * drawDepth is shared by every instance.
 */
package app.multiplex;

import app.settings.KeyDataProto;
import app.settings.KeyInfoProto;
import app.settings.KeyMaterialKind;
import app.settings.KeyStatusKind;
import app.settings.KeysetInfoProto;
import app.settings.KeysetKeyProto;
import app.settings.KeysetProto;
import app.settings.OutputPrefixKind;

import app.proto.InvalidProtoException;
import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import app.proto.ProtoRegistry;

import app.dispatch.AppStateHolder;
import app.dispatch.DisplayProfile;
import app.dispatch.LauncherCallback;
import app.dispatch.WidgetFilter;
import app.dispatch.WidgetPackageSink;

import app.invalidation.PooledQuery;
import app.invalidation.SharedStatement;
import app.invalidation.TransactionalDatabase;

import app.sqlite.CompiledStatement;

import app.collections.GroupValueList;

import app.curve.SumPoint;

import app.helpers.ContextHttpStack;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.webkit.WebViewStartUpResult;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppWidgetProviderInfo;
import com.android.launcher3.Workspace;

import asynctask.ComponentUserKey;
import asynctask.PackageUserKey;
import asynctask.WidgetMap;

import app.frames.FrameClient;

import app.widget.CryptoKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.text.Collator;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import app.location.LocationState;

import app.work.ContentTriggers;
import app.work.WorkConstraints;
import app.work.WorkData;
import app.work.WorkRequestHandle;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

import app.keyset.JsonKeysetSource;
import app.keyset.KeyState;
import app.keyset.KeysetEntry;
import app.keyset.KeysetIo;
import app.keyset.KeysetPrimitive;

import app.aead.AeadVariant;
import app.aead.EaxKey;
import app.aead.EaxParams;
import app.aead.GcmKey;
import app.aead.GcmParams;
import app.aead.GcmSivKey;
import app.aead.GcmSivParams;

import com.google.gson.JsonParseException;

import app.internal.Field25519Math;
import app.internal.JsonParsing;
import app.internal.KeyAnnotations;
import app.internal.KeyParserRegistry;
import app.internal.OpaqueProtoKey;
import app.internal.OutputPrefixes;
import app.internal.ParserIndex;
import app.internal.PrimitiveWrapper;
import app.internal.ProtoKeyData;
import app.internal.SerializationMaps;
import app.internal.SerializerEntry;
import app.internal.SerializerIndex;
import app.internal.WrapperMaps;
import app.internal.WrapperRegistry;

import app.mac.CmacKey;
import app.mac.CmacParams;
import app.mac.CmacVariant;
import app.mac.HmacKey;
import app.mac.HmacParams;
import app.mac.HmacVariant;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.imaging.RegionBitmapSource;

import app.launcher.callbacks.FrameAnimationCallback;
import app.motion.swipe.DeferredTask;

import androidx.core.util.Pools.SimplePool;

import app.secrets.SecretBytes;

import app.bytes.ByteSequence;

import app.text.StringJoin;

import app.database.QueryRunner;

import app.cursors.CursorColumns;

import app.overlay.ViewDrawHooks;

import app.checks.NullChecks;

import app.views.OverlayView;

import app.firebase.AppInfo;
import app.firebase.VersionInfo;

import app.priority.TransportPriority;

import app.transport.BackendContext;

import app.widgets.LabelLoader;
import app.widgets.PackageEntry;
import app.widgets.WidgetEntry;

import app.config.ValidationFlags;

import app.workdb.InsertAdapter;
import app.workdb.SystemIdRecord;
import app.workdb.WorkSpecRecord;
import app.workdb.WorkStatement;

import androidx.work.impl.utils.SerialExecutor;

import app.tasks.TaskRunnable;

import app.compare.LabelComparator;

import app.primitives.WrapperContext;

import app.errors.InitializationException;

import app.ui.UiTask;

import app.regex.MatchGroups;

import app.async.BackgroundContext;

/**
 * 多重実装をまとめた可変フィールドのホルダ。{@code kind} で型（実装メソッド群）を切り替える。
 */
public final class TaggedHolder implements LauncherCallback, WebViewStartUpResult, RegionBitmapSource {

    /** 型を識別する実体コード。 */
    public int kind;

    /** 型ごとの主要なフィールド（1つ目）。 */
    public Object slot1;

    /** 型ごとのフィールド（2つ目）。 */
    public Object slot2;

    /** 型ごとのフィールド（3つ目）。 */
    public Object slot3;

    /** 描画の再入深さ。 */
    public static int drawDepth;

    /**
     * Static slot shared by all instances; no method in this class reads or writes it.
     */
    public static TaggedHolder sInstance;

    /**
     * The second argument goes to slot3, and the third and fourth go to slot1 and slot2, so
     * callers must pass the values in that order.
     */
    public TaggedHolder(int kind, Object slot3, Object slot1, Object slot2) {
        this.kind = kind;
        this.slot3 = slot3;
        this.slot1 = slot1;
        this.slot2 = slot2;
    }

    @Override
    public Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        // The canvas and its filtering paint are made on the first call and kept in slot2 and
        // slot3 for reuse; slot1 must already hold the source bitmap.
        if ((Canvas) this.slot2 == null) {
            this.slot2 = new Canvas();
            Paint paint = new Paint();
            this.slot3 = paint;
            paint.setFilterBitmap(true);
        }
        // A sample size below 1, including the default 0, counts as 1. Example: a 400×300 rect
        // with inSampleSize 4 gives a 100×75 bitmap drawn at scale 0.25; integer division
        // truncates, so a 403-wide rect also gives 100.
        int max = Math.max(options.inSampleSize, 1);
        Bitmap bitmap = Bitmap.createBitmap(rect.width() / max, rect.height() / max, Bitmap.Config.ARGB_8888);
        ((Canvas) this.slot2).setBitmap(bitmap);
        ((Canvas) this.slot2).save();
        Canvas canvas = (Canvas) this.slot2;
        // The scale is applied between save and restore, so it does not pile up on the shared
        // canvas from one call to the next.
        float scale = 1.0f / max;
        canvas.scale(scale, scale);
        ((Canvas) this.slot2).drawBitmap((Bitmap) this.slot1, -rect.left, -rect.top, (Paint) this.slot3);
        ((Canvas) this.slot2).restore();
        ((Canvas) this.slot2).setBitmap(null);
        // Drawing at -left,-top in source pixels, before the scale applies, puts the rect's corner
        // at the origin; setBitmap(null) detaches the result so the kept canvas holds no reference
        // to it.
        return bitmap;
    }

    /**
     * Runs the shared statement from slot3 for one work spec id inside a transaction; the
     * statement is borrowed from the shared holder and must be released even when execution
     * throws.
     */
    public void deleteByWorkSpecId(String workSpecId) {
        TransactionalDatabase database = (WorkDatabase_Impl) this.slot1;
        database.assertNotMainThread();
        SharedStatement sharedStatement = (WorkStatement) this.slot3;
        CompiledStatement statement = sharedStatement.acquire();
        // A null id is bound as SQL NULL rather than skipped, so the single argument is always
        // bound.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped, so endTransaction closes
            // the transaction without marking it successful.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * Logs every call, then does nothing unless slot3 holds a view; otherwise a UiTask with code
     * 19 is posted to the activity in slot1 so it runs on the UI thread.
     */
    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View view = (View) this.slot3;
        if (view == null) {
            return;
        }
        UiTask task = new UiTask(19, this, view, false);
        ((Activity) this.slot1).runOnUiThread(task);
    }

    @Override
    public String toString() {
        // Only kinds 6 and 14 have their own text; every other kind uses the Object default.
        switch (kind) {
            case 6: {
                // Kind 6 prints the name in slot1, then the values of a linked chain of nodes
                // inside braces. The walk starts at the node after slot2, so the head node made by
                // the String constructor is never printed.
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.slot1);
                sb.append('{');
                ContextHttpStack holder = (ContextHttpStack) ((ContextHttpStack) this.slot2).next;
                String str = "";
                while (holder != null) {
                    Object obj = holder.value;
                    sb.append(str);
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        // Arrays, nested and primitive ones included, go through deepToString of a
                        // one-element wrapper, and the outer brackets are cut off. Example: an
                        // int[]{1, 2} value gives "[[1, 2]]", trimmed to "[1, 2]", so a result may
                        // read Name{a, [1, 2], null}.
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    holder = (ContextHttpStack) holder.next;
                    // The separator is empty before the first value and ", " after it, so no
                    // leading comma appears.
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            }
            case 14: {
                // Kind 14 rebuilds the keyset proto from the entries, then copies only the primary
                // id and, for each key, its type URL, status, output prefix and id into an info
                // proto, so the key bytes in keyData never reach the returned text.
                KeysetProto keyset = toKeysetProto();
                int marker = KeysetIo.marker;
                ProtoBuilder infoBuilder = KeysetInfoProto.newBuilder();
                int primaryKeyId = keyset.primaryKeyId();
                // ensureMutable is called before every direct write to a builder's instance, here
                // and in each builder sequence below.
                infoBuilder.ensureMutable();
                KeysetInfoProto.setPrimaryKeyId((KeysetInfoProto) infoBuilder.instance, primaryKeyId);
                Iterator it = ((Iterable<KeysetKeyProto>) keyset.keys()).iterator();
                while (it.hasNext()) {
                    KeysetKeyProto key = (KeysetKeyProto) it.next();
                    ProtoBuilder keyInfoBuilder = KeyInfoProto.newBuilder();
                    String typeUrl = key.keyData().typeUrl();
                    keyInfoBuilder.ensureMutable();
                    KeyInfoProto.setTypeUrl((KeyInfoProto) keyInfoBuilder.instance, typeUrl);
                    KeyStatusKind status = key.status();
                    keyInfoBuilder.ensureMutable();
                    KeyInfoProto.setStatus((KeyInfoProto) keyInfoBuilder.instance, status);
                    OutputPrefixKind outputPrefix = key.outputPrefix();
                    keyInfoBuilder.ensureMutable();
                    KeyInfoProto.setOutputPrefix((KeyInfoProto) keyInfoBuilder.instance, outputPrefix);
                    int keyId = key.keyId();
                    keyInfoBuilder.ensureMutable();
                    KeyInfoProto.setKeyId((KeyInfoProto) keyInfoBuilder.instance, keyId);
                    // One KeyInfo is added per key, in keyset order.
                    KeyInfoProto keyInfo = (KeyInfoProto) keyInfoBuilder.build();
                    infoBuilder.ensureMutable();
                    KeysetInfoProto.addKeyInfo((KeysetInfoProto) infoBuilder.instance, keyInfo);
                }
                return ((KeysetInfoProto) infoBuilder.build()).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Accepts only statuses whose ordinal is 1, 2 or 3; ordinal 0 and any higher ordinal return
     * false. Keyset parsing, getPrimitive and getKeyAt all rely on it.
     */
    public static boolean isUsableStatus(KeyStatusKind status) {
        int ordinal = status.ordinal();
        return ordinal == 1 || ordinal == 2 || ordinal == 3;
    }

    /**
     * Strings whose first code point is a letter or digit sort before those whose first is not,
     * and ties go to the Collator in slot1. Example: "apple" vs "#tag" gives -1, "#tag" vs "apple"
     * gives 1, and "#a" vs "#b" goes to the collator. An empty string counts as not alphanumeric,
     * and null arguments throw.
     */
    public int compareAlphanumericFirst(String str, String str2) {
        int length = str.length();
        // codePointAt treats a surrogate pair as one character, so a supplementary letter counts
        // as a letter.
        boolean firstIsAlnum = length > 0 && Character.isLetterOrDigit(str.codePointAt(0));
        boolean secondIsAlnum = str2.length() > 0 && Character.isLetterOrDigit(str2.codePointAt(0));
        if (firstIsAlnum && !secondIsAlnum) {
            return -1;
        }
        if (!firstIsAlnum && secondIsAlnum) {
            return 1;
        }
        return ((Collator) this.slot1).compare(str, str2);
    }

    /**
     * Builds a request from the current id, spec and tags, then resets the builder with a fresh id
     * and a copy of the spec, so later edits to this builder do not change the returned handle's
     * spec. It expects a holder made by the Class constructor.
     */
    public WorkRequestHandle buildWorkRequest() {
        UUID uuid = (UUID) this.slot1;
        WorkSpecRecord spec = (WorkSpecRecord) this.slot2;
        HashSet<String> tags = (HashSet) this.slot3;
        WorkRequestHandle handle = new WorkRequestHandle();
        handle.id = uuid;
        handle.spec = spec;
        handle.tags = tags;
        WorkConstraints constraints = spec.constraints;
        // Expedited work may not use content triggers, battery-not-low, charging or device-idle.
        // The check runs before any builder state changes, so a throw leaves the builder as it
        // was.
        boolean hasUnsupported = constraints.contentTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow
                || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if (((WorkSpecRecord) this.slot2).expedited && hasUnsupported) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        this.slot1 = UUID.randomUUID();
        WorkSpecRecord source = (WorkSpecRecord) this.slot2;
        // The defaults set on copy right after creation (state, empty data, no constraints,
        // backoff values, schedule time, quota policy) are all overwritten below with the source's
        // values.
        WorkSpecRecord copy = new WorkSpecRecord();
        copy.state = 1;
        WorkData empty = WorkData.EMPTY;
        copy.output = empty;
        copy.input = empty;
        copy.constraints = WorkConstraints.NONE;
        copy.backoffPolicy = 1;
        copy.backoffDelay = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = 1;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        WorkData input = source.input;
        // Input and output data are copied through the WorkData constructor rather than shared
        // with the handle's spec.
        copy.input = new WorkData(input);
        WorkData output = source.output;
        copy.output = new WorkData(output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        WorkConstraints sourceConstraints = source.constraints;
        // Constraint flags and network type are copied one at a time; the content trigger set is
        // taken by reference from the source.
        WorkConstraints copiedConstraints = new WorkConstraints(0);
        copiedConstraints.requiredNetwork = 1;
        copiedConstraints.contentUpdateDelay = -1L;
        copiedConstraints.contentMaxDelay = -1L;
        copiedConstraints.contentTriggers = new ContentTriggers();
        copiedConstraints.requiresCharging = sourceConstraints.requiresCharging;
        copiedConstraints.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        copiedConstraints.requiredNetwork = sourceConstraints.requiredNetwork;
        copiedConstraints.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        copiedConstraints.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        copiedConstraints.contentTriggers = sourceConstraints.contentTriggers;
        copy.constraints = copiedConstraints;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelay = source.backoffDelay;
        copy.periodStartTime = source.periodStartTime;
        copy.minimumRetention = source.minimumRetention;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        this.slot2 = copy;
        // The copy's id becomes the new UUID string, so the next build produces a request with a
        // different id.
        copy.id = ((UUID) this.slot1).toString();
        return handle;
    }

    /**
     * Creates the GroupValueList in slot3 on first use, passing this holder, and returns that same
     * list on later calls.
     */
    public List getLazyList() {
        if (((GroupValueList) this.slot3) == null) {
            this.slot3 = new GroupValueList(1, this);
        }
        GroupValueList groupValues = (GroupValueList) this.slot3;
        NullChecks.checkNotNull(groupValues);
        return groupValues;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        // Delegates to the boundary object in slot3.
        return ((WebViewStartUpResultBoundaryInterface) this.slot3).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        // Returns the list held in slot2 itself.
        return (ArrayList) this.slot2;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        // Delegates to the boundary object in slot3.
        return ((WebViewStartUpResultBoundaryInterface) this.slot3).getTotalTimeInUiThreadMillis();
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        // Returns the list held in slot1 itself.
        return (ArrayList) this.slot1;
    }

    /** キーセットを検証し、登録済みのラッパーでプリミティブを生成する。 */
    public Object getPrimitive() throws GeneralSecurityException {
        // slot3 may hold another holder whose keyset is checked and wrapped; when it is null, as
        // the keyset constructor leaves it, this holder is used.
        TaggedHolder source = (TaggedHolder) this.slot3;
        KeysetProto keyset = (source == null ? this : source).toKeysetProto();
        int marker = KeysetIo.marker;
        int primaryKeyId = keyset.primaryKeyId();
        Iterator iterator = keyset.keys().iterator();
        int index = 0;
        boolean allPublic = true;
        int enabledCount = 0;
        boolean hasPrimary = false;
        // First pass over the proto: keys that are not ENABLED are skipped entirely, each enabled
        // key must have key data and a known prefix, and at most one enabled key may carry the
        // primary id.
        while (iterator.hasNext()) {
            KeysetKeyProto key = (KeysetKeyProto) iterator.next();
            if (key.status() != KeyStatusKind.ENABLED) {
                continue;
            }
            if (!key.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.keyId())));
            }
            if (key.outputPrefix() == OutputPrefixKind.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.keyId())));
            }
            if (key.status() == KeyStatusKind.UNKNOWN_STATUS) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.keyId())));
            }
            if (key.keyId() == primaryKeyId) {
                if (hasPrimary) {
                    throw new GeneralSecurityException("keyset contains multiple primary keys");
                }
                hasPrimary = true;
            }
            // allPublic stays true only if every enabled key holds public asymmetric material, and
            // such a keyset is accepted without a primary. Example: two enabled public keys with
            // neither primary pass; one enabled symmetric key that is not primary fails.
            if (key.keyData().materialKind() != KeyMaterialKind.ASYMMETRIC_PUBLIC) {
                allPublic = false;
            }
            enabledCount++;
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        // Second pass over the parsed entries. toKeysetProto adds keys in entry order, so index
        // also names the matching proto key for the message. Any entry that failed parsing or
        // whose status isUsableStatus rejects stops the build.
        while (true) {
            List entries = (List) this.slot1;
            if (index >= entries.size()) {
                break;
            }
            if (((KeysetEntry) entries.get(index)).parseFailed || !isUsableStatus(((KeysetEntry) entries.get(index)).status)) {
                KeysetKeyProto key = keyset.key(index);
                throw new GeneralSecurityException(StringJoin.surroundNumberBuilder(index, "Key parsing of key with index ", " and type_url ")
                        .append(key.keyData().typeUrl()).append(" failed, unable to get primitive").toString());
            }
            index++;
        }
        if (source == null) {
            source = this;
        }
        // The wrapper registered for KeysetPrimitive in the current global wrapper maps wraps the
        // source holder with the annotations from slot2; without that registration this throws.
        WrapperMaps wrapperMaps = (WrapperMaps) WrapperRegistry.GLOBAL.current.get();
        HashMap wrappers = wrapperMaps.wrappers;
        if (!wrappers.containsKey(KeysetPrimitive.class)) {
            throw new GeneralSecurityException("No wrapper found for " + String.valueOf(KeysetPrimitive.class));
        }
        PrimitiveWrapper wrapper = (PrimitiveWrapper) wrappers.get(KeysetPrimitive.class);
        WrapperContext context = new WrapperContext(wrapperMaps, 11, wrapper);
        return wrapper.wrap(source, (KeyAnnotations) this.slot2, context);
    }

    /**
     * Checks range first, then status, then the parse result, so an entry failing both later
     * checks is reported for its status. Example: index 5 in a 3-entry keyset gives "Invalid index
     * 5 for keyset of size 3".
     */
    public KeysetEntry getKeyAt(int index) {
        List list = (List) this.slot1;
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException(StringJoin.surroundNumberBuilder(index, "Invalid index ", " for keyset of size ").append(list.size()).toString());
        }
        KeysetEntry entry = (KeysetEntry) list.get(index);
        if (!isUsableStatus(entry.status)) {
            throw new IllegalStateException(StringJoin.surroundNumber(index, "Keyset-Entry at position ", " has wrong status"));
        }
        if (entry.parseFailed) {
            throw new IllegalStateException(StringJoin.surroundNumber(index, "Keyset-Entry at position ", " didn't parse correctly"));
        }
        return (KeysetEntry) list.get(index);
    }

    /**
     * Returns the first non-null entry flagged primary; if that entry is not ENABLED it throws
     * rather than looking for another primary.
     */
    public KeysetEntry getPrimaryKey() {
        for (KeysetEntry entry : (List<KeysetEntry>) this.slot1) {
            if (entry != null && entry.primary) {
                if (entry.keyState != KeyState.ENABLED) {
                    throw new IllegalStateException("Keyset has primary which isn't enabled");
                }
                return entry;
            }
        }
        throw new IllegalStateException("Keyset has no valid primary");
    }

    public SystemIdRecord getSystemIdInfo(String str) {
        // The pooled query takes one argument. It and the cursor are released in the finally block
        // even when a column lookup throws.
        PooledQuery query = PooledQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        TransactionalDatabase database = (WorkDatabase_Impl) this.slot1;
        database.assertNotMainThread();
        Cursor cursor = QueryRunner.query(database, query);
        try {
            int workSpecIdColumn = CursorColumns.columnIndexOrThrow(cursor, "work_spec_id");
            int systemIdColumn = CursorColumns.columnIndexOrThrow(cursor, "system_id");
            // Only the first matching row is read; no row gives null.
            return cursor.moveToFirst() ? new SystemIdRecord(cursor.getString(workSpecIdColumn), cursor.getInt(systemIdColumn)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getHeight() {
        // Reports the source bitmap in slot1 in full-size pixels, the space decodeRegion's rects
        // are measured in.
        return ((Bitmap) this.slot1).getHeight();
    }

    @Override
    public int getWidth() {
        return ((Bitmap) this.slot1).getWidth();
    }

    /**
     * Inserts through the adapter in slot2 inside a transaction; an insert failure skips
     * setTransactionSuccessful.
     */
    public void insertSystemIdInfo(SystemIdRecord record) {
        TransactionalDatabase database = (WorkDatabase_Impl) this.slot1;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((InsertAdapter) this.slot2).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public boolean isDarkMode() {
        // Masks the activity's uiMode with 48 and compares the result with 32. Example: uiMode 33
        // gives 33 & 48 = 32, so true; uiMode 17 gives 16, so false.
        return (((Activity) this.slot1).getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * Looks for a parser registered for the key data's class and object id. With none, the key is
     * kept as an OpaqueProtoKey holding the raw data instead of failing, so only a registered
     * parser can throw here.
     */
    public static CryptoKey parseKey(KeysetKeyProto key) throws GeneralSecurityException {
        ProtoKeyData keyData = parseKeyData(key);
        KeyParserRegistry registry = KeyParserRegistry.GLOBAL;
        SerializationMaps maps = (SerializationMaps) registry.current.get();
        return !maps.parsers.containsKey(new ParserIndex(ProtoKeyData.class, keyData.objectId)) ? new OpaqueProtoKey(keyData) : registry.parseKey(keyData);
    }

    /**
     * The id requirement is null for a RAW output prefix and the key id otherwise. Example: key id
     * 42 with RAW gives null; with any other prefix it gives 42.
     */
    public static ProtoKeyData parseKeyData(KeysetKeyProto key) throws GeneralSecurityException {
        int keyId = key.keyId();
        return ProtoKeyData.create(key.keyData().typeUrl(), key.keyData().value(), key.keyData().materialKind(), key.outputPrefix(), key.outputPrefix() == OutputPrefixKind.RAW ? null : Integer.valueOf(keyId));
    }

    public static final URL buildSettingsUrl(TaggedHolder holder) throws MalformedURLException {
        // Builds the settings URL from the host in slot3 and the app id and version info in slot1.
        // Uri.Builder encodes each path segment and query value, so an app id containing a slash
        // stays one segment.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) holder.slot3).appendPath("spi")
                .appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        AppInfo appInfo = (AppInfo) holder.slot1;
        Uri.Builder settingsBuilder = builder.appendPath(appInfo.appId).appendPath("settings");
        VersionInfo versionInfo = appInfo.versionInfo;
        Uri.Builder queryBuilder = settingsBuilder.appendQueryParameter("build_version", versionInfo.buildVersion)
                .appendQueryParameter("display_version", versionInfo.displayVersion);
        // The URL constructor only checks syntax, throwing MalformedURLException; it opens no
        // connection.
        return new URL(queryBuilder.build().toString());
    }

    public static void rejectKeyMaterial(KeysetProto keyset) throws GeneralSecurityException {
        // Throws on the first key whose material is unknown, symmetric or private asymmetric; any
        // other kind, such as public asymmetric, passes. readKeyset runs this before parsing, so
        // keysets read from JSON may not carry secret material.
        Iterator it = ((Iterable<KeysetKeyProto>) keyset.keys()).iterator();
        while (it.hasNext()) {
            KeysetKeyProto key = (KeysetKeyProto) it.next();
            KeyMaterialKind materialKind = key.keyData().materialKind();
            if (materialKind == KeyMaterialKind.UNKNOWN_KEYMATERIAL || materialKind == KeyMaterialKind.SYMMETRIC || materialKind == KeyMaterialKind.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException("keyset contains key material of type " + materialKind.name() + " for type url " + key.keyData().typeUrl());
            }
        }
    }

    public static KeysetKeyProto serializeKey(CryptoKey cryptoKey, KeyStatusKind status, int keyId) throws GeneralSecurityException {
        // Serializes through the serializer registered for the key's runtime class and
        // ProtoKeyData; a missing registration throws.
        SerializationMaps maps = (SerializationMaps) KeyParserRegistry.GLOBAL.current.get();
        SerializerIndex index = new SerializerIndex(cryptoKey.getClass(), ProtoKeyData.class);
        HashMap serializers = maps.serializers;
        if (!serializers.containsKey(index)) {
            throw new GeneralSecurityException("No Key serializer for " + index + " available");
        }
        ProtoKeyData keyData = ((SerializerEntry) serializers.get(index)).serializer.serialize(cryptoKey);
        // A key bound to an id must be stored under that id. Example: requirement 7 with keyId 8
        // throws; a null requirement accepts any keyId.
        Integer idRequirement = cryptoKey.idRequirement();
        if (idRequirement != null && idRequirement.intValue() != keyId) {
            throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
        }
        ProtoBuilder keyBuilder = KeysetKeyProto.newBuilder();
        ProtoBuilder dataBuilder = KeyDataProto.newBuilder();
        String typeUrl = keyData.typeUrl;
        dataBuilder.ensureMutable();
        KeyDataProto.setTypeUrl((KeyDataProto) dataBuilder.instance, typeUrl);
        dataBuilder.ensureMutable();
        KeyDataProto.setValue((KeyDataProto) dataBuilder.instance, keyData.value);
        KeyMaterialKind materialKind = keyData.materialKind;
        dataBuilder.ensureMutable();
        KeyDataProto.setMaterialKind((KeyDataProto) dataBuilder.instance, materialKind);
        keyBuilder.ensureMutable();
        KeysetKeyProto.setKeyData((KeysetKeyProto) keyBuilder.instance, (KeyDataProto) dataBuilder.build());
        keyBuilder.ensureMutable();
        KeysetKeyProto.setStatus((KeysetKeyProto) keyBuilder.instance, status);
        keyBuilder.ensureMutable();
        KeysetKeyProto.setKeyId((KeysetKeyProto) keyBuilder.instance, keyId);
        // The output prefix comes from the serialized data, not from the caller.
        OutputPrefixKind outputPrefix = keyData.outputPrefix;
        keyBuilder.ensureMutable();
        KeysetKeyProto.setOutputPrefix((KeysetKeyProto) keyBuilder.instance, outputPrefix);
        return (KeysetKeyProto) keyBuilder.build();
    }

    /**
     * Adds one proto key per entry, in list order. Each primary entry sets the primary id, so with
     * several the last one wins and with none the id is left unset. Serialization errors are
     * rethrown unchecked as InitializationException, so toString and getPrimitive see a runtime
     * exception.
     */
    public KeysetProto toKeysetProto() {
        try {
            ProtoBuilder builder = KeysetProto.newBuilder();
            for (KeysetEntry entry : (List<KeysetEntry>) this.slot1) {
                CryptoKey cryptoKey = entry.key();
                int id = entry.id;
                KeysetKeyProto key = serializeKey(cryptoKey, entry.status, id);
                builder.ensureMutable();
                KeysetProto.addKey((KeysetProto) builder.instance, key);
                if (entry.primary) {
                    builder.ensureMutable();
                    KeysetProto.setPrimaryKeyId((KeysetProto) builder.instance, id);
                }
            }
            return (KeysetProto) builder.build();
        } catch (GeneralSecurityException e) {
            throw new InitializationException(e);
        }
    }

    public static final TaggedHolder toKeyset(KeysetProto keyset) throws GeneralSecurityException {
        // Rejects an empty keyset, then turns each proto key into a KeysetEntry that is primary
        // when its id equals the keyset's primary id; duplicate ids sharing that id would all be
        // flagged primary.
        if (keyset.keyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        ArrayList list = new ArrayList(keyset.keyCount());
        for (KeysetKeyProto key : (Iterable<KeysetKeyProto>) keyset.keys()) {
            int keyId = key.keyId();
            CryptoKey cryptoKey;
            boolean parseFailed;
            try {
                cryptoKey = parseKey(key);
                parseFailed = false;
            } catch (GeneralSecurityException e) {
                // With the validation flag off, a key that fails to parse is kept as an opaque key
                // marked parseFailed, and the failure surfaces later in getKeyAt or getPrimitive;
                // with the flag on, the parse error is rethrown.
                if (((AtomicBoolean) ValidationFlags.instance.value).get()) {
                    throw e;
                }
                cryptoKey = new OpaqueProtoKey(parseKeyData(key));
                parseFailed = true;
            }
            // With the flag on, a key whose status isUsableStatus rejects also fails the whole
            // keyset here.
            if (((AtomicBoolean) ValidationFlags.instance.value).get() && !isUsableStatus(key.status())) {
                throw new GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
            }
            list.add(new KeysetEntry(cryptoKey, key.status(), keyId, keyId == keyset.primaryKeyId(), parseFailed, KeysetEntry.DEFAULT));
        }
        // The list is made unmodifiable before the constructor runs, and the constructor checks
        // for duplicate ids and a primary when the flag is on.
        return new TaggedHolder(Collections.unmodifiableList(list), KeyAnnotations.EMPTY);
    }

    public static final TaggedHolder readKeyset(JsonKeysetSource source) throws IOException, GeneralSecurityException {
        byte[] bytes;
        try {
            // Reads the whole stream as JSON text and converts it to a keyset message, then
            // round-trips through bytes into KeysetProto before checking material and building the
            // holder.
            ByteArrayInputStream input = source.input;
            ProtoMessage message;
            try {
                message = JsonKeysetSource.keysetFromJson(JsonParsing.parse(new String(KeysetIo.readAll(input), JsonKeysetSource.CHARSET)).asObject());
            } catch (JsonParseException | IllegalStateException e) {
                throw new IOException(e);
            } finally {
                input.close();
            }
            bytes = message.toByteArray();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("invalid keyset");
        }
        try {
            KeysetProto keyset = KeysetProto.parseFrom(bytes, ProtoRegistry.emptyRegistry());
            rejectKeyMaterial(keyset);
            return toKeyset(keyset);
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("invalid keyset");
        }
    }

    /** point の座標同士を掛け合わせ、target の3座標に書き込む。 */
    public static void mulFieldElements(SumPoint point, TaggedHolder target) {
        // Writes target.slot1 = X·T, target.slot2 = Y·Z and target.slot3 = Z·T, where X, Y and Z
        // are the three slots of the point's xyz holder and T is its t array; the target arrays
        // are overwritten in place.
        long[] targetX = (long[]) target.slot1;
        TaggedHolder xyz = (TaggedHolder) point.xyz;
        long[] t = (long[]) point.t;
        Field25519Math.multiply(targetX, (long[]) xyz.slot1, t);
        long[] sourceY = (long[]) xyz.slot2;
        long[] targetY = (long[]) target.slot2;
        long[] sourceZ = (long[]) xyz.slot3;
        Field25519Math.multiply(targetY, sourceY, sourceZ);
        Field25519Math.multiply((long[]) target.slot3, sourceZ, t);
    }

    /**
     * Hands the runnable to the serial executor in slot1, which runs tasks one at a time in
     * submission order on the service given to the constructor.
     */
    public void execute(Runnable runnable) {
        ((SerialExecutor) this.slot1).execute(runnable);
    }

    public GcmKey buildAesGcmKey() throws GeneralSecurityException {
        // Needs parameters in slot1 and key bytes in slot2, and the id in slot3 must be present
        // exactly when the parameters require one. Example: parameters for 32-byte keys with a
        // 16-byte secret fail with "Key size mismatch".
        GcmParams params = (GcmParams) this.slot1;
        if (params != null) {
            SecretBytes secret = (SecretBytes) this.slot2;
            if (secret != null) {
                int length = ((ByteSequence) secret.bytes).array.length;
                if (params.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (params.hasIdRequirement() && ((Integer) this.slot3) == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((GcmParams) this.slot1).hasIdRequirement() && ((Integer) this.slot3) != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                // The variant picks the output prefix: GCM_NO_PREFIX gives the empty prefix,
                // GCM_CRUNCHY the legacy prefix and GCM_TINK the other prefix, both built from the
                // id in slot3. Any other variant is an IllegalStateException.
                AeadVariant variant = ((GcmParams) this.slot1).variant;
                ByteSequence prefix;
                if (variant == AeadVariant.GCM_NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant == AeadVariant.GCM_CRUNCHY) {
                    prefix = OutputPrefixes.legacyPrefix((Integer) this.slot3);
                } else {
                    if (variant != AeadVariant.GCM_TINK) {
                        throw new IllegalStateException("Unknown AesGcmParameters.Variant: " + ((GcmParams) this.slot1).variant);
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer) this.slot3);
                }
                return new GcmKey((GcmParams) this.slot1, (SecretBytes) this.slot2, prefix, (Integer) this.slot3);
            }
        }
        // Reached when parameters or key bytes are missing.
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public GcmSivKey buildAesGcmSivKey() throws GeneralSecurityException {
        // Same checks and prefix rules as buildAesGcmKey, with the GCM-SIV parameters and
        // variants.
        GcmSivParams params = (GcmSivParams) this.slot1;
        if (params != null) {
            SecretBytes secret = (SecretBytes) this.slot2;
            if (secret != null) {
                int length = ((ByteSequence) secret.bytes).array.length;
                if (params.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (params.hasIdRequirement() && ((Integer) this.slot3) == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((GcmSivParams) this.slot1).hasIdRequirement() && ((Integer) this.slot3) != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                AeadVariant variant = ((GcmSivParams) this.slot1).variant;
                ByteSequence prefix;
                if (variant == AeadVariant.GCM_SIV_NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant == AeadVariant.GCM_SIV_CRUNCHY) {
                    prefix = OutputPrefixes.legacyPrefix((Integer) this.slot3);
                } else {
                    if (variant != AeadVariant.GCM_SIV_TINK) {
                        throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + ((GcmSivParams) this.slot1).variant);
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer) this.slot3);
                }
                return new GcmSivKey((GcmSivParams) this.slot1, (SecretBytes) this.slot2, prefix, (Integer) this.slot3);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public EaxKey buildKeyFromParams() throws GeneralSecurityException {
        // Same checks and prefix rules as buildAesGcmKey, with the EAX parameters and variants.
        EaxParams params = (EaxParams) this.slot1;
        if (params != null) {
            SecretBytes secret = (SecretBytes) this.slot2;
            if (secret != null) {
                int length = ((ByteSequence) secret.bytes).array.length;
                if (params.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (params.hasIdRequirement() && ((Integer) this.slot3) == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((EaxParams) this.slot1).hasIdRequirement() && ((Integer) this.slot3) != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                AeadVariant variant = ((EaxParams) this.slot1).variant;
                ByteSequence prefix;
                if (variant == AeadVariant.EAX_NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant == AeadVariant.EAX_CRUNCHY) {
                    prefix = OutputPrefixes.legacyPrefix((Integer) this.slot3);
                } else {
                    if (variant != AeadVariant.EAX_TINK) {
                        throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((EaxParams) this.slot1).variant);
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer) this.slot3);
                }
                return new EaxKey((EaxParams) this.slot1, (SecretBytes) this.slot2, prefix, (Integer) this.slot3);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public CmacKey buildAesCmacKey() throws GeneralSecurityException {
        // Same checks as buildAesGcmKey; here the LEGACY and CRUNCHY variants both take the legacy
        // prefix.
        CmacParams params = (CmacParams) this.slot1;
        if (params != null) {
            SecretBytes secret = (SecretBytes) this.slot2;
            if (secret != null) {
                int length = ((ByteSequence) secret.bytes).array.length;
                if (params.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (params.hasIdRequirement() && ((Integer) this.slot3) == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((CmacParams) this.slot1).hasIdRequirement() && ((Integer) this.slot3) != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                CmacVariant variant = ((CmacParams) this.slot1).variant;
                ByteSequence prefix;
                if (variant == CmacVariant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant == CmacVariant.LEGACY || variant == CmacVariant.CRUNCHY) {
                    prefix = OutputPrefixes.legacyPrefix((Integer) this.slot3);
                } else {
                    if (variant != CmacVariant.TINK) {
                        throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((CmacParams) this.slot1).variant);
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer) this.slot3);
                }
                return new CmacKey((CmacParams) this.slot1, (SecretBytes) this.slot2, prefix, (Integer) this.slot3);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public void postEvent(Lifecycle.Event event) {
        // Runs any task still pending from the previous event right away, before queueing the new
        // one, so events are delivered in the order posted. The new task goes to the front of the
        // handler's queue, ahead of other pending messages, and is kept in slot3 for the next
        // call.
        DeferredTask pending = (DeferredTask) this.slot3;
        if (pending != null) {
            pending.run();
        }
        DeferredTask task = new DeferredTask((LifecycleRegistry) this.slot1, event);
        this.slot3 = task;
        ((Handler) this.slot2).postAtFrontOfQueue(task);
    }

    /** Z の逆元を二乗と乗算の連鎖で求めて座標を正規化し、y の最終バイトに x の符号ビットを載せる。 */
    public byte[] encodePoint() {
        // Scratch arrays of 10 limbs each, the same size the point constructors allocate.
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] zSquared = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] chain5 = new long[10];
        long[] chain10 = new long[10];
        long[] chain20 = new long[10];
        long[] chain50 = new long[10];
        long[] chain100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] z = (long[]) this.slot3;
        // Raises Z to 2^255 − 21 by an addition chain. Tracing the exponents: z^2, z^8, then z9 =
        // z^9 and z11 = z^11, and z^22·z^9 gives chain5 = z^(2^5 − 1).
        Field25519Math.square(zSquared, z);
        Field25519Math.square(t1, zSquared);
        Field25519Math.square(t0, t1);
        Field25519Math.multiply(z9, t0, z);
        Field25519Math.multiply(z11, z9, zSquared);
        Field25519Math.square(t0, z11);
        Field25519Math.multiply(chain5, t0, z9);
        // Five squarings and one multiply lift that to chain10 = z^(2^10 − 1).
        Field25519Math.square(t0, chain5);
        Field25519Math.square(t1, t0);
        Field25519Math.square(t0, t1);
        Field25519Math.square(t1, t0);
        Field25519Math.square(t0, t1);
        Field25519Math.multiply(chain10, t0, chain5);
        // Two squarings plus the loop's four rounds of two make ten, giving chain20 = z^(2^20 −
        // 1); each later loop likewise squares two plus twice its round count.
        Field25519Math.square(t0, chain10);
        Field25519Math.square(t1, t0);
        for (int i = 2; i < 10; i += 2) {
            Field25519Math.square(t0, t1);
            Field25519Math.square(t1, t0);
        }
        Field25519Math.multiply(chain20, t1, chain10);
        // Twenty squarings and a multiply by chain20 give z^(2^40 − 1); ten more and a multiply by
        // chain10 give chain50 = z^(2^50 − 1).
        Field25519Math.square(t0, chain20);
        Field25519Math.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            Field25519Math.square(t0, t1);
            Field25519Math.square(t1, t0);
        }
        Field25519Math.multiply(t0, t1, chain20);
        Field25519Math.square(t1, t0);
        Field25519Math.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            Field25519Math.square(t1, t0);
            Field25519Math.square(t0, t1);
        }
        Field25519Math.multiply(chain50, t0, chain10);
        // Fifty squarings give chain100 = z^(2^100 − 1), a hundred more with chain100 give
        // z^(2^200 − 1), and fifty more with chain50 give z^(2^250 − 1).
        Field25519Math.square(t0, chain50);
        Field25519Math.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            Field25519Math.square(t0, t1);
            Field25519Math.square(t1, t0);
        }
        Field25519Math.multiply(chain100, t1, chain50);
        Field25519Math.square(t1, chain100);
        Field25519Math.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            Field25519Math.square(t1, t0);
            Field25519Math.square(t0, t1);
        }
        Field25519Math.multiply(t1, t0, chain100);
        Field25519Math.square(t0, t1);
        Field25519Math.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            Field25519Math.square(t0, t1);
            Field25519Math.square(t1, t0);
        }
        Field25519Math.multiply(t0, t1, chain50);
        // Five final squarings give z^(2^255 − 32), and multiplying by z11 adds 11 to reach 2^255
        // − 21, two less than 2^255 − 19, the exponent that yields the inverse when that prime is
        // the modulus.
        Field25519Math.square(t1, t0);
        Field25519Math.square(t0, t1);
        Field25519Math.square(t1, t0);
        Field25519Math.square(t0, t1);
        Field25519Math.square(t1, t0);
        Field25519Math.multiply(zInverse, t1, z11);
        // X and Y are scaled by the inverse to get affine coordinates.
        Field25519Math.multiply(x, (long[]) this.slot1, zInverse);
        Field25519Math.multiply(y, (long[]) this.slot2, zInverse);
        // The low bit of x's first encoded byte is XORed into the top bit of y's last byte.
        // Example: an x starting with 0x05 and a last y byte of 0x3A give 0xBA.
        byte[] bytes = Field25519Math.toBytes(y);
        byte last = bytes[31];
        bytes[31] = (byte) ((Field25519Math.toBytes(x)[0] & 1) << 7 ^ last);
        return bytes;
    }

    public CmacParams buildAesCmacParameters() throws GeneralSecurityException {
        // Requires key size, tag size and variant, and reports the first missing one in that
        // order.
        Integer num = (Integer) this.slot1;
        if (num == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (((Integer) this.slot2) == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (((CmacVariant) this.slot3) == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new CmacParams(num, (Integer) this.slot2, (CmacVariant) this.slot3);
    }

    public HmacKey buildHmacKey() throws GeneralSecurityException {
        // Same checks as buildAesCmacKey, with HMAC parameters; LEGACY and CRUNCHY both map to the
        // legacy prefix.
        HmacParams params = (HmacParams) this.slot1;
        if (params != null) {
            SecretBytes secret = (SecretBytes) this.slot2;
            if (secret != null) {
                int length = ((ByteSequence) secret.bytes).array.length;
                if (params.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (params.hasIdRequirement() && ((Integer) this.slot3) == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((HmacParams) this.slot1).hasIdRequirement() && ((Integer) this.slot3) != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                HmacVariant variant = ((HmacParams) this.slot1).variant;
                ByteSequence prefix;
                if (variant == HmacVariant.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant == HmacVariant.LEGACY || variant == HmacVariant.CRUNCHY) {
                    prefix = OutputPrefixes.legacyPrefix((Integer) this.slot3);
                } else {
                    if (variant != HmacVariant.TINK) {
                        throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((HmacParams) this.slot1).variant);
                    }
                    prefix = OutputPrefixes.tinkPrefix((Integer) this.slot3);
                }
                return new HmacKey((HmacParams) this.slot1, (SecretBytes) this.slot2, prefix, (Integer) this.slot3);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public BackendContext buildBackendConfig() {
        // Collects the names of missing required properties; the byte array in slot2 is optional.
        // Example: with both name and priority missing the message is "Missing required
        // properties: backendName priority".
        String str = (String) this.slot1 == null ? " backendName" : "";
        if (((TransportPriority) this.slot3) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new BackendContext((String) this.slot1, (byte[]) this.slot2, (TransportPriority) this.slot3);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public void setBackendName(String str) {
        // Null is rejected here, so buildBackendConfig reports a missing name only when the setter
        // was never called.
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.slot1 = str;
    }

    public void setKeySizeBytes(int sizeBytes) throws InvalidAlgorithmParameterException {
        // Only 16 and 32 bytes are accepted, and the error reports bits. Example: 24 bytes gives
        // "Invalid key size 192".
        if (sizeBytes == 16 || sizeBytes == 32) {
            this.slot1 = Integer.valueOf(sizeBytes);
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(sizeBytes * 8)));
    }

    public void setTagSize(int tagSize) throws GeneralSecurityException {
        // Accepts tag sizes from 10 to 16 inclusive; 9 or 17 throw.
        if (tagSize < 10 || 16 < tagSize) {
            throw new GeneralSecurityException(StringJoin.appendNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
        }
        this.slot2 = Integer.valueOf(tagSize);
    }

    public void updateWidgetProviders(ArrayList widgets, Context context, PackageUserKey packageUser) {
        HashMap map = new HashMap();
        AbstractMap widgetMap = (WidgetMap) this.slot3;
        // With a package-user key, only that package is rebuilt: its widgets for that package and
        // user are removed and its entry is queued for notification. Without a key, the whole
        // index is cleared and rebuilt.
        if (packageUser != null) {
            Iterator it = widgetMap.keySet().iterator();
            PackageEntry found = null;
            while (it.hasNext()) {
                PackageEntry entry = (PackageEntry) it.next();
                // The first entry whose package name matches is taken; the user is checked only
                // when removing widgets.
                if (entry.packageName.equals(packageUser.packageName)) {
                    found = entry;
                    break;
                }
            }
            if (found != null) {
                map.put(found.packageName, found);
                Iterator entries = ((ArrayList) widgetMap.get(found)).iterator();
                while (entries.hasNext()) {
                    ComponentUserKey key = (WidgetEntry) entries.next();
                    if (key.componentName.getPackageName().equals(packageUser.packageName) && key.user.equals(packageUser.user)) {
                        entries.remove();
                    }
                }
            }
        } else {
            widgetMap.clear();
        }
        DisplayProfile profile = AppStateHolder.getInstance().profile;
        UserHandle myUser = android.os.Process.myUserHandle();
        for (WidgetEntry widget : (ArrayList<WidgetEntry>) widgets) {
            LauncherAppWidgetProviderInfo info = widget.widgetInfo;
            if (info != null) {
                Math.min(info.a, info.c);
                LauncherAppWidgetProviderInfo sameInfo = widget.widgetInfo;
                Math.min(sameInfo.b, sameInfo.d);
                int cellCount = profile.cellCount;
            }
            WidgetFilter filter = (WidgetFilter) this.slot1;
            ComponentName componentName = widget.componentName;
            // A widget is kept only if the filter in slot1 accepts it and, when a package-user key
            // is given, it belongs to that package.
            if (filter.accepts(componentName, context)) {
                String packageName = componentName.getPackageName();
                if (packageUser == null || packageUser.packageName.equals(packageName)) {
                    PackageEntry entry = (PackageEntry) map.get(packageName);
                    UserHandle user = widget.user;
                    // A package entry is created the first time its package is seen. An existing
                    // entry keeps its user when that is the current process's user, and otherwise
                    // takes this widget's user.
                    if (entry == null) {
                        entry = new PackageEntry();
                        entry.packageName = packageName;
                        entry.user = user;
                        map.put(packageName, entry);
                    } else if (!myUser.equals(entry.user)) {
                        entry.user = user;
                    }
                    // Widgets are appended to the list stored under their package entry, and the
                    // list is created if absent.
                    ArrayList list = (ArrayList) widgetMap.get(entry);
                    if (list == null) {
                        list = new ArrayList();
                        widgetMap.put(entry, list);
                    }
                    list.add(widget);
                }
            }
        }
        // Each touched package is reported once, including a looked-up package whose widgets were
        // all removed.
        for (PackageEntry entry : (Collection<PackageEntry>) map.values()) {
            ((WidgetPackageSink) this.slot2).onPackageUpdated(entry, true);
        }
    }

    /** プールから取り出し、空ならファクトリで生成する。 */
    public Object acquire() {
        // A pooled object is reused when one is available, and the factory in slot1 makes one only
        // when the pool is empty.
        Object o = ((SimplePool) this.slot3).acquire();
        if (o == null) {
            o = ((ObjectFactory) this.slot1).create();
            // Level 2 is verbose, so the creation message appears only when verbose logging is on
            // for this tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(o.getClass()));
            }
        }
        // The recycled flag is cleared on every object handed out, new or reused; release sets it
        // again.
        if (o instanceof Poolable) {
            ((Poolable) o).verifier().recycled = false;
        }
        return o;
    }

    public boolean release(Object o) {
        // Marks the object recycled and resets it through slot2 before offering it to the pool.
        // The reset happens even if the pool then declines the object, and the pool's answer is
        // returned.
        if (o instanceof Poolable) {
            ((Poolable) o).verifier().recycled = true;
        }
        ((Resetter) this.slot2).reset(o);
        return ((SimplePool) this.slot3).release(o);
    }

    /** view 直下にある overlay の祖先を描画し、入れ子の描画中は兄弟のオーバーレイを一時的に隠す。 */
    public void drawWithOverlay(Canvas canvas, View view, OverlayView overlay) {
        // Climbs from the overlay to the ancestor whose parent is view. If the overlay's parent is
        // view, child stays the overlay; if the chain ends without reaching view, child is null
        // and the overlay itself is the target.
        View target = overlay;
        ViewParent parent = overlay.getParent();
        View child = target;
        while (true) {
            if (!(parent instanceof View)) {
                child = null;
                break;
            }
            if (parent == view) {
                break;
            }
            child = (View) parent;
            parent = child.getParent();
        }
        if (child != null) {
            target = child;
        }
        int save = canvas.save();
        // The canvas is shifted by view's scroll offset so content is drawn at its scrolled
        // position.
        canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
        ViewDrawHooks.prepare(target);
        // drawDepth is static and counts calls whose view.draw is still running, so nested is true
        // only when this call happens inside another such draw. Only then are the other visible
        // overlay children of view suppressed and collected in slot3.
        boolean nested = drawDepth > 0;
        ArrayList hidden = (ArrayList) this.slot3;
        if (nested && (view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt != target && (childAt instanceof OverlayView)) {
                    OverlayView sibling = (OverlayView) childAt;
                    if (sibling.getVisibility() == 0) {
                        ViewDrawHooks.suppress(sibling);
                        hidden.add(childAt);
                    }
                }
            }
        }
        drawDepth++;
        try {
            view.draw(canvas);
        } finally {
            // The finally block restores the depth, the suppressed siblings, the target and the
            // canvas state, even if drawing throws.
            drawDepth--;
            if (nested) {
                Iterator it = hidden.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ViewDrawHooks.restore((View) next);
                }
                hidden.clear();
            }
            ViewDrawHooks.restore(target);
            canvas.restoreToCount(save);
        }
        // When child is an ancestor between view and the overlay, the method recurses one level
        // into it, offset by the difference of screen positions. Example: view at (0, 100) and
        // child at (20, 150) translate by (20, 50).
        if (child == null || child == overlay) {
            return;
        }
        int[] viewLocation = (int[]) this.slot1;
        view.getLocationOnScreen(viewLocation);
        int[] childLocation = (int[]) this.slot2;
        child.getLocationOnScreen(childLocation);
        float dx = childLocation[0] - viewLocation[0];
        float dy = childLocation[1] - viewLocation[1];
        ViewGroup viewGroup2 = view instanceof ViewGroup ? (ViewGroup) view : null;
        // Clipping to view's and then child's bounds is skipped when view is a ViewGroup that does
        // not clip its children.
        boolean unclipped = viewGroup2 != null && !viewGroup2.getClipChildren();
        int save2 = canvas.save();
        if (!unclipped) {
            canvas.clipRect(0.0f, 0.0f, view.getWidth(), view.getHeight());
        }
        canvas.translate(dx, dy);
        if (!unclipped) {
            canvas.clipRect(0.0f, 0.0f, child.getWidth(), child.getHeight());
        }
        // The recursive call runs after drawDepth was decremented, so it does not count as nested
        // on its own.
        drawWithOverlay(canvas, child, overlay);
        canvas.restoreToCount(save2);
    }

    @Override
    public void scrollToCellLayout() {
        // With no CellLayout in slot2 it calls c() on the launcher's f; otherwise it moves the
        // workspace only when the layout's page differs from the current page.
        CellLayout cellLayout = (CellLayout) this.slot2;
        Launcher launcher = (Launcher) this.slot3;
        if (cellLayout == null) {
            launcher.f.c();
            return;
        }
        Workspace workspace = launcher.d_3;
        int index = workspace.indexOfChild(cellLayout);
        if (index != workspace.getCurrentPage()) {
            workspace.e0(index);
        }
    }

    public TaggedHolder(WidgetPackageSink sink, WidgetFilter filter) {
        // Kind 19: an empty widget index in slot3, the sink told about each package in slot2 and
        // the filter in slot1, as updateWidgetProviders expects.
        this.kind = 19;
        this.slot3 = new WidgetMap();
        this.slot2 = sink;
        this.slot1 = filter;
    }

    public TaggedHolder(Class cls) {
        // Kind 9 request builder: a random id, a spec for the class name, the class name as the
        // first tag and the overwriting input merger.
        this.kind = 9;
        this.slot3 = new HashSet();
        this.slot1 = UUID.randomUUID();
        this.slot2 = new WorkSpecRecord(((UUID) this.slot1).toString(), cls.getName());
        String name = cls.getName();
        ((HashSet) this.slot3).add(name);
        ((WorkSpecRecord) this.slot2).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    public TaggedHolder(String name) {
        // Kind 6: slot2 and slot3 start as the same head node, and toString prints from the node
        // after slot2.
        this.kind = 6;
        this.slot3 = new ContextHttpStack();
        this.slot2 = this.slot3;
        this.slot1 = name;
    }

    public TaggedHolder(FrameClient client) {
        // Kind 10: the client, the thread's Choreographer and a frame callback bound to this
        // holder; Choreographer.getInstance needs the calling thread to have a Looper.
        this.kind = 10;
        this.slot1 = client;
        this.slot2 = Choreographer.getInstance();
        this.slot3 = new FrameAnimationCallback(1, this);
    }

    public TaggedHolder(WorkDatabase_Impl workDatabase, int kind) {
        // Kind 22 keeps two statements in slot2 and slot3. Any other kind keeps an insert adapter
        // in slot2 and a statement in slot3, the layout insertSystemIdInfo and deleteByWorkSpecId
        // use.
        this.kind = kind;
        switch (kind) {
            case 22:
                this.slot1 = workDatabase;
                new InsertAdapter(workDatabase, 4);
                this.slot2 = new WorkStatement(workDatabase, 1);
                this.slot3 = new WorkStatement(workDatabase, 2);
                break;
            default:
                this.slot1 = workDatabase;
                this.slot2 = new InsertAdapter(workDatabase, 2);
                this.slot3 = new WorkStatement(workDatabase, 0);
                break;
        }
    }

    public TaggedHolder(Matcher matcher, String input) {
        // Kind 12: the matcher in slot1 and a MatchGroups bound to this holder in slot2; slot3
        // starts null for getLazyList to fill.
        this.kind = 12;
        this.slot1 = matcher;
        this.slot2 = new MatchGroups(this);
    }

    public TaggedHolder(List list, KeyAnnotations annotations) throws GeneralSecurityException {
        // Kind 14 keyset. With the validation flag on, duplicate ids and a list with no primary
        // entry are rejected. Example: ids 1, 2, 1 fail at the third entry.
        this.kind = 14;
        this.slot1 = list;
        this.slot2 = annotations;
        if (((AtomicBoolean) ValidationFlags.instance.value).get()) {
            HashSet hashSet = new HashSet();
            Iterator it = list.iterator();
            boolean hasPrimary = false;
            while (it.hasNext()) {
                KeysetEntry entry = (KeysetEntry) it.next();
                boolean contains = hashSet.contains(entry.id);
                int id = entry.id;
                if (contains) {
                    throw new GeneralSecurityException(StringJoin.surroundNumber(id, "KeyID ", " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."));
                }
                hashSet.add(id);
                if (entry.primary) {
                    hasPrimary = true;
                }
            }
            if (!hasPrimary) {
                throw new GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
            }
        }
        // slot3 is left null so getPrimitive works on this holder.
        this.slot3 = null;
    }

    public TaggedHolder(Serializable serializable, Object obj, Object obj2, int kind) {
        // Stores the three values as given, under the caller's kind.
        this.kind = kind;
        this.slot1 = serializable;
        this.slot2 = obj;
        this.slot3 = obj2;
    }

    public TaggedHolder(LifecycleOwner source) {
        // Kind 28: a lifecycle registry for source and a Handler on the calling thread's Looper,
        // which that thread must have; slot3 stays null until postEvent stores a pending task.
        this.kind = 28;
        this.slot1 = new LifecycleRegistry(source);
        this.slot2 = new Handler();
    }

    public TaggedHolder(Context context, LocationManager locationManager) {
        // Kind 7: a fresh location state in slot3 alongside the context and location manager.
        this.kind = 7;
        this.slot3 = new LocationState();
        this.slot1 = context;
        this.slot2 = locationManager;
    }

    public TaggedHolder(TaggedHolder other) {
        // Copies all three 10-limb coordinate arrays, so later changes to either holder do not
        // affect the other.
        this.kind = 23;
        this.slot1 = Arrays.copyOf((long[]) other.slot1, 10);
        this.slot2 = Arrays.copyOf((long[]) other.slot2, 10);
        this.slot3 = Arrays.copyOf((long[]) other.slot3, 10);
    }

    public TaggedHolder(int kind) {
        // Kind 23 gets three zeroed 10-limb coordinates. Any other kind gets two int[2] location
        // buffers and an empty list, the layout drawWithOverlay uses.
        this.kind = kind;
        switch (kind) {
            case 23:
                this.slot1 = new long[10];
                this.slot2 = new long[10];
                this.slot3 = new long[10];
                break;
            default:
                this.slot1 = new int[2];
                this.slot2 = new int[2];
                this.slot3 = new ArrayList();
                break;
        }
    }

    public TaggedHolder(ExecutorService service) {
        // Kind 27: a main-thread handler, a task bound to this holder and a serial executor over
        // the given service, which execute uses.
        this.kind = 27;
        this.slot2 = new Handler(Looper.getMainLooper());
        this.slot3 = new TaskRunnable(7, this);
        this.slot1 = new SerialExecutor(service);
    }

    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedHolder(Context context) {
        // Kind 18: the default-locale Collator used by compareAlphanumericFirst, plus a loader and
        // comparator bound to this holder.
        this.kind = 18;
        this.slot1 = Collator.getInstance();
        this.slot2 = new LabelLoader(context, this);
        this.slot3 = new LabelComparator(5, this);
    }

    public TaggedHolder(SumPoint point) {
        // Starts from zeroed kind-23 arrays and fills them from the point.
        this(23);
        mulFieldElements(point, this);
    }

    public TaggedHolder(AppInfo appInfo, BackgroundContext backgroundContext) {
        // Kind 11: slot3 holds the fixed host that buildSettingsUrl puts into the URL.
        this.kind = 11;
        this.slot1 = appInfo;
        this.slot2 = backgroundContext;
        this.slot3 = "firebase-settings.crashlytics.com";
    }

    public TaggedHolder(Activity activity) {
        // Kind 5: slot1 is the activity used by hideLoading and isDarkMode; slot3 starts null, so
        // hideLoading does nothing until a view is stored there.
        this.kind = 5;
        this.slot3 = null;
        this.slot1 = activity;
        this.slot2 = (WindowManager) activity.getSystemService("window");
    }
}
