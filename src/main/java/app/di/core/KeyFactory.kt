/*
 * Builds a string key from a class's full name, its type qualifier and its scope qualifier.
 */
package app.di.core

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

fun createKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    // A null type qualifier becomes an empty middle segment, so the key always keeps both colon
    // separators.
    val typeQualifierId = typeQualifier?.value.orEmpty()
    return "${clazz.getFullName()}:$typeQualifierId:$scopeQualifier"
}
