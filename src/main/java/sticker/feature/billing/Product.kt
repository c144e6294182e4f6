package sticker.feature.billing

import com.android.billingclient.api.BillingClient

sealed class Product(private val sku: String) {
    abstract fun getSku(): String
    /**
     * This check covers every sealed subclass, so each new Product type must add its billing type
     * here.
     */
    fun getType() = when (this) {
        is Subs -> BillingClient.SkuType.SUBS
    }

    class Subs(private val sku: String) : Product(sku) {
        override fun getSku() = sku

        /**
         * Two Subs are equal exactly when their SKUs match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subs) return false

            if (sku != other.sku) return false

            return true
        }

        override fun hashCode(): Int {
            return sku.hashCode()
        }

        override fun toString(): String {
            return "Subs(sku=$sku)"
        }
    }
}
