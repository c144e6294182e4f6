/*
 * Checks the purchase screen against the stub API server. A signed-out buyer is sent to
 * AuthActivity. A signed-in user sees both tariff cards, and premium is granted only after the
 * server verifies a purchase. Purchases are fed straight into onPurchasesUpdated as if the billing
 * client had reported them, because no store is present under Robolectric. Setup and teardown
 * match the auth tests: the Paper book is wiped, a new server is started, and Koin and the server
 * are stopped afterwards.
 */
package sticker.feature.billing

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.memestickermaker.R
import kotlinx.coroutines.runBlocking
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubApiServer
import sticker.feature.auth.AuthActivity
import sticker.model.repository.UserRepository
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {

    private lateinit var server: StubApiServer
    private val users: UserRepository get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        // Paper keeps its books across tests in one JVM: start signed out.
        Paper.book("database").destroy()
        server = StubApiServer().start()
        System.setProperty("sticker.api.url", server.baseUrl)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Idling the main looper lets the screen's posted startup work finish before anything is
     * asserted.
     */
    private fun start() = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Only the token varies between purchases, so the server's verifier decides by token, product
     * and package name; the signature text is a fixed placeholder.
     */
    private fun purchase(token: String) = Purchase(
        """{"packageName":"com.memestickermaker","productId":"year","purchaseToken":"$token","purchaseState":1}""", "sig"
    )

    /**
     * Reports one purchase with an OK response code, as the billing client would after a completed
     * flow.
     */
    private fun BillingActivity.purchased(token: String) =
        onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase(token)))

    @Test
    fun buyingWithoutSignInOpensSignIn() {
        val activity = start()
        activity.findViewById<View>(R.id.buy_button).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun signedInUserSeesTariffsAndOnlyAVerifiedPurchaseMakesPremium() {
        runBlocking { users.submitRegister("Dan", "dan@example.com", "secret1") }
        val activity = start()
        // The repository registration signs Dan in, so the screen opens showing its container and
        // both tariff cards.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tariff_month).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tariff_year).visibility)

        // No store on this machine: buying starts no purchase and grants nothing.
        activity.findViewById<View>(R.id.buy_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(users.isPremium())

        // A purchase the server can't verify shows an error and grants nothing.
        activity.purchased("forged-token")
        // The failed verification shows as a dialog, and the screen stays open.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertFalse(users.isPremium())
        assertFalse(activity.isFinishing)

        // Test code marks the purchase paid: the user becomes premium and the screen closes.
        server.purchaseVerifier = { token, item, pkg -> token == "paid-token" && item == "year" && pkg == "com.memestickermaker" }
        // Only paid-token for product year in com.memestickermaker passes the verifier set above,
        // so this purchase is accepted.
        activity.purchased("paid-token")
        waitFor { activity.isFinishing }
        assertTrue(users.isPremium())
    }
}
