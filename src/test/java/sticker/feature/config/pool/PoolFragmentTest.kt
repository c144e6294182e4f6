/*
 * Opens the pool screen inside RootActivity through the app's navigator. It checks how each
 * selection method enables the next button and which result the screen hands back. open registers
 * a fragment result listener under the tag for pool id p before forwarding, and stores the
 * parcelable from the bundle in result. tap lays out the list, clicks rows by adapter position and
 * idles the looper after each click.
 */
package sticker.feature.config.pool

import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.modo.forward
import com.memestickermaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.core.App
import sticker.core.Screens
import sticker.feature.root.RootActivity

@RunWith(RobolectricTestRunner::class)
class PoolFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private val fields = listOf(PoolField("a", "A"), PoolField("b", "B"), PoolField("c", "C"))
    /**
     * JUnit creates a new instance for each test, so this starts null every time; closing without
     * a choice leaves it null.
     */
    private var result: PoolResult? = null

    private fun open(method: PoolMethod): RootActivity {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.supportFragmentManager.setFragmentResultListener(PoolFragment.tagFor("p"), activity) { _, bundle ->
            result = bundle.getParcelable("pool_result")
        }
        App.modo.forward(Screens.Pool(PoolParams("p", "Title", "Pick", method, fields, emptyList(), true)))
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun RootActivity.tap(vararg positions: Int) = positions.forEach {
        val list = findViewById<RecyclerView>(R.id.list)!!
        // Measure and layout create the view holders that findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        idle()
    }

    private fun RootActivity.next() = findViewById<Button>(R.id.next_button)!!

    @Test
    fun singleKeepsOneAndHandsItBack() {
        val activity = open(PoolMethod.Single)
        assertFalse(activity.next().isEnabled)
        // Single keeps only the last tapped row: tapping 0 and then 1 leaves fields[1], which also
        // enables next.
        activity.tap(0, 1)
        assertTrue(activity.next().isEnabled)
        activity.next().performClick()
        idle()
        assertEquals(PoolResult(listOf(fields[1])), result)
    }

    @Test
    fun manyAndSomeLimits() {
        val many = open(PoolMethod.Many)
        many.tap(0, 2)
        many.next().performClick()
        idle()
        // Many hands back every tapped row, here rows 0 and 2.
        assertEquals(PoolResult(listOf(fields[0], fields[2])), result)

        // With Some(2), one tap leaves next disabled. Taps on rows 1 and 2 follow, yet the result
        // holds fields 0 and 1, so the third tap adds nothing.
        val some = open(PoolMethod.Some(2))
        some.tap(0)
        assertFalse(some.next().isEnabled)
        some.tap(1, 2)
        some.next().performClick()
        idle()
        assertEquals(PoolResult(listOf(fields[0], fields[1])), result)
    }

    @Test
    fun closeLeavesWithoutResult() {
        val activity = open(PoolMethod.Many)
        activity.tap(0)
        activity.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        idle()
        // Close leaves the screen without sending a result, so the listener never sets result.
        assertNull(result)
    }
}
