/*
 * Models purchasable products by SKU and maps each kind to the billing library's SKU type; only
 * Subscription exists, so type always yields SUBS.
 */
package sticker.feature.billing

import com.android.billingclient.api.BillingClient

sealed class Product(val sku: String) {
    /**
     * The when covers every sealed subclass, so a new Product subclass must be mapped here to
     * compile.
     */
    val type get() = when (this) {
        is Subscription -> BillingClient.SkuType.SUBS
    }

    class Subscription(name: String) : Product(name) {

        /**
         * Two Subscriptions are equal exactly when their SKUs match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subscription) return false

            if (sku != other.sku) return false

            return true
        }

        override fun hashCode(): Int {
            return sku.hashCode()
        }

        override fun toString(): String {
            return "Subscription(sku=$sku)"
        }
    }
}
