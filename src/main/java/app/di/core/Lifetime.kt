/*
 * Enumerates three lifetime kinds: Singleton, Factory and Scoped.
 */
package app.di.core

enum class Lifetime {
    Singleton, Factory, Scoped
}
