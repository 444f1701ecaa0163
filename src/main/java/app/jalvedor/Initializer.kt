/*
 * Resolves a StringProvider through Koin for use as a lazy initializer.
 */
package app.jalvedor

import app.models.interfaces.StringProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/** This emulates the implementation of the extension function KoinComponent.inject() */
@OptIn(KoinInternalApi::class)
class Initializer(private val selector: KoinComponent) : () -> StringProvider {
    override fun invoke(): StringProvider {
        // A scope component resolves from its own scope; otherwise the root scope is used. No
        // qualifier or parameters are passed, and Koin throws if no definition is found.
        return if (selector is KoinScopeComponent) {
            selector.scope.get(StringProvider::class, null, null)
        } else {
            selector.getKoin().scopeRegistry.rootScope.get(StringProvider::class, null, null)
        }
    }
}
