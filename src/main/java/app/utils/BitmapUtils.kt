/*
 * Bitmap helpers that write WebP, crop off fully transparent edges and decode a file.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import java.io.File
import java.io.FileOutputStream

fun Bitmap.compressToWebp(fos: FileOutputStream, quality: Int) {
    // Picks WEBP_LOSSY on API 30 and above, and falls back to the deprecated WEBP format on older
    // releases.
    val compressFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bitmap.CompressFormat.WEBP_LOSSY
    } else {
        @Suppress("DEPRECATION")
        Bitmap.CompressFormat.WEBP
    }

    this.compress(compressFormat, quality, fos)
}

/**
 * Finds the smallest rectangle holding every pixel whose ARGB int is not 0 by scanning the left,
 * top, right and bottom edges in turn, each scan starting from bounds already found; for example,
 * a 4x3 bitmap whose only such pixel is at (1,2) gives xStart 1, yStart 2, xEnd 1, yEnd 2 and a
 * 1x1 crop.
 */
fun Bitmap.trimTransparentBorders(): Bitmap {
    // These defaults survive when every pixel is transparent, so the crop then spans the whole
    // bitmap.
    var xStart = 0
    var yStart = 0
    var xEnd = width - 1
    var yEnd = height - 1

    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)

    loop@ for (x in 0 until width) {
        for (y in 0 until height) {
            val pixel = pixels[x + y * width]
            if (pixel != Color.TRANSPARENT) {
                xStart = x
                break@loop
            }
        }
    }

    loop@ for (y in 0 until height) {
        for (x in xStart until width) {
            val pixel = pixels[x + y * width]
            if (pixel != Color.TRANSPARENT) {
                yStart = y
                break@loop
            }
        }
    }

    loop@ for (x in width - 1 downTo xStart) {
        for (y in height - 1 downTo yStart) {
            val pixel = pixels[x + y * width]
            if (pixel != Color.TRANSPARENT) {
                xEnd = x
                break@loop
            }
        }
    }

    loop@ for (y in height - 1 downTo yStart) {
        for (x in width - 1 downTo xStart) {
            val pixel = pixels[x + y * width]
            if (pixel != Color.TRANSPARENT) {
                yEnd = y
                break@loop
            }
        }
    }

    // xEnd and yEnd are inclusive indices
    return Bitmap.createBitmap(this, xStart, yStart, xEnd - xStart + 1, yEnd - yStart + 1)
}

fun File.fileToBitmap(): Bitmap {
    return BitmapFactory.decodeFile(path)
}
