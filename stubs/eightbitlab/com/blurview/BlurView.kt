// Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves. A small working
// replacement: it draws the content of the root it is set up with, under its own bounds, scaled
// down and back up with filtering (a cheap blur), then its overlay colour, then its children.
// With auto-update on it redraws after each layout and scroll of the root.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.max

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var root: ViewGroup? = null
    private var blurRadius = 16f
    private var overlayColor = Color.TRANSPARENT
    private var blurEnabled = true
    private var autoUpdate = true
    private var snapshotting = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val update = ViewTreeObserver.OnGlobalLayoutListener { invalidate() }
    private val scroll = ViewTreeObserver.OnScrollChangedListener { invalidate() }

    init {
        setWillNotDraw(false)
    }

    fun setupWith(root: ViewGroup): BlurView {
        stopUpdates()
        this.root = root
        if (isAttachedToWindow) startUpdates()
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius; invalidate() }

    fun setOverlayColor(color: Int): BlurView = apply { overlayColor = color; invalidate() }

    fun setBlurEnabled(enabled: Boolean): BlurView = apply { blurEnabled = enabled; invalidate() }

    fun setBlurAutoUpdate(enabled: Boolean): BlurView = apply {
        stopUpdates()
        autoUpdate = enabled
        if (isAttachedToWindow) startUpdates()
    }

    override fun draw(canvas: Canvas) {
        if (snapshotting) return
        val root = root
        if (blurEnabled && root != null && width > 0 && height > 0) {
            val scale = 1f / max(2f, blurRadius)
            val bitmap = Bitmap.createBitmap(max(1, (width * scale).toInt()), max(1, (height * scale).toInt()), Bitmap.Config.ARGB_8888)
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            val at = IntArray(2).also { getLocationInWindow(it) }
            val snapshot = Canvas(bitmap)
            snapshot.scale(bitmap.width / width.toFloat(), bitmap.height / height.toFloat())
            snapshot.translate((rootAt[0] - at[0]).toFloat(), (rootAt[1] - at[1]).toFloat())
            snapshotting = true
            try {
                root.draw(snapshot)
            } finally {
                snapshotting = false
            }
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), paint)
            bitmap.recycle()
            canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startUpdates()
    }

    override fun onDetachedFromWindow() {
        stopUpdates()
        super.onDetachedFromWindow()
    }

    private fun startUpdates() {
        if (!autoUpdate) return
        root?.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(update)
            addOnScrollChangedListener(scroll)
        }
    }

    private fun stopUpdates() {
        root?.viewTreeObserver?.apply {
            removeOnGlobalLayoutListener(update)
            removeOnScrollChangedListener(scroll)
        }
    }
}
