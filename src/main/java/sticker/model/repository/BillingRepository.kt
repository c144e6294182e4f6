/*
 * Declares saving a purchase token and verifying a purchase, both suspending.
 */
package sticker.model.repository

interface BillingRepository {

    suspend fun savePurchaseToken(item: String, token: String)
    suspend fun verifyPurchase(token: String, pkg: String, item: String)
}
