/*
 * Loads an image through the context's Coil image loader with hardware bitmaps turned off, so the
 * result is a software bitmap.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

suspend fun Context.downloadImageAsBitmap(url: String): Bitmap? {
    val loader = this.imageLoader
    val request = ImageRequest.Builder(this)
        .data(url)
        .allowHardware(false)
        .build()

    // Yields null when the request fails or the drawable is not a BitmapDrawable.
    val result = (loader.execute(request) as? SuccessResult)?.drawable as? BitmapDrawable
    return result?.bitmap
}

suspend fun Uri.toBitmap(context: Context): Bitmap {
    val loader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(this)
        .allowHardware(false)
        .build()

    // Here the casts throw ClassCastException instead.
    val result: SuccessResult = loader.execute(request) as SuccessResult
    val drawable = result.drawable as BitmapDrawable
    return drawable.bitmap
}
