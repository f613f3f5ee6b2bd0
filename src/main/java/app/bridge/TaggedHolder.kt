/*
 * Packs many unrelated roles into one class: an integer kind code and three untyped slots
 * (primary, secondary, tertiary) whose meaning is fixed by whichever constructor built the object.
 * Each method casts the slots to the types its role expects, so a method only works on an instance
 * built for that role; calling any other throws ClassCastException or NullPointerException. Roles
 * include mask animation lists, an active-resource cache fed by a reference queue, a serial task
 * queue, a manifest shortcut scanner, deep link request fields, constraint layout measuring, image
 * header sniffing and decoding, signature key builders, ad mediation callbacks and a view-model
 * store lookup. Only decodeBitmap, getImageType and toString branch on kind at call time; every
 * other method trusts the slot layout set up by its constructor.
 */
package app.bridge

import shared.FocusRegistry
import shared.PathAnimation

import signature.EcdsaKey
import signature.EcdsaParams
import signature.EcdsaVariant
import signature.RsaPkcs1Key
import signature.RsaPkcs1Params
import signature.RsaPkcs1Variant
import signature.RsaPssKey
import signature.RsaPssParams
import signature.RsaPssVariant

import arrays.ArrayBufferPool

import decode.DecodeOptions
import decode.HeaderReader

import rewind.StreamRewinder

import cache.ActiveResource
import app.image.key.CacheKey
import cache.CacheThreadFactory
import cache.ReleaseListener
import cache.Resource
import cache.ResourceRef

import app.dispatch.ItemInfo
import app.dispatch.Listener

import dramerex.do3
import dramerex.hm0
import dramerex.l9
import dramerex.nd2
import dramerex.rk

import android.animation.ValueAnimator
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import util.AnimatorEntry
import util.Messages
import util.WindowFocusWatcher

import content.ContentInfoSource

import com.android.launcher3.BubbleTextView
import com.android.launcher3.ShortcutInfo
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

import badge.PackageUser

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import keyutil.CurveChecks
import keyutil.KeyPrefixes

import models.Model
import models.ModelFactory
import models.ModelStore
import models.StateAttacher
import models.StateModelFactory

import listener.AnimatorCallback
import convert.BitmapTransformer
import transcode.AnimatedTransformer
import transcode.ResourceTransformer
import imaging.BitmapHolder
import imaging.BufferedImageStream
import pool.BitmapRecycler
import anim.AnimatedDrawable
import task.DispatchRunnable
import bytes.ByteSequence
import encoding.EncodeException
import encoding.ObjectValueEncoder
import fallback.FallbackEncoder
import proto.ProtoWriterContext
import metrics.MetricsRecord
import support.BufferInputStream
import support.BufferUtils
import support.Checks
import header.HeaderParsing
import keys.ModelKey
import widgets.LayoutWidget
import widgets.WidgetContainer
import measure.Measurer
import sizing.MeasureResult
import compat.Api33Helper
import compat.Api34Helper
import compat.CompatCallback
import hosting.ViewHost
import source.SourceStream
import masks.MaskSpec

