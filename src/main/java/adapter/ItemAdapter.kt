package adapter

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item

/**
 * Takes the whole list each time; rows equal to the old ones are kept and not rebound.
 */
open class ItemAdapter : GroupieAdapter() {
    fun setItems(items: List<Item<*>>) = update(items)
}
