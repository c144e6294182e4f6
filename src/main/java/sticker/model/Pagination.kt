/*
 * Generic parcelable page of items with an optional cursor for the next page.
 */
package sticker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pagination<T : Parcelable>(val data: List<T>, val cursor: String?) : Parcelable
