/*
 * Converts JSON ad-server payloads into the app's response, ad value, prerequisite and
 * request-config objects, and turns HTTP request and response holders into JSON or Android
 * WebResourceResponse objects. The parse methods mostly share one error pattern: an exception is
 * caught, its message (or its class name when the message is null) is appended to the messages
 * list of StringUtils.errorsFor(ex), and null or a fallback is returned instead of throwing.
 * Alongside them sit standalone helpers for error text, identifier building, regex-based ad unit
 * lookup, Base64, thread-pool sizing, device checks and a SHA-1 based tag. No method here needs
 * another to have run first, and schemaVersion is the only static field the class declares.
 */
package app.ads2;

import dramerex.br;
import dramerex.bs0;
import dramerex.ds1;
import dramerex.et;
import dramerex.ex0;
import dramerex.f81;
import dramerex.fa;
import dramerex.h81;
import dramerex.hc;
import dramerex.i01;
import dramerex.j01;
import dramerex.j53;
import dramerex.jm;
import dramerex.k01;
import dramerex.kk1;
import dramerex.l01;
import dramerex.m01;
import dramerex.mc;
import dramerex.n01;
import dramerex.o01;
import dramerex.p01;
import dramerex.p53;
import dramerex.pb2;
import dramerex.qb2;
import dramerex.r01;
import dramerex.s01;
import dramerex.t01;
import dramerex.tr;
import dramerex.u01;
import dramerex.uo2;
import dramerex.v42;
import dramerex.vc1;
import dramerex.xc;
import dramerex.yy;
import dramerex.zc;
import dramerex.zy;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Declared abstract and holds only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class AdResponseUtils {
    /**
     * Public and not final: the static initializer sets it to 2, but any caller can overwrite it,
     * and no method in this class reads it.
     */
    public static int schemaVersion;

    static {
        AdResponseUtils.schemaVersion = 2;
    }

    /**
     * Forwards v and state to HashCombiner.combine with 31 as the third argument;
     * hashCombineString passes the same 31 for String parts.
     */
    public static int hashCombine(final int v, final int state) {
        return HashCombiner.combine(v, state, 31);
    }

    public static int hashCombineString(final int v, final String s) {
        return StringUtils.combineHash(v, 31, s);
    }

    /**
     * Maps the enum by ordinal, so the result depends on the declaration order in j53, and
     * reordering its constants changes every code. Ordinals 0 to 8 each map to a distinct code
     * from 1 to 9. For example, ordinal 6 gives 4 and ordinal 1 gives 6. Any other ordinal falls
     * through to the throw.
     */
    public static final int toCode(final j53 type) {
        g8.h_2.e(type, "<this>");
        switch (type.ordinal()) {
            case 0: {
                return 1;
            }
            case 6: {
                return 4;
            }
            case 7: {
                return 5;
            }
            case 4: {
                return 3;
            }
            case 2: {
                return 2;
            }
            case 1: {
                return 6;
            }
            case 5: {
                return 7;
            }
            case 3: {
                return 8;
            }
            case 8: {
                return 9;
            }
        }
        // Reached only when the ordinal is outside 0 to 8, that is, when j53 has a constant with
        // no case here.
        throw new L1.a_2();
    }

    /**
     * Each prerequisite is an int code resolved by a nested ternary: 1 gives CLICK, 2 gives
     * NOTIFICATION_CLICK, and 0 or any other value gives UNDEFINED. For example,
     * click_prerequisite 2 yields NOTIFICATION_CLICK while 7 yields UNDEFINED. Returns null
     * instead of a partial qb2 if any of the three reads throws.
     */
    public static qb2 parseImpressionPrerequisites(final r7.t_2 json) {
        final ds1 jsonUtils = ds1.a;
        try {
            final int impressionValue = ds1.a(json, "impression_prerequisite", 0);
            final pb2 impressionPrerequisite = impressionValue != 0 ? impressionValue != 1 ? impressionValue != 2
                    ? pb2.UNDEFINED : pb2.NOTIFICATION_CLICK : pb2.CLICK : pb2.UNDEFINED;
            final int clickValue = ds1.a(json, "click_prerequisite", 0);
            final pb2 clickPrerequisite = clickValue != 0 ? clickValue != 1 ? clickValue != 2
                    ? pb2.UNDEFINED : pb2.NOTIFICATION_CLICK : pb2.CLICK : pb2.UNDEFINED;
            final boolean notificationFlowEnabled = ds1.a(json, "notification_flow_enabled", false);
            return new qb2(impressionPrerequisite, clickPrerequisite, notificationFlowEnabled);
        }
        catch (Exception ex) {
            // Records the failure instead of propagating it: the message, or the exception's class
            // name when the message is null, is appended to the messages list of
            // StringUtils.errorsFor(ex). The same pattern repeats in the other parse methods.
            final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
            String message;
            if ((message = ex.getMessage()) == null) {
                message = ex.getClass().getName();
            }
            messages.add(message);
            return null;
        }
    }

    /**
     * extra_query_params is read as text, with "{}" passed as the fallback, and then parsed a
     * second time into a JSON object. Each member's value is converted with w() and stored under
     * its key, and the LinkedHashMap keeps members in JSON order. If parsing or any single
     * conversion fails, the partly built map is discarded and S7.u_2.a is used instead, so one bad
     * value drops all extra parameters.
     */
    public static uo2 parseAdRequestConfig(final r7.t_2 json) {
        final String extraQueryParams = ds1.a(json, "extra_query_params", "{}");
        Map params;
        try {
            // A new r7.n_2 instance is created for every call to do this parse.
            final Object parsedObject = new r7.n_2().b(r7.t_2.class, extraQueryParams);
            g8.h_2.d(parsedObject, "fromJson(...)");
            final r7.t_2 parsed = (r7.t_2) parsedObject;
            params = new LinkedHashMap<>();
            final Iterator iterator = ((t7.m_2) parsed.a.entrySet()).iterator();
            while (((t7.l) iterator).hasNext()) {
                final Map.Entry entry = ((t7.l) iterator).b();
                final String key = (String) entry.getKey();
                final r7.q_2 value = (r7.q_2) entry.getValue();
                g8.h_2.b(key);
                final String text = value.w();
                g8.h_2.d(text, "getAsString(...)");
                params.put(key, text);
            }
        }
        catch (Exception ex) {
            final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
            String message;
            if ((message = ex.getMessage()) == null) {
                message = ex.getClass().getName();
            }
            messages.add(message);
            params = null;
        }
        // params is null only after the catch. The eight values are passed positionally, so their
        // order here must match uo2's constructor.
        final Map queryParams = params == null ? S7.u_2.a : params;
        return new uo2(ds1.a(json, "enable_prewarming", false), ds1.a(json, "prefetch_url", ""),
                ds1.a(json, "skip_offline_notification_flow", false), ds1.a(json, "enable_hsdp_service", false),
                ds1.a(json, "target_package", ""), ds1.a(json, "hsdp_invocation_callback_bitmask", 0),
                ds1.a(json, "referrer", ""), queryParams);
    }

    /**
     * Pulls the ad HTML, base URL and the ad_json object from the response and resolves a single
     * ad_mid. A top-level ads array inside ad_json takes priority. The ad_mid of a slot's first ad
     * is used only when adMid is still null, ad_json has exactly one slot, and that ad's ad_mid is
     * non-null and not flagged by p8.h_2.c0. Example: with no top-level ads and one slot whose
     * first ad has ad_mid "m1", the result is "m1". With two such slots the result is null.
     */
    public static vc1 parseAdResponse(final r7.t_2 json, final r8.G_2 source) {
        final r7.q_2 adJsonElement = json.D("ad_json");
        r7.t_2 adJson;
        if (adJsonElement != null) {
            adJson = adJsonElement.j();
        }
        else {
            adJson = null;
        }
        r7.p_2 slots;
        if (adJson != null) {
            // slots stays null when ad_json is missing, and only the first slot's ads array is
            // ever examined.
            slots = ds1.e(adJson, "slots");
        }
        else {
            slots = null;
        }
        r7.p_2 slotAds = null;
        if (slots != null) {
            final r7.t_2 firstSlot = ds1.a(slots, 0);
            if (firstSlot != null) {
                slotAds = ds1.e(firstSlot, "ads");
            }
        }
        final r7.p_2 ads = ds1.e(adJson, "ads");
        String adMid = null;
        findAdMid: {
            if (ads != null) {
                final r7.t_2 firstAd = ds1.a(ads, 0);
                if (firstAd != null) {
                    // Any first top-level ad ends the search here, and adMid takes this read's
                    // result, called with "" as the fallback. So the slot ad_mid is considered
                    // only when this read yields null.
                    adMid = ds1.a(firstAd, "ad_mid", "");
                    break findAdMid;
                }
            }
            adMid = null;
        }
        // True only for exactly one slot; an empty or multi-slot array disables the slot fallback.
        final boolean singleSlot = slots != null && slots.a.size() == 1;
        String slotAdMid = null;
        findSlotAdMid: {
            if (slotAds != null) {
                final r7.t_2 firstSlotAd = ds1.a(slotAds, 0);
                if (firstSlotAd != null) {
                    slotAdMid = ds1.a(firstSlotAd, "ad_mid", "");
                    break findSlotAdMid;
                }
            }
            slotAdMid = null;
        }
        // hasSlotAdMid is passed to vc1 as computed, even when the top-level ad_mid is the one
        // chosen.
        boolean hasSlotAdMid = true;
        if (slotAdMid == null || p8.h_2.c0(slotAdMid)) {
            hasSlotAdMid = false;
        }
        String resolvedAdMid;
        if (adMid == null && singleSlot && hasSlotAdMid) {
            resolvedAdMid = slotAdMid;
        }
        else {
            resolvedAdMid = adMid;
        }
        // ad_html and ad_base_url come from the outer json, not from ad_json, and each stays null
        // when absent.
        final r7.q_2 adHtmlElement = json.D("ad_html");
        final String noBaseUrl = null;
        String adHtml;
        if (adHtmlElement != null) {
            adHtml = adHtmlElement.w();
        }
        else {
            adHtml = null;
        }
        final r7.q_2 baseUrlElement = json.D("ad_base_url");
        String baseUrl;
        if (baseUrlElement != null) {
            baseUrl = baseUrlElement.w();
        }
        else {
            baseUrl = noBaseUrl;
        }
        return new vc1(adHtml, source, baseUrl, adJson, resolvedAdMid, hasSlotAdMid);
    }

    /**
     * Numeric-coded counterpart of parseAdValueByName. type_num goes through AdUtils2.fromValue.
     * precision_num 1, 2 and 3 map to ESTIMATED, PUBLISHER_PROVIDED and PRECISE, and any other
     * number gives UNKNOWN. All four keys are read directly, so any exception from those reads
     * ends in the catch, which records it and returns null rather than a partial xc.
     */
    public static xc parseAdValueByNumber(final r7.t_2 json) {
        final ds1 jsonUtils = ds1.a;
        try {
            final zc type = AdUtils2.fromValue(json.D("type_num").e());
            final long value = json.D("value").q();
            n5.v_2 precision;
            switch (json.D("precision_num").e()) {
                default: {
                    precision = n5.v_2.UNKNOWN;
                    break;
                }
                case 3: {
                    precision = n5.v_2.PRECISE;
                    break;
                }
                case 2: {
                    precision = n5.v_2.PUBLISHER_PROVIDED;
                    break;
                }
                case 1: {
                    precision = n5.v_2.ESTIMATED;
                    break;
                }
            }
            final String currency = json.D("currency").w();
            g8.h_2.d(currency, "getAsString(...)");
            return new xc(type, value, precision, currency);
        }
        catch (Exception ex) {
            final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
            String message;
            if ((message = ex.getMessage()) == null) {
                message = ex.getClass().getName();
            }
            messages.add(message);
            return null;
        }
    }

    /**
     * Walks every member of json once and sets the matching local for each recognised key; unknown
     * and null keys are skipped. When json is null, every output keeps its initial value: empty
     * strings, empty JSON objects, 0, false, maxParallelRenderers 1, and a null error and throttle
     * configuration. The show trigger is read from the flags argument, not from json. The result
     * is assembled positionally into zy, so the argument order must follow its constructor.
     */
    public static zy parseAdResponseInfo(final r7.t_2 json, final ex0 flags) {
        final ArrayList<Uri> nofillUrls = new ArrayList<>();
        // oneSecond is used only to build the initial refreshLoadDelay; a
        // refresh_load_delay_time_interval key replaces that value.
        final long oneSecond = E3.d_2.x(1, q8.c.SECONDS);
        long refreshInterval = 0L;
        long refreshLoadDelay = q8.a_2.g(0L, oneSecond);
        r7.t_2 bidding_data = new r7.t_2();
        r7.t_2 response_info_extras = new r7.t_2();
        r7.t_2 inspectorExtras = new r7.t_2();
        r7.t_2 adResponseHeaders = new r7.t_2();
        boolean isIdless = false;
        r7.t_2 throttle_configuration = null;
        long latency = 0L;
        String backendQueryId = "";
        et public_error = null;
        int maxParallelRenderers = 1;
        boolean isPersistentAdEnabled = false;
        boolean isCrossProcessAdEnabled = false;
        String gwsQueryId = "";
        String analytics_query_ad_event_id = "";
        String adRequestUrl = "";
        String adResponseBody = "";
        int response_code = 0;
        String adRequestPostBody = "";
        String adapterResponseReplacementKey = "";
        // Each case ends with continue, so a key sets one local and the loop moves on. Only the
        // string parsing under the three object-or-string keys and the public_error read are
        // wrapped in try. An exception from any other conversion leaves the whole method.
        if (json != null) {
            final Iterator iterator = ((t7.m_2) json.a.entrySet()).iterator();
            while (((t7.l) iterator).hasNext()) {
                final Map.Entry entry = ((t7.l) iterator).b();
                final String key = (String) entry.getKey();
                final r7.q_2 value = (r7.q_2) entry.getValue();
                if (key != null) {
                    switch (key) {
                        case "is_persistent_ad_enabled":
                            isPersistentAdEnabled = value.b();
                            continue;
                        case "adRequestUrl":
                            adRequestUrl = value.w();
                            g8.h_2.d(adRequestUrl, "getAsString(...)");
                            continue;
                        case "inspector_ad_transaction_extras": {
                            // The value may be an object or a JSON string
                            final r7.t_2 asObject = ds1.a(value);
                            // When the value is not already an object, its string form is parsed
                            // as JSON. A parse failure is recorded, and the earlier value (an
                            // empty object unless set before) is kept rather than cleared.
                            if (asObject == null) {
                                r7.t_2 parsed;
                                try {
                                    parsed = (r7.t_2) new r7.n_2().b(r7.t_2.class, value.w());
                                }
                                catch (Exception ex) {
                                    final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
                                    String message = ex.getMessage();
                                    if (message == null) {
                                        message = ex.getClass().getName();
                                    }
                                    messages.add(message);
                                    parsed = null;
                                }
                                if (parsed == null) {
                                    continue;
                                }
                                inspectorExtras = parsed;
                                continue;
                            }
                            inspectorExtras = asObject;
                            continue;
                        }
                        case "backend_query_id":
                            backendQueryId = value.w();
                            g8.h_2.d(backendQueryId, "getAsString(...)");
                            continue;
                        case "nofill_urls": {
                            final ds1 jsonUtils = ds1.a;
                            int index = 0;
                            // Each element is read as a string and passed to Uri.parse, which does
                            // not validate its input, so strings that are not well-formed URLs are
                            // still added. The index counter only tracks position and does not
                            // decide which URLs are kept.
                            for (Object item : value.g().a) {
                                final int nextIndex = index + 1;
                                if (index < 0) {
                                    S7.l.V();
                                    throw null;
                                }
                                final r7.q_2 urlElement = (r7.q_2) item;
                                g8.h_2.b(urlElement);
                                final String url = urlElement.w();
                                g8.h_2.d(url, "getAsString(...)");
                                final Uri uri = Uri.parse(url);
                                if (uri != null) {
                                    nofillUrls.add(uri);
                                }
                                index = nextIndex;
                            }
                            continue;
                        }
                        case "adapter_response_replacement_key":
                            adapterResponseReplacementKey = value.w();
                            g8.h_2.d(adapterResponseReplacementKey, "getAsString(...)");
                            continue;
                        case "adResponseHeaders": {
                            // Uses the same object-or-string handling as
                            // inspector_ad_transaction_extras, keeping the previous headers object
                            // when parsing fails.
                            final r7.t_2 asObject = ds1.a(value);
                            if (asObject == null) {
                                r7.t_2 parsed;
                                try {
                                    parsed = (r7.t_2) new r7.n_2().b(r7.t_2.class, value.w());
                                }
                                catch (Exception ex) {
                                    final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
                                    String message = ex.getMessage();
                                    if (message == null) {
                                        message = ex.getClass().getName();
                                    }
                                    messages.add(message);
                                    parsed = null;
                                }
                                if (parsed == null) {
                                    continue;
                                }
                                adResponseHeaders = parsed;
                                continue;
                            }
                            adResponseHeaders = asObject;
                            continue;
                        }
                        case "gws_query_id":
                            gwsQueryId = value.w();
                            g8.h_2.d(gwsQueryId, "getAsString(...)");
                            continue;
                        case "is_idless":
                            isIdless = value.b();
                            continue;
                        case "max_parallel_renderers":
                            // Stored as given with no lower bound, so 0 or negative values reach
                            // zy unchanged.
                            maxParallelRenderers = value.e();
                            continue;
                        case "throttle_configuration":
                            // Unlike the three object-or-string keys, a string value here is not
                            // reparsed; whatever ds1.a returns for the raw value is stored.
                            throttle_configuration = ds1.a(value);
                            continue;
                        case "latency":
                            latency = value.q();
                            continue;
                        case "adResponseBody":
                            adResponseBody = value.w();
                            g8.h_2.d(adResponseBody, "getAsString(...)");
                            continue;
                        case "public_error":
                            g8.h_2.b(value);
                            // An r7.s_2 value, or an object whose code or description read throws,
                            // leaves public_error null. Only a successful read skips the reset
                            // below. Example: {"code":3,"description":"x"} gives an et with code 3
                            // and description "x".
                            if (!(value instanceof r7.s_2)) {
                                try {
                                    final ds1 jsonUtils = ds1.a;
                                    final int code = value.j().D("code").e();
                                    final String description = ds1.a(value.j(), "description");
                                    public_error = new et(code, description);
                                    continue;
                                }
                                catch (Exception ex) {
                                    final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
                                    String message = ex.getMessage();
                                    if (message == null) {
                                        message = ex.getClass().getName();
                                    }
                                    messages.add(message);
                                }
                            }
                            public_error = null;
                            continue;
                        case "response_info_extras":
                            // Read with j() directly, without the object-or-string fallback used
                            // for bidding_data.
                            response_info_extras = value.j();
                            continue;
                        case "adRequestPostBody":
                            adRequestPostBody = value.w();
                            g8.h_2.d(adRequestPostBody, "getAsString(...)");
                            continue;
                        case "analytics_query_ad_event_id":
                            analytics_query_ad_event_id = value.w();
                            g8.h_2.d(analytics_query_ad_event_id, "getAsString(...)");
                            continue;
                        case "refresh_load_delay_time_interval":
                            // Both interval keys take an integer count of seconds. For example, 30
                            // is converted through E3.d_2.x(30, q8.c.SECONDS), the same way
                            // oneSecond was built. Without the key, refreshInterval stays at the
                            // raw 0L.
                            refreshLoadDelay = E3.d_2.x(value.e(), q8.c.SECONDS);
                            continue;
                        case "is_cross_process_ad_enabled":
                            isCrossProcessAdEnabled = value.b();
                            continue;
                        case "response_code":
                            response_code = value.e();
                            continue;
                        case "bidding_data": {
                            // Uses the same object-or-string handling again; a failed parse keeps
                            // the previous bidding_data object.
                            final r7.t_2 asObject = ds1.a(value);
                            if (asObject == null) {
                                r7.t_2 parsed;
                                try {
                                    parsed = (r7.t_2) new r7.n_2().b(r7.t_2.class, value.w());
                                }
                                catch (Exception ex) {
                                    final ArrayList<String> messages = StringUtils.errorsFor(ex).messages;
                                    String message = ex.getMessage();
                                    if (message == null) {
                                        message = ex.getClass().getName();
                                    }
                                    messages.add(message);
                                    parsed = null;
                                }
                                if (parsed == null) {
                                    continue;
                                }
                                bidding_data = parsed;
                                continue;
                            }
                            bidding_data = asObject;
                            continue;
                        }
                        case "refresh_interval":
                            refreshInterval = E3.d_2.x(value.e(), q8.c.SECONDS);
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }
        String trigger;
        yy showTrigger;
        // The trigger name comes from the gads:fullscreen_on_show_trigger flag, with "create"
        // passed as the default, and is looked up in yy.c. A null flags argument, a null flag
        // value, or a name missing from yy.c all fall back to ON_CREATE.
        if (flags != null && (trigger = (String) flags.a("gads:fullscreen_on_show_trigger", "create", tr.a$3)) != null) {
            showTrigger = (yy) yy.c.get(trigger);
            if (showTrigger == null) {
                showTrigger = yy.ON_CREATE;
            }
        }
        else {
            showTrigger = yy.ON_CREATE;
        }
        return new zy(adapterResponseReplacementKey, adRequestPostBody, adRequestUrl, adResponseBody,
                adResponseHeaders, bidding_data, public_error, gwsQueryId, inspectorExtras, isIdless, latency,
                maxParallelRenderers, nofillUrls, refreshInterval, refreshLoadDelay, response_code,
                response_info_extras, analytics_query_ad_event_id, isPersistentAdEnabled, throttle_configuration,
                isCrossProcessAdEnabled, showTrigger, backendQueryId);
    }

    /**
     * Builds a WebView response from the holder's status code (a), reason (b), headers (c) and
     * body (d). The first header named Content-Type decides the MIME type and charset. With no
     * such header, the response is text/html in UTF-8. Example: "text/plain; charset=utf-8" gives
     * MIME type text/plain and encoding UTF-8.
     */
    public static final WebResourceResponse toWebResourceResponse(final h81 response) {
        g8.h_2.e(response, "<this>");
        // Header names are matched case-insensitively
        final Iterator iterator = response.c.entrySet().iterator();
        ByteArrayInputStream responseData;
        Object header;
        do {
            final boolean hasNext = iterator.hasNext();
            // responseData is set to null here only to initialise it before the body check. The
            // loop stops at the first match, so any later Content-Type header is ignored.
            responseData = null;
            if (!hasNext) {
                header = null;
                break;
            }
            header = iterator.next();
        } while (!p8.p_2.P((String) ((Map.Entry) header).getKey(), "Content-Type", true));
        final Map.Entry contentTypeEntry = (Map.Entry) header;
        String contentType;
        if (contentTypeEntry != null) {
            contentType = (String) contentTypeEntry.getValue();
        }
        else {
            contentType = null;
        }
        String mimeType = "text/html";
        String encoding;
        if (contentType != null) {
            // The header value is split on ';'. The first part, trimmed, replaces the text/html
            // default only if it contains '/', so a bare "json" keeps text/html.
            final List parts = p8.h_2.j0(contentType, new String[] { ";" }, 6);
            final String firstPart = (String) S7.k_2.k0(parts);
            String trimmedType;
            if (firstPart != null) {
                trimmedType = p8.h_2.o0(firstPart).toString();
            }
            else {
                trimmedType = null;
            }
            if (trimmedType != null && p8.h_2.V(trimmedType, "/", false)) {
                mimeType = trimmedType;
            }
            // The parts are scanned in order for the first one whose trimmed text the U check
            // accepts against "charset=".
            final Iterator partIterator = S7.k_2.f0(parts).iterator();
            Object part;
            do {
                if (!partIterator.hasNext()) {
                    part = null;
                    break;
                }
                part = partIterator.next();
            } while (!p8.p_2.U(p8.h_2.o0((String) part).toString(), "charset=", true));
            final String charsetPart = (String) part;
            if (charsetPart != null) {
                // The value after '=' is trimmed and upper-cased with Locale.ROOT, so "utf-8"
                // reaches WebView as "UTF-8". An empty value falls back to UTF-8.
                final String charset = p8.h_2.o0(p8.h_2.l0(charsetPart, "=", charsetPart)).toString();
                if (charset != null) {
                    encoding = charset.toUpperCase(Locale.ROOT);
                    g8.h_2.d(encoding, "toUpperCase(...)");
                    if (encoding.length() == 0) {
                        encoding = "UTF-8";
                    }
                }
                else {
                    encoding = "UTF-8";
                }
            }
            else {
                encoding = "UTF-8";
            }
        }
        else {
            encoding = "UTF-8";
        }
        // WebResourceResponse rejects an empty reason phrase with IllegalArgumentException, so a
        // null phrase, or one flagged by p8.h_2.c0, is replaced with "OK".
        String reasonPhrase = response.b;
        if (reasonPhrase == null || p8.h_2.c0(reasonPhrase)) {
            reasonPhrase = "OK";
        }
        // With no body, the response is built with a null data stream.
        final p53 body = response.d;
        if (body != null) {
            final byte[] bytes = body.a;
            responseData = new ByteArrayInputStream(bytes);
        }
        return new WebResourceResponse(mimeType, encoding, response.a, reasonPhrase, response.c, responseData);
    }

    /**
     * Reads an object under key with r, g and b members and packs them with Color.rgb into an
     * opaque colour; for example, {"r":255,"g":0,"b":0} gives 0xFFFF0000. Returns null when no
     * object is found or any read throws, and that exception is swallowed without the error
     * recording the parse methods use.
     */
    public static final Integer parseColor(final r7.t_2 json, final String key) {
        int flag = v42.h;
        try {
            final r7.t_2 color = ds1.a(json, key, (r7.t_2) null);
            if (color != null) {
                return Color.rgb(color.D("r").e(), color.D("g").e(), color.D("b").e());
            }
        }
        catch (Exception ex) {
        }
        return null;
    }

    public static String buildLogMessage(final int n, final String s) {
        return StringUtils.join(n, s);
    }

    /**
     * Picks message text for an error. An INTERNAL_ERROR kind wins over the subtype and gives
     * "Internal error." even for subtypes that carry their own text. Otherwise each known subtype
     * has its own rule. s01 formats its three fields into one line. j01 uses its e field and falls
     * back to c.toString() when e is null. k01 uses its own toString(). Several others return
     * their c field. An i01 subtype not listed here reaches the throw.
     */
    public static String getErrorMessage(final i01 error) {
        g8.h_2.e(error, "error");
        if (error.a() == kk1.INTERNAL_ERROR) {
            return "Internal error.";
        }
        String message;
        if (error instanceof t01) {
            message = "Internal error.";
        }
        else if (error instanceof s01) {
            final s01 httpError = (s01) error;
            // Example: c 404, d "Not Found" and e "/ad" give "WebView HTTP error 404: Not Found on
            // url: /ad".
            message = "WebView HTTP error " + httpError.c + ": " + httpError.d + " on url: " + httpError.e;
        }
        else if (error instanceof u01) {
            message = "The system WebView required for this operation was terminated.";
        }
        else {
            if (error instanceof m01) {
                return ((m01) error).c;
            }
            if (error instanceof j01) {
                final j01 detailedError = (j01) error;
                final String description = detailedError.e;
                if (description == null) {
                    return detailedError.c.toString();
                }
                return description;
            }
            else {
                if (error instanceof l01) {
                    return ((l01) error).c.toString();
                }
                if (error instanceof k01) {
                    return error.toString();
                }
                if (error instanceof p01) {
                    return ((p01) error).c;
                }
                if (error instanceof n01) {
                    return ((n01) error).c;
                }
                if (error instanceof r01) {
                    return ((r01) error).c;
                }
                if (!(error instanceof o01)) {
                    throw new L1.a_2();
                }
                return ((o01) error).c;
            }
        }
        return message;
    }

    /**
     * Joins request.n, fillStatus.a and q8.a_2.e(n) with dots, and returns "" for a null request.
     * request.n0 is appended only when it is non-empty, and suffix only inside that branch, so a
     * suffix is dropped when n0 is empty. Example: n "u1", a "F", a converted value of 1500, n0
     * "x" and suffix 2 give "u1.F.1500.x.2". With n0 "", the same call gives "u1.F.1500".
     */
    public static String buildAdIdentifier(final dramerex.i2 request, final bs0 fillStatus, final long n, final Integer suffix) {
        g8.h_2.e(fillStatus, "fillStatus");
        if (request == null) {
            return "";
        }
        final long millis = q8.a_2.e(n);
        final String s = request.n + "." + fillStatus.a + "." + millis;
        final String extra = request.n0;
        if (extra.length() > 0) {
            final String joined = StringUtils.concat(s, ".", extra);
            String result = joined;
            if (suffix != null) {
                result = joined + "." + suffix;
            }
            return result;
        }
        return s;
    }

    /**
     * Looks up the mapping for the format, lowercased with Locale.ROOT, and tries its candidates
     * in order. A candidate wins when one of its include regexes matches the whole lowercased ad
     * unit id and none of its exclude regexes does; its effective id is then returned lowercased.
     * Candidates with no includes are skipped, and "" means either no mapping or no winner.
     * Example: include "ca-app.*", exclude ".*test.*" and id "CA-APP-TEST" is excluded, so the
     * next candidate is tried.
     */
    public static String resolveAdUnitId(final jm config, final String adUnitId, final String format) {
        g8.h_2.e(adUnitId, "adUnitId");
        g8.h_2.e(format, "format");
        final Map mappings = config.y();
        final String formatKey = format.toLowerCase(Locale.ROOT);
        g8.h_2.d(formatKey, "toLowerCase(...)");
        final mc mapping = (mc) mappings.get(formatKey);
        if (mapping != null) {
            candidates: for (final hc candidate : (Iterable<hc>) mapping.v()) {
                final List includes = candidate.x();
                g8.h_2.d(includes, "getIncludingRegexesList(...)");
                if (includes.isEmpty()) {
                    continue;
                }
                for (final String include : (List<String>) includes) {
                    g8.h_2.b(include);
                    // Patterns are compiled again for every include on every call, and an invalid
                    // regex throws PatternSyntaxException out of this method.
                    final Pattern compile = Pattern.compile(include);
                    g8.h_2.d(compile, "compile(...)");
                    final String lowerCase = adUnitId.toLowerCase(Locale.ROOT);
                    g8.h_2.d(lowerCase, "toLowerCase(...)");
                    if (compile.matcher(lowerCase).matches()) {
                        final SliceList excludes = candidate.w();
                        g8.h_2.d(excludes, "getExcludingRegexesList(...)");
                        if (!excludes.isEmpty()) {
                            for (final String exclude : (Iterable<String>) excludes) {
                                g8.h_2.b(exclude);
                                final Pattern compile2 = Pattern.compile(exclude);
                                g8.h_2.d(compile2, "compile(...)");
                                final String lowerCase2 = adUnitId.toLowerCase(Locale.ROOT);
                                g8.h_2.d(lowerCase2, "toLowerCase(...)");
                                if (compile2.matcher(lowerCase2).matches()) {
                                    // A matching exclude abandons this candidate entirely,
                                    // including its remaining includes, and moves on to the next
                                    // candidate.
                                    continue candidates;
                                }
                            }
                        }
                        final String effectiveAdUnitId = candidate.v();
                        g8.h_2.d(effectiveAdUnitId, "getEffectiveAdUnitId(...)");
                        final String lowerCase3 = effectiveAdUnitId.toLowerCase(Locale.ROOT);
                        g8.h_2.d(lowerCase3, "toLowerCase(...)");
                        return lowerCase3;
                    }
                }
            }
        }
        return "";
    }

    /**
     * decodeBase64 takes its codec from here. The url-safe branch returns a codec whose b_3 is
     * null, reusing l6.e_2.e itself when that already holds.
     */
    public static l6.c getBase64Codec(final boolean urlSafe) {
        if (urlSafe) {
            final l6.c codec = l6.e_2.e;
            if (codec.b_3 == null) {
                return codec;
            }
            return new l6.c(codec.a, null);
        }
        else {
            return l6.e_2.d_3;
        }
    }

    /**
     * Serialises the request into a JSON object with a firstline object holding uri and verb, an
     * optional headers array of name/value objects, and an optional body. headers is added only
     * when there is at least one header, and body only when present, so readers must treat both
     * keys as optional. The body's toString() text is encoded with the charset p8.a_2.a and then
     * Base64 with flag 0 (DEFAULT), which wraps long output with line breaks.
     */
    public static final r7.t_2 toJsonRequest(final F8.u_2 request) {
        final r7.t_2 result = new r7.t_2();
        final r7.t_2 firstLine = new r7.t_2();
        firstLine.A("uri", request.a.h);
        firstLine.A("verb", request.b);
        result.x("firstline", firstLine);
        final F8.m_2 headers = request.c;
        if (headers.size() > 0) {
            final r7.p_2 headerArray = new r7.p_2();
            final Iterator iterator = headers.iterator();
            while (true) {
                // Header pairs are emitted in iteration order, and repeated names produce separate
                // entries.
                final S7.b_2 headerIterator = (S7.b_2) iterator;
                if (!headerIterator.hasNext()) {
                    break;
                }
                final R7.f_2 header = (R7.f_2) headerIterator.next();
                final r7.t_2 headerJson = new r7.t_2();
                headerJson.A("name", (String) header.a);
                headerJson.A("value", (String) header.b);
                headerArray.y(headerJson);
            }
            result.x("headers", headerArray);
        }
        final F8.v_2 body = request.d;
        if (body != null) {
            final byte[] bytes = body.toString().getBytes(p8.a_2.a);
            g8.h_2.d(bytes, "getBytes(...)");
            result.A("body", Base64.encodeToString(bytes, 0));
        }
        return result;
    }

    /**
     * Produces the same JSON shape as toJsonRequest for the map-based holder. The uri comes from
     * toString(), headers come from the map and are skipped when it is null or empty, and the raw
     * body bytes are Base64-encoded with flag 0. Header order follows the map's iteration order,
     * and each name can appear only once.
     */
    public static final r7.t_2 toJsonRequestMap(final f81 request) {
        final r7.t_2 result = new r7.t_2();
        final r7.t_2 firstLine = new r7.t_2();
        firstLine.A("uri", request.a.toString());
        firstLine.A("verb", request.b);
        result.x("firstline", firstLine);
        final Map headers = request.c;
        if (headers != null && !headers.isEmpty()) {
            final r7.p_2 headerArray = new r7.p_2();
            for (final Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                final String name = (String) entry.getKey();
                final String value = (String) entry.getValue();
                final r7.t_2 headerJson = new r7.t_2();
                headerJson.A("name", name);
                headerJson.A("value", value);
                headerArray.y(headerJson);
            }
            result.x("headers", headerArray);
        }
        final byte[] body = request.d;
        if (body != null) {
            final byte[] bytes = body;
            g8.h_2.d(bytes, "getBytes(...)");
            result.A("body", Base64.encodeToString(bytes, 0));
        }
        return result;
    }

    /**
     * Dispatches on the method query parameter, and only "attest" does anything. In that case
     * every query parameter is copied into a map, taking the first value per name as
     * getQueryParameter returns it. The mechanism entry and a new fa over that map are then passed
     * to OmidHelper.attest with the application context from fa.b_4.a. A missing or other method
     * returns silently. All failures are logged under OMIDLIB rather than thrown, including the
     * UnsupportedOperationException that getQueryParameter raises for non-hierarchical URIs.
     */
    public static void handleOmidUrl(final Uri uri) {
        try {
            final String queryParameter = uri.getQueryParameter("method");
            if (TextUtils.isEmpty(queryParameter)) {
                uri.toString();
                return;
            }
            // The hashCode comparison is a cheap pre-check; equals makes the decision.
            if (queryParameter.hashCode() == -1407254715 && queryParameter.equals("attest")) {
                final HashMap hashMap = new HashMap();
                for (final String s : uri.getQueryParameterNames()) {
                    hashMap.put(s, uri.getQueryParameter(s));
                }
                try {
                    final String mechanism = (String) hashMap.get("mechanism");
                    OmidHelper.attest(((Context) fa.b_4.a).getApplicationContext(), mechanism, new fa(hashMap));
                    return;
                }
                catch (Exception ex) {
                    Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", ex);
                    return;
                }
            }
        }
        catch (Exception ex2) {
            Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", ex2);
        }
    }

    /**
     * Throws IllegalStateException naming the class when o is null, for example "java.lang.String
     * must be set". getCanonicalName is null for anonymous and local classes, which gives "null
     * must be set".
     */
    public static void requireSet(final Object o, final Class clazz) {
        if (o != null) {
            return;
        }
        throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }

    /**
     * Sets the keep-alive time from the gad:thread_keep_alive_time flag, with 10 seconds passed as
     * the default, converted to milliseconds. Both the core and maximum pool sizes are then set to
     * n.
     */
    public static void setPoolSize(final ThreadPoolExecutor threadPoolExecutor, final int n, final ex0 flags) {
        g8.h_2.e(flags, "flags");
        int durationDefault = q8.a_2.d;
        threadPoolExecutor.setKeepAliveTime(q8.a_2.e(((q8.a_2) flags.a("gad:thread_keep_alive_time",
                FlagUtils.durationOf(10, q8.c.SECONDS, "gad:thread_keep_alive_time"), br.a$29)).a),
                TimeUnit.MILLISECONDS);
        // The order keeps core at or below max at every step, because
        // ThreadPoolExecutor.setMaximumPoolSize throws IllegalArgumentException when the maximum
        // would fall below the core size. Example: with max 4 and n 8, max rises to 8 before core;
        // with n 2, core drops to 2 before max. n must be at least 1, since a maximum below 1 is
        // also rejected.
        if (n > threadPoolExecutor.getMaximumPoolSize()) {
            threadPoolExecutor.setMaximumPoolSize(n);
            threadPoolExecutor.setCorePoolSize(n);
        }
        else {
            threadPoolExecutor.setCorePoolSize(n);
            threadPoolExecutor.setMaximumPoolSize(n);
        }
    }

    /**
     * Uses separate tests by API level: the fingerprint and hardware checks apply only from 31 on,
     * and the device-name prefix check applies only below 31.
     */
    public static boolean isEmulator() {
        if (Build.VERSION.SDK_INT >= 31) {
            final String fingerprint = Build.FINGERPRINT;
            return fingerprint.contains("generic") || fingerprint.contains("emulator") || Build.HARDWARE.contains("ranchu");
        }
        return Build.DEVICE.startsWith("generic");
    }

    /**
     * Returns false when any of the three system services or the process list is unavailable. For
     * this process's entry, it returns true when the screen is not interactive, the keyguard is
     * locked, or the importance is not 100 (IMPORTANCE_FOREGROUND). So it is false only for a
     * foreground process on an awake, unlocked device. If the current pid is not in the list, the
     * result is true.
     */
    public static boolean isUserInteractive(final Context context) {
        g8.h_2.e(context, "<this>");
        final KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        final PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            return false;
        }
        final ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return false;
        }
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (android.os.Process.myPid() != runningAppProcessInfo.pid) {
                continue;
            }
            return !powerManager.isInteractive() || keyguardManager.isKeyguardLocked() || runningAppProcessInfo.importance != 100;
        }
        return true;
    }

    /**
     * An empty result from non-empty input is treated as a decoding failure and thrown with the
     * input in the message. Empty input returns the empty array as is.
     */
    public static byte[] decodeBase64(final String s, final boolean b) {
        final byte[] decoded = getBase64Codec(b).a(s);
        if (decoded.length == 0 && s.length() > 0) {
            throw new IllegalArgumentException("Unable to decode ".concat(s));
        }
        return decoded;
    }

    /**
     * Feeds a fixed four-byte prefix, then array, then array2 into one SHA-1 digest, and returns
     * five bytes: a zero followed by the first four digest bytes. Swapping the two arguments
     * changes the result.
     */
    public static final byte[] hashWithSha1(final byte[] array, final byte[] array2) throws NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance("SHA-1");
        instance.update(new byte[] { 0, 0, 0, 16 });
        instance.update(array);
        instance.update(array2);
        final byte[] digest = instance.digest();
        if (digest.length < 4) {
            return null;
        }
        return new byte[] { 0, digest[0], digest[1], digest[2], digest[3] };
    }

    /**
     * Text-coded counterpart of parseAdValueByNumber, with no catch. type "CPM", "CPC" and
     * "ONE_PIXEL" select the matching zc, and anything else gives UNKNOWN. Precision names map to
     * the n5.v_2 constants of the same name, again UNKNOWN otherwise. Matching is case-sensitive,
     * so "cpm" is UNKNOWN. currency is passed through as read.
     */
    public static xc parseAdValueByName(final r7.t_2 json) {
        final String type = ds1.a(json, "type", "");
        final String precision = ds1.a(json, "precision", "");
        final String currency = ds1.a(json, "currency", "");
        long value = ds1.g(json, "value");
        zc valueType;
        // Each case number is the String.hashCode of the literal it tests, and equals confirms the
        // match, so a string whose hash collides still ends as UNKNOWN.
        switch (type.hashCode()) {
            default: {
                valueType = zc.UNKNOWN;
                break;
            }
            case 66944: {
                if (type.equals("CPM")) {
                    valueType = zc.CPM;
                    break;
                }
                valueType = zc.UNKNOWN;
                break;
            }
            case 66934: {
                if (type.equals("CPC")) {
                    valueType = zc.CPC;
                    break;
                }
                valueType = zc.UNKNOWN;
                break;
            }
            case 1349395245: {
                if (type.equals("ONE_PIXEL")) {
                    valueType = zc.ONE_PIXEL;
                    // Only ONE_PIXEL rescales: value is divided by 1000 using long division, so
                    // 2500 becomes 2 and anything below 1000 becomes 0. Other types keep the raw
                    // value.
                    value /= 1000L;
                    break;
                }
                valueType = zc.UNKNOWN;
                break;
            }
        }
        n5.v_2 precisionType;
        switch (precision.hashCode()) {
            default: {
                precisionType = n5.v_2.UNKNOWN;
                break;
            }
            case 1271254246: {
                if (precision.equals("PUBLISHER_PROVIDED")) {
                    precisionType = n5.v_2.PUBLISHER_PROVIDED;
                    break;
                }
                precisionType = n5.v_2.UNKNOWN;
                break;
            }
            case 399232571: {
                if (precision.equals("PRECISE")) {
                    precisionType = n5.v_2.PRECISE;
                    break;
                }
                precisionType = n5.v_2.UNKNOWN;
                break;
            }
            case -2131980260: {
                if (precision.equals("ESTIMATED")) {
                    precisionType = n5.v_2.ESTIMATED;
                    break;
                }
                precisionType = n5.v_2.UNKNOWN;
                break;
            }
        }
        return new xc(valueType, value, precisionType, currency);
    }

    /**
     * Throws NullPointerException with a fixed message when o is null, and returns normally
     * otherwise.
     */
    public static void requireNonNullReturn(final Object o) {
        if (o != null) {
            return;
        }
        throw new NullPointerException("Cannot return null from a non- @Provides method");
    }
}
