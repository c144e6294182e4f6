/*
 * Converts a parsed page into a Pagination by mapping each item with dataMapper, in order, and
 * keeping the cursor unchanged.
 */
@file:JvmName("PaginationResponseKt")

package sticker.model.response

import android.os.Parcelable
import sticker.model.Pagination

fun <I, O : Parcelable> PaginationResponse<I>.toModel(dataMapper: (I) -> O): Pagination<O> {
    val data = data.map(dataMapper)

    return Pagination(data, cursor)
}
