// Stand-in for ML Kit selfie segmentation (not served, and its model can't run here). The mask is
// computed from the image itself: pixels far in colour from the image's border colour count as
// foreground, pixels close to it as background, with a soft ramp between.
package com.google.mlkit.vision.segmentation

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

/** Foreground confidence per pixel (0..1), row by row, as floats. */
class SegmentationMask(val buffer: ByteBuffer, val width: Int, val height: Int)

class Segmenter internal constructor(val options: SelfieSegmenterOptions) {

    fun process(image: InputImage): Task<SegmentationMask> = try {
        Tasks.forResult(mask(image))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun mask(image: InputImage): SegmentationMask {
        val bitmap = image.bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        // Mean colour of the border pixels stands for the background.
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        for (y in 0 until h) for (x in 0 until w) {
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue
            val p = pixels[y * w + x]
            r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
        }
        val br = r / n.toFloat(); val bg = g / n.toFloat(); val bb = b / n.toFloat()

        val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        for (p in pixels) {
            val dr = ((p shr 16) and 0xff) - br
            val dg = ((p shr 8) and 0xff) - bg
            val db = (p and 0xff) - bb
            val distance = sqrt(dr * dr + dg * dg + db * db)
            buffer.putFloat(((distance - LOW) / (HIGH - LOW)).coerceIn(0f, 1f))
        }
        buffer.rewind()
        return SegmentationMask(buffer, w, h)
    }

    private companion object {
        const val LOW = 30f
        const val HIGH = 90f
    }
}

object Segmentation {
    @JvmStatic
    fun getClient(options: SelfieSegmenterOptions) = Segmenter(options)
}
