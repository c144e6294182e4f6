package images

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ImageCopier {

    /**
     * Copies the file into the app's cache directory under a new name and returns the copy.
     */
    suspend fun copy(context: Context, file: File): File = withContext(Dispatchers.IO) {
        val target = File.createTempFile("image_", "." + file.extension.ifEmpty { "tmp" }, context.cacheDir)
        file.copyTo(target, overwrite = true)
    }
}
