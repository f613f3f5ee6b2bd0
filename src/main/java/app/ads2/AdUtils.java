/*
 * Static helpers that turn ad JSON and native ad mapper output into config and data objects,
 * convert between pixels and dp through the context's DisplayMetrics, report why a view is not
 * shown, rewrite tracking URLs with Firebase analytics ids, tile a Base64 image as a view
 * background, and find the ZIP end-of-central-directory record. The JSON parsers log any
 * exception's message, or its class name, to ErrorLog and then fall back to either a default
 * object or null. The methods hold no shared state, so they can be called in any order.
 */
package app.ads2;

import dramerex.AdFormat;
import dramerex.AdSizeSpec;
import dramerex.BaseComponent;
import dramerex.ClickProtectionConfig;
import dramerex.ComponentBundle;
import dramerex.FirebaseAnalyticsIds;
import dramerex.JsonFields;
import dramerex.MediaComponent;
import dramerex.NativeAdData;
import dramerex.NativeImageInfo;
import dramerex.RequestComponent;
import dramerex.RequestWrapper;
import dramerex.RewardItem;
import dramerex.ServerFlags;
import dramerex.TrackingComponent;
import dramerex.VideoContent;
import app.base.LanguageEntry;
import app.collections.CollectionsKt;
import app.collections.MapsKt;
import app.collections.ThrowHelper;
import app.function.UnaryFunction;
import app.initialization.InitializationState;
import app.json.JsonArrayNode;
import app.json.JsonNode;
import app.json.JsonObjectNode;
import app.math.CompatUtils;
import app.math.Rounding;
import app.nativead.AdChoicesPlacement;
import app.runtime.Intrinsics;
import app.runtime.PropertyRef;
import app.support.ByteArrayPool;
import app.text.BlankChecks;
import app.text.StringsKt;
import app.time.TimeSpan;
import app.time.TimeUnitKind;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AdUtils {
    public static long startMarker = -1L;
    public static long endMarker = -1L;

    public static ComponentBundle createDefaultComponents() {
        return new ComponentBundle(new RequestComponent(), new TrackingComponent(), new MediaComponent(), new BaseComponent());
    }

    /**
     * Reads click_string and report_url (default empty) and the two flags (default false). It then
     * collects allowed_headers, keeping only elements that read as strings, so numbers or objects
     * in that array are dropped. It never returns null: on any exception it logs the error and
     * returns a default ClickProtectionConfig.
     */
    public static ClickProtectionConfig parseAdClickConfig(JsonObjectNode tree) {
        ClickProtectionConfig config;
        try {
            String clickString = JsonFields.read(tree, "click_string", "");
            String reportUrl = JsonFields.read(tree, "report_url", "");
            boolean nonMaliciousReporting = JsonFields.read(tree, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = JsonFields.read(tree, "protection_enabled", false);
            JsonArrayNode allowedHeaders = JsonFields.readArray(tree, "allowed_headers");
            ArrayList headers = new ArrayList();
            if (allowedHeaders != null) {
                int index = 0;
                for (Object obj : allowedHeaders.elements) {
                    int next = index + 1;
                    // index only counts elements; this guard throws if that count wraps past
                    // Integer.MAX_VALUE into negatives.
                    if (index < 0) {
                        ThrowHelper.throwIndexOverflow();
                        throw null;
                    }
                    Intrinsics.checkNotNull((JsonNode) obj);
                    String header = ((JsonNode) obj).asStringOrNull();
                    if (header != null) {
                        headers.add(header);
                    }
                    index = next;
                }
            }
            config = new ClickProtectionConfig(clickString, reportUrl, nonMaliciousReporting, protectionEnabled, headers);
        } catch (Exception e) {
            ArrayList messages = ErrorLog.forException(e).messages;
            String message = e.getMessage();
            // Falls back to the class name so that a line is always logged, even for an exception
            // without a message.
            messages.add(message == null ? e.getClass().getName() : message);
            config = null;
        }
        return config == null ? new ClickProtectionConfig() : config;
    }

    /**
     * Uses only the first element of a non-empty JSON array, and only if that element is an
     * object; any other input yields null. Example: [{"rb_type":"coins","rb_amount":5}, ...] gives
     * RewardItem(5, "coins"), while an empty object gives RewardItem(1, "").
     */
    public static final RewardItem parseRewardItem(JsonNode node) {
        if (node instanceof JsonArrayNode) {
            ArrayList elements = node.asArray().elements;
            if (!elements.isEmpty()) {
                JsonNode first = (JsonNode) elements.get(0);
                // Throws NullPointerException if the array's first slot holds null instead of a
                // node.
                first.getClass();
                if (first instanceof JsonObjectNode) {
                    JsonObjectNode item = first.asObject();
                    JsonFields fields = JsonFields.INSTANCE;
                    String type = JsonFields.read(item, "rb_type", "");
                    int amount = JsonFields.read(item, "rb_amount", 1);
                    return new RewardItem(amount, type);
                }
            }
        }
        return null;
    }

    /**
     * Copies the mapper's first image and its icon into NativeImageInfo, using Uri.EMPTY for a
     * missing URI so the non-null check holds. A null or empty image list leaves data.image null.
     * The video flag becomes an empty VideoContent or null.
     */
    public static NativeAdData mapNativeAd(NativeAdMapper nativeAdMapper, AdChoicesPlacement adChoicePlacement) {
        Intrinsics.checkNotNullParameter(nativeAdMapper, "nativeAdMapper");
        Intrinsics.checkNotNullParameter(adChoicePlacement, "adChoicePlacement");
        NativeAdData data = new NativeAdData();
        data.format = AdFormat.NATIVE;
        data.kind = 6;
        ArrayList images = nativeAdMapper.getImages();
        AdInfo firstImage = images != null ? (AdInfo) CollectionsKt.firstOrNull(images) : null;
        NativeImageInfo imageInfo = null;
        if (firstImage != null) {
            Drawable drawable = firstImage.getDrawable();
            Uri uri = firstImage.getUri();
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            Intrinsics.checkNotNull(uri);
            imageInfo = new NativeImageInfo(drawable, uri, firstImage.getScale(), firstImage.getWidth(), firstImage.getHeight());
        }
        data.image = imageInfo;
        AdInfo icon = nativeAdMapper.getIcon();
        NativeImageInfo iconInfo = null;
        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            Uri uri = icon.getUri();
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            Intrinsics.checkNotNull(uri);
            iconInfo = new NativeImageInfo(drawable, uri, icon.getScale(), icon.getWidth(), icon.getHeight());
        }
        data.icon = iconInfo;
        // A null value is skipped below, so a missing asset is absent from data.texts rather than
        // mapped to null.
        LanguageEntry[] entries = {new LanguageEntry("headline", nativeAdMapper.getHeadline()), new LanguageEntry("body", nativeAdMapper.getBody()), new LanguageEntry("advertiser", nativeAdMapper.getAdvertiser()), new LanguageEntry("call_to_action", nativeAdMapper.getCallToAction()), new LanguageEntry("store", nativeAdMapper.getStore()), new LanguageEntry("price", nativeAdMapper.getPrice())};
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(entries).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (value != null) {
                data.texts.put(key, value);
            }
        }
        data.starRating = nativeAdMapper.getStarRating();
        data.videoContent = nativeAdMapper.getHasVideoContent() ? new VideoContent() : null;
        data.extras = nativeAdMapper.getExtras();
        data.overrideClickHandling = nativeAdMapper.getOverrideClickHandling();
        data.overrideImpressionRecording = nativeAdMapper.getOverrideImpressionRecording();
        data.adChoicesPlacement = adChoicePlacement;
        return data;
    }

    /**
     * Sizes the map to hold expectedSize entries without resizing at the default 0.75 load factor.
     * Example: 12 gives 12 / 0.75 + 1 = 17, 2 gives 3, and sizes of 2^30 and up give
     * Integer.MAX_VALUE. Any size below -1 gives a negative capacity, which LinkedHashMap rejects
     * with IllegalArgumentException.
     */
    public static LinkedHashMap newLinkedMapWithCapacity(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE);
    }

    /**
     * Zero returns the shared immutable empty list, so callers must not add to the result in that
     * case; any other size gives a mutable ArrayList.
     */
    public static List newListWithCapacity(int capacity) {
        return capacity == 0 ? Collections.EMPTY_LIST : new ArrayList(capacity);
    }

    public static PropertyRef newReflectionRef(Class cls, String name, String signature) {
        PropertyRef reference = new PropertyRef(cls, name, signature);
        return reference;
    }

    /**
     * Returns the first reason found, checked in this order: not attached, INVISIBLE (4), GONE
     * (8), any other non-VISIBLE value, then zero alpha. Null means the view itself looks visible;
     * it does not examine parent visibility or on-screen size.
     */
    public static String getViewVisibilityReason(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == 4) {
            return "viewInvisible";
        }
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Divides by the screen density and converts the quotient with Rounding.roundToInt. Example:
     * 300 px at density 2.0 gives 150 dp. dpToPx rounds up with ceil instead.
     */
    public static int pxToDp(Context context, int px) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return Rounding.roundToInt(px / getDisplayMetrics(context).density);
    }

    /**
     * Converts each edge on its own. Example: Rect(10, 20, 310, 420) at density 2.0 gives (5, 10,
     * 155, 210).
     */
    public static Rect scaleRectToDp(Context context, Rect rect) {
        return new Rect(Rounding.roundToInt(rect.left / getDisplayMetrics(context).density), Rounding.roundToInt(rect.top / context.getResources().getDisplayMetrics().density), Rounding.roundToInt(rect.right / context.getResources().getDisplayMetrics().density), Rounding.roundToInt(rect.bottom / context.getResources().getDisplayMetrics().density));
    }

    /**
     * Computes (list.hashCode() + hash) * 31, wrapping on int overflow; it has the same shape as
     * combineTagHash, so calls can be chained.
     */
    public static int combineListHash(List list, int hash) {
        return (list.hashCode() + hash) * 31;
    }

    /**
     * Makes the view non-clickable and non-focusable even when encodedImage is empty and nothing
     * else changes. Invalid Base64 returns silently and keeps the old background. Otherwise the
     * decoded bitmap is tiled in both directions at the device's densityDpi.
     */
    public static void setBase64Background(Context context, View view, String encodedImage) {
        view.setClickable(false);
        view.setFocusable(false);
        if (!TextUtils.isEmpty(encodedImage)) {
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context's resources and uses the passed context only when
            // there is no application context.
            Resources resources = (applicationContext != null ? applicationContext : context).getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    byte[] bytes;
                    try {
                        bytes = Base64.decode(encodedImage, 0);
                        Intrinsics.checkNotNull(bytes);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                    bitmapDrawable.setTargetDensity(displayMetrics.densityDpi);
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    view.setBackground(bitmapDrawable);
                }
            }
        }
    }

    // True for every byte that is not a UTF-8 continuation byte (0x80-0xBF).
    public static boolean isUtf8LeadByte(byte value) {
        // As signed bytes, 0x80 to 0xBF are -128 to -65, so this passes ASCII (0 to 127) and the
        // bytes 0xC0 to 0xFF (-64 to -1).
        return value > -65;
    }

    /**
     * Replaces every occurrence of the aeid macro with firebaseAnalyticsIds.aeid, then appends
     * gmp_app_id and fbs_aiid unconditionally. Throws MalformedURLException if the rebuilt string
     * is not a valid URL.
     */
    public static final URL appendFirebaseIds(URL url, FirebaseAnalyticsIds firebaseAnalyticsIds, ServerFlags flags) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(firebaseAnalyticsIds, "firebaseAnalyticsIds");
        String urlString = url.toString();
        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
        String macro;
        // A macro supplied by the server flags wins; with no flags or no macro, the
        // percent-encoded default placeholder is the one replaced.
        if (flags == null || (macro = flags.getAeidMacro()) == null) {
            macro = "%5Bgw_fbsaeid%5D";
        }
        String aeid = firebaseAnalyticsIds.aeid;
        Uri.Builder builder = Uri.parse(StringsKt.replace(urlString, macro, aeid)).buildUpon();
        builder.appendQueryParameter("gmp_app_id", firebaseAnalyticsIds.gmpAppId);
        builder.appendQueryParameter("fbs_aiid", firebaseAnalyticsIds.aiid);
        // Checks the query as built so far, so an fbs_aeid already in the original URL is not
        // added twice; gmp_app_id and fbs_aiid get no such check and can appear twice.
        if (builder.build().getQueryParameter("fbs_aeid") == null) {
            builder.appendQueryParameter("fbs_aeid", aeid);
        }
        return new URL(builder.build().toString());
    }

    /**
     * Returns the content view's top and bottom, relative to its parent, in dp, or (0, 0) when the
     * window or content view is missing. Example: top 48 and bottom 1920 at density 3.0 give (16,
     * 640).
     */
    public static LanguageEntry getContentVerticalBoundsDp(Activity activity) {
        Window window = activity.getWindow();
        View contentView = window != null ? window.findViewById(android.R.id.content) : null;
        LanguageEntry languageEntry = contentView != null ? new LanguageEntry(Integer.valueOf(contentView.getTop()), Integer.valueOf(contentView.getBottom())) : new LanguageEntry(0, 0);
        return new LanguageEntry(Integer.valueOf(Rounding.roundToInt(((Number) languageEntry.first).intValue() / activity.getResources().getDisplayMetrics().density)), Integer.valueOf(Rounding.roundToInt(((Number) languageEntry.second).intValue() / activity.getResources().getDisplayMetrics().density)));
    }

    /**
     * width and height are required: if either is absent or cannot be read as an int, the
     * exception is logged and null is returned. is_fluid_height defaults to false when absent.
     */
    public static AdSizeSpec parseAdSize(JsonObjectNode tree) {
        try {
            JsonFields fields = JsonFields.INSTANCE;
            int width = tree.get("width").asInt();
            int height = tree.get("height").asInt();
            JsonNode fluidHeight = tree.get("is_fluid_height");
            boolean isFluidHeight = fluidHeight != null ? fluidHeight.asBoolean() : false;
            return new AdSizeSpec(width, height, isFluidHeight);
        } catch (Exception e) {
            ArrayList messages = ErrorLog.forException(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the pixel result is rounded up. Example: 10 dp at
     * density 2.625 is 26.25 px, returned as 27.
     */
    public static int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (int) (float) Math.ceil(TypedValue.applyDimension(1, dp, getDisplayMetrics(context)));
    }

    /**
     * Null-checks only checked, naming it parameterName in the error; the wrapper itself holds
     * part and flag.
     */
    public static RequestWrapper newRequestWrapper(RequestPart checked, String parameterName, RequestPart part, boolean flag) {
        Intrinsics.checkNotNullParameter(checked, parameterName);
        return new RequestWrapper(part, flag);
    }

    public static int combineOffsets(int first, int second, int third, int fourth) {
        return (first + second) - third + fourth;
    }

    public static TimeSpan createDuration(int value, TimeUnitKind unit, String label) {
        return new TimeSpan(CompatUtils.durationOfUnit(value, unit));
    }

    /**
     * Blank text returns null without calling function, so a null result does not show whether the
     * input was blank or the function returned null.
     */
    public static Object invokeIfNotEmpty(String text, UnaryFunction function) {
        if (BlankChecks.isBlank(text)) {
            return null;
        }
        return function.invoke(text);
    }

    public static ByteArrayPool newInitializationStatus(InitializationState initializationState, String description, int latency) {
        Intrinsics.checkNotNullParameter(initializationState, "initializationState");
        Intrinsics.checkNotNullParameter(description, "description");
        return new ByteArrayPool(initializationState, description, latency);
    }

    /**
     * Returns the content view's width and height in dp, or (0, 0) when the window or view is
     * missing or before layout. Example: 1080 x 2340 px at density 3.0 gives (360, 780).
     */
    public static LanguageEntry getContentSizeDp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Window window = activity.getWindow();
        View contentView = window != null ? window.findViewById(android.R.id.content) : null;
        LanguageEntry languageEntry = contentView != null ? new LanguageEntry(Integer.valueOf(contentView.getWidth()), Integer.valueOf(contentView.getHeight())) : new LanguageEntry(0, 0);
        return new LanguageEntry(Integer.valueOf(Rounding.roundToInt(((Number) languageEntry.first).intValue() / activity.getResources().getDisplayMetrics().density)), Integer.valueOf(Rounding.roundToInt(((Number) languageEntry.second).intValue() / activity.getResources().getDisplayMetrics().density)));
    }

    /**
     * Bit 1 of defaultsMask replaces the state with NOT_STARTED and bit 2 replaces the description
     * with an empty string; latency is always 0. Example: mask 3 gives (NOT_STARTED, "", 0)
     * whatever was passed.
     */
    public static ByteArrayPool newInitializationStatusDefaults(InitializationState initializationState, String description, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            initializationState = InitializationState.NOT_STARTED;
        }
        if ((defaultsMask & 2) != 0) {
            description = "";
        }
        return newInitializationStatus(initializationState, description, 0);
    }

    public static int combineTagHash(JsonObjectNode tree, int hash) {
        return (tree.members.hashCode() + hash) * 31;
    }

    // Locates the ZIP end-of-central-directory record (signature 0x06054b50) at the end of the file.
    public static Pair readZipComment(RandomAccessFile file, int maxCommentSize) throws IOException {
        // The record's comment length is a 16-bit unsigned field, so only limits from 0 to 65535
        // make sense.
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException(StringConcat.append(maxCommentSize, "maxCommentSize: "));
        }
        long length = file.length();
        // 22 bytes is the size of the record with an empty comment, so a shorter file cannot hold
        // one.
        if (length < 22) {
            return null;
        }
        // Reads only the tail that can contain the record: 22 fixed bytes plus up to
        // maxCommentSize comment bytes. Example: a 1000-byte file with maxCommentSize 100 reads
        // 122 bytes starting at offset 878.
        long commentLimit = Math.min(maxCommentSize, length - 22);
        ByteBuffer buffer = ByteBuffer.allocate(((int) commentLimit) + 22);
        ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
        buffer.order(littleEndian);
        long bufferStart = length - buffer.capacity();
        file.seek(bufferStart);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        if (buffer.order() != littleEndian) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int capacity = buffer.capacity();
        int recordOffset = -1;
        if (capacity >= 22) {
            int lastStart = capacity - 22;
            int maxComment = Math.min(lastStart, 65535);
            int commentLength = 0;
            // Scans backwards, starting at the position that implies an empty comment. A candidate
            // is accepted only when its signature matches and its stored comment length equals the
            // bytes left after the record, which rejects matching bytes inside a comment. Example:
            // with a 122-byte buffer, a record at offset 90 must store length 10.
            while (true) {
                if (commentLength > maxComment) {
                    break;
                }
                int candidate = lastStart - commentLength;
                // Masking with 65535 reads the short as unsigned, so comment lengths above 32767
                // still compare correctly.
                if (buffer.getInt(candidate) == 101010256 && (buffer.getShort(candidate + 20) & 65535) == commentLength) {
                    recordOffset = candidate;
                    break;
                }
                commentLength++;
            }
        }
        if (recordOffset == -1) {
            return null;
        }
        // slice() does not keep the little-endian order, so it is set again below; the slice runs
        // from the record to the end of the file, comment included.
        buffer.position(recordOffset);
        ByteBuffer record = buffer.slice();
        ByteOrder recordOrder = record.order();
        ByteOrder requiredOrder = ByteOrder.LITTLE_ENDIAN;
        if (recordOrder != requiredOrder) {
            record.order(requiredOrder);
        }
        // The second value is the record's absolute offset in the file: 878 + 90 = 968 in the
        // example above.
        return Pair.create(record, Long.valueOf(bufferStart + recordOffset));
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        return displayMetrics;
    }
}
