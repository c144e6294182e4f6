/*
 * Keeps a FragmentManager back stack in step with Modo navigation states. Each render diffs the
 * last rendered chain against the new one by screen id and applies the resulting pops and pushes
 * as fragment transactions. When the new chain is empty it calls exitAction instead. Back-stack
 * entry names are screen ids, which lets the initial state be rebuilt from an existing back stack
 * and lets pops find their target entry. A trailing MultiScreen has its state re-applied to its
 * fragment on every render, even when the chain is unchanged.
 */
package navigation.modo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.modo.MultiScreen
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.android.AppScreen
import com.github.terrakok.modo.android.MultiStackFragment
import com.github.terrakok.modo.android.multi.MultiStackFragmentImpl

/**
 * Renders navigation state with Android Fragments
 */
open class FragmentRenderer(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val exitAction: () -> Unit
) : (NavigationState) -> Unit {

    constructor(
        activity: FragmentActivity,
        containerId: Int
    ) : this(
        activity.supportFragmentManager,
        containerId,
        { activity.finish() }
    )

    /**
     * Rebuilt from back-stack entry names so the first diff after recreation compares against
     * fragments already present. Unnamed entries are skipped, and IdScreen carries only the id,
     * which is all that diff reads.
     */
    private var state: NavigationState = NavigationState(
        (0 until fragmentManager.backStackEntryCount).mapNotNull {
            val backStackEntry = fragmentManager.getBackStackEntryAt(it)
            backStackEntry.name?.let { name -> IdScreen(name) }
        }
    )

    protected open fun createFragment(): MultiStackFragment = MultiStackFragmentImpl()

    override fun invoke(state: NavigationState) = render(state)

    open fun render(state: NavigationState) {
        val changes = ScreenDiffer.diff(this.state, state)
        // Stored before the exit check, so the next render diffs against an empty chain.
        this.state = state

        when {
            changes.isNotEmpty() -> {
                // An empty target chain exits without popping anything and skips the multi-state
                // step below.
                if (this.state.chain.isEmpty()) {
                    exitAction()
                    return
                } else {
                    // Changes run in list order, so a Pop is enqueued before the Push that diff
                    // places after it.
                    changes.forEach { change: ScreenChange ->
                        when (change) {
                            is Pop -> popBackStackTo(change.count)
                            is Push -> addScreens(change.screens)
                        }
                    }
                }
            }
        }

        val currentScreen: Screen? = this.state.chain.lastOrNull()
        // The cast expects a MultiStackFragment tagged with the screen id, which addMultiScreen
        // makes available by executing its transaction at once.
        when(currentScreen) {
            is MultiScreen -> {
                (fragmentManager.findFragmentByTag(currentScreen.id) as MultiStackFragment)
                    .applyMultiState(currentScreen)
            }
        }
    }

    protected open fun popBackStackTo(backStackSize: Int) {
        // Pop counts screens, so one back-stack entry per screen is assumed. With 5 entries and
        // backStackSize 2, index is 3, and the inclusive pop removes entries 3 and 4. An index
        // outside the stack passes a null name.
        val index = fragmentManager.backStackEntryCount - backStackSize
        val name = if (index in 0 until fragmentManager.backStackEntryCount) {
            fragmentManager.getBackStackEntryAt(index).name
        } else {
            null
        }
        fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    protected open fun addScreens(newScreens: List<Screen>) {
        newScreens.forEach { screen: Screen ->
            when (screen) {
                is AppScreen -> {
                    // Each AppScreen gets its own transaction recorded under its id, so entry
                    // names match the screen ids used by popBackStackTo and the initial state.
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)

                    val newFragment = screen.create()
                    // Runs before add or replace, so subclasses can configure the transaction, for
                    // example with shared elements, before it is committed.
                    prepareTransaction(fragmentManager, transaction, screen, newFragment)
                    if (screen.replacePreviousScreen) {
                        transaction.replace(
                            containerId,
                            newFragment,
                            screen.id
                        )
                    } else {
                        transaction.add(
                            containerId,
                            newFragment,
                            screen.id
                        )
                    }
                    transaction.addToBackStack(screen.id)
                    transaction.commit()
                }

                is MultiScreen -> addMultiScreen(screen)

                else -> error("ModoRender works with AppScreens only! Received $screen")
            }
        }
    }

    protected open fun addMultiScreen(multiScreen: MultiScreen) {
        // A MultiScreen always replaces the container content, and executePendingTransactions
        // makes its fragment findable by tag right away for render's applyMultiState step.
        val newFragment = createFragment()

        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        transaction.replace(containerId, newFragment, multiScreen.id)
        transaction.addToBackStack(multiScreen.id)
        transaction.commit()

        fragmentManager.executePendingTransactions()
    }

    /**
     * Opportunity to execute "addSharedElement" method or other [transaction] functions
     */
    protected open fun prepareTransaction(
        fragmentManager: FragmentManager,
        transaction: FragmentTransaction,
        screen: AppScreen,
        newFragment: Fragment
    ) { }

    private class IdScreen(private val screenId: String) : Screen {
        override val id: String get() = screenId
        override fun toString(): String {
            return "[$id]"
        }
    }

    companion object ScreenDiffer {

        // Computes the pops and pushes that turn the previous chain into the next one
        fun diff(prev: NavigationState, next: NavigationState): List<ScreenChange> {
            // Screens are compared by id only. With prev [A,B,C]: next [A,D] diverges at index 1
            // and gives Pop(2), Push([D]); next [A,B,C,E] gives Push([E]); next [A] gives Pop(2);
            // equal id lists give an empty list.
            return when {
                prev.chain.isEmpty() && next.chain.isEmpty() -> emptyList()
                prev.chain.isEmpty() -> listOf(Push(next.chain))
                next.chain.isEmpty() -> listOf(Pop(prev.chain.size))
                else -> {
                    val size = maxOf(prev.chain.size, next.chain.size)
                    for (i in 0 until size) {
                        val prevScreenId = prev.chain.getOrNull(i)?.id
                        val nextScreenId = next.chain.getOrNull(i)?.id
                        if (prevScreenId != nextScreenId) {
                            return when {
                                prevScreenId == null ->
                                    listOf(Push(next.chain.subList(i, next.chain.size)))

                                nextScreenId == null ->
                                    listOf(Pop(prev.chain.size - i))

                                else -> listOf(
                                    Pop(prev.chain.size - i),
                                    Push(next.chain.subList(i, next.chain.size))
                                )
                            }
                        }
                    }
                    emptyList()
                }
            }
        }
    }
}
