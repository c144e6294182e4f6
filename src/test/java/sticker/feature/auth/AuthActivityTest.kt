/*
 * Runs the sign-in screens against a local stub API server. It covers field validation,
 * registration, password sign-in, moving between the social, login and register fragments,
 * recreation, and a Google sign-in result. Each test wipes the Paper book named database, starts a
 * new server and sets sticker.api.url before any activity exists; tearDown stops Koin and the
 * server. The small helpers read the fragment in R.id.container and type into, click and read
 * errors from views by id. waitFor is used wherever the outcome arrives asynchronously.
 */
package sticker.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.memestickermaker.R
import fragments.LoginFragment
import fragments.RegisterFragment
import fragments.SocialFragment
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubApiServer
import sticker.model.repository.UserRepository
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    private lateinit var server: StubApiServer
    /**
     * A getter rather than a stored value: Koin is stopped after each test and started again by
     * the next app start, so the lookup must reach the current graph.
     */
    private val users: UserRepository get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        // Paper keeps its books across tests in one JVM: start signed out.
        Paper.book("database").destroy()
        server = StubApiServer().start()
        // Set before any activity is built, so the app's API calls reach this server.
        System.setProperty("sticker.api.url", server.baseUrl)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Every test first waits for SocialFragment, the screen the activity opens on.
     */
    private fun start(): AuthActivity =
        Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { waitFor { it.top() is SocialFragment } }

    private fun AuthActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun registerShowsFieldErrorsThenSignsUp() {
        val activity = start()
        activity.getViewModel<AuthViewModel>().showRegister()
        waitFor { activity.top() is RegisterFragment }

        // A one-letter name, an incomplete email and a five-character password each fail their own
        // check, so the user stays signed out.
        activity.type(R.id.name_edit_text, "A")
        activity.type(R.id.email_edit_text, "ann@")
        activity.type(R.id.password_edit_text, "12345")
        activity.click(R.id.button_signup)
        assertEquals("Minimum 2 characters", activity.error(R.id.name))
        assertEquals("Incorrect email", activity.error(R.id.email))
        assertEquals("Minimum 6 characters", activity.error(R.id.password))
        assertFalse(users.isAuthorized())

        // These values pass every check, so the stub server registers Ann and the activity
        // finishes with RESULT_OK.
        activity.type(R.id.name_edit_text, "Ann")
        activity.type(R.id.email_edit_text, "ann@example.com")
        activity.type(R.id.password_edit_text, "secret1")
        activity.click(R.id.button_signup)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The email error is gone once the input is valid.
        assertNull(activity.error(R.id.email))
        assertEquals("Ann", users.getCurrentUser()?.name)
    }

    @Test
    fun signInRejectsWrongPasswordThenSignsIn() {
        // Creates Bob's account on the stub server before the screen opens, so only his password
        // decides the sign-in.
        kotlinx.coroutines.runBlocking { users.submitRegister("Bob", "bob@example.com", "secret1") }
        val activity = start()
        activity.getViewModel<AuthViewModel>().showRegister()
        waitFor { activity.top() is RegisterFragment }
        // The login screen is reached from the register screen's login button.
        activity.click(R.id.button_login)
        waitFor { activity.top() is LoginFragment }

        activity.type(R.id.email_edit_text, "bob")
        activity.type(R.id.password_edit_text, "12345")
        activity.click(R.id.button_signin)
        assertEquals("Incorrect email", activity.error(R.id.email))
        assertEquals("Minimum 6 characters", activity.error(R.id.password))

        activity.type(R.id.email_edit_text, "bob@example.com")
        activity.type(R.id.password_edit_text, "wrong-one")
        activity.click(R.id.button_signin)
        // A rejected password shows an alert dialog, empties the password field and keeps the
        // screen open.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("", activity.findViewById<EditText>(R.id.password_edit_text).text.toString())
        assertFalse(activity.isFinishing)

        activity.type(R.id.password_edit_text, "secret1")
        activity.click(R.id.button_signin)
        waitFor { activity.isFinishing }
        assertEquals("Bob", users.getCurrentUser()?.name)
    }

    @Test
    fun screensFollowTheirEventsAndSurviveRecreation() {
        // Built through a controller rather than start(), so this same activity can be recreated.
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        controller.get().let {
            waitFor { it.top() is SocialFragment }
            it.getViewModel<AuthViewModel>().showLogin()
            waitFor { it.top() is LoginFragment }
            it.click(R.id.button_register)
            waitFor { it.top() is RegisterFragment }
            assertFalse(it.isFinishing)
        }

        controller.recreate()
        val recreated = controller.get()
        waitFor { recreated.top() is RegisterFragment }
        // The back stack survives recreation with three entries.
        assertEquals(3, recreated.supportFragmentManager.backStackEntryCount)
        // Back from the register screen finishes the whole activity.
        recreated.click(R.id.button_back)
        waitFor { recreated.isFinishing }

        start().let {
            // navigateHome finishes the activity straight from its first screen.
            it.getViewModel<AuthViewModel>().navigateHome()
            waitFor { it.isFinishing }
        }
    }

    @Test
    fun googleSignInEndsSignedIn() {
        val activity = start()
        activity.click(R.id.button_google)
        shadowOf(Looper.getMainLooper()).idle()
        // The Google button starts an activity for result; the request is kept so it can be
        // answered below.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)

        // The host's part: Google's screen hands back the chosen account.
        val account = GoogleSignInAccount.zaa(
            "1", "google-id-token-carol", "carol@example.com", "Carol", null, null, null, Long.MAX_VALUE / 2000, "x", emptySet()
        )
        // Answers the captured request with RESULT_OK and the account under googleSignInAccount.
        // The activity must then sign the user in and finish with RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(users.isAuthorized())
    }
}
