/*
 * Throws for a mapping that already holds a definition, naming both the definition and the
 * mapping.
 */
package app.di.core

import exceptions.NotFoundException
import org.koin.core.instance.InstanceFactory

fun throwAlreadyDefined(factory: InstanceFactory<*>, mapping: String) {
    throw NotFoundException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
