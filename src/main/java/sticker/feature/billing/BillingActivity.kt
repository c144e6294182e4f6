/*
 * Runs a subscription purchase screen on the Play Billing client. The activity connects the client
 * in onCreate and builds the tariff list in bindView. Once setup succeeds it loads product details
 * into each tariff and draws the tariff cards. Tapping a card changes selectedKey. The buy button
 * checks existing purchases, then starts a billing flow for the selected tariff. Purchase results
 * arrive in onPurchasesUpdated and go to the view model for verification. The view model's events
 * drive dialogs and closing the screen.
 */
package sticker.feature.billing

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import core.AnalyticsTracker
import app.arch.BaseActivity
import app.arch.EventListener
import coil.load
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.memestickermaker.R
import app.databinding.BillingBinding
import events.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.combine
import livedata.mutableLiveDataOf
import livedata.observeValue
import logging.Logger
import menu.handleOptionsItem
import navigation.startScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sticker.feature.auth.AuthActivity
import sticker.feature.billing.BillingViewModel.Event
import tariff.Tariff
import tariff.TariffViews
import ui.bindings.bindVisibility
import ui.bindings.hide
import ui.bindings.setLeftMargin
import ui.bindings.setRightMargin
import ui.bindings.show
import util.createAlertDialog
import util.dpToPxDefault
import util.setLayoutNoLimits

