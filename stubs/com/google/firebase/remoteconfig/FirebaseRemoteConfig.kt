// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served. It serves
// the in-app defaults read from an XML resource (<defaultsMap><entry><key/><value/></entry>...);
// with no config server, fetch-and-activate keeps the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = mutableMapOf<String, String>()

    /** Sets the defaults from the XML resource [resId]. */
    fun setDefaultsAsync(resId: Int) {
        val parser = context.resources.getXml(resId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
    }

    /** Fetches and activates the server values; there is no server, so the defaults stay. */
    fun fetchAndActivate() {}

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig(currentApplication()).also { instance = it }

        // The real library takes the context from the default FirebaseApp; this stand-in takes the
        // running application.
        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
