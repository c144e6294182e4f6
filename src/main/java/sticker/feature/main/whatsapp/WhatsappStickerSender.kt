/*
 * Builds a sticker pack from the app's stickers, publishes it, grants WhatsApp read access to each
 * sticker URI, and then asks WhatsApp to enable the pack through the supplied result launcher.
 * Publishing and the grants both run before the launch. If no app handles the launch, a dialog
 * offers to install WhatsApp from the app store. Any other failure is logged and shown as a
 * generic error toast.
 */
package sticker.feature.main.whatsapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.memestickermaker.R
import core.AppIds
import logging.Logger
import sticker.model.entity.Sticker
import util.createAlertDialog
import util.toastFromRes
import utils.AppStoreUtils
import java.io.File
import java.util.UUID

class WhatsappStickerSender(
        private val launcher: ActivityResultLauncher<Intent>,
        private val context: Context
) {
    private fun publishStickerPack(identifier: String, stickers: List<Sticker>) {
        // Both the pack name and the publisher come from the app label. The blank "appblank.webp"
        // image serves as the tray icon and is also appended as the last sticker, so 3 stickers
        // publish as 4 entries.
        val stickerPack = WhatsappStickerPack(
                identifier = identifier,
                name = context.getString(R.string.app_label),
                publisher = context.getString(R.string.app_label),
                trayImageFile = "appblank.webp",
                stickers = stickers.map { sticker ->
                    val imageFileName = File(sticker.filePath).name
                    // Only the file name is kept, not its path. A sticker with no emoji gets a
                    // one-item list holding an empty string, not an empty list.
                    WhatsappStickerPack.Sticker(
                            imageFileName = imageFileName,
                            emojis = listOf(sticker.emoji ?: "")
                    )
                }.plus(
                        WhatsappStickerPack.Sticker(
                                imageFileName = "appblank.webp",
                                emojis = listOf("📱")
                        )
                )
        )

        WhatsappStickerPublisher.publish(context, stickerPack)
    }

    /**
     * The result is whatever the branch taken yields: the launch call, the dialog's show call (or
     * null when no dialog is built), or the toast call. It carries no success flag.
     */
    fun enableStickerPack(packId: String, stickers: List<Sticker>): Any? {

        publishStickerPack(packId, stickers)
        // Read permission goes only to the WhatsApp package, one grant per sticker URI; the
        // appended blank sticker gets no grant here.
        stickers.map { it.uri }.forEach {
            context.grantUriPermission("com.whatsapp", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The pack id is the same one given to publishStickerPack above, paired with the content
        // provider authority and the app label.
        val intent = Intent().apply {
            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
            putExtra("sticker_pack_id", packId)
            putExtra("sticker_pack_authority", AppIds.stickerContentAuthority)
            putExtra("sticker_pack_name", context.getString(R.string.app_label))
        }

        return try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log(e)
            // This exception means no installed app handles the enable action, so the user is
            // offered an install.
            context.createAlertDialog(
                    message = context.getString(R.string.maker_whatsapp_not_found),
                    positiveRes = R.string.common_install,
                    positiveAction = {
                        AppStoreUtils.openAppStore(context, "com.whatsapp")
                    },
                    negativeRes = R.string.common_cancel
            )?.show()
        } catch (e: Exception) {
            Logger.log(e)
            context.toastFromRes(R.string.common_unknown_error)
        }
    }

    companion object {
        /**
         * The pack identifier for the stickers' JSON: it changes with the stickers, so WhatsApp reads
         * a changed pack again, and it keeps to the characters an identifier may hold.
         */
        fun packIdentifier(stickersJson: String): String =
            UUID.nameUUIDFromBytes(stickersJson.toByteArray()).toString()
    }
}
