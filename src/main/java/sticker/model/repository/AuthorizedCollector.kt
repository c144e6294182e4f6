/*
 * Adapts a boolean collector so each incoming user emits true when present and false when null.
 */
package sticker.model.repository

import kotlinx.coroutines.flow.FlowCollector
import sticker.model.entity.User

class AuthorizedCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        collector.emit(value != null)
    }
}
