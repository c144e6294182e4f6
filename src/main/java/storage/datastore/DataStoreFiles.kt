/*
 * Builds a file path inside a datastore folder under the app's files directory.
 */
package storage.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String) = File(this.applicationContext.filesDir, "datastore/$fileName")
