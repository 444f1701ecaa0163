package app.di

import app.models.CloseTicketStore
import app.viewmodels.PopoverTicketViewModel

/**
 * This takes no id and always builds a PopoverTicketViewModel; parameters is unused.
 */
class ViewModelDefinition : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any {
        return PopoverTicketViewModel(scope.b(null, null, CloseTicketStore::class) as CloseTicketStore)
    }
}
