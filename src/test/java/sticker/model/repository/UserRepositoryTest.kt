/*
 * Checks UserRepository's sign-up, sign-in, social sign-in and error handling against a
 * StubApiServer, taking the repository and the token store from the global Koin context. Each test
 * starts its own server and points sticker.api.url at it; afterwards Koin and the server are
 * stopped. Failures are caught as ApiException through apiError, and the tests compare its
 * errorCode and its isUnauthorized and isNetworkError flags.
 */
package sticker.model.repository

import api.ApiException
import core.PreferencesStore
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.StubApiServer

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private lateinit var server: StubApiServer
    private val repository: UserRepository get() = GlobalContext.get().get()
    private val tokens: PreferencesStore get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        server = StubApiServer().start()
        System.setProperty("sticker.api.url", server.baseUrl)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs block and returns the ApiException it throws. If block returns normally, fail throws an
     * AssertionError, which this catch does not take, so the test fails. The throw after fail
     * gives the try branch type Nothing, so the whole expression types as ApiException.
     */
    private fun apiError(block: suspend () -> Unit): ApiException = runBlocking {
        try {
            block()
            fail("ApiException expected")
            throw AssertionError()
        } catch (e: ApiException) {
            e
        }
    }

    @Test
    fun registerSignInAndRefreshUser() = runBlocking {
        val logged = mutableListOf<String>()
        // The handler collects every message published on this logger while the calls below run.
        val httpLog = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        val registered = repository.submitRegister("Ann", "ann@example.com", "secret1")
        assertEquals("Ann", registered.name)
        assertTrue(repository.isAuthorized())
        assertFalse(repository.isPremium())

        val signedIn = repository.submitLogin("ann@example.com", "secret1")
        assertEquals(registered.id, signedIn.id)
        assertEquals(signedIn, repository.requestUser())
        assertEquals(signedIn, repository.getCurrentUser())

        // Requests are logged without the password or the bearer token.
        httpLog.removeHandler(handler)
        // The token is read after the calls, so it is the one the last requests carried.
        val token = tokens.getBearerToken()!!
        // This keeps the check below from passing on an empty log.
        assertTrue(logged.isNotEmpty())
        assertTrue(logged.none { "secret1" in it || token in it })
    }

    @Test
    fun wrongPasswordAndTakenEmailCarryServerCodes() {
        runBlocking { repository.submitRegister("Ann", "ann@example.com", "secret1") }
        val wrong = apiError { repository.submitLogin("ann@example.com", "secret2") }
        assertEquals("wrong_password", wrong.errorCode)
        // A wrong password comes back as its own error code, not as an unauthorized answer.
        assertFalse(wrong.isUnauthorized())
        assertEquals("email_taken", apiError { repository.submitRegister("Bob", "ann@example.com", "secret3") }.errorCode)
        // A refused login leaves the session it found.
        assertTrue(repository.isAuthorized())
    }

    @Test
    fun socialSignInKeepsOneUserPerIdentity() = runBlocking {
        val first = repository.signInWithFirebase("firebase-id-1")
        // The same Firebase id yields the same user, while a Google id yields a different one.
        assertEquals(first.id, repository.signInWithFirebase("firebase-id-1").id)
        assertNotEquals(first.id, repository.signInWithGoogle("google-id-1").id)
        assertTrue(repository.isAuthorized())
    }

    @Test
    fun unauthorizedAnswerClearsSession() {
        runBlocking { repository.submitRegister("Ann", "ann@example.com", "secret1") }
        // Replaces the token stored at sign-up, so the next request is answered as unauthorized.
        tokens.setBearerToken("expired-token")

        assertTrue(apiError { repository.requestUser() }.isUnauthorized())
        // Clearing the session may finish after apiError returns. The loop therefore polls up to
        // 200 times at 10 ms (about two seconds) and returns as soon as both the flag and the
        // token are gone.
        repeat(200) {
            if (!repository.isAuthorized() && tokens.getBearerToken() == null) return
            Thread.sleep(10)
        }
        // Reached only when polling runs out; these asserts then show which of the two was left.
        assertNull(tokens.getBearerToken())
        assertFalse(repository.isAuthorized())
    }

    @Test
    fun unreachableServerIsNetworkError() {
        server.stop()
        // With the server stopped, the connection fails and must surface as a network error rather
        // than a server code.
        assertTrue(apiError { repository.submitLogin("ann@example.com", "secret1") }.isNetworkError())
    }
}
