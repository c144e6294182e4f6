package tariff

import android.view.View
import android.widget.TextView

/**
 * root is the selectable card; note is the optional second price line.
 */
data class TariffViews(
    val root: View,
    val price: TextView,
    val note: TextView? = null,
)
