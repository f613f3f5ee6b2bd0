/*
 * Bundles many small adapters in one class whose only field, kind, picks the variant in the colour
 * methods. A kind of 3 gives four 0..255 channels read as alpha, red, green and blue, and any
 * other kind gives four 0..100 percentage channels whose fourth one darkens the first three. The
 * other methods work alone: mapping ad load results to statuses, building an ad overlay on the
 * main thread or in a fetched coroutine context, comparing local and remote module versions,
 * slicing byte arrays and passing attestation messages on. toColor reads indices 0 to 3, so it
 * needs a list of at least four entries, as createColorOptions builds.
 */
package ads.render

import dramerex.bs0
import dramerex.c80
import dramerex.ck1
import dramerex.fa
import dramerex.j01
import dramerex.l01
import dramerex.o53
import dramerex.p34
import dramerex.pe2
import dramerex.q01
import dramerex.r01
import dramerex.vf0
import dramerex.wo
import dramerex.zz0
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.fragment.app.v_2
import app.ads2.AdLoadResult
import app.ads2.AttestationLauncher
import app.ads2.ByteTransformer
import app.ads2.FourthChannelGetter
import app.ads2.SecondChannelGetter
import app.ads2.SignalStore
import app.ads2.ThirdChannelGetter
import app.ads2.ValueProvider
import app.library.db.ContextHolder
import bitmap.BitmapPool
import colorpicker.channel.ChannelReader
import colorpicker.mode.ColorChannel
import colorpicker.mode.ColorMode
import colorpicker.value.FirstChannelGetter
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import lifecycle.ListenerRegistry
import lifecycle.StartListener
import lifecycle.WeatherViewHolder
import loader.DelegatingLoader
import loader.DrawableFactory
import loader.Loader
import loader.StreamModel
import loader.StreamReader
import app.image2.MetadataConfigurer
import module.VersionSelection
import module.policy.ModuleVersionPolicy
import module.policy.VersionSource
import nativead.AdResponseHolder
import org.json.JSONObject
import split.SplitIterator
import split.SplitStrategy
import text.Decoder

// kind selects which variant the shared methods use
public class AdComponent(@JvmField val kind: Int) : ChannelReader, ColorMode, BitmapPool, DrawableFactory, CoroutineContext.Key<CoroutineContext.Element>, MetadataConfigurer, ModuleVersionPolicy, ListenerRegistry, WeatherViewHolder, ByteTransformer, ValueProvider, SignalStore, SplitStrategy {

    /**
     * Ignores both arguments and fixes kind at 17, which falls into the else branch of every kind
     * check.
     */
    public constructor(contextHolder: ContextHolder, fragment: v_2) : this(17) {
    }

    override fun transformByte(p: p34, i: Int): Byte = p.a(i)

    public companion object {
        @JvmStatic
        fun resultStatus(result: AdLoadResult): bs0 {
            // Subtypes are checked in order, and anything unmatched falls back to ERROR.
            return when (result) {
                is q01 -> bs0.FILL
                is r01 -> bs0.TIMEOUT
                is j01 -> {
                    // A failure caused by a CancellationException counts as a cancellation, not an
                    // error.
                    when (result.c) {
                        is CancellationException -> bs0.CANCELLED
                        else -> bs0.EXCEPTION
                    }
                }
                is l01 -> {
                    // error codes reported by the failed load
                    when (result.c.K()) {
                        7 -> bs0.NOT_FOUND
                        3 -> bs0.NO_FILL
                        else -> bs0.ERROR
                    }
                }
                else -> bs0.ERROR
            }
        }

        // Scales a channel percentage by the fourth channel's percentage into a 0..255 component
        @JvmStatic
        fun channelToRgb(
            channel: ColorChannel,
            black: ColorChannel,
        ): Int = (
            (
                255.0 - black.value * 2.55
                ) * (
                255.0 - channel.value * 2.55
                )
            ).toInt() / 255
    }

    override fun clear() {
    }

    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun createEmptyBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * For example, kind 4 with a red value of 200 gives 55, and any other kind returns the blue
     * component unchanged.
     */
    override fun selectChannel(mSelectedColor: Int): Int = when (kind) {
        4 -> 255 - Color.red(mSelectedColor)
        else -> Color.blue(mSelectedColor)
    }

    /**
     * Starting is immediate, so the callback runs before this method returns, and removeListener
     * has nothing to undo.
     */
    override fun startListener(callback: StartListener) {
        callback.onStart()
    }

    override fun toColor(list: ArrayList<ColorChannel>): Int {
        return when (kind) {
            3 -> {
                // Index 0 goes to alpha, so the list order is alpha, red, green, blue.
                Color.argb(list[0].value, list[1].value, list[2].value, list[3].value)
            }
            else -> {
                // Index 3 is the darkening channel and is applied to each of the other three
                // through channelToRgb.
                Color.rgb(
                    channelToRgb(list[0], list[3]),
                    channelToRgb(list[1], list[3]),
                    channelToRgb(list[2], list[3]),
                )
            }
        }
    }

