/*
 * Draws a divider drawable below RecyclerView rows. For each row, hasDivider decides whether a
 * divider belongs below it. getItemOffsets reserves that much space under the row, and onDraw
 * paints the drawable into it. The line spans the list's padding minus the start and end insets,
 * converted from dp to pixels.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under each row that is followed by another row, when both rows have one of
 * viewTypes (any view type when viewTypes is null). Insets are in dp.
 */
class DividerDecoration(
    context: Context,
    @DrawableRes divider: Int,
    private val viewTypes: List<Int>? = null,
    insetStart: Int = 0,
    insetEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    private val drawable = ContextCompat.getDrawable(context, divider)!!

    private val density = context.resources.displayMetrics.density

    /**
     * Converted once at construction; for example, 16 dp at density 2.0 gives 32 px.
     */
    private val startPx = (insetStart * density).toInt()

    private val endPx = (insetEnd * density).toInt()

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val adapter = parent.adapter ?: return false
        val position = parent.getChildAdapterPosition(view)
        // The last row gets no divider, and neither does a view not bound to an adapter position.
        if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) return false
        return viewTypes == null || (adapter.getItemViewType(position) in viewTypes &&
            adapter.getItemViewType(position + 1) in viewTypes)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // At least 1 px, so a drawable with no intrinsic height, which reports -1, still gets a
        // visible line.
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) drawable.intrinsicHeight.coerceAtLeast(1) else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In right-to-left layouts the start inset sits on the right, so the two insets swap
        // sides.
        val left = parent.paddingLeft + if (rtl) endPx else startPx
        val right = parent.width - parent.paddingRight - if (rtl) startPx else endPx
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // The divider begins below the row's bottom margin, which is where the space reserved
            // by getItemOffsets starts.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(canvas)
        }
    }
}
