/*
 * Glide hands transform the source bitmap. It is drawn, shrunk by sampling, into a pooled
 * ARGB_8888 bitmap and then blurred in place through two int arrays. Each blur pass runs blurRows
 * twice, swapping the arrays and the dimensions, so rows and then columns are averaged. The cache
 * key, equals and hashCode all combine radius and sampling, so Glide keeps each setting's result
 * apart.
 */
package com.valledex.fontskeyboard.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs an image: it is scaled down by sampling, then box-blurred three
 * times over (close to a Gaussian blur) with the given radius in px of the scaled image.
 */
class CustomBlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Example: sampling 4 on a 1000x600 image gives scale 0.25 and a 250x150 bitmap. A
        // sampling of 0 or below counts as 1, and neither side drops below 1 px.
        val scale = 1f / sampling.coerceAtLeast(1)
        val width = (toTransform.width * scale).toInt().coerceAtLeast(1)
        val height = (toTransform.height * scale).toInt().coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(scale, scale)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        if (radius < 1) return bitmap
        val pixels = IntArray(width * height)
        val turned = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The second call passes height and width swapped because turned holds the image turned
        // 90°. Its output turns it back, so pixels ends each pass in row order, blurred both ways.
        repeat(3) {
            blurRows(pixels, turned, width, height)
            blurRows(turned, pixels, height, width)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** Averages each pixel of src's rows with radius neighbours per side, writing dst turned 90°. */
    private fun blurRows(src: IntArray, dst: IntArray, width: Int, height: Int) {
        val count = 2 * radius + 1
        for (y in 0 until height) {
            val row = y * width
            val sums = IntArray(4)
            // Seeds the running sums with the window around x = 0, repeating the edge pixel for
            // positions outside the row.
            for (i in -radius..radius) add(sums, src[row + i.coerceIn(0, width - 1)], 1)
            for (x in 0 until width) {
                dst[x * height + y] = (sums[0] / count shl 24) or (sums[1] / count shl 16) or
                        (sums[2] / count shl 8) or (sums[3] / count)
                // Slides the window one step by adding the pixel entering on the right and
                // removing the one leaving on the left, both clamped to the row. Example: radius 2
                // gives count 5, and each channel is its five-sample sum divided by 5.
                add(sums, src[row + (x + radius + 1).coerceAtMost(width - 1)], 1)
                add(sums, src[row + (x - radius).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sums: IntArray, pixel: Int, sign: Int) {
        // ushr keeps alpha unsigned, so an opaque pixel adds 255 rather than a negative value.
        sums[0] += sign * (pixel ushr 24)
        sums[1] += sign * (pixel shr 16 and 0xff)
        sums[2] += sign * (pixel shr 8 and 0xff)
        sums[3] += sign * (pixel and 0xff)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) =
        other is CustomBlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.valledex.fontskeyboard.utils.CustomBlurTransformation"
    }
}
