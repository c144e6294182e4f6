/*
 * Removes the background from a portrait bitmap using ML Kit selfie segmentation. The per-pixel
 * confidence mask is turned into an alpha bitmap that is high where the model sees background.
 * That bitmap is then used with a DST_OUT blend to erase those areas from a copy of the original.
 * The work is asynchronous: the callback receives the trimmed cutout only on success, and on
 * failure it only logs.
 */
package app.maker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import logging.Logger
import app.utils.trimTransparentBorders
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions

class PortraitCutout(context: Context) {
    /**
     * Single-image mode treats each call as an unrelated still image rather than a video frame.
     */
    private val segmenter = Segmentation.getClient(
        SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
            .build()
    )

    fun removeBackground(bitmap: Bitmap, callback: (Bitmap) -> Unit) {
        // Rotation 0 assumes the bitmap is already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        val callbackFunction: (SegmentationMask) -> Unit = { result ->
            val mask = result.buffer
            val maskWidth = result.width
            val maskHeight = result.height
            val maskBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                bitmap.config
            )
            // Background pixels (low confidence) get a high alpha so DST_OUT erases them
            for (y in 0 until maskHeight) {
                for (x in 0 until maskWidth) {
                    // Each getFloat call moves the buffer position forward, so reading in row
                    // order matches the mask layout. For example, a confidence of 0.9 gives alpha
                    // (0.1 * 255).toInt() = 25, and 0.2 gives 204.
                    val confidence = mask.float.toDouble()
                    maskBitmap.setPixel(
                        x,
                        y,
                        Color.argb(((1.0 - confidence) * 255).toInt(), 0, 0, 0)
                    )
                }
            }
            mask.rewind()

            val cutout = applyMask(bitmap, maskBitmap)
            callback(cutout.trimTransparentBorders())
        }
        segmenter.process(image)
            .addOnSuccessListener(callbackFunction)
            .addOnFailureListener {
                Logger.error(it)
            }
    }

    /**
     * DST_OUT keeps the destination scaled by (1 - source alpha). A mask alpha of 204 leaves about
     * 20% of a pixel's opacity, while alpha 0 keeps it fully.
     */
    private fun applyMask(original: Bitmap, mask: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        // The original is drawn first with no paint, so it becomes the destination that the mask
        // then erases.
        canvas.drawBitmap(original, 0f, 0f, null)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        return bitmap
    }
}