class BillingActivity : BaseActivity<BillingBinding>(), EventListener<Event>, PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Set true while product details load. It is combined with the view model's own flag to show
     * the spinner.
     */
    private val loading = mutableLiveDataOf(false)

    /**
     * Becomes true only after billing setup reports OK. Until then buy returns at once, so taps
     * before setup do nothing.
     */
    private var ready = false

    private val viewModel: BillingViewModel by viewModel()

    private val analytics: AnalyticsTracker by inject()

    /**
     * Must match a key in tariffs, or findTariff throws when buy is tapped. The default "year"
     * selects the yearly card.
     */
    private var selectedKey = "year"

    private lateinit var billingClient: BillingClient

    /**
     * Holds no tariffs until bindView assigns it. loadProducts then replaces each element with a
     * copy that carries its product details.
     */
    private var tariffs = emptyList<Tariff>()

    /**
     * Throws instead of returning null, so a selectedKey with no matching tariff fails loudly in
     * the buy handler.
     */
    private fun findTariff(key: String) =
        tariffs.firstOrNull { it.key == key } ?: throw Exception("Check Tariff Keys")

    /**
     * Only an OK result marks the client ready and loads prices. Any other code leaves ready
     * false, so buy stays a no-op.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) = when (billingResult.responseCode) {
        BillingClient.BillingResponseCode.OK -> {
            ready = true
            loadProducts()
            Unit
        }
        else -> Unit
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects at once with this activity as listener, so onBillingSetupFinished runs again
        // and reloads products.
        billingClient.startConnection(this)
    }

    override fun onOptionsItemSelected(item: MenuItem) = handleOptionsItem(this, item)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window flags are set before the base class creates
        // the layout.
        setLayoutNoLimits()
        super.onCreate(savedInstanceState)
        subscribeToEvents(viewModel, this)
        // Registers this activity as the purchase listener, so every billing flow result comes
        // back to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(this)
    }

    override fun onDestroy() {
        // Ends the client connection before the activity is destroyed.
        billingClient.endConnection()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun createBinding() = BillingBinding.inflate(layoutInflater)

    /**
     * Only OK, DEVELOPER_ERROR and ERROR are handled. Other codes, such as a user cancel, are
     * ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Each returned purchase is processed in order inside the lifecycle scope. A null list
            // does nothing.
            BillingClient.BillingResponseCode.OK -> launchLifecycleScope {
                purchases?.forEach {
                    processPurchase(it)
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Logger.log(billingResult.debugMessage)
            }
            BillingClient.BillingResponseCode.ERROR -> {
                logPurchaseLoading(false)
                logPurchasePending(false)
                showPurchaseError()
            }
        }
    }

    /**
     * Looks for an existing purchase of this tariff's SKU. Any match ends the call without a new
     * flow, whatever its state, because the let block yields a non-null Unit. Only a PURCHASED
     * match is sent for verification. With no match, a new billing flow is requested.
     */
    suspend fun buy(tariff: Tariff) {
        if (!ready) return
        billingClient.queryPurchasesAsync(tariff.product.type).purchasesList.firstOrNull { purchase ->
            purchase.skus.firstOrNull { it == tariff.product.sku } != null
        }?.let {
            when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> onPurchased(it)
            }
        } ?: requestForPurchase(tariff)
    }

    private suspend fun requestForPurchase(tariff: Tariff) {
        // A tariff gets null details when loadProducts found no SKU matching it. In that case the
        // not-found log runs on the main thread and no flow starts.
        val details = tariff.details ?: run {
            withContext(Dispatchers.Main) {
                onProductNotFound()
            }
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        billingClient.launchBillingFlow(this, params)
    }

    /**
     * Runs both queries one after another on the IO dispatcher. It returns the in-app results
     * followed by the subscription results. A null list from either query counts as empty. Only
     * Subscription tariffs contribute SKUs; for the month and year tariffs that means both their
     * SKUs.
     */
    private suspend fun querySkuDetails(tariffs: List<Tariff>): List<SkuDetails> {
        // No in-app products are offered, so this list stays empty
        val skuList = arrayListOf<String>()
        val subSkuList = tariffs.filter {
            it.product is Product.Subscription
        }.map {
            it.product.sku
        }
        val inAppParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        val subsParams = SkuDetailsParams.newBuilder().setSkusList(subSkuList).setType(BillingClient.SkuType.SUBS)
        val skuDetailsList = withContext(Dispatchers.IO) {
            val inAppResult = billingClient.querySkuDetails(inAppParams.build())
            val subsResult = billingClient.querySkuDetails(subsParams.build())
            Logger.log(inAppResult.billingResult.debugMessage)
            Logger.log(subsResult.billingResult.debugMessage)
            return@withContext inAppResult.skuDetailsList.orEmpty() + subsResult.skuDetailsList.orEmpty()
        }
        return skuDetailsList
    }

    /**
     * Uses whatever tariffs holds when it runs. If bindView has not filled it yet, no details are
     * attached.
     */
    private fun loadProducts() = launchLifecycleScope {
        loading.postValue(true)
        val skuDetailsList = querySkuDetails(tariffs)
        // Matches details to tariffs by SKU. A tariff whose SKU is missing from the results keeps
        // null details, which requestForPurchase later treats as product not found.
        tariffs = tariffs.map {
            it.copy(details = skuDetailsList.firstOrNull { skuDetails ->
                skuDetails.sku == it.product.sku
            })
        }
        updateTariffViews()
        loading.postValue(false)
    }

    private fun onProductNotFound() {
        Logger.log("BILLING: product not found")
    }

    private fun onPurchased(purchase: Purchase) {
        viewModel.verifyPurchase(purchase)
        Logger.log("BILLING: purchased")
    }

    /**
     * createAlertDialog may return null, in which case no dialog appears and only the log line
     * runs.
     */
    private fun showPurchaseError() {
        createAlertDialog(
            message = getString(R.string.common_server_error)
        )?.show()
        Logger.log("BILLING: purchase error")
    }

    private fun logPurchasePending(pending: Boolean) {
        Logger.log("BILLING: purchase pending $pending")
    }

    private fun logPurchaseLoading(loading: Boolean) {
        Logger.log("BILLING: purchase loading $loading")
    }

    /**
     * PURCHASED goes to verification. PENDING is only logged, and other states are ignored.
     */
    private fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                logPurchaseLoading(false)
                logPurchasePending(false)
                onPurchased(purchase)
            }
            Purchase.PurchaseState.PENDING -> {
                logPurchaseLoading(true)
                logPurchasePending(true)
            }
        }
    }

    /**
     * The selected card gets 4 elevation and 24dp side margins; the others get 0 elevation and
     * 32dp. With selectedKey "year", the year card sits 8dp wider than the month card.
     */
    private fun updateTariffViews() {
        tariffs.forEach { tariff ->
            tariff.views.root.run {
                if (tariff.key == selectedKey) {
                    setBackgroundResource(R.drawable.shape_tariff_selected)
                    elevation = 4f
                    setLeftMargin(dpToPxDefault(24))
                    setRightMargin(dpToPxDefault(24))
                    requestLayout()
                } else {
                    setBackgroundResource(R.drawable.shape_tariff_normal)
                    elevation = 0f
                    setLeftMargin(dpToPxDefault(32))
                    setRightMargin(dpToPxDefault(32))
                    requestLayout()
                }
            }
            tariff.views.price.text = tariff.title
            // Only the year tariff has a note view, so the month tariff skips this assignment.
            tariff.views.note?.text = tariff.subtitle
        }
    }

    private fun selectTariff(tariff: Tariff) {
        selectedKey = tariff.key
        updateTariffViews()
    }

    override fun bindView(binding: BillingBinding) {
        binding.backgroundImage.load("https://cdn.example/billing/background.jpg")
        // Shown while the view model works or while the prices load.
        binding.loading.bindVisibility(this, listOf(loading, viewModel.loading).combine { true in it })
        tariffs = listOf(
            Tariff(
                key = "month",
                product = Product.Subscription(
                    name = "month"
                ),
                views = TariffViews(
                    root = binding.tariffMonth,
                    price = binding.tariffMonthPrice
                ),
            ),
            Tariff(
                key = "year",
                product = Product.Subscription(
                    name = "year"
                ),
                views = TariffViews(
                    root = binding.tariffYear,
                    price = binding.tariffYearPriceForMonth,
                    note = binding.tariffYearPrice
                ),
            )
        )
        updateTariffViews()
        // Each listener captures its own tariff, so a tap selects that card and redraws all cards.
        tariffs.forEach { tariff ->
            tariff.views.root.setOnClickListener {
                selectTariff(tariff)
            }
        }
        // Shows either the purchase container or the premium info, never both, depending on the
        // view model's premium flag.
        viewModel.premium.observeValue(this) {
            if (!it) binding.container.show() else binding.container.hide()
            if (it) binding.premiumInfo.show() else binding.premiumInfo.hide()
        }
        binding.closeButton.setOnClickListener {
            analytics.logEvent(AnalyticsEvent.BILLING_CLOSE_SCREEN)
            finish()
        }
        binding.buyButton.setOnClickListener {
            // Unauthorized users go to the auth screen instead of buying. The purchase itself runs
            // in the lifecycle scope because buy suspends.
            if (!viewModel.isAuthorized()) {
                startScreen(Intent(this, AuthActivity::class.java), this)
            } else launchLifecycleScope {
                with(findTariff(selectedKey)) {
                    buy(tariff = this)
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.Dialog -> createAlertDialog(
                message = event.message.resolve(this),
            )?.show()
            // Reuses onBackPressed, which here just finishes the activity.
            Event.Dismiss -> onBackPressed()
        }
    }

    companion object
}
