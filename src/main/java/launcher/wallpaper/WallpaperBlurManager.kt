/*
 * Builds a blurred, screen-sized wallpaper and tells listeners its horizontal offset.
 * getWallpaperBitmap loads a source image and scaleToScreen enlarges it to cover the display,
 * recording the real display metrics. blurBitmap blurs it with RenderScript at one-eighth size,
 * and overlayColor or createTintedBitmap fill it with a theme color. updateScroll later uses the
 * recorded metrics to compute the offset that listeners get through setScale. tintPaint and
 * clipPath are shared across calls, and the companion flags are static.
 */
package launcher.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.WindowManager
import app.dispatch.ThemeUtils
import app.launcher.tasks.TaskRunnable
import app.prefs.LauncherPrefs
import app.theme3.ThemeHelper
import app.wallpaper.WallpaperItems
import app.wallpaper.WallpaperItem
import com.android.launcher3.Launcher
import com.android.launcher3.R
import util.Interpolator
import java.io.File

class WallpaperBlurManager(launcher: Launcher) {
    /**
     * Wraps the launcher in the saved theme style only when theming is on and bit 4 of savedTheme
     * is set; preferences, colors and RenderScript below all go through this context.
     */
    @JvmField val context: Context = if (ThemeHelper.themeEnabled && ThemeHelper.savedTheme shr 4 and 1 != 0) {
        ContextThemeWrapper(launcher, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex])
    } else {
        launcher
    }
    
    val wallpaperManager = WallpaperManager.getInstance(launcher)
    @JvmField val listeners = ArrayList<WallpaperListener>()
    /**
     * Empty until scaleToScreen fills it with the real display size; updateScroll reads
     * widthPixels from it, so calling that first gives a zero width.
     */
    val displayMetrics = DisplayMetrics()
    
    @JvmField var blurredBitmap: Bitmap? = null
    @JvmField var scaledBitmap: Bitmap? = null
    @JvmField var tintedBitmap: Bitmap? = null
    
    @JvmField var blurRadius = 25
    var offset = 0.5f
    @JvmField val blurScript = TaskRunnable(launcher, 24, this)
    val bitmapPaint = Paint(3)
    val tintPaint = Paint(1)
    val clipPath = Path()
    val scratchCanvas = Canvas()
    
    @JvmField var screenHeightOffset = 0
    @JvmField var screenHeight = 0
    @JvmField var scrollOffset = 0f
    @JvmField val wallpaperTask = WallpaperUpdateTask(this, 0)
    @JvmField var wallpaperBitmap: Bitmap? = null

    /**
     * Static, so each new instance overwrites these from preferences for every instance.
     */
    companion object {
        @JvmField var wallpaperScrollSupport = 0
        @JvmField var blurSupported = false
    }

    init {
        val prefs = ThemeUtils.getPrefs(launcher)
        blurSupported = prefs.enableBlur.getBooleanValue(LauncherPrefs.propertyDelegates[78])
        val context2 = ThemeUtils.getPrefs(context)
        wallpaperScrollSupport = context2.blurMode.getIntValue(LauncherPrefs.propertyDelegates[33])
        updateBlurRadius()
    }

    fun addListener(listener: WallpaperListener) {
        listeners.add(listener)
        // Sends the current offset at once so a listener added after scrolling starts in step;
        // duplicates are allowed and each copy is notified.
        listener.setScale(offset)
    }

    /**
     * Copies the source into a new ARGB_8888 bitmap, then fills its whole area with color, blended
     * per channel by DARKEN (keeps the darker value) when theming is on, otherwise LIGHTEN.
     */
    fun overlayColor(sourceBitmap: Bitmap, color: Int): Bitmap {
        val width = sourceBitmap.width
        val height = sourceBitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(result)
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, bitmapPaint)
        
        // Path covering the whole bitmap
        clipPath.moveTo(0.0f, 0.0f)
        clipPath.lineTo(0.0f, height.toFloat())
        clipPath.lineTo(width.toFloat(), height.toFloat())
        clipPath.lineTo(width.toFloat(), 0.0f)
        
        // Set blend mode based on theme
        tintPaint.xfermode = PorterDuffXfermode(
            if (ThemeHelper.themeEnabled) PorterDuff.Mode.DARKEN 
            else PorterDuff.Mode.LIGHTEN
        )
        tintPaint.color = color
        canvas.drawPath(clipPath, tintPaint)
        return result
    }

    /**
     * Blurs at one-eighth resolution and scales back, e.g. 1080x2400 blurs as 135x300; integer
     * division drops remainders, so a 1081-wide source leaves its last column transparent, and a
     * side under 8 pixels gives a zero size that createScaledBitmap rejects.
     */
    @Suppress("DEPRECATION")
    fun blurBitmap(sourceBitmap: Bitmap): Bitmap {
        // Downsample by 8 before blurring
        val scaledBitmap = Bitmap.createScaledBitmap(
            sourceBitmap, 
            sourceBitmap.width / 8, 
            sourceBitmap.height / 8, 
            false
        )
        
        val blurredBitmap = Bitmap.createBitmap(scaledBitmap)
        val renderScript = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val input = Allocation.createFromBitmap(renderScript, scaledBitmap)
        val output = Allocation.createFromBitmap(renderScript, blurredBitmap)
        
        // ScriptIntrinsicBlur takes radii above 0 up to 25; since it acts on the reduced image,
        // the visible blur spans roughly eight times the radius.
        blurScript.setRadius(blurRadius.toFloat())
        blurScript.setInput(input)
        blurScript.forEach(output)
        output.copyTo(blurredBitmap)
        input.destroy()
        output.destroy()
        blurScript.destroy()
        renderScript.destroy()
        
        // Scale back to original size
        val finalBitmap = Bitmap.createBitmap(
            sourceBitmap.width, 
            sourceBitmap.height, 
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(finalBitmap)
        canvas.save()
        // Drawing the small image under an 8x scale stretches it back to full size; bitmapPaint's
        // flag value 3 includes FILTER_BITMAP_FLAG, so the enlargement is smoothed.
        canvas.scale(8.0f, 8.0f)
        canvas.drawBitmap(blurredBitmap, 0.0f, 0.0f, bitmapPaint)
        canvas.restore()
        return finalBitmap
    }

    fun createAnimator(): BlurDrawable {
        return BlurDrawable(this, 0.0f, false)
    }

    fun createTintedBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        scratchCanvas.setBitmap(bitmap)
        
        // Path covering the whole bitmap
        clipPath.moveTo(0.0f, 0.0f)
        clipPath.lineTo(0.0f, height.toFloat())
        clipPath.lineTo(width.toFloat(), height.toFloat())
        clipPath.lineTo(width.toFloat(), 0.0f)
        
        // tintPaint is shared with overlayColor, which leaves a DARKEN or LIGHTEN xfermode set;
        // clearing it makes this fill a plain draw of the color.
        tintPaint.xfermode = null
        tintPaint.color = getWallpaperColor()
        scratchCanvas.drawPath(clipPath, tintPaint)
        return bitmap
    }

    /**
     * Below API 33 reads the system wallpaper and casts its drawable to BitmapDrawable, which
     * throws for any other drawable type; from API 33 it prefers an app-private JPEG and otherwise
     * decodes the bundled resource selected by the saved wallpaper id.
     */
    @Suppress("DEPRECATION")
    fun getWallpaperBitmap(): Bitmap? {
        return if (Build.VERSION.SDK_INT < 33) {
            // Legacy wallpaper (before Android 13)
            val drawable = wallpaperManager.drawable
            (drawable as BitmapDrawable).bitmap
        } else {
            // Android 13+ wallpaper
            val wallpaperFile = File(context.filesDir, "my_wallpaper.jpeg")
            if (wallpaperFile.exists()) {
                BitmapFactory.decodeFile(wallpaperFile.absolutePath)
            } else {
                val wallpaperId = ThemeUtils.getPrefs(context).getWallpaperId2()
                val wallpaper = WallpaperItems.items[wallpaperId] as WallpaperItem
                BitmapFactory.decodeResource(context.resources, wallpaper.resId)
            }
        }
    }

    fun getWallpaperColor(): Int {
        return ThemeUtils.getAttrColor(context, R.attr.colorSurfaceContainer)
    }

    fun removeListener(listener: WallpaperListener) {
        listeners.remove(listener)
    }

    fun notifyListeners(isDark: Boolean) {
        for (listener in listeners) {
            listener.setDark(isDark)
        }
    }

    /**
     * Recomputes the offset only when blur is enabled and a blurred bitmap exists. With
     * widthPixels 1080 and screenHeightOffset 1000, overflow is 80 and offset becomes -40 whatever
     * scrollDelta is; with 1200, overflow is -120, so offset is -(-60 + the lerp result) and
     * scrollDelta moves the image across the excess.
     */
    fun updateScroll(scrollDelta: Float) {
        if (blurSupported && blurredBitmap != null) {
            val overflow = displayMetrics.widthPixels - screenHeightOffset
            val maxOffset = overflow / 2
            val clampedOffset = if (overflow < 0) {
                maxOffset + Interpolator.lerp(scrollDelta, 0.5f, overflow.toFloat(), 0.5f).toInt()
            } else {
                maxOffset
            }
            offset = -clampedOffset.toFloat()
            
            for (listener in listeners) {
                listener.setScale(offset)
            }
        }
    }

    /**
     * Reads the stored radius preference, then sets blurRadius to 5 on low-memory devices and 12
     * otherwise; init calls this, so the default 25 is replaced at construction.
     */
    fun updateBlurRadius() {
        val prefs = ThemeUtils.getPrefs(context)
        val radius = prefs.blurRadius.getFloatValue(LauncherPrefs.propertyDelegates[34])
        blurRadius = (radius.toInt() / 8)
        blurRadius = if (FeatureUtils.isLowMemoryDevice(context)) 5 else 12
    }

    /**
     * Enlarges the bitmap just enough to cover the display and centres it, cropping the excess; it
     * only upscales, returning the source untouched when it is at least screen-sized both ways.
     * E.g. 1000x2000 on 1080x2400: scales 1.08 and 1.2, takes 1.2, gives 1200x2400, drawn at x =
     * -60.
     */
    fun scaleToScreen(sourceBitmap: Bitmap): Bitmap {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getRealMetrics(displayMetrics)
        
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        this.screenHeight = screenHeight
        
        // Calculate scale factors
        val widthScale = if (screenWidth > sourceBitmap.width) {
            screenWidth.toFloat() / sourceBitmap.width
        } else {
            0.0f
        }
        
        val heightScale = if (screenHeight > sourceBitmap.height) {
            screenHeight.toFloat() / sourceBitmap.height
        } else {
            0.0f
        }
        
        val scale = Math.max(widthScale, heightScale)
        if (scale <= 0.0f) {
            return sourceBitmap
        }
        
        val newWidth = (sourceBitmap.width * scale).toInt()
        val newHeight = (sourceBitmap.height * scale).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, false)
        
        val resultBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(resultBitmap)
        val paint = Paint(3)
        
        // The larger scale matches one axis to the screen, so only the other axis is centred, by a
        // zero or negative offset.
        if (widthScale > heightScale) {
            val yOffset = (screenHeight - newHeight) / 2
            canvas.drawBitmap(scaledBitmap, 0.0f, yOffset.toFloat(), paint)
        } else {
            val xOffset = (screenWidth - newWidth) / 2
            canvas.drawBitmap(scaledBitmap, xOffset.toFloat(), 0.0f, paint)
        }
        
        return resultBitmap
    }
}
