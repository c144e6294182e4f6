package ext

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import app.utils.compressToWebp as compressBitmapToWebp
import app.utils.fileToBitmap as decodeFileToBitmap
import app.utils.hideKeyboardFromFragment as hideKeyboardOf
import app.utils.showKeyboardFromFragment as showKeyboardOf

fun compressToWebp(bitmap: Bitmap, fos: FileOutputStream, quality: Int) = bitmap.compressBitmapToWebp(fos, quality)

fun fileToBitmap(file: File): Bitmap = file.decodeFileToBitmap()

fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardOf()

fun showKeyboardFromFragment(fragment: Fragment, view: View) = fragment.showKeyboardOf(view)