/**
 * The slots are public mutable JVM fields, so code outside the class may fill or replace them
 * after construction. The key builder methods expect primary, secondary and tertiary to have been
 * set that way: parameters, then public point or modulus, then an optional Int id.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?
) : Listener, ResourceTransformer, MediationNativeListener,
    ContentInfoSource {

    /**
     * Stores the arguments in reverse order: first goes to tertiary, second stays in secondary,
     * third goes to primary.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) : this(
        kind = kind,
        primary = third,
        secondary = second,
        tertiary = first
    )

    /**
     * All three slots start null. Methods that create their slot on first use, such as
     * attachWindowFocusListener, can start from this state.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null, null)

    /**
     * Kind 3 keeps the mask list in tertiary and builds two parallel lists sized to it: primary
     * gets one PathAnimation from each mask's path keyframes, secondary one opacity animation per
     * mask. Index i in all three lists refers to the same mask; for example, two masks give two
     * lists of length 2.
     */
    constructor(masks: List<*>) : this(kind = 3, primary = null, secondary = null, tertiary = masks) {
        primary = ArrayList<PathAnimation>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val pathAnimations = primary as ArrayList<PathAnimation>
            val path = (masks[i] as MaskSpec).path
            pathAnimations.add(PathAnimation(path.keyframes))
            val opacity = (masks[i] as MaskSpec).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 15 sets up animator tracking for addAnimationTracking, with one AnimatorCallback shared
     * by every tracked animator. Kind 23 sets up the serial task queue used by enqueueTask. Any
     * other kind builds the active-resource cache used by putEntry and onEntryReleased.
     */
    constructor(kind: Int) : this(kind, null, null, null) {
        when(kind) {
            15 -> {
                primary = ArrayList<AnimatorEntry>()
                secondary = null
                tertiary = AnimatorCallback(8, this)
            }

            23 -> {
                // Kind 23 slots: primary is a one-thread pool whose idle thread times out after 1
                // second, secondary holds pending tasks in FIFO order, and tertiary holds the task
                // currently running, or null when idle.
                secondary = ArrayDeque<nd2>()
                tertiary = null
                val queue = LinkedBlockingQueue<Runnable>()
                primary = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }

            else -> {
                // The map and the reference queue are assigned before execute. The
                // DispatchRunnable receives this holder and starts on its own thread immediately,
                // so it must find both slots already filled.
                val executor: Executor = Executors.newSingleThreadExecutor(CacheThreadFactory(0))
                primary = HashMap<CacheKey, ResourceRef>()
                secondary = ReferenceQueue<ActiveResource>()
                executor.execute(DispatchRunnable(7, this))
            }
        }
    }

    /**
     * Kind 0 layout used by getOrCreateViewModel: primary is the store, secondary the optional
     * factory, tertiary the base extras that are copied for each creation.
     */
    constructor(store: ModelStore, factory: ModelFactory?, extras: ExtrasBase) : this(0, store, factory, extras)

    // Collects the shortcut resource ids declared in the package's manifest, keyed by activity.
    @Throws(
        PackageManager.NameNotFoundException::class, IOException::class, IllegalAccessException::class,
        NoSuchMethodException::class, InvocationTargetException::class, XmlPullParserException::class
    )
    /**
     * Fills tertiary with ComponentName to resource id entries. secondary becomes the target
     * package's AssetManager. The package's APK is added to it by reflection so its binary
     * manifest can be opened through the returned cookie.
     */
    constructor(context: Context, packageName: String) : this(28, null, null, HashMap<ComponentName, Int>()) {
        primary = packageName
        secondary = context.createPackageContext(packageName, 2).resources.assets
        val args = arrayOfNulls<Any>(1)
        val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, 1152)
        val parameterTypes = arrayOf<Class<*>>(String::class.java)
        val addAssetPath = AssetManager::class.java.getDeclaredMethod("addAssetPath", *parameterTypes)
        val assets = secondary as AssetManager
        args[0] = applicationInfo.publicSourceDir
        // addAssetPath returns an int cookie that identifies the added path; 0 means the path was
        // not added, and the constructor then fails instead of opening the wrong asset set.
        val cookie = addAssetPath.invoke(assets, *args) as Int
        if (cookie == 0) {
            throw RuntimeException("Failed adding asset path: " + applicationInfo.publicSourceDir)
        }
        val parser = (secondary as AssetManager).openXmlResourceParser(cookie, "AndroidManifest.xml")
        try {
        // Two next() calls advance to the first element, and require then throws unless that
        // element is the manifest start tag.
        parser.next()
        parser.next()
        parser.require(2, null, "manifest")
        // Event 2 is XmlPullParser.START_TAG. Sibling elements before application are skipped
        // whole. If the loop stops on anything other than an application start tag,
        // IllegalStateException is thrown.
        while (parser.next() == 2 && "application" != parser.name) {
            skipElement(parser)
        }
        if ("application" != parser.name) {
            throw IllegalStateException()
        }
        // Walks the direct children of application until the first event that is not a start tag.
        // Only activity and activity-alias elements that have an android:name are examined, and
        // all other children are skipped with their subtree.
        while (parser.next() == 2) {
            if ("activity" != parser.name && "activity-alias" != parser.name) {
                skipElement(parser)
                continue
            }
            val activityName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            if (activityName == null) {
                skipElement(parser)
                continue
            }
            val component = ComponentName(primary as String, activityName)
            // depth counts open tags inside the activity: it starts at 1, each start tag other
            // than meta-data adds 1, and each end tag (event 3) subtracts 1. meta-data is consumed
            // whole by skipElement, so its end tag never reaches this counter. For example,
            // activity > intent-filter > action reaches depths 2 and 3 and then falls back to 0 at
            // </activity>.
            var depth = 1
            while (depth != 0) {
                val event = parser.next()
                if (event != 2) {
                    if (event != 3) {
                        continue
                    }
                    depth--
                    continue
                }
                val nextDepth = depth + 1
                if ("meta-data" == parser.name) {
                    parser.require(2, null, "meta-data")
                    // The resource attribute is read as a string such as "@12345"; substring(1)
                    // drops the first character and the rest is parsed as decimal, giving 12345. A
                    // malformed value is logged and that activity gets no entry. A second
                    // shortcuts entry for the same component replaces the first.
                    if ("android.app.shortcuts" == parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")) {
                        try {
                            val resourceId = Integer.parseInt(
                                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "resource")
                                    .substring(1)
                            )
                            (tertiary as HashMap<ComponentName, Int>).put(component, resourceId)
                        } catch (e: NumberFormatException) {
                            Log.w("ShortcutPackageParser", "Can't read shortcuts meta data for " + component.toShortString(), e)
                        }
                    }
                    skipElement(parser)
                    continue
                }
                depth = nextDepth
            }
        }
        } finally {
            // Closing in finally releases the parser even when parsing throws midway.
            parser.close()
        }
    }

    /**
     * Kind 19: the helper is chosen by platform level. It is Api34Helper on SDK 34 and above,
     * Api33Helper on 33, and null below that. secondary keeps the callback and tertiary the view.
     */
    constructor(callback: CompatCallback?, view: View?) : this(19, null, callback, view) {
        val sdk = Build.VERSION.SDK_INT
        primary = if (sdk >= 34) Api34Helper() else if (sdk >= 33) Api33Helper() else null
    }

    /**
     * Kind 2 holds the intent's data URI, action and MIME type in that order, and toString prints
     * them in the same order.
     */
    constructor(intent: Intent) : this(2, intent.data, intent.action, intent.type)

    constructor(host: ViewHost?, views: ArrayList<*>?, view: View?) : this(8, views, view, host)

    /**
     * Kind 7 slots: primary is the list refilled by collectWrapChildren, secondary is the single
     * MeasureResult reused by every layoutChild call, and tertiary is the container laid out by
     * setChildBounds.
     */
    constructor(container: WidgetContainer?) : this(7, ArrayList<LayoutWidget>(), MeasureResult(), container)

    /**
     * Kind 17 layout: primary is the stream rewinder, secondary the buffer pool, tertiary the
     * header readers. Both checks run before anything is stored, so a null pool or reader list
     * fails at construction time.
     */
    constructor(source: SourceStream?, readers: ArrayList<*>?, pool: ArrayBufferPool?) : this(17, null, null, null) {
        Checks.requireNonNull(pool, "Argument must not be null")
        secondary = pool
        Checks.requireNonNull(readers, "Argument must not be null")
        tertiary = readers
        primary = StreamRewinder(source, pool)
    }

    /**
     * Kind 18 uses a different slot order from kind 17: primary is the pool, secondary the
     * readers, tertiary the descriptor rewinder. The fallback branches of getImageType and
     * decodeBitmap rely on this order.
     */
    constructor(descriptor: ParcelFileDescriptor, readers: ArrayList<*>?, pool: ArrayBufferPool?) : this(18, null, null, null) {
        Checks.requireNonNull(pool, "Argument must not be null")
        primary = pool
        Checks.requireNonNull(readers, "Argument must not be null")
        secondary = readers
        tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    override fun unwrap(): Any? {
        return null
    }


    private fun clearCache() {
    }

    private fun resetState() {
    }


    /**
     * Chooses a transformer by drawable type. A bitmap drawable has its bitmap wrapped together
     * with the recycler from primary and passed to the BitmapTransformer in secondary. An animated
     * drawable goes to tertiary unchanged. Any other type, including a null drawable, returns
     * null.
     */
    override fun transform(resource: Resource<*>, options: DecodeOptions): Resource<*>? {
        val drawable = resource.get() as Drawable?
        return when {
            drawable is BitmapDrawable -> (secondary as BitmapTransformer).transform(
                BitmapHolder.wrap(
                    primary as BitmapRecycler?,
                    drawable.bitmap
                ), options
            )

            drawable is AnimatedDrawable -> (tertiary as AnimatedTransformer).transform(resource, options)
            else -> null
        }
    }


    /**
     * For the content-info role, primary holds the content URI, secondary the ClipDescription
     * returned by getDescription, and tertiary the link URI.
     */
    override fun contentUri(): Uri? {
        return primary as Uri?
    }

    override fun linkUri(): Uri? {
        return tertiary as Uri?
    }


    /**
     * Synchronized with the locked block in onEntryReleased, so the map never sees a put and a
     * remove at the same time. A replaced reference has its resource nulled and is cleared; if it
     * is later handled by onEntryReleased, it then returns early and reports no release for the
     * old entry.
     */
    @Synchronized
    fun putEntry(key: CacheKey, resource: ActiveResource) {
        val remove = (primary as HashMap<CacheKey, ResourceRef>).put(key, ResourceRef(key, resource,
                secondary as ReferenceQueue<ActiveResource>
            ))
        remove?.let {
            it.resource = null
            it.clear()
        }
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Each ad mediation callback forwards to exactly one method on the object in tertiary, or on
     * secondary for load results, and adds no logic of its own.
     */
    override fun onAdImpression(adapter: MediationNativeAdapter) {
        (tertiary as hm0).e()
    }

    override fun onAdClicked(adapter: MediationNativeAdapter) {
        (tertiary as hm0).d()
    }


    /**
     * Checks run in a fixed order: parameters present, public point present, point on the
     * parameters' curve, then agreement between the id requirement and tertiary. For example,
     * parameters that need an id with tertiary null fail at the id check.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEcdsaKey(): EcdsaKey {
        val ecdsaParameters =
            primary as EcdsaParams? ?: throw GeneralSecurityException("Cannot build without parameters")
        val eCPublicKeyPoint =
            secondary as ECPoint? ?: throw GeneralSecurityException("Cannot build without public point")
        CurveChecks.checkPointOnCurve(
            eCPublicKeyPoint,
            ecdsaParameters.curveType.spec.curve
        )
        if ((primary as EcdsaParams).hasIdRequirement() && tertiary == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(primary as EcdsaParams).hasIdRequirement() && tertiary != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        // NO_PREFIX keys get an empty output prefix. LEGACY and CRUNCHY share the legacy prefix,
        // and TINK gets its own prefix. Both prefixes are derived from the id in tertiary.
        val prefix: ByteSequence = when ((primary as EcdsaParams).variant) {
            EcdsaVariant.NO_PREFIX -> KeyPrefixes.EMPTY
            EcdsaVariant.LEGACY, EcdsaVariant.CRUNCHY -> KeyPrefixes.legacyPrefix(tertiary as Int?)
            EcdsaVariant.TINK -> KeyPrefixes.tinkPrefix(tertiary as Int?)
            else -> throw IllegalStateException("Unknown EcdsaParameters.Variant: " + (primary as EcdsaParams).variant)
        }
        return EcdsaKey(
            primary as EcdsaParams,
            secondary as ECPoint,
            prefix,
            tertiary as Int?
        )
    }

    /**
     * Under the lock, the entry for the key is removed and the method returns early when the
     * reference is not cacheable or its resource was already nulled, for example by putEntry
     * replacing it. The listener in tertiary is then called outside the lock, so its callback
     * never runs while this holder is locked.
     */
    fun onEntryReleased(ref: ResourceRef) {
        var resource: Resource<*>? = null
        synchronized(this) {
            (primary as HashMap<CacheKey, ResourceRef>).remove(ref.key)
            if (!ref.cacheable) {
                return
            }
            resource = ref.resource
            if (resource == null) {
                return
            }
        }
        val active = ActiveResource(resource, true, false, ref.key, tertiary as ReleaseListener?)
        (tertiary as ReleaseListener).onReleased(ref.key, active)
    }


    /**
     * Only shortcut items of itemType 0 that are not excluded, shown in a BubbleTextView, are
     * checked. One PackageUser object from primary is reused as a lookup probe by overwriting its
     * fields. On a match in the secondary set, the item's id is added to tertiary. The method
     * always returns false.
     */
    override fun visit(item: ItemInfo, view: View): Boolean {
        if (item is ShortcutInfo && view is BubbleTextView) {
            val key = primary as PackageUser?
            if (item.itemType == 0 && !item.isExcluded()) {
                val parts = arrayOfNulls<Any>(2)
                val packageName = item.getTargetComponent().packageName
                val userHandle = item.user
                key!!.packageName = packageName
                parts[0] = packageName
                key.user = userHandle
                parts[1] = userHandle
                // hash is recomputed from the same two values just written to the probe, so it
                // always reflects the current package and user rather than a previous item.
                key.hash = Arrays.hashCode(parts)
                if ((secondary as Set<*>).contains(key)) {
                    view.d(item, true)
                    val id = item.id
                    (tertiary as HashSet<Any?>).add(id)
                }
            }
        }
        return false
    }


    /**
     * The modulus bit length must match the parameters exactly. For example, 2048-bit parameters
     * with a modulus whose bitLength() is 2047 are rejected before the id requirement is checked.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPkcs1Key(): RsaPkcs1Key {
        val rsaSsaPkcs1Parameters = primary as RsaPkcs1Params?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus =
            secondary as BigInteger? ?: throw GeneralSecurityException("Cannot build without modulus")
        val bitLength = modulus.bitLength()
        val integer = (primary as RsaPkcs1Params).modulusSizeBits
        if (bitLength != integer) {
            throw GeneralSecurityException(Messages.concat(bitLength, integer, "Got modulus size ",
                ", but parameters requires modulus size "))
        }
        if (rsaSsaPkcs1Parameters.hasIdRequirement() && tertiary == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        } else if (!(primary as RsaPkcs1Params).hasIdRequirement() && tertiary != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        } else {
            val prefix = when ((primary as RsaPkcs1Params).variant) {
                RsaPkcs1Variant.NO_PREFIX -> KeyPrefixes.EMPTY
                RsaPkcs1Variant.LEGACY, RsaPkcs1Variant.CRUNCHY -> KeyPrefixes.legacyPrefix(tertiary as Int?)
                RsaPkcs1Variant.TINK -> KeyPrefixes.tinkPrefix(tertiary as Int?)
                else -> throw IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + (primary as RsaPkcs1Params).variant)
            }
            return RsaPkcs1Key(
                primary as RsaPkcs1Params,
                secondary as BigInteger,
                prefix,
                tertiary as Int?
            )
        }
    }


    /**
     * Uses the same check order and prefix rules as the PKCS1 builder, but computes the prefix
     * inline while the key is constructed.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPssKey(): RsaPssKey {
        val rsaSsaPssParameters = primary as RsaPssParams?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val modulus =
            secondary as BigInteger? ?: throw GeneralSecurityException("Cannot build without modulus")
        val bitLength = modulus.bitLength()
        val modulusSize = rsaSsaPssParameters.modulusSizeBits
        if (bitLength != modulusSize) {
            throw GeneralSecurityException(Messages.concat(bitLength, modulusSize, "Got modulus size ",
                ", but parameters requires modulus size "))
        } else if (rsaSsaPssParameters.hasIdRequirement() && tertiary == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        } else if (!(primary as RsaPssParams).hasIdRequirement() && tertiary != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        } else {
            return RsaPssKey(
                primary as RsaPssParams,
                secondary as BigInteger,
                when ((primary as RsaPssParams).variant) {
                    RsaPssVariant.NO_PREFIX -> KeyPrefixes.EMPTY
                    RsaPssVariant.LEGACY, RsaPssVariant.CRUNCHY -> KeyPrefixes.legacyPrefix(tertiary as Int?)
                    RsaPssVariant.TINK -> KeyPrefixes.tinkPrefix(tertiary as Int?)
                    else -> throw IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + (primary as RsaPssParams).variant)
                },
                tertiary as Int?
            )
        }
    }


    /**
     * Kind 16 rewinds the ByteBuffer to its start before streaming it. Kind 17 calls reset on the
     * rewinder's stream first, because getImageType reads from that same stream. Every other kind
     * decodes from the descriptor rewinder in tertiary, which is rewound on each call.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (kind) {
            16 -> {
                val buffer = BufferUtils.rewind(primary as ByteBuffer)
                BitmapFactory.decodeStream(BufferInputStream(buffer), null, options)
            }
            17 -> {
                val stream = (primary as StreamRewinder).stream as BufferedImageStream
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((tertiary as ParcelFileDescriptorRewinder)
                .rewindAndGet().fileDescriptor, null, options)
        }
    }


    /**
     * Object encoders are in primary and value encoders in secondary, and both maps plus the
     * fallback encoder in tertiary go into one writer context. If no object encoder is registered
     * for MetricsRecord, EncodeException is thrown and nothing is written to the stream.
     */
    @Throws(IOException::class)
    fun writeMetrics(record: MetricsRecord, stream: ByteArrayOutputStream) {
        ProtoWriterContext.DEFAULT_ENCODER
        val valueEncoders = secondary as HashMap<Class<*>, Any?>
        val objectEncoders = primary as HashMap<Class<*>, Any?>
        val fallback = tertiary as FallbackEncoder
        val context = ProtoWriterContext(stream, objectEncoders, valueEncoders, fallback)
        val encoder = objectEncoders[MetricsRecord::class.java] as ObjectValueEncoder<MetricsRecord>?
        if (encoder == null) {
            val message = "No encoder for " + MetricsRecord::class.java
            throw EncodeException(message)
        }
        encoder.encode(record, context)
    }


    /**
     * Loads the widget's two behavior codes, size and strategy into the shared MeasureResult.
     * Because one result object is reused, calls must not overlap. needsSolverPass starts false,
     * so the return value is true only when the measurer sets it.
     */
    fun layoutChild(strategy: Int, widget: LayoutWidget, measurer: Measurer): Boolean {
        val behaviors = widget.dimensionBehaviors
        val horizontal = behaviors[0]
        val result = secondary as MeasureResult
        result.horizontalMode = horizontal
        result.verticalMode = behaviors[1]
        result.width = widget.getWidth()
        result.height = widget.getHeight()
        result.needsSolverPass = false
        result.strategy = strategy
        val horizontalMatch = result.horizontalMode == 3
        val verticalMatch = result.verticalMode == 3

        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        // A dimension with behavior 3, a positive ratio and a match default of 4 is measured as
        // mode 1 instead. For example, horizontal 3, ratio 1.5 and defaults[0] 4 give
        // horizontalMode 1, while a ratio of 0 leaves mode 3.
        if (horizontalRatio && defaults[0] == 4) {
            result.horizontalMode = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            result.verticalMode = 1
        }
        measurer.measure(widget, result)
        widget.setWidth(result.measuredWidth)
        widget.setHeight(result.measuredHeight)
        widget.hasBaseline = result.hasBaseline
        widget.setBaselineDistance(result.baseline)
        // strategy is reset to 0 after measuring, so the next reuse of the shared result starts
        // from a known value.
        result.strategy = 0
        return result.needsSolverPass
    }


    /**
     * The container's minimum sizes are set to 0 while the new width and height are applied, then
     * restored, with any negative minimum restored as 0. The layout pass then runs on the
     * container in tertiary, which need not be the argument.
     */
    fun setChildBounds(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val group = tertiary as WidgetContainer
        group.pass = pass
        group.performLayout()
    }


    /**
     * For kind 2, only non-null fields are printed. A URI plus action gives "NavDeepLinkRequest{
     * uri=... action=... }", and all three null gives "NavDeepLinkRequest{ }". Other kinds use the
     * default Object string.
     */
    override fun toString() = when(kind) {
        2 -> {
            val sb = java.lang.StringBuilder("NavDeepLinkRequest{")
            (primary as Uri?)?.run {
                sb.append(" uri=")
                sb.append(toString())
            }
            (secondary as String?)?.run {
                sb.append(" action=")
                sb.append(this)
            }
            (tertiary as String?)?.run {
                sb.append(" mimetype=")
                sb.append(this)
            }
            sb.append(" }")
            sb.toString()
        }
        else -> super.toString()
    }


    /**
     * The mapper goes to the handler in primary before the callback in secondary is notified.
     */
    override fun onAdLoaded(adapter: MediationNativeAdapter, unifiedNativeAdMapper: UnifiedNativeAdMapper) {
        (primary as rk).invoke(unifiedNativeAdMapper)
        (secondary as do3).f()
    }

    override fun onAdClosed(adapter: MediationNativeAdapter) {
        (tertiary as hm0).b()
    }

    override fun onVideoEnd(adapter: MediationNativeAdapter) {
        (tertiary as hm0).a()
    }

    override fun onAdFailedToLoad(adapter: MediationNativeAdapter, adError: AdError) {
        (secondary as do3).a(adError)
    }


    /**
     * Refills the primary list, so it holds only the children with behavior code 3 in either
     * dimension, the same code layoutChild checks. The container's graph is then flagged for
     * rebuild.
     */
    fun collectWrapChildren(container: WidgetContainer) {
        val view = primary as ArrayList<LayoutWidget>
        view.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as LayoutWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                view.add(widget)
            }
        }
        container.graph.needsRebuild = true
    }


    override fun onAdLeftApplication(adapter: MediationNativeAdapter) {
        (tertiary as hm0).a()
    }

    /**
     * Each kind keeps its readers in a different slot: secondary for 16, tertiary for 17 and
     * secondary for 18. With an empty reader list, the kind 18 loop returns UNKNOWN immediately.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType? {
        when (kind) {
            16 -> {
                val buffer = BufferUtils.rewind(primary as ByteBuffer)
                return HeaderParsing.typeFromBuffer(secondary as ArrayList<HeaderReader>, buffer)
            }

            17 -> {
                val stream = (primary as StreamRewinder).stream as BufferedImageStream
                stream.reset()
                return HeaderParsing.typeFromStream(
                    tertiary as ArrayList<HeaderReader>,
                    stream,
                    secondary as ArrayBufferPool
                )
            }

            else -> {
                // Each reader gets a fresh BufferedImageStream over the rewound descriptor. The
                // finally block releases that stream and rewinds the descriptor, even when a
                // reader throws, so the next reader and a later decodeBitmap start at offset 0.
                val rewinder = tertiary as ParcelFileDescriptorRewinder
                val pool = primary as ArrayBufferPool
                val readers = secondary as ArrayList<HeaderReader>
                val size = readers.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return ImageType.UNKNOWN
                    }
                    val reader = readers[i]
                    var stream: BufferedImageStream? = null
                    val type = try {
                        stream = BufferedImageStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        reader.readType(stream)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    // The first reader that returns a known type wins. For readers A and B on a
                    // file only B recognises, A yields UNKNOWN, the loop moves on, and B's type is
                    // returned.
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }


    override fun onAdOpened(adapter: MediationNativeAdapter) {
        (tertiary as hm0).c()
    }

    /**
     * A task is started only when tertiary is null, meaning nothing is running. Otherwise it waits
     * in the secondary deque. For example, on an idle queue a first task starts at once, and a
     * second one added while it runs stays queued.
     */
    fun enqueueTask(task: nd2) {
        task.a = this
        val queue = secondary as ArrayDeque<nd2>
        queue.add(task)
        if (tertiary as nd2? == null) {
            val next = queue.poll()
            tertiary = next
            if (next != null) {
                next.executeOnExecutor(primary as ThreadPoolExecutor)
            }
        }
    }


    /**
     * The watcher is created and registered only once per holder, guarded by the null check on
     * secondary. If the view already has focus, the shared focus state is refreshed at once,
     * because a newly added listener does not report the current state.
     */
    fun attachWindowFocusListener(view: View) {
        if (secondary as WindowFocusWatcher? == null) {
            secondary = WindowFocusWatcher()
            view.viewTreeObserver.addOnWindowFocusChangeListener((secondary as WindowFocusWatcher))
            if (view.hasWindowFocus()) {
                FocusRegistry.getInstance()
                val state = l9.d
                val focused = state.a()
                if (state.b != focused) {
                    state.b = focused
                    if (state.a) {
                        state.a(focused)
                        val listener = state.c
                        listener?.onFocusChanged(focused)
                    }
                }
            }
        }
    }


    /**
     * A stored model of the requested class is reused. When the factory is a StateModelFactory
     * with a lifecycle, its saved state is attached first. A missing entry, or one of another
     * class, leads to creation.
     */
    fun <T : Model> getOrCreateViewModel(modelClass: KClass<T>, key: String): T {
        val store = primary as ModelStore
        val models = store.entries
        val existing = models[key]
        val isInstance = modelClass.isInstance(existing)
        val factory = secondary as ModelFactory?
        if (isInstance) {
            if (factory is StateModelFactory) {
                val model = existing!!
                val lifecycle = factory.lifecycle
                if (lifecycle != null) {
                    val registry = factory.registry!!
                    StateAttacher.attachIfNeeded(model, registry, lifecycle)
                }
            }
            return existing as T
        }
        // The base extras are copied before the key is added under ModelKey.INSTANCE, so the
        // tertiary extras are never changed by a creation.
        val extras = MutableExtras(tertiary as ExtrasBase)
        extras.values[ModelKey.INSTANCE] = key
        // Creation tries three factory entry points in turn, moving on only on
        // AbstractMethodError: create with KClass and extras, then createWithExtras with Class and
        // extras, then createDefault.
        val viewModel: T = try {
            factory!!.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory!!.createWithExtras(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory!!.createDefault(modelClass.java)
            }
        }
        // A model already stored under the same key, such as one of a different class, is replaced
        // and then disposed.
        val previous = models.put(key, viewModel)
        if (previous != null) {
            previous.dispose()
        }
        return viewModel
    }

    /**
     * The integer error code is turned into an AdError: its message is looked up through the
     * callback in secondary, and the domain is "undefined".
     */
    override fun onAdFailedToLoad(adapter: MediationNativeAdapter, errorCode: Int) {
        val callback = secondary as do3
        val errorMessage = callback.c.a(errorCode)
        callback.a(AdError(errorCode, errorMessage, "undefined"))
    }


    /**
     * Every tracked animator gets the same AnimatorCallback from tertiary. The state set and
     * animator are kept together in primary.
     */
    fun addAnimationTracking(states: IntArray, animator: ValueAnimator) {
        val entry = AnimatorEntry(states, animator)
        animator.addListener(tertiary as AnimatorCallback)
        (primary as ArrayList<AnimatorEntry>).add(entry)
    }


    override fun requestPermission() {
    }


    companion object {

        // Skips the current start tag together with everything nested inside it.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun skipElement(parser: XmlResourceParser) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }
            // Starts at depth 1 for the current tag and counts nested start and end tags. It
            // returns with the parser on the end tag that matches the start, for example on </a>
            // for <a><b/></a>.
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }
    }
}
