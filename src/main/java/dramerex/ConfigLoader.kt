/*
 * Fetches app settings from the server, reshapes the JSON response and hands it to AppState, while
 * limiting how often fetches start. A fetch starts from initialize or from each ad load.
 * shouldFetchAppSettings claims the fetching flag under the mutex, fetchAppSettings builds a
 * CldRequest and sends it either to the JavaScript engine or down the native path, and
 * executeCldFetch stores any result and records its time. The native path runs
 * fetchCldWithRetries, which repeats fetchCldResponse; that builds the HTTP request with
 * buildCldRequest, executes it, parses the body with Gson and rewrites it in processCldJson. The
 * mutex guards the fetching flag and the two elapsed-realtime marks that these methods share.
 */
package dramerex

import android.content.Context
import android.content.pm.PackageManager
import app.ads2.AdListenerDefaults2
import app.ads2.AdUtils
import app.ads2.Clock
import app.ads2.FlagDefaults
import app.ads2.GmaResult
import app.ads2.InstanceProvider
import app.ads2.LoaderApi
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import events.AdLoadEvent
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.times
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.CldRequest

/**
 * Loads the CLD app settings from the server and rewrites the response into the form
 * that is stored by [AppState].
 */
class ConfigLoader(
    private val backgroundContext: CoroutineContext,
    private val backgroundScope: CoroutineScope,
    private val context: Context,
    private val initializationConfigWrapper: InitializationConfigWrapper,
    private val afmaVersion: String,
    private val javascriptEngine: JavascriptEngine,
    private val appState: AppState,
    private val adapterInitializer: AdapterInitializer,
    private val traceLogger: TraceLogger,
    private val clock: Clock,
    private val flags: Flags,
    private val rootTraceCreator: RootTraceCreator,
    private val consentManager: ConsentManager,
    private val httpClient: LoaderApi,
    private val gmaUtil: GmaUtil,
    private val inspectorManager: InstanceProvider<InspectorManager>,
) : SdkComponent<Unit>(), AdListenerDefaults2 {

    /**
     * Serializes updates to fetching, lastFetchAttemptTime and lastCldFetchTime; the cancellation
     * path in executeCldFetch takes it inside NonCancellable so that its reset still happens.
     */
    private val mutex = Mutex()

    /**
     * Whether an app settings fetch is currently in progress.
     */
    var fetching: Boolean = false
        /**
         * Only this class changes it: shouldFetchAppSettings sets it true, and fetchAppSettings or
         * a cancelled executeCldFetch sets it back to false.
         */
        private set

    /**
     * Elapsed-realtime mark used to throttle fetch attempts; zero when not set.
     */
    private var lastFetchAttemptTime: Duration = Duration.ZERO

    /**
     * Elapsed-realtime mark of the last successful CLD fetch; zero when not set.
     */
    private var lastCldFetchTime: Duration = Duration.ZERO

    /**
     * Starts a background CLD fetch.
     */
    override suspend fun initialize(): GmaResult<Unit> {
        // The launched job checks the throttle and runs the fetch, so initialize returns success
        // at once without waiting for the settings.
        backgroundScope.launchCatching {
            if (shouldFetchAppSettings()) fetchAppSettings(false, null)
        }
        return GmaSuccess(Unit)
    }

    override suspend fun onAdLoad(event: AdLoadEvent) {
        // Every ad load schedules a delayed fetch for that ad unit; this path calls
        // fetchAppSettings directly and does not go through shouldFetchAppSettings.
        fetchCldAfterDelay(event.adUnitId)
    }

    /**
     * Builds the CLD request for this app and fetches it either through the JavaScript engine
     * or natively, depending on the flag.
     *
     * @return true if new settings were fetched and stored.
     */
    @Suppress("DEPRECATION")
    suspend fun fetchAppSettings(retryOnError: Boolean, adUnitId: String?): Boolean {
        val config = initializationConfigWrapper.currentConfig()
        // With no initialization config the app id is empty, so buildCldRequest falls through to
        // matching the ad unit id.
        val appId = if (config != null) config.second else ""
        val packageName = context.packageName
        // The version code is optional: it becomes null when there is no application info or the
        // package manager cannot find the package, and buildCldRequest then leaves out the version
        // parameter.
        val versionCode: Int? = try {
            val applicationInfo = context.applicationInfo
            if (applicationInfo != null) {
                context.packageManager.getPackageInfo(applicationInfo.packageName, 0).versionCode
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val experimentIds = flags.experiments.experimentIds()
        val request = CldRequest(appId, adUnitId, retryOnError, packageName, versionCode, afmaVersion, experimentIds)
        // Only the JavaScript engine path uses this JSON form; the native path passes the
        // CldRequest itself.
        val requestJson = Gson().toJsonTree(request).asJsonObject
        // With the flag off (its default is false) the JavaScript engine fetches the settings.
        // With it on, the native path runs, and a non-success result or a value that is not a
        // JsonObject becomes null, so executeCldFetch stores nothing and returns false.
        val fetched = if (!(flags.getFlag("gads:fetch_cld_in_native:enabled", false, FlagType.BOOLEAN) as Boolean)) {
            executeCldFetch { javascriptEngine.fetchAppSettings(requestJson) }
        } else {
            executeCldFetch { (fetchCldWithRetries(request) as? GmaSuccess<*>)?.value as? JsonObject }
        }
        // Adapter warm-up is launched only after a successful fetch that was not a retry-on-error
        // call, and only when warm-up is enabled or sampled at a rate above zero.
        if ((flags.adapterWarmupEnabled || flags.adapterWarmupSampleRate > 0.0) && fetched && !retryOnError) {
            backgroundScope.launchCatching { adapterInitializer.warmUp() }
        }
        // Clears the flag claimed by shouldFetchAppSettings so that the next throttle check can
        // start a fetch. This runs after both success and failure, but it is skipped when
        // cancellation is rethrown; executeCldFetch handles that case itself.
        mutex.withLock {
            fetching = false
        }
        return fetched
    }

    /**
     * Milliseconds since the last successful CLD fetch, or 0 if there was none.
     */
    suspend fun getElapsedSinceCldFetch(): Long = mutex.withLock {
        // Example: a last fetch recorded at 10,000 ms of elapsed realtime and a clock now at
        // 25,000 ms give 15,000. Before any successful fetch the mark stays zero and the result is
        // 0.
        var elapsed = 0L
        if (lastCldFetchTime != Duration.ZERO) {
            elapsed = clock.elapsedRealtime() - lastCldFetchTime.inWholeMilliseconds
        }
        elapsed
    }

    /**
     * Fetches CLD from the server, parses it and processes the response.
     *
     * @param request The [CldRequest] describing the app.
     * @return The processed settings or an error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCldResponse(request: CldRequest): GmaResult<JsonObject> {
        val requestResult = buildCldRequest(request)
        // Errors from building or executing the request are returned unchanged, so callers see the
        // original error code.
        if (requestResult is GmaError) return requestResult
        val httpRequest = (requestResult as GmaSuccess<HttpRequest>).value
        val responseResult = httpClient.execute(httpRequest)
        if (responseResult is GmaError) return responseResult
        val responseBody = (responseResult as GmaSuccess<HttpResponse>).value.body
        // A missing body becomes an empty string. Gson returns null for empty input, which leads
        // to the parse-failure branch below.
        val responseText = if (responseBody != null) responseBody.asString() else ""
        return try {
            val parsed = Gson().fromJson(responseText, JsonObject::class.java)
            if (parsed == null) {
                GmaFailure("Failed to parse CLD response.", ErrorCode.INTERNAL_ERROR)
            } else {
                processCldJson(parsed)
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON gives the same failure as an empty body, so fetchCldWithRetries
            // treats both alike and may retry either.
            GmaFailure("Failed to parse CLD response.", ErrorCode.INTERNAL_ERROR)
        }
    }

    /**
     * Fetches CLD, retrying errors while the request allows it. Each retry waits three times
     * longer than the one before.
     */
    suspend fun fetchCldWithRetries(request: CldRequest): GmaResult<JsonObject> {
        // The retry count defaults to 0, so by default a single attempt is made.
        val maxRetries = (flags.getFlag(
            "gads:cld_request_retries",
            FlagDefaults.intDefault(flags, "gads:cld_request_retries", 0),
            FlagType.INT,
        ) as Number).toInt()
        var retryInterval = flags.getFlag(
            "gads:cld_request_throttle_interval_ms",
            AdUtils.durationDefault(5, DurationUnit.SECONDS, "gads:cld_request_throttle_interval_ms"),
            FlagType.DURATION,
        ) as Duration
        // The loop makes maxRetries + 1 attempts. Example with 2 retries and the default 5 s
        // interval: attempt 0 fails and waits 5 s, attempt 1 fails and waits 15 s, and attempt 2's
        // result is returned whatever it is.
        for (attempt in 0..maxRetries) {
            val result = fetchCldResponse(request)
            // A success returns at once. An error also returns at once when the request does not
            // ask for retries or this was the last attempt; otherwise the loop waits and tries
            // again.
            if (result is GmaSuccess<*> || result is GmaError && (!request.retryOnError || attempt == maxRetries)) {
                return result
            }
            delay(retryInterval)
            // Each wait is three times as long as the previous one.
            retryInterval = 3 * retryInterval
        }
        // Returned only if the loop finishes without returning a result.
        return GmaFailure("Failed to successfully fetch app settings after all retries.", ErrorCode.INTERNAL_ERROR)
    }

    /**
     * Waits for the cache-hit delay and then fetches the app settings.
     */
    suspend fun fetchCldAfterDelay(adUnitId: String?): Boolean {
        // The delay defaults to 60 s and runs in the caller's context; only the fetch itself
        // switches to backgroundContext.
        delay(
            flags.getFlag(
                "gads:cld_fetch_delay_on_cache_hit",
                AdUtils.durationDefault(60, DurationUnit.SECONDS, "gads:cld_fetch_delay_on_cache_hit"),
                FlagKind.DURATION,
            ) as Duration
        )
        return withContext(backgroundContext) { fetchAppSettings(false, adUnitId) }
    }

    /**
     * Checks if a new app settings fetch should be started: no fetch is running, the app state
     * allows it, and both the throttle and the refresh interval have passed.
     *
     * @return true if all criteria are satisfied.
     */
    suspend fun shouldFetchAppSettings(): Boolean {
        // These unlocked checks return early in the common cases. The fetching flag is checked
        // again under the mutex below, before it is claimed.
        if (fetching) return false
        // No fetch starts while the app state reports that the app is in the background.
        if (appState.isInBackground()) return false

        // A zero mark means no attempt has been recorded, so the throttle is skipped. Example:
        // last attempt at 100,000 ms, clock at 103,000 ms and a 5 s throttle give 3 s elapsed,
        // which is under 5 s, so no fetch starts.
        if (lastFetchAttemptTime != Duration.ZERO) {
            val elapsed = clock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS) - lastFetchAttemptTime
            val fetchThrottle = flags.getFlag(
                "gads:fetch_app_settings_using_cld:throttle_interval_ms",
                AdUtils.durationDefault(5, DurationUnit.SECONDS, "gads:fetch_app_settings_using_cld:throttle_interval_ms"),
                FlagType.DURATION,
            ) as Duration
            if (elapsed < fetchThrottle) return false
        }

        // The same check runs against the last successful fetch, with a default refresh interval
        // of two hours; for example, settings fetched 30 minutes ago block a new fetch.
        if (lastCldFetchTime != Duration.ZERO) {
            val elapsed = clock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS) - lastCldFetchTime
            val settingsRefresh = flags.getFlag(
                "gads:fetch_app_settings_using_cld:refresh_interval_ms",
                AdUtils.durationDefault(2, DurationUnit.HOURS, "gads:fetch_app_settings_using_cld:refresh_interval_ms"),
                FlagType.DURATION,
            ) as Duration
            if (elapsed < settingsRefresh) return false
        }
        // Checking and setting the flag in one locked step means only one of two concurrent
        // callers gets true. The winner also records the attempt time that the throttle above
        // uses.
        mutex.withLock {
            if (fetching) return false
            fetching = true
            lastFetchAttemptTime = clock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
        }
        return true
    }

    /**
     * Builds the CLD HTTP request from the app's package, version and app or ad unit id.
     *
     * @param request The [CldRequest] describing the app.
     * @return The built request, or an error if no id matches.
     */
    suspend fun buildCldRequest(request: CldRequest): GmaResult<HttpRequest> {
        // Devices reporting the "ru" country code use the mediation host.
        val countryCode = GmaUtil.deviceLocale(gmaUtil.context).countryCode
        val useMediationHost = if (countryCode != null) countryCode.lowercase() == "ru" else false
        val host = if (useMediationHost) "https://mediation.goog" else "https://googleads.g.doubleclick.net"
        // Parameters common to every request are added first. Afterwards exactly one id-specific
        // pair is added, chosen by the first pattern that matches.
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.setUrl(host + "/getconfig/pubsetting")
        requestBuilder.addParameter("app_name", request.packageName)
        requestBuilder.addParameter("eid", request.experimentIds)
        requestBuilder.addParameter("js", request.afmaVersion)
        val versionCode = request.versionCode
        if (versionCode != null) {
            // The version parameter is left out when the version code is unknown.
            requestBuilder.addParameter("vnm", versionCode.toInt().toString())
        }
        // Marks requests made while the inspector is enabled.
        if (inspectorManager.get().isEnabled()) {
            requestBuilder.addParameter("aie", "1")
        }
        val appId = request.appId
        val adUnitId = request.adUnitId
        // The app id is tried first against the flag's first app-id pattern. For an id of the form
        // prefix~suffix, group 1 (before the tilde) becomes the client parameter and group 2 the
        // second parameter.
        val adMobAppIdMatch = Regex(
            flags.getFlag("gads:ad_mob_app_id_regex", "^(ca-app-pub-[a-zA-Z0-9\\-]+)~(.*)$", FlagKind.STRING) as String
        ).find(appId)
        // Requiring more than two group values ensures both capture groups exist, which matters if
        // the flag supplies a pattern with fewer groups.
        if (adMobAppIdMatch != null && adMobAppIdMatch.groupValues.size > 2) {
            requestBuilder.addParameter(RequestParameter.CLIENT.firstUrlKey, adMobAppIdMatch.groupValues[1])
            requestBuilder.addParameter("admob_appcc", adMobAppIdMatch.groupValues[2])
            return GmaSuccess(requestBuilder.build())
        }
        // When the first pattern does not match, the app id is tried against the second pattern,
        // whose two groups fill the iu and msid parameters.
        val adManagerBetaAppIdMatch = Regex(
            flags.getFlag("gads:ad_manager_beta_app_id_regex", "^(\\/\\d+)~(.*)$", FlagKind.STRING) as String
        ).find(appId)
        if (adManagerBetaAppIdMatch != null && adManagerBetaAppIdMatch.groupValues.size > 2) {
            requestBuilder.addParameter("iu", adManagerBetaAppIdMatch.groupValues[1])
            requestBuilder.addParameter("msid", adManagerBetaAppIdMatch.groupValues[2])
            return GmaSuccess(requestBuilder.build())
        }
        // The ad unit id is used only when neither app-id pattern matches. Its first two groups
        // fill client and slotname, and any trailing path in the optional third group is ignored.
        if (adUnitId != null) {
            val adMobAdUnitMatch = Regex(
                flags.getFlag(
                    "gads:ad_mob_ad_unit_pattern",
                    "^(ca-app-pub-[a-zA-Z0-9\\-]+)\\/([a-zA-Z0-9_\\-]+)(\\/.*)?$",
                    FlagKind.STRING,
                ) as String
            ).find(adUnitId)
            if (adMobAdUnitMatch != null && adMobAdUnitMatch.groupValues.size > 2) {
                requestBuilder.addParameter("client", adMobAdUnitMatch.groupValues[1])
                requestBuilder.addParameter("slotname", adMobAdUnitMatch.groupValues[2])
                return GmaSuccess(requestBuilder.build())
            }
            // An ad unit id that does not match makes the request invalid, as does a call with no
            // usable app id and no ad unit id.
            return GmaFailure("No ad unit id match found.", ErrorCode.INVALID_REQUEST)
        }
        return GmaFailure("No client id found.", ErrorCode.INVALID_REQUEST)
    }

    /**
     * Runs the given fetch, stores the returned settings and records the fetch time.
     *
     * @param fetch Returns the settings, or null if none were fetched.
     * @return true if settings were fetched and stored.
     */
    suspend fun executeCldFetch(fetch: suspend () -> JsonObject?): Boolean {
        try {
            // Any exception thrown by fetch, or by saving below, ends up in the catch blocks.
            val appSettings = fetch()
            if (appSettings != null) {
                mutex.withLock {
                    // The success time is stored before saving, so it is recorded even if saving
                    // then throws. It starts the refresh interval that shouldFetchAppSettings
                    // checks.
                    lastCldFetchTime = clock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                }
                // Settings are saved with wall-clock time, unlike the elapsed-realtime marks kept
                // in this class.
                appState.saveAppSettings(appSettings, clock.currentTimeMillis())
                // Adapters are initialized after every finished attempt: here on success, and at
                // the end of the method after a null result or a caught exception.
                backgroundScope.launchCatching { adapterInitializer.initialize() }
                return true
            }
        } catch (e: CancellationException) {
            // On cancellation, fetchAppSettings never reaches its own reset, so the flag is
            // cleared here; NonCancellable lets the lock be taken in a cancelled coroutine.
            // Without this, fetching would stay true and shouldFetchAppSettings would refuse every
            // later fetch. Cancellation is rethrown, and adapters are not initialized on this
            // path.
            withContext(NonCancellable) { mutex.withLock { fetching = false } }
            throw e
        } catch (e3: Exception) {
            // Other failures are recorded in an error report with console logging turned off and
            // logged to the trace logger; the method then falls through to return false.
            val report = ErrorReports.newReport()
            report.options().logToConsole = false
            report.record(e3)
            traceLogger.logException("ConfigLoader.executeCldFetch", e3)
        }
        backgroundScope.launchCatching { adapterInitializer.initialize() }
        return false
    }

    /**
     * Rewrites the raw CLD response into the stored app settings format.
     *
     * @param json The CLD response.
     * @return A wrapper holding the rewritten settings, or an error if the status is not OK.
     */
    @Suppress("UNCHECKED_CAST")
    fun processCldJson(json: JsonObject): GmaResult<JsonObject> {
        // A status of 1 is the only one accepted. Any other status, or a missing one, leads to the
        // failure at the end.
        val status = json.get("status")
        if (status != null && status.asInt == 1) {
            // This list of strings counted as true is passed to every JsonUtils.isTrueish call
            // below.
            val trueishValues = flags.getFlag(
                "gads:is_trueish_values",
                listOf("true", "t", "yes", "y", "1"),
                FlagType.STRING_LIST,
            ) as List<String>
            // common_settings is created if missing and collects values lifted from elsewhere in
            // the response: the app id, the loeid list, the opt-in flags and the gmp app id.
            val commonSettings = JsonUtils.getOrAddObject(json, "common_settings")
            JsonUtils.putIfNotNull(commonSettings, "app_id", json.get("app_id"))
            // These keys are dropped from the stored settings.
            json.remove("prefetch_directive")
            json.remove("persistable_banner_ad_unit_ids")
            val expParam = JsonUtils.getObject(json, "exp_param", null)
            val loeidArray = if (expParam != null) JsonUtils.getArray(expParam, "loeid") else null
            // A LinkedHashSet removes duplicate ids but keeps first-seen order, so ["a","b","a"]
            // becomes ["a","b"].
            val loeids = LinkedHashSet<String>()
            if (loeidArray != null) {
                for (element in loeidArray) {
                    loeids.add(element.asString)
                }
            }
            // exp_param is removed only when it supplied at least one id; otherwise it stays in
            // the settings as received.
            if (loeids.isNotEmpty()) {
                commonSettings.add("loeid", Gson().toJsonTree(loeids.toList()))
                json.remove("exp_param")
            }
            // A TTL sent by the server is kept. Otherwise the flag default of three days is
            // written as 259200 seconds.
            if (!json.has("cache_ttl_sec")) {
                val ttl = flags.getFlag(
                    "gads:default_cld_ttl_secs",
                    AdUtils.durationDefault(3, DurationUnit.DAYS, "gads:default_cld_ttl_secs"),
                    FlagKind.DURATION,
                ) as Duration
                json.addProperty("cache_ttl_sec", ttl.toLong(DurationUnit.SECONDS))
            }
            // The response's ad_unit_settings array is renamed to ad_unit_id_settings; if both
            // exist, the renamed one replaces the other.
            val adUnitSettings = JsonUtils.getArray(json, "ad_unit_settings")
            if (adUnitSettings != null) {
                json.add("ad_unit_id_settings", adUnitSettings)
                json.remove("ad_unit_settings")
            }
            val adUnitIdSettings = JsonUtils.getArray(json, "ad_unit_id_settings")
            if (adUnitIdSettings != null) {
                // For each object entry whose is_mediation value is trueish, that value is also
                // copied into the entry's request_signals object, which is created when missing.
                for (element in adUnitIdSettings) {
                    if (element.isJsonObject) {
                        val setting = element.asJsonObject
                        val isMediation = setting.get("is_mediation")
                        if (JsonUtils.isTrueish(isMediation, trueishValues)) {
                            JsonUtils.getOrAddObject(setting, "request_signals").add("is_mediation", isMediation)
                        }
                    }
                }
                // Only ad unit ids that start with a slash and a number are used to build
                // patterns; the rest are skipped.
                val inventoryUnitRegex = Regex(
                    flags.getFlag("gads:ad_manager_inventory_unit_regex", "^/(\\d+)(/.*)?$", FlagKind.STRING) as String
                )
                // Groups ids by format, keeping formats in first-seen order; entries missing an id
                // or a format are left out.
                val adUnitIdsByFormat = LinkedHashMap<String, MutableList<String>>()
                for (element in adUnitIdSettings) {
                    if (element.isJsonObject) {
                        val setting = element.asJsonObject
                        val adUnitId = setting.get("ad_unit_id")?.asString
                        val format = setting.get("format")?.asString
                        if (!adUnitId.isNullOrEmpty() && !format.isNullOrEmpty() && inventoryUnitRegex.matches(adUnitId)) {
                            adUnitIdsByFormat.getOrPut(format) { ArrayList() }.add(adUnitId)
                        }
                    }
                }
                if (adUnitIdsByFormat.isNotEmpty()) {
                    val matchChildAdUnits = flags.getFlag(
                        "gads:match_child_ad_unit_regex:enabled",
                        true,
                        FlagType.BOOLEAN,
                    ) as Boolean
                    // ad_unit_patterns maps each format to an array with one pattern object per
                    // id. Each object holds a single including regex, an empty excluding list and
                    // the id it stands for.
                    val adUnitPatterns = JsonObject()
                    for ((format, adUnitIds) in adUnitIdsByFormat) {
                        val formatPatterns = JsonArray()
                        // Ids are ordered longest first, so within a format a child id comes
                        // before its parent, for example /1/a/b before /1/a.
                        for (adUnitId in adUnitIds.sortedWith(compareByDescending { it.length })) {
                            val including = JsonArray()
                            val charsToEscape = flags.getFlag(
                                "gads:ad_unit_id_chars_to_escape",
                                "<([{\\^=$!|]})?*+.>-",
                                FlagKind.STRING,
                            ) as String
                            // Regex metacharacters are written as \x{hex} escapes.
                            val builder = StringBuilder()
                            // Example: /123/a.b becomes /123/a\x{2e}b, because '.' is in the
                            // escape set and its code is 2e in hex; '/' is left as it is.
                            for (ch in adUnitId) {
                                if (charsToEscape.contains(ch)) {
                                    builder.append("\\x{" + ch.code.toString(16) + "}")
                                } else {
                                    builder.append(ch)
                                }
                            }
                            val escapedAdUnitId = builder.toString()
                            // The exact pattern accepts the id with an optional trailing slash.
                            // The child pattern accepts the id followed by a slash, any number of
                            // double slashes and then a non-slash character, which covers any
                            // deeper ad unit.
                            var exactPattern = "^$escapedAdUnitId/?$"
                            var childPattern = "^$escapedAdUnitId/(//)*[^/]"
                            if (matchChildAdUnits) {
                                // The first number may be followed by further comma-separated numbers.
                                val numberRegex = Regex("\\d+")
                                // The first run of digits is the leading number that the inventory
                                // unit regex requires, since hex escapes only appear after it. For
                                // /123/a.b the exact pattern becomes ^/123(,\d+)?/a\x{2e}b/?$.
                                val exactMatch = numberRegex.find(exactPattern)
                                if (exactMatch != null) {
                                    exactPattern = exactPattern.replaceRange(exactMatch.range, exactMatch.value + "(,\\d+)?")
                                }
                                val childMatch = numberRegex.find(childPattern)
                                if (childMatch != null) {
                                    childPattern = childPattern.replaceRange(childMatch.range, childMatch.value + "(,\\d+)?")
                                }
                            }
                            // Both alternatives go into one regex string, joined by |.
                            including.add("$exactPattern|$childPattern")
                            val patternObject = JsonObject()
                            patternObject.add("including", including)
                            patternObject.add("excluding", JsonArray())
                            patternObject.addProperty("effective_ad_unit_id", adUnitId)
                            formatPatterns.add(patternObject)
                        }
                        adUnitPatterns.add(format, formatPatterns)
                    }
                    json.add("ad_unit_patterns", adUnitPatterns)
                }
            }
            // initializer_settings and its config object are created if missing, so the loop below
            // can look up adapters by name.
            val initializerConfig = JsonUtils.getOrAddObject(JsonUtils.getOrAddObject(json, "initializer_settings"), "config")
            val adColonyAdapterNames = flags.getFlag(
                "gads:ad_colony_adapters_name_list_for_cld",
                listOf(
                    "GADMediationAdapterAdColony",
                    "GADMAdapterAdColony",
                    "com.google.ads.mediation.adcolony.AdColonyMediationAdapter",
                    "com.jirbo.adcolony.AdColonyAdapter",
                ),
                FlagType.STRING_LIST,
            ) as List<String>
            // For each adapter name listed by the flag that has a data array, the array is rebuilt
            // with only the usable entries; names without a config or a data array are skipped.
            for (adapterName in adColonyAdapterNames) {
                val adapterConfig = JsonUtils.getObject(initializerConfig, adapterName, null) ?: continue
                val adapterData = JsonUtils.getArray(adapterConfig, "data") ?: continue
                val filteredData = JsonArray()
                for (element in adapterData) {
                    if (element.isJsonObject) {
                        val item = element.asJsonObject
                        val itemData = JsonUtils.getObject(item, "data", null) ?: continue
                        // putIfNotNull fills zone_ids from zone_id and then zone_id from zone_ids,
                        // so an entry that gives only one of the two keys can still pass the check
                        // below. Entries without an inner data object, or without app_id, are
                        // dropped.
                        JsonUtils.putIfNotNull(itemData, "zone_ids", itemData.get("zone_id"))
                        JsonUtils.putIfNotNull(itemData, "zone_id", itemData.get("zone_ids"))
                        if (itemData.has("zone_id") && itemData.has("zone_ids") && itemData.has("app_id")) {
                            filteredData.add(item)
                        }
                    }
                }
                adapterConfig.add("data", filteredData)
            }
            // publisher_permissions is removed from the settings and summarized into
            // common_settings.
            val publisherPermissions = JsonUtils.getArray(json, "publisher_permissions")
            json.remove("publisher_permissions")
            val sameAppKeyOptOutPlatforms = ArrayList<String>()
            val p13nDisabledPlatforms = ArrayList<String>()
            // The opt-in starts true only for a non-empty array and stays true only if every
            // object entry has a trueish eoid_enabled; no permissions at all means false.
            var eoidOptIn = publisherPermissions != null && publisherPermissions.size() > 0
            for (element in publisherPermissions ?: JsonArray()) {
                if (element.isJsonObject) {
                    val permission = element.asJsonObject
                    eoidOptIn = eoidOptIn && JsonUtils.isTrueish(permission.get("eoid_enabled"), trueishValues)
                    // Entries without a platform still affect the opt-in but add to neither
                    // platform list.
                    val platform = permission.get("platform")?.asString
                    if (platform != null) {
                        if (JsonUtils.isTrueish(permission.get("same_app_key_opt_out"), trueishValues)) {
                            sameAppKeyOptOutPlatforms.add(platform)
                        }
                        if (JsonUtils.isTrueish(permission.get("same_app_key_p13n_disabled"), trueishValues)) {
                            p13nDisabledPlatforms.add(platform)
                        }
                    }
                }
            }
            commonSettings.addProperty("eoid_opt_in", eoidOptIn)
            // The platform lists are written only when non-empty, while eoid_opt_in is always
            // written.
            if (sameAppKeyOptOutPlatforms.isNotEmpty()) {
                commonSettings.add("same_app_key_opt_out_platforms", Gson().toJsonTree(sameAppKeyOptOutPlatforms))
            }
            if (p13nDisabledPlatforms.isNotEmpty()) {
                commonSettings.add("same_app_key_p13n_disabled_platforms", Gson().toJsonTree(p13nDisabledPlatforms))
            }
            // platform_settings is removed; only its gmp_app_id, if present, is kept in
            // common_settings.
            val platformSettings = JsonUtils.getObject(json, "platform_settings", null)
            json.remove("platform_settings")
            val gaSettings = if (platformSettings != null) JsonUtils.getObject(platformSettings, "ga_settings", null) else null
            JsonUtils.putIfNotNull(commonSettings, "gmp_app_id", gaSettings?.get("gmp_app_id"))
            json.remove("odf_settings")
            var signalAdapters = JsonUtils.getArray(json, "signal_adapters")
            // Signal adapters come from the response when it has a non-empty list; otherwise they
            // are built from adapter_settings.
            if (signalAdapters == null || signalAdapters.size() == 0) {
                // Derive the signal adapters from the adapter settings.
                val adapterSettings = JsonUtils.getArray(json, "adapter_settings")
                if (adapterSettings != null && adapterSettings.size() > 0) {
                    signalAdapters = JsonArray()
                    for (element in adapterSettings) {
                        if (element.isJsonObject) {
                            val adapterSetting = element.asJsonObject
                            val signalAdapter = JsonObject()
                            JsonUtils.putIfNotNull(signalAdapter, "adapter_class_name", adapterSetting.get("adapter_class_name"))
                            val permissionSet = JsonUtils.getArray(adapterSetting, "permission_set")
                            // Adapters without a permission_set get neither collect_signals nor
                            // keep_for_rendering.
                            if (permissionSet != null) {
                                // collect_signals is true only when every object entry in
                                // permission_set has collect_secure_signals set to true. An empty
                                // set gives true, and a missing or false value gives false.
                                // keep_for_rendering is derived from enable_rendering in the same
                                // way.
                                var collectSignals = true
                                for (permission in permissionSet) {
                                    if (!permission.isJsonObject) continue
                                    val collectSecure = permission.asJsonObject.get("collect_secure_signals")
                                    if (collectSecure == null || !collectSecure.asBoolean) {
                                        collectSignals = false
                                        break
                                    }
                                }
                                signalAdapter.addProperty("collect_signals", collectSignals)
                                var keepForRendering = true
                                for (permission in permissionSet) {
                                    if (!permission.isJsonObject) continue
                                    val enableRendering = permission.asJsonObject.get("enable_rendering")
                                    if (enableRendering == null || !enableRendering.asBoolean) {
                                        keepForRendering = false
                                        break
                                    }
                                }
                                signalAdapter.addProperty("keep_for_rendering", keepForRendering)
                            }
                            signalAdapters.add(signalAdapter)
                        }
                    }
                    json.add("signal_adapters", signalAdapters)
                }
            }
            // Whether derived or received, the list then keeps only adapters whose
            // keep_for_rendering is not trueish. An adapter derived with keep_for_rendering true
            // is therefore dropped here, and non-object entries are dropped too.
            if (signalAdapters != null && signalAdapters.size() != 0) {
                val filteredAdapters = JsonArray()
                for (element in signalAdapters) {
                    if (element.isJsonObject) {
                        val signalAdapter = element.asJsonObject
                        if (!JsonUtils.isTrueish(signalAdapter.get("keep_for_rendering"), trueishValues)) {
                            filteredAdapters.add(signalAdapter)
                        }
                    }
                }
                json.add("signal_adapters", filteredAdapters)
            }
            // The settings are returned as a JSON string inside a wrapper marked successful, with
            // an empty error reason.
            val result = JsonObject()
            result.addProperty("isSuccessful", true)
            result.addProperty("appSettingsJson", json.toString())
            result.addProperty("errorReason", "")
            return GmaSuccess(result)
        }
        // The raw status element goes into the message, so a missing status reads as null.
        return GmaFailure("Response status not OK - " + json.get("status"))
    }
}
