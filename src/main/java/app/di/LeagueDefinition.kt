/*
 * Koin definitions for PostCodeModelImpl, built around the service interactor, and
 * LeagueMatchesViewModel, which combines a league id supplied by the caller with six dependencies
 * resolved from the scope.
 */
package app.di

import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.models.PostCodeModelImpl
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.LeagueMatchesViewModel
import com.belmenix.app.entities.domain.LeagueId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LeagueDefinition : (Scope, ParametersHolder) -> PostCodeModelImpl {
    override fun invoke(s: Scope, p: ParametersHolder): PostCodeModelImpl =
        PostCodeModelImpl(s.get<ServiceInteractor>())
}

class LeagueVM : (Scope, ParametersHolder) -> LeagueMatchesViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): LeagueMatchesViewModel {
        // Destructuring takes the first injection parameter as the LeagueId, so resolving this
        // view model without that parameter, or with another type first, fails.
        val (leagueId: LeagueId) = p
        return LeagueMatchesViewModel(
            leagueId = leagueId,
            sessionModel = s.get<SessionModel>(),
            jalveDor = s.get<JalveDorManager>(),
            balanceCache = s.get<BalanceCache>(),
            service = s.get<ServiceInteractor>(),
            stringProvider = s.get<StringProvider>(),
            uiErrorMapper = s.get<UiErrorMapper>(),
        )
    }
}
