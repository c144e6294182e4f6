/*
 * Picks the Koin scope to resolve dependencies from for an Android component, preferring a scope
 * the component carries itself.
 */
package scope

import android.content.ComponentCallbacks
import injection.DefaultAppStarter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * First matching type wins; any other component resolves from the app container's scope.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.componentScope(): Scope {
    // AndroidScopeComponent is checked before KoinScopeComponent, so a class that implements both
    // uses its Android scope. A plain KoinComponent gets its own Koin's root scope.
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> DefaultAppStarter.getContainer().scopeRegistry.rootScope
    }
}
