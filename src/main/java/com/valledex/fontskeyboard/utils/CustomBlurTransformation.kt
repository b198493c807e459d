package com.valledex.fontskeyboard.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide blur: the image is scaled down by sampling, then box-blurred with the given radius,
 * across the rows and then down the columns.
 */
class CustomBlurTransformation(private val radius: Int, private val sampling: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) blurLine(pixels, y * width, 1, width)
        for (x in 0 until width) blurLine(pixels, x, width, height)
        val out = pool.get(width, height, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, width, 0, 0, width, height)
        return out
    }

    // Each pixel of the line becomes the mean of the pixels within radius of it (edges clamped)
    private fun blurLine(pixels: IntArray, start: Int, step: Int, count: Int) {
        val line = IntArray(count) { pixels[start + it * step] }
        for (i in 0 until count) {
            var a = 0; var r = 0; var g = 0; var b = 0
            val from = (i - radius).coerceAtLeast(0)
            val to = (i + radius).coerceAtMost(count - 1)
            for (j in from..to) {
                val c = line[j]
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            val n = to - from + 1
            pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CustomBlurTransformation($radius,$sampling)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is CustomBlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "CustomBlurTransformation($radius,$sampling)".hashCode()
}
