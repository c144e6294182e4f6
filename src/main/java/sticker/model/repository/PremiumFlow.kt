/*
 * Derives a premium-status stream from a user stream by collecting the source through
 * PremiumCollector, without de-duplication.
 */
package sticker.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sticker.model.entity.User

class PremiumFlow(
    private val source: Flow<User?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PremiumCollector(collector))
    }
}
