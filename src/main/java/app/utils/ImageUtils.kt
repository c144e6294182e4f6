package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.request.SuccessResult
import j3.i_2
import y2.e_2

suspend fun Context.downloadImageAsBitmap(url: String): Bitmap? {
    val loader = e_2.a(this)
    val request = i_2.a_2(this)
        .e(url)
        .a(false)
        .b()

    // Returns null when loading fails or the drawable is not a BitmapDrawable.
    val result = (loader.a(request) as? SuccessResult)?.drawable as? BitmapDrawable
    return result?.bitmap
}

suspend fun Uri.toBitmap(context: Context): Bitmap {
    val loader = e_2.a(context)
    val request = i_2.a_2(context)
        .e(this)
        .a(false)
        .b()

    // Throws ClassCastException when loading fails or the result is not a BitmapDrawable.
    val result: SuccessResult = loader.a(request) as SuccessResult
    val drawable = result.drawable as BitmapDrawable
    return drawable.bitmap
}
