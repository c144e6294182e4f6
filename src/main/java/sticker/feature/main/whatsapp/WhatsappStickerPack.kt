/*
 * A sticker pack's identifier, labels, tray image file and stickers, each with file name, emojis
 * and optional size.
 */
package sticker.feature.main.whatsapp

data class WhatsappStickerPack(
    val identifier: String,
    val name: String,
    val publisher: String,
    val trayImageFile: String,
    var stickers: List<Sticker>
) {
    data class Sticker(
        val imageFileName: String,
        val emojis: List<String>,
        var size: Int? = null
    )
}
