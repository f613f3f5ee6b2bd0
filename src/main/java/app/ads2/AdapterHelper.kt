/*
 * Gathers small behaviours behind many single-method interfaces in one class, plus static helpers
 * for ad URLs, hashing and a cached device identifier. The constructor's kind picks a branch only
 * in resolve and readChannel. The other overrides either return constants, cast their argument and
 * hand it to a platform or library call, or log. The companion helpers share no state except the
 * o21.g cache used by getAdvertisingId.
 */
package app.ads2

import dramerex.h2_2
import dramerex.hs3
import dramerex.mt1
import dramerex.o21
import dramerex.q01
import dramerex.r01
import dramerex.s00

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.View

import app.asset.LoadCallback
import app.color.ChannelReader
import app.dispatch.ItemInfo
import app.dispatch.ItemOperator
import app.dynamite.SelectionResult
import app.frame.FrameHandler
import app.hsdp.HpoaServiceProxy
import app.hsdp.HpoaServiceStub
import app.hsdp.IHpoaService
import app.image.engine.LockedResource
import app.image.engine.Resource
import app.image.gif.AnimatedGif
import app.image.gif.FrameSource
import app.image.key.CacheOptions
import app.image.key.ResourceEncoder
import app.image.util.BufferFiles
import app.image2.ByteBufferMediaDataSource
import app.image2.MetadataConfigurer
import app.module.ModuleVersions
import app.module.VersionPolicy
import app.motion.Timestamped
import app.pool.ObjectFactory
import app.dispatch.Listener
import app.proto.ByteRangeCopier
import app.proto.EnumResolver
import app.scale.ScaleRule
import app.state.ListReset

import com.android.launcher3.folder.FolderIcon

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale

/**
 * One instance serves whichever interface a caller asks for; kind 24 changes resolve, and kinds 3,
 * 4 and 5 change readChannel.
 */
