/*
 * Calls the messaging service directly with hand-built data messages and a new token. It then
 * checks what was posted to the shadow notification manager and what was written to the default
 * Paper book. The service is created lazily, once per test, and Koin is stopped after each test.
 */
package sticker.core.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    private val service by lazy { Robolectric.setupService(FirebaseMessagingService::class.java) }

    /**
     * Reads every notification posted through the application's manager, so the count includes
     * earlier posts in the same test.
     */
    private fun notifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dataMessageWithBodyPostsNotification() {
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "New pack", "body" to "Stickers are here")))
        val notification = notifications().single()
        assertEquals("New pack", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Stickers are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // A message without a body posts nothing, so the count stays at one from the first
        // message.
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "No body")))
        assertEquals(1, notifications().size)
    }

    @Test
    fun newTokenIsStored() {
        service.onNewToken("token-1")
        // Paper.book() with no name is the default book; the test expects the token there under
        // pushToken.
        assertEquals("token-1", Paper.book().read<String>("pushToken"))
    }
}
