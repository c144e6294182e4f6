/*
 * Maps each incoming user to whether premium is active, emitting false for a null user or a null
 * flag.
 */
package sticker.model.repository

import kotlinx.coroutines.flow.FlowCollector
import sticker.model.entity.User
import util.orFalse

class PremiumCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        val isPremium = value?.isPremiumActive.orFalse()
        collector.emit(isPremium)
    }
}
