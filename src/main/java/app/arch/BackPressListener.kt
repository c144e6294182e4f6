/*
 * Callback contract for components that react to a back press.
 */
package app.arch

interface BackPressListener {
    fun onBackPressed()
}
