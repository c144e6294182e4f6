package lists

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter

/**
 * A vertical list whose size does not follow its content.
 */
fun RecyclerView.setupStaticAdapter() {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(true)
}

fun RecyclerView.createAdapter(): GroupieAdapter = GroupieAdapter().also { adapter = it }
