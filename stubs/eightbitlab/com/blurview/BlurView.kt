// Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves. A small working
// replacement: before the window draws (OnPreDrawListener), outside any draw of the root, it draws
// the content of the root it is set up with, under its own bounds, into a scaled-down bitmap; its
// own draw shows that bitmap scaled back up with filtering (a cheap blur), then its overlay colour,
// then its children. With auto-update on it takes a new snapshot before each frame and redraws
// after each layout and scroll of the root.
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
    private var blurred: Bitmap? = null
    private val snapshot = ViewTreeObserver.OnPreDrawListener { takeSnapshot(); true }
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
        val bitmap = blurred
        if (blurEnabled && root != null && bitmap != null) {
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), paint)
            canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    /** Draws the root into a small bitmap; called before the window draws, never from a draw of the root. */
    private fun takeSnapshot() {
        val root = root
        if (!blurEnabled || root == null || !isShown || width <= 0 || height <= 0) return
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
        blurred?.recycle()
        blurred = bitmap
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
            addOnPreDrawListener(snapshot)
        }
    }

    private fun stopUpdates() {
        root?.viewTreeObserver?.apply {
            removeOnGlobalLayoutListener(update)
            removeOnScrollChangedListener(scroll)
            removeOnPreDrawListener(snapshot)
        }
    }
}
