/*
 * Sends events to Firebase Analytics under event.eventName(), with parameters written into a fresh
 * Bundle by an optional receiver lambda.
 */
package core

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEvent

class AnalyticsTracker(
    context: Context,
    private val db: UserPreferences
) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(
        event: AnalyticsEvent,
        withData: (Bundle.() -> Unit)? = null
    ) {
        // With no lambda the event is still logged, with an empty Bundle.
        val data = Bundle().apply {
            withData?.invoke(this)
        }

        analytics.logEvent(event.eventName(), data)
    }
}