    /**
     * The maximums match toColor's ranges: 255 for the kind-3 channels and 100 for the percentage
     * channels.
     */
    override fun createColorOptions(): ArrayList<ColorChannel> {
        return when (kind) {
            3 -> {
                arrayListOf(
                    ColorChannel(2132017303, 255, FirstChannelGetter(3)),
                    ColorChannel(2132017311, 255, SecondChannelGetter(3)),
                    ColorChannel(2132017307, 255, ThirdChannelGetter(3)),
                    ColorChannel(2132017305, 255, FourthChannelGetter(3)),
                )
            }
            else -> {
                arrayListOf(
                    ColorChannel(2132017306, 100, FirstChannelGetter(4)),
                    ColorChannel(2132017310, 100, SecondChannelGetter(4)),
                    ColorChannel(2132017314, 100, ThirdChannelGetter(4)),
                    ColorChannel(2132017304, 100, FourthChannelGetter(4)),
                )
            }
        }
    }

    override fun createDataFetcher(w: StreamReader): Loader {
        // Builds a reader from stream models to input streams and wraps it in a DelegatingLoader.
        return DelegatingLoader(w.build(StreamModel::class.java, InputStream::class.java), 1)
    }

    override fun onMemoryLevel(mode: Int) {
    }

    override fun removeListener(callback: StartListener) {
    }

    override fun release() {
    }

    suspend fun buildOverlayAsync(ad: ck1): AdResponseHolder {
        val context = (zz0.a() as vf0).w.get() as CoroutineContext
        // On the main looper the view is wrapped directly. Any other thread switches into the
        // fetched coroutine context before the view is touched.
        val overlay: o53 = if (Looper.getMainLooper() == Looper.myLooper()) {
            val options = ad.m()
            val adView = ad.n
            val viewContext = adView.context
            val container = o53(viewContext, options)
            container.addView(adView)
            container
        } else {
            withContext(context) {
                val container = o53(ad.n.context, ad.m())
                container.addView(ad.n)
                container
            }
        }
        val wrapper = wo(ad, overlay)
        return AdResponseHolder(wrapper)
    }

    override fun resolveIndex(context: Context, text: String?, lookup: VersionSource): VersionSelection {
        val result = VersionSelection()
        var version: Int = lookup.localVersion(context, text)
        result.localVersion = version
        // The remote lookup receives true only when no local version was found, that is, when the
        // local version is 0.
        version = if (version != 0) {
            lookup.remoteVersion(context, text, false)
        } else {
            lookup.remoteVersion(context, text, true)
        }
        result.remoteVersion = version
        // For example, local 2 and remote 5 give 1, local 5 and remote 5 give -1, and both 0 give
        // 0.
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) {
            0
        } else if (result.localVersion >= result.remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    public override fun getValue(i: Int): c80 {
        val c1 = c80.UNSPECIFIED
        // Indices 0 to 5 map to fixed values. Any other index, negative ones included, yields null
        // and falls back to UNSPECIFIED.
        return when (i) {
            0 -> c1
            1 -> c80.TAILORED_WARNING_CT_BASE
            2 -> c80.TAILORED_WARNING_CT
            3 -> c80.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> c80.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> c80.TAILORED_WARNING_SUSPICIOUS
            else -> null
        } ?: c1
    }

    override fun findMatches(decoder: Decoder, sequence: CharSequence): Iterator<*> = SplitIterator(this, decoder, sequence, 1)

    public override fun loadFromJson(
        messageObject: JSONObject?,
        type: String
    ) {
        // Messages of any other type are ignored without logging.
        if ("attest" == type) {
            try {
                // A null message fails here with a null-pointer exception. That exception, and a
                // missing mechanism, version or attestationArgs key, are all caught by the handler
                // below.
                val string = messageObject!!.getString("mechanism")
                val string2 = messageObject.getString("version")
                val jSONObject = messageObject.getJSONObject("attestationArgs")
                val map = pe2.a(jSONObject)
                // The version is copied into the argument map before launching, so the launcher
                // receives it together with the attestation arguments.
                map.put("version", string2)
                AttestationLauncher.launch(
                    (fa.b_4.a as Context).applicationContext,
                    string,
                    fa(map)
                )
            } catch (exception: Exception) {
                Log.e("OMIDLIB", "Error processing attestation request", exception)
            }
        }
    }

    override fun transform(p: p34, start: Int, end: Int): p34 {
        // The end index is exclusive and may equal the array size. For example, start 2 and end 5
        // copy three bytes, and start equal to end yields an empty array.
        if (start < 0 || start > end || end > p.a.size) {
            throw IndexOutOfBoundsException()
        } else {
            val length = end - start
            val bytes: ByteArray
            if (length == 0) {
                bytes = ByteArray(0)
            } else {
                bytes = ByteArray(length)
                System.arraycopy(p.a, start, bytes, 0, length)
            }
            return p34(bytes)
        }
    }

    override fun copy(): ByteTransformer {
        // The flag constructor fixes kind at 20, so the copy never keeps this instance's kind.
        return AdComponent(false)
    }

    public constructor(flag: Boolean) : this(20)

    public override val signal: String
        get() = "omidJsAttestationListener"

    override fun configure(
        bitmap: MediaMetadataRetriever,
        pfd: Any?
    ) {
        // Anything other than a ParcelFileDescriptor, including null, fails this cast and throws.
        bitmap.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }
}
