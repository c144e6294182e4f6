package scope

import android.content.ComponentCallbacks
import holder.ComponentScopeHolder
import holder.ScopeHolder
import injection.DefaultAppStarter
import owner.ScopeOwner
import resolver.Resolver

/**
 * First matching type wins; any other component resolves from the app container's scope.
 */
fun ComponentCallbacks.componentScope(): Resolver {
    return when (this) {
        is ScopeOwner -> scope
        is ScopeHolder -> scope
        is ComponentScopeHolder -> component.scope.resolver
        else -> DefaultAppStarter.instance.container.scope.resolver
    }
}
