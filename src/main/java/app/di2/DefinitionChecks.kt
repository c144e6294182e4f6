package app.di2

import exceptions.NotFoundException
import org.koin.core.instance.InstanceFactory as Factory

/**
 * Always throws. The message names the factory and the mapping key.
 */
fun throwAlreadyDefined(factory: Factory<*>, mapping: String) {
    throw NotFoundException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
