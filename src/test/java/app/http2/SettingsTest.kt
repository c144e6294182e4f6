/*
 * Checks that Settings keeps the frame size under id 5 and the window size under id 7. The window
 * size defaults to 65535 and set can be chained.
 */
package app.http2

import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsTest {

    @Test
    fun frameAndWindowSizesReadTheirOwnIds() {
        val settings = Settings()
        assertEquals(65535, settings.initialWindowSize)
        assertEquals(16384, settings.getMaxFrameSize(16384))

        settings.set(5, 32768).set(7, 1048576)
        assertEquals(32768, settings.getMaxFrameSize(16384))
        assertEquals(1048576, settings.initialWindowSize)
    }
}
