package sticker.feature.main.whatsapp

import android.content.Context

object WhatsappStickerPublisher {
    /**
     * StickerContentProvider builds the pack from the saved stickers, so publishing only tells the
     * provider's readers that the pack has changed.
     */
    fun publish(context: Context, pack: WhatsappStickerPack) {
        context.contentResolver.notifyChange(StickerContentProvider.metadataUri.buildUpon().appendPath(pack.identifier).build(), null)
        context.contentResolver.notifyChange(StickerContentProvider.metadataUri, null)
    }
}
