/*
 * Launch arguments for the web view: which URL to open and whether links may navigate.
 */
package sticker.feature.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewArgs(val urlData: UrlData, val enableInnerLinks: Boolean) : Parcelable
