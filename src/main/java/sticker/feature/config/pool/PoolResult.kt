/*
 * Wraps a list of pool fields as a Parcelable via Parcelize.
 */
package sticker.feature.config.pool

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PoolResult(
    private val list: List<PoolField>
): Parcelable
