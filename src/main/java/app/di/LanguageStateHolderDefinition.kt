/*
 * Koin definitions for LanguageStateHolder, built from the settings model, and
 * AccountTransactionViewModel, built from four scope dependencies; neither uses its parameters
 * holder.
 */
package app.di

import app.models.LanguageStateHolder
import app.models.interfaces.SessionModel
import app.models.interfaces.SettingsModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.AccountTransactionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageStateHolderDefinition : (Scope, ParametersHolder) -> LanguageStateHolder {
    override fun invoke(s: Scope, p: ParametersHolder): LanguageStateHolder =
        LanguageStateHolder(s.get<SettingsModel>())
}

class AccountTranVM : (Scope, ParametersHolder) -> AccountTransactionViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): AccountTransactionViewModel =
        AccountTransactionViewModel(
            s.get<StringProvider>(),
            s.get<ServiceInteractor>(),
            s.get<SessionModel>(),
            s.get<UiErrorMapper>(),
        )
}
