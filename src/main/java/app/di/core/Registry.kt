/*
 * Keeps definitions keyed by a mapping string; register either stores a factory or, when the
 * mapping is already taken and override is off, throws through throwAlreadyDefined.
 */
package app.di.core

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier

/**
 * Registry class - holds definitions
 */
class Registry(val createdAtStart: Boolean = false) {

    /**
     * Beans definitions
     */
    val factories = HashMap<String, InstanceFactory<*>>()

    val scopes = HashSet<Qualifier>()

    val dependencies = HashSet<SingleInstanceFactory<*>>()

    /**
     * Register factory and allow override option
     */
    fun register(mapping: String, factory: InstanceFactory<*>, allowOverride: Boolean = false) {
        // With allowOverride true, an existing entry is replaced by the new factory without error.
        val alreadyExists = factories.containsKey(mapping)
        if (!allowOverride && alreadyExists) {
            throwAlreadyDefined(factory, mapping)
        } else {
            factories[mapping] = factory
        }
    }
}
