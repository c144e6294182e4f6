package tariff

import com.android.billingclient.api.SkuDetails
import sticker.feature.billing.Product
import util.CurrencySymbols
import util.isWhole
import util.roundTo

/**
 * One offered plan. details stays null until the store answers for its SKU, and then the price
 * texts stay empty.
 */
data class Tariff(
    val key: String,
    val product: Product,
    val views: TariffViews,
    val details: SkuDetails? = null,
) {
    private val isYearly get() = details?.subscriptionPeriod == YEAR_PERIOD

    /**
     * The price to show on the card: per month for a yearly plan, the store's price otherwise.
     */
    val title: String
        get() {
            val details = details ?: return ""
            if (!isYearly) return details.price
            val perMonth = (details.priceAmountMicros / MICROS / MONTHS_IN_YEAR).roundTo(2)
            val amount = if (perMonth.isWhole()) perMonth.toInt().toString() else "%.2f".format(perMonth)
            return amount + " " + CurrencySymbols.getSymbol(details.priceCurrencyCode)
        }

    /**
     * The full price of a yearly plan; null for other plans.
     */
    val subtitle: String?
        get() = details?.takeIf { isYearly }?.price

    private companion object {
        const val YEAR_PERIOD = "P1Y"
        const val MICROS = 1_000_000.0
        const val MONTHS_IN_YEAR = 12
    }
}
