/*
 * Copies a bundled asset into a file, creating or truncating it; use closes both streams even when
 * a read or write throws.
 */
package util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal fun Context.copyAssetToFile(file: File, assetsFilePath: String) {
    this.assets.open(assetsFilePath).use { inputStream: InputStream ->
        FileOutputStream(file).use { outputStream: FileOutputStream ->
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { numberOfBytes ->
                    read = numberOfBytes
                } != -1) {
                // Writes only the bytes just read, since the final chunk is often partial.
                outputStream.write(buffer, 0, read)
            }
        }
    }
}
