/*
 * Two parcelable ways to open a URL in the web view: a plain GET or a POST.
 */
package sticker.feature.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UrlData : Parcelable {
    @Parcelize
    data class Get(val url: String) : UrlData()

    @Parcelize
    data class Post(val url: String) : UrlData()
}
