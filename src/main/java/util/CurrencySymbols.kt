/*
 * Keeps one locale per currency, built once on first use, so getSymbol shows a symbol the way that
 * locale writes it, or else the default locale's way.
 */
package util

import java.util.Currency
import java.util.Locale
import java.util.TreeMap
import logging.Logger

internal object CurrencySymbols {

    private class CurrencyCodeComparator : Comparator<Currency> {

        override fun compare(currency1: Currency, currency2: Currency): Int {
            return currency1.currencyCode.compareTo(currency2.currencyCode)
        }
    }

    // Locale in which each currency is used, so its symbol can be shown in local form
    private val currencyByLocale = TreeMap<Currency, Locale>(CurrencyCodeComparator())

    init {
        val locales = Locale.getAvailableLocales()
        for (locale in locales) {
            try {
                // Throws for locales without a supported country, and those are logged and
                // skipped. Later locales overwrite earlier ones that share a currency.
                val currency = Currency.getInstance(locale)
                currencyByLocale[currency] = locale
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    fun getSymbol(currencyCode: String): String {
        // An unknown code throws IllegalArgumentException to the caller.
        val currency = Currency.getInstance(currencyCode)
        val locale: Locale? = currencyByLocale.get(currency)
        return currency.getSymbol(locale ?: Locale.getDefault())
    }
}