class AdapterHelper(@JvmField val kind: Int) : Timestamped, ChannelReader, ScaleRule, ByteRangeCopier, Listener,
    ItemOperator, MetadataConfigurer, VersionPolicy, ResourceEncoder, ObjectFactory, UnsupportedProvider,
    ListReset, BinderConverter, EnumResolver, LoadCallback {

    /**
     * Ignores both arguments and fixes kind at 13, so resolve uses mt1 and readChannel returns the
     * red channel.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(13)

    companion object {

        /** Returns the first capture group of the ad unit pattern, if it matches. */
        @JvmStatic
        fun parseAdUnitGroup(adUnitId: String): String? {
            val match = o21.i.find(adUnitId)
            if (match != null) {
                val group = match.groups[1]
                if (group != null) {
                    return group.value
                }
            }
            return null
        }

        @JvmStatic
        fun md5Hash(input: String): String? {
            // Tries to get the digest twice; a second NoSuchAlgorithmException ends the loop and
            // yields null.
            var attempt = 0
            while (attempt < 2) {
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val bytes = input.toByteArray(Charsets.UTF_8)
                    messageDigest.update(bytes)
                    // BigInteger with signum 1 reads the 16 digest bytes as unsigned, and %032X
                    // pads with leading zeros, so a digest starting with 0x00 still gives 32
                    // uppercase hex digits.
                    return String.format(Locale.US, "%032X", BigInteger(1, messageDigest.digest()))
                } catch (e: NoSuchAlgorithmException) {
                    attempt++
                }
            }
            return null
        }

        @JvmStatic
        fun fromValue(value: Int): h2_2 {
            // An int missing from the h2_2.c lookup throws a plain Exception that names this class
            // and the value.
            return h2_2.c.get(value) as h2_2?
                ?: throw Exception("Invalid for value enum " + AdapterHelper::class.java.name + ": " + value)
        }

        /** Inserts the "ms" parameter before the ad url, or appends it when there is none. */
        @JvmStatic
        fun addMsParam(uri: Uri, value: String): Uri {
            val uriString = uri.toString()
            var index = uriString.indexOf("&adurl")
            if (index == -1) {
                index = uriString.indexOf("?adurl=")
            }
            if (index != -1) {
                val sb = StringBuilder(uriString.length + 2 + value.length + 2)
                index++
                sb.append(uriString.substring(0, index))
                sb.append("ms=")
                sb.append(value)
                sb.append("&")
                sb.append(uriString.substring(index))
                return Uri.parse(sb.toString())
            }
            // With no adurl marker, ms is added as an ordinary encoded query parameter at the end.
            return uri.buildUpon().appendQueryParameter("ms", value).build()
        }

        @JvmStatic
        fun getAdvertisingId(context: Context): String? {
            // Reads the shared cache first, so only the first successful computation queries
            // settings.
            val cache = o21.g
            val cached = cache.get() as String?
            if (cached != null) {
                return cached
            }
            // Kept when the device is an emulator or android_id is null or empty.
            var hash: String? = "B3EEABB8EE11C2BE770B684D95219ECB"
            if (!DeviceInfo.isEmulator()) {
                val string = Settings.Secure.getString(context.contentResolver, "android_id")
                if (string != null && string.length != 0) {
                    // md5Hash can return null, and that null is cached, so the next call
                    // recomputes.
                    hash = md5Hash(string)
                }
            }
            cache.set(hash)
            // Returns what the cache holds after the set instead of the local value.
            return cache.get() as String?
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // Zero is PackageManager.PERMISSION_GRANTED.
            return context.checkSelfPermission(permission) == 0
        }

        @JvmStatic
        fun isGmsgUrl(uri: Uri): Boolean {
            // A null scheme or host makes equals false, so the URI is rejected.
            return "gmsg".equals(uri.scheme, ignoreCase = true) &&
                "mobileads.google.com".equals(uri.host, ignoreCase = true)
        }

        /** Returns the first non-blank capture group of [pattern] in [input]. */
        @JvmStatic
        fun findFirstNonBlankGroup(pattern: String, input: String): String? {
            // Unmatched optional groups appear as empty strings in groupValues, so isBlank skips
            // them together with whitespace-only matches.
            val match = Regex(pattern).find(input)
            if (match != null) {
                val groups = match.groupValues
                if (groups.size >= 2) {
                    for (i in 1 until groups.size) {
                        if (!groups[i].isBlank()) {
                            return groups[i]
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isHttpUrl(uri: Uri): Boolean {
            // Kotlin's nullable equals returns false for a null scheme instead of throwing.
            return uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)
        }
    }

    override fun resolve(number: Int): Any {
        return when (kind) {
            // A number the lookup does not know maps to UNRECOGNIZED instead of null.
            24 -> s00.a(number) ?: s00.UNRECOGNIZED
            else -> mt1.a(number) ?: mt1.UNRECOGNIZED
        }
    }

    override fun clearList(state: Any?) {
        (state as MutableList<*>).clear()
    }

    override fun encode(data: Any, file: File, options: CacheOptions): Boolean {
        val gif = (data as Resource).get() as AnimatedGif
        return try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing the file does
            // not move the decoder's buffer position.
            BufferFiles.writeToFile((gif.state.frameSource as FrameSource).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun copyRange(bytes: ByteArray, offset: Int, size: Int): ByteArray {
        // Copies size bytes from offset, so offset 2 and size 3 gives indices 2 to 4. An end past
        // the array is zero-padded.
        return Arrays.copyOfRange(bytes, offset, size + offset)
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    override fun readChannel(color: Int): Int {
        return when (kind) {
            3 -> Color.green(color)
            // Converts blue from 0..255 to an inverted 0..100 scale; blue 51 gives 51/2.55 = 20,
            // so 100 - 20 = 80.
            4 -> 100 - (Color.blue(color) / 2.55).toInt()
            // Alpha 255 gives 0 and alpha 0 gives 255.
            5 -> 255 - Color.alpha(color)
            else -> Color.red(color)
        }
    }

    override fun onResult(code: Int, value: Serializable?) {
        // Code 9 and any code not listed map to an empty message.
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are errors; value must then be null or a Throwable, or the cast
        // throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str)
            return
        }
        Log.e("ProfileInstaller", str, value as Throwable?)
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    override fun isRatioValid(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun evaluate(info: ItemInfo?, view: View?): Boolean {
        if (view is FolderIcon) {
            // Folder icons get two calls to n on h, one with the icon and one with its g. Every
            // view still gets false.
            view.h.n(view)
            view.h.n(view.g)
        }
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun asInterface(binder: IBinder?): Any? {
        // Reads the stub so that its class is initialised before the lookup.
        HpoaServiceStub.stubId
        if (binder == null) {
            return null
        }
        // Returns the in-process implementation when the binder has one; otherwise calls go
        // through a proxy built with the same descriptor.
        val local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        if (local is IHpoaService) {
            return local
        }
        return HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 4)
    }

    override fun getTimestamp(): Long {
        return System.currentTimeMillis()
    }

    override fun getMinValue(): Float {
        return 0.0f
    }

    override fun create(): Any {
        return LockedResource()
    }

    override fun getUnsupportedHandler(): FrameHandler {
        throw IllegalStateException("not implemented")
    }

    override fun shouldSkip(x: Float): Boolean {
        return false
    }

    /** Prefers the remote module version and falls back to the local one. */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): SelectionResult {
        // Remote version non-zero gives selection 1 without querying the local version. Otherwise
        // a non-zero local version gives -1. If both are zero, selection keeps its initial value.
        val result = SelectionResult()
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.getLocalVersion(context, moduleId)
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    override fun getEncodeStrategy(options: CacheOptions): Int {
        return 1
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /** Runs [block] with a timeout and wraps its value, or the timeout, in a result. */
    suspend fun runWithTimeout(timeMillis: Long, block: suspend () -> Any?): Any {
        return try {
            // withTimeout cancels block after timeMillis and throws TimeoutCancellationException;
            // a normal result is wrapped in q01.
            q01(withTimeout(timeMillis) { block() })
        } catch (e: TimeoutCancellationException) {
            // Only the timeout becomes an r01 value. Before returning it, flag m on hs3's e() is
            // cleared and the exception is passed to a. Other exceptions propagate.
            val failure = r01(e, 1)
            val recorder = hs3.a()
            recorder.e().m = false
            recorder.a(e)
            failure
        }
    }

    override fun configure(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer, or the cast throws.
        retriever.setDataSource(ByteBufferMediaDataSource(data as ByteBuffer))
    }
}
