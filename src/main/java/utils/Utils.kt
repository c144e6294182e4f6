package utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.Date
import app.utils.downloadImageAsBitmap as downloadBitmap
import app.utils.hideKeyboard as hideKeyboardOf
import app.utils.now as currentDate
import app.utils.toBitmap as loadBitmap

// The app.utils helpers, as the callers import them from utils.

fun Activity.hideKeyboard() = hideKeyboardOf()

fun now(): Date = currentDate()

suspend fun Context.downloadImageAsBitmap(url: String): Bitmap? = downloadBitmap(url)

suspend fun Uri.toBitmap(context: Context): Bitmap = loadBitmap(context)
