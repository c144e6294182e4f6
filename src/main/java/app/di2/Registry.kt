package app.di2

import org.koin.core.instance.InstanceFactory as Factory
import org.koin.core.instance.SingleInstanceFactory as InstanceFactory
import org.koin.core.qualifier.Qualifier

/**
 * Registry class - holds definitions
 */
class Registry(val createdAtStart: Boolean = false) {

    /**
     * Beans definitions
     */
    val factories = HashMap<String, Factory<*>>()

    val scopes = HashSet<Qualifier>()

    val dependencies = HashSet<InstanceFactory<*>>()

    /**
     * Register factory and allow override option
     */
    fun register(mapping: String, factory: Factory<*>, allowOverride: Boolean = false) {
        // With allowOverride, a later factory replaces the earlier one under the same mapping.
        // Otherwise a duplicate mapping throws.
        val alreadyExists = factories.containsKey(mapping)
        if (!allowOverride && alreadyExists) {
            throwAlreadyDefined(factory, mapping)
        } else {
            factories[mapping] = factory
        }
    }
}
