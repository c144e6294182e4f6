package app.di.core

import qualifier.Qualifier
import reflection.nameOf
import kotlin.reflect.KClass

fun createKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val typeQualifierId = typeQualifier?.value.orEmpty()
    // A null type qualifier leaves the middle segment empty, giving "name::scope".
    return "${clazz.nameOf()}:$typeQualifierId:$scopeQualifier"
}
