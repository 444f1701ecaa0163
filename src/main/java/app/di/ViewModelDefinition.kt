/*
 * Builds a new PopoverTicketViewModel from the scope's CloseTicketStore; it takes no id and
 * ignores its parameters.
 */
package app.di

import app.models.CloseTicketStore
import app.viewmodels.PopoverTicketViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PopoverTicketViewModel(scope.get(CloseTicketStore::class, null, null) as CloseTicketStore)
    }
}
