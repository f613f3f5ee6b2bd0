/*
 * A tagged holder: the integer type records which kind of object source holds, and each method
 * casts source to the kind it expects. The constructors set the tag: a modifier map gives 4, a ci1
 * gives 3, an AdConstants2 gives 5 and a ComponentContext gives 7. The int constructor stores a
 * new Shimmer for 6 and a 20-capacity ArrayDeque for any other value. Apart from toString, no
 * method checks type first, so calling a method meant for another kind throws ClassCastException.
 * Subclasses supply handleDrag and newInstance, and applyAttributes returns the result of
 * newInstance.
 */
package app.core

import dramerex.ci1
import dramerex.f01
import dramerex.l61
import dramerex.yw0
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.view.DragEvent
import android.view.MotionEvent
import app.ads2.AdConstants2
import app.ads2.InternalAd
import app.ads2.JsContext
import app.ads2.Modifier
import app.adview.AdDestroyable
import app.drag.DragHandler
import app.events.Listener
import app.io.BufferSink
import app.io.Sink
import app.io.SinkFactory
import app.io.SinkSource
import app.io.StreamReader
import app.items.ChildItem
import app.placement.Placement
import app.services.AdBackend
import app.services.AdConfig
import app.services.Analytics
import app.services.ComponentContext
import app.services.GlassView
import app.services.Parser
import app.services.ServiceProvider
import app.tasks.Task
import app.util.Guards
import com.facebook.shimmer.Shimmer
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

