/*
 * Implements billing: saving writes the token and item into UserPreferences, and verifying sends
 * them to the server through ApiService.
 */
package sticker.model.repository

import sticker.model.ApiService
import sticker.model.request.VerifyTokenRequest
import core.PreferencesStore
import core.UserPreferences

internal class BillingRepositoryImpl(
    private val apiService: ApiService,
    private val keyValueStorage: PreferencesStore,
    private val database: UserPreferences,
    private val middleware: RepositoryMiddleware
) : BillingRepository {

    override suspend fun savePurchaseToken(item: String, token: String) {
        database.apply {
            lastPurchaseToken = token
            lastPurchaseItem = item
        }
    }

    /**
     * VerifyTokenRequest takes token, item and pkg in that order, which differs from the order of
     * this method's parameters.
     */
    override suspend fun verifyPurchase(token: String, pkg: String, item: String) {
        apiService.verifyToken(
            VerifyTokenRequest(token, item, pkg)
        )
    }
}
