package scope

import android.content.ComponentCallbacks
import injection.DefaultAppStarter
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent as ComponentScopeHolder
import org.koin.core.component.KoinScopeComponent as ScopeHolder
import org.koin.core.scope.Scope as Resolver

/**
 * First matching type wins; any other component resolves from the app container's scope.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.componentScope(): Resolver {
    return when (this) {
        is ScopeOwner -> scope
        is ScopeHolder -> scope
        is ComponentScopeHolder -> getKoin().scopeRegistry.rootScope
        else -> DefaultAppStarter.getContainer().scopeRegistry.rootScope
    }
}
