/*
 * Turns incoming Firebase Cloud Messaging data payloads into system notifications and saves
 * refreshed push tokens. onMessageReceived passes the message's data map to showNotification.
 * showNotification reads the title, body and picture_url keys, then builds a notification that
 * opens RootActivity on top of its parent stack. It may download a picture for an expanded style,
 * registers the channel on Oreo and later, and posts the notification under a random id.
 * onNewToken stores the token with Paper under "pushToken".
 */
package sticker.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.memestickermaker.R
import io.paperdb.Paper
import java.io.IOException
import java.net.URL
import java.util.Random
import sticker.core.toAbsoluteUrl
import sticker.feature.root.RootActivity

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private fun showNotification(notification: Map<String, String>) {
        val title = notification["title"] ?: ""
        // A message with no body is dropped without a notification, while a missing title becomes
        // an empty string.
        val body = notification["body"] ?: return
        val icon = notification["icon"]

        // The random id in 0..59999 is both the notification id and the PendingIntent request
        // code, so separate messages normally stack instead of replacing each other, though two
        // draws can collide.
        val notificationId = Random().nextInt(60000)

        val intent = Intent(this, RootActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        // From Android 12 (S) a PendingIntent must declare its mutability. Older versions use
        // FLAG_UPDATE_CURRENT, so a reused request code refreshes the existing intent.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_MUTABLE)
            } else {
                stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        val color = ContextCompat.getColor(this, R.color.colorAccent)

        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_push)

        // From Oreo on, the channel's sound, lights and vibration apply instead of these builder
        // values. setLights gives on and off times in milliseconds, here 1000 ms lit and 300 ms
        // dark.
        val builder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setTicker(title)
                .setLargeIcon(largeIcon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setColor(color)
                .setLights(color, 1000, 300)
                .setPriority(3)
                .setSmallIcon(R.drawable.ic_push)

        // The picture is downloaded on the calling thread before posting. On an IOException the
        // notification keeps the BigTextStyle set above.
        try {
            val pictureUrl = notification["picture_url"]
            if (!pictureUrl.isNullOrEmpty()) {
                val conn = URL(pictureUrl.toAbsoluteUrl()).openConnection()
                val picture = conn.getInputStream().use { BitmapFactory.decodeStream(it) }
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(picture)
                        .setSummaryText(body)
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel keeps its importance, lights and vibration as first
            // set.
            val channel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "chat",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = getString(R.string.app_name)
                    setShowBadge(true)
                    canShowBadge()
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    // The pattern alternates off and on durations in milliseconds: wait 100,
                    // vibrate 200, wait 300, vibrate 400, wait 500.
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
                }

            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new token overwrites the previous value under the same key in the default Paper
        // book.
        Paper.book().write("pushToken", token)
    }

    companion object {
        /**
         * Shared by the builder and the channel; on Oreo and later the ids must match or the
         * notification is not shown.
         */
        private const val NOTIFICATION_CHANNEL_ID = "chat_id"
    }
}
