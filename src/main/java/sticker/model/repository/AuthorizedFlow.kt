/*
 * Turns a stream of nullable users into signed-in flags by collecting the source through
 * AuthorizedCollector.
 */
package sticker.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sticker.model.entity.User

class AuthorizedFlow (
    private val source: Flow<User?>
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AuthorizedCollector(collector))
    }
}
