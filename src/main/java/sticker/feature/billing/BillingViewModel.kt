/*
 * Drives a billing screen. On creation it refreshes the user when authorized. verifyPurchase sends
 * a purchase to the billing repository, stores its token, refreshes the user and then dismisses.
 * Failures from verifyPurchase surface as Dialog events, and loading exposes progress as read-only
 * live data.
 */
package sticker.feature.billing

import com.android.billingclient.api.Purchase
import core.ErrorMapper
import livedata.mutableLiveDataOf
import livedata.readOnly
import logging.Logger
import ui.resource.TextSource
import sticker.model.repository.BillingRepository
import sticker.model.repository.UserRepository
import task.TaskRunner
import app.arch.ViewModel

class BillingViewModel(private val billingRepository: BillingRepository,
                                private val userRepository: UserRepository) :
        ViewModel<BillingViewModel.Event>() {

    // region - Events

    sealed class Event : ViewModel.Event {
        object Dismiss : Event()
        data class Dialog(val message: TextSource) : Event()
    }

    // endregion

    private val billingCaller = TaskRunner {
        Logger.error(it)
        dispatch(Event.Dialog(ErrorMapper.mapError(it)))
    }

    private val loadingState = mutableLiveDataOf(false)
    val loading = loadingState.readOnly()

    private val currentUser = userRepository.currentUser
    val premium = userRepository.isPremium

    /**
     * Any exception here is only logged, so a failed refresh emits no event.
     */
    init {
        launchViewModelScope {
            try {
                if (!userRepository.isAuthorized())
                    return@launchViewModelScope

                userRepository.requestUser()
            } catch (e : Exception) {
                Logger.error(e)
            }
        }
    }

    fun isAuthorized() = userRepository.isAuthorized()

    fun dismiss() = dispatch(Event.Dismiss)

    /**
     * Steps run in order, so a failure stops the rest: the token is saved only after verification,
     * and Dismiss follows the user refresh.
     */
    fun verifyPurchase(purchase: Purchase) = launchViewModelScope {
        // This block clears the loading flag set at the start of the work block.
        billingCaller.run({
            loadingState.postValue(false)
        }) {
            loadingState.postValue(true)

            // first() throws if the purchase lists no SKU.
            val sku = purchase.skus.first()
            val packageName = purchase.packageName
            val token = purchase.purchaseToken

            billingRepository.verifyPurchase(token, packageName, sku)
            billingRepository.savePurchaseToken(sku, token)

            userRepository.requestUser()
            dismiss()
        }
    }
}
