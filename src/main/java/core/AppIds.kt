/*
 * Fixed package name and provider authority strings used across the app.
 */
package core

object AppIds {
    const val packageName = "com.memestickermaker"
    fun fileProviderAuthority() = "com.memestickermaker.fileprovider"
    const val stickerContentAuthority = "com.memestickermaker.stickercontent"
}
