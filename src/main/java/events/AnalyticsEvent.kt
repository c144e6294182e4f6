/*
 * Analytics events named after the constant in lowercase, so BILLING_CLOSE_SCREEN gives
 * billing_close_screen.
 */
package events

enum class AnalyticsEvent {
    BILLING_CLOSE_SCREEN;

    fun eventName(): String = name.lowercase()
}
