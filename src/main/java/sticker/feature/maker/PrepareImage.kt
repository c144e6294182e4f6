package sticker.feature.maker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.utils.downloadImageAsBitmap
import app.utils.toBitmap

/**
 * Pairs an image source, either a local input URI or an output URL, with the processing it is
 * meant for: background removal or Magic. Every type here is parcelable, so instances can travel
 * in Android bundles and intents. loadBitmap decodes the URI or downloads the URL.
 */
sealed class PrepareImage(open val data: Data) : Parcelable {

    /**
     * This is null when the data is an Output URL.
     */
    val inputUri: Uri?
        get() = (data as? Data.Input)?.uri

    val isInput: Boolean
        get() = data is Data.Input

    val isOutput: Boolean
        get() = data is Data.Output


    sealed class Data : Parcelable {

        @Parcelize
        data class Input(
                val uri: Uri
        ) : Data()

        @Parcelize
        data class Output(
                val url: String
        ) : Data()


        /**
         * It suspends, since an Output URL is downloaded over the network.
         */
        suspend fun loadBitmap(context: Context): Bitmap? {
            return when (this) {
                is Input -> uri.toBitmap(context)
                is Output -> context.downloadImageAsBitmap(url)
            }
        }
    }

    @Parcelize
    data class AIRemoveBackground(override val data: Data) : PrepareImage(data)

    @Parcelize
    data class Magic(override val data: Data) : PrepareImage(data)
}
