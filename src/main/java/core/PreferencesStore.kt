/*
 * Reads and writes the bearer token in SharedPreferences; apply() saves asynchronously, and a null
 * value removes the key.
 */
package core

import android.content.SharedPreferences

class PreferencesStore(private val sharedPreferences: SharedPreferences) {
    fun getBearerToken(): String? {
        return sharedPreferences.getString("bearerToken", null)
    }

    fun setBearerToken(value: String?) {
        sharedPreferences.edit().putString("bearerToken", value).apply()
    }
}