abstract class ComponentHolder(
    val type: Int,
    val source: Any?
) : AdComponent, SinkFactory, AdDestroyable, ServiceProvider, Listener {

    constructor(modifiers: Map<String, Modifier>) : this(4, modifiers)
    constructor(internalAd: ci1) : this(3, internalAd)
    constructor(flagValueProvider: AdConstants2) : this(5, flagValueProvider)
    /**
     * The context goes through Guards.checkNotNull before it is stored; also returns the same
     * instance.
     */
    constructor(context: ComponentContext) : this(7, context.also { Guards.checkNotNull(it) })
    
    /**
     * The deque's 20 is only an initial capacity; the limit of 20 queued tasks is enforced by
     * enqueue.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            6 -> Shimmer()
            else -> ArrayDeque<Any?>(20)
        }
    )

    abstract fun handleDrag(event: DragEvent): Boolean
    abstract fun newInstance(): ComponentHolder

    // Applies every registered modifier to the JS context, in map order.
    @Suppress("UNCHECKED_CAST")
    suspend fun configure(jsContext: JsContext) {
        // Each modifier is awaited before the next one starts, so later modifiers see the changes
        // made by earlier ones. This requires source to be the map given to the modifiers
        // constructor.
        for ((key, modifier) in source as Map<String, Modifier>) {
            f01.b("Configuring JsContext with modifier [$key]", null)
            modifier.modify(jsContext)
        }
    }

    override fun getRenderer(): GlassView {
        return (source as ComponentContext).renderer
    }

    override fun getAdBackend(): AdBackend {
        val backend = (source as ComponentContext).adBackend
        // The backend is passed through checkValid before callers get it; getAdConfig and refresh
        // do the same.
        ComponentContext.checkValid(backend)
        return backend
    }

    override fun destroy() {
        // Delegates to the ci1 held in source through getInternalAd.
        getInternalAd().destroy()
    }

    override fun getAdConfig(): AdConfig {
        val config = (source as ComponentContext).adConfig
        ComponentContext.checkValid(config)
        return config
    }

    override fun getContext(): Context {
        return (source as ComponentContext).context
    }

    override fun getItems(): List<*> {
        return source as List<*>
    }

    override fun hasNoChildren(): Boolean {
        val list = source as List<*>
        // An empty list, or a list holding just one ChildItem that reports empty, counts as
        // childless. For example, [] and [emptyItem] give true, but two empty items give false. A
        // first element that is not a ChildItem throws ClassCastException.
        return list.isEmpty() || (list.size == 1 && (list[0] as ChildItem).isEmpty())
    }

    override fun createSink(streamReader: StreamReader): Sink {
        // streamReader is not used; the sink is always built over source cast to SinkSource.
        return BufferSink(2, source as SinkSource)
    }

    override fun getPlacement(): Placement {
        return (source as ComponentContext).placement
    }

    /**
     * Fills the Shimmer's colors and positions arrays in place, so both must have at least four
     * slots. Shape 1 gives colors [highlight, highlight, base, base], and any other shape gives
     * [base, highlight, highlight, base].
     */
    fun prepareShimmer(): Shimmer {
        val effect = source as Shimmer
        val mode = effect.shape
        val colors = effect.colors
        
        if (mode == 1) {
            colors[0] = effect.highlightColor
            colors[1] = colors[0]
            colors[2] = effect.baseColor
            colors[3] = colors[2]
        } else {
            colors[0] = effect.baseColor
            colors[1] = effect.highlightColor
            colors[2] = colors[1]
            colors[3] = colors[0]
        }

        val positions = effect.positions
        // Shape 1 with intensity 0.2 and dropoff 0.5 gives positions [0, 0.2, 0.7, 1].
        if (mode == 1) {
            val intensity = effect.intensity
            positions[0] = 0f
            positions[1] = min(intensity, 1f)
            positions[2] = min(intensity + effect.dropoff, 1f)
            positions[3] = 1f
        } else {
            val intensity = effect.intensity
            val dropoff = effect.dropoff
            // Any other shape is centred on 0.5. For intensity 0 and dropoff 0.5 this gives [0.25,
            // 0.4995, 0.5005, 0.75], and the 0.001 keeps the two middle stops apart even at zero
            // intensity.
            positions[0] = max((1f - intensity - dropoff) / 2f, 0f)
            positions[1] = max((1f - intensity - 0.001f) / 2f, 0f)
            positions[2] = min((intensity + 1f + 0.001f) / 2f, 1f)
            positions[3] = min((intensity + 1f + dropoff) / 2f, 1f)
        }

        return effect
    }

    /**
     * Each attribute is read only when the array has a value for it; absent ones keep the
     * Shimmer's current setting. A negative value throws IllegalArgumentException after earlier
     * attributes were already written, which leaves a partial update. Returns newInstance(), not
     * this holder.
     */
    fun applyAttributes(typedArray: TypedArray): ComponentHolder {
        val effect = source as Shimmer

        if (typedArray.hasValue(3)) {
            effect.clipToChildren = typedArray.getBoolean(3, effect.clipToChildren)
        }

        if (typedArray.hasValue(0)) {
            effect.autoStart = typedArray.getBoolean(0, effect.autoStart)
        }

        if (typedArray.hasValue(1)) {
            // The alpha is clamped to 0..1 and scaled, and toInt truncates. For example, 0.3 gives
            // 76.5, which becomes 76 (0x4C). That value replaces the top byte while the RGB bits
            // are kept.
            val alpha = (min(1f, max(0f, typedArray.getFloat(1, 0.3f))) * 255f).toInt()
            effect.baseColor = (effect.baseColor and 0xFFFFFF) or (alpha shl 24)
        }

        if (typedArray.hasValue(11)) {
            val alpha = (min(1f, max(0f, typedArray.getFloat(11, 1.0f))) * 255f).toInt()
            effect.highlightColor = (effect.highlightColor and 0xFFFFFF) or (alpha shl 24)
        }

        if (typedArray.hasValue(7)) {
            val duration = typedArray.getInt(7, effect.animationDuration.toInt()).toLong()
            if (duration < 0) {
                throw IllegalArgumentException("Given a negative duration: $duration")
            }
            effect.animationDuration = duration
        }

        if (typedArray.hasValue(14)) {
            effect.repeatCount = typedArray.getInt(14, effect.repeatCount)
        }

        if (typedArray.hasValue(15)) {
            val delay = typedArray.getInt(15, effect.repeatDelay.toInt()).toLong()
            if (delay < 0) {
                throw IllegalArgumentException("Given a negative repeat delay: $delay")
            }
            effect.repeatDelay = delay
        }

        if (typedArray.hasValue(16)) {
            effect.repeatMode = typedArray.getInt(16, effect.repeatMode)
        }

        if (typedArray.hasValue(5)) {
            // Values other than 1, 2 and 3 fall back to 0.
            effect.direction = when (typedArray.getInt(5, effect.direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }

        if (typedArray.hasValue(17)) {
            // Only 1 is kept; any other value becomes 0.
            effect.shape = if (typedArray.getInt(17, effect.shape) == 1) 1 else 0
        }

        if (typedArray.hasValue(6)) {
            val dropoff = typedArray.getFloat(6, effect.dropoff)
            if (dropoff < 0) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            effect.dropoff = dropoff
        }

        if (typedArray.hasValue(9)) {
            val width = typedArray.getDimensionPixelSize(9, effect.fixedWidth)
            if (width < 0) {
                throw IllegalArgumentException("Given invalid width: $width")
            }
            effect.fixedWidth = width
        }

        if (typedArray.hasValue(8)) {
            val height = typedArray.getDimensionPixelSize(8, effect.fixedHeight)
            if (height < 0) {
                throw IllegalArgumentException("Given invalid height: $height")
            }
            effect.fixedHeight = height
        }

        if (typedArray.hasValue(13)) {
            val intensity = typedArray.getFloat(13, effect.intensity)
            if (intensity < 0) {
                throw IllegalArgumentException("Given invalid intensity value: $intensity")
            }
            effect.intensity = intensity
        }

        if (typedArray.hasValue(19)) {
            val ratio = typedArray.getFloat(19, effect.widthRatio)
            if (ratio < 0) {
                throw IllegalArgumentException("Given invalid width ratio: $ratio")
            }
            effect.widthRatio = ratio
        }

        if (typedArray.hasValue(10)) {
            val ratio = typedArray.getFloat(10, effect.heightRatio)
            if (ratio < 0) {
                throw IllegalArgumentException("Given invalid height ratio: $ratio")
            }
            effect.heightRatio = ratio
        }

        if (typedArray.hasValue(18)) {
            // Tilt, repeatCount and repeatMode are taken without range checks.
            effect.tilt = typedArray.getFloat(18, effect.tilt)
        }

        return newInstance()
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(task: Task) {
        val queue = source as ArrayDeque<Task>
        // Once 20 tasks are queued, further tasks are dropped without notice; below that limit,
        // offer appends at the tail.
        if (queue.size < 20) {
            queue.offer(task)
        }
    }

    /**
     * These three callbacks pass their bundle unchanged to the l61 held in source.
     */
    override fun onDismissed(extras: Bundle) {
        (source as l61).onDismissed(extras)
    }

    override fun onError(error: Bundle) {
        (source as l61).onError(error)
    }

    override fun onShown(data: Bundle) {
        (source as l61).onShown(data)
    }

    /**
     * Action 1 releases at the touch point, action 3 cancels, and every other action is ignored.
     * The method returns true in all cases, so the event is always reported as handled.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        val handler = source as DragHandler
        when (event.action) {
            1 -> {
                handler.release(event.x, event.y)
            }
            3 -> {
                handler.cancel()
            }
        }
        return true
    }

    fun handleTouchMove(event: MotionEvent): Boolean {
        val handler = source as DragHandler
        when (event.action) {
            1 -> {
                // On action 1 the pointer is first moved to the located offset and then released,
                // so the final position is applied before the release. Action 2 only moves.
                val offset = handler.locate(event.x, event.y)
                handler.moveTo(offset[0], offset[1])
                handler.release(event.x, event.y)
            }
            2 -> {
                val offset = handler.locate(event.x, event.y)
                handler.moveTo(offset[0], offset[1])
            }
            3 -> {
                handler.cancel()
            }
        }
        return true
    }

    fun getMetadata(): Parser {
        val parser = (source as ComponentContext).metadata
        // Metadata and analytics go through checkReady, while the backend and config go through
        // checkValid.
        ComponentContext.checkReady(parser)
        return parser
    }

    fun getAnalytics(): Analytics {
        val analytics = (source as ComponentContext).analytics
        ComponentContext.checkReady(analytics)
        return analytics
    }

    fun refresh() {
        val backend = (source as ComponentContext).adBackend
        ComponentContext.checkValid(backend)
        backend.refresh()
    }

    override fun toString(): String {
        return when (type) {
            // Type 0 prints "values=[a, b]" for a non-empty list and an empty string for an empty
            // one.
            0 -> {
                val builder = StringBuilder()
                val list = source as List<*>
                if (list.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    fun getInternalAd(): InternalAd {
        return source as ci1
    }

    fun resolveFlag(key: String, defaultValue: Any?, converter: (Any?) -> Any?): Any? {
        // A null result from a falls back to defaultValue, including a value that the converter
        // turned into null.
        return ((source as AdConstants2) as yw0).a(key, converter) ?: defaultValue
    }
}
