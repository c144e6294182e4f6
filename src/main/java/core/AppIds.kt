package core

object AppIds {
    fun packageName() = "com.memestickermaker"
    /**
     * These authorities start with the package name, so change all three together.
     */
    fun fileProviderAuthority() = "com.memestickermaker.fileprovider"
    fun stickerContentAuthority() = "com.memestickermaker.stickercontent"
}
