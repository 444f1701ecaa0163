package app.di

import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.models.PostCodeModelImpl
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.LeagueViewModel
import com.belmenix.app.entities.domain.LeagueId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PostCodeModelImpl is built from ServiceInteractor alone.
 */
class LeagueDefinition : (Scope, ParametersHolder) -> PostCodeModelImpl {
    override fun invoke(s: Scope, p: ParametersHolder): PostCodeModelImpl =
        PostCodeModelImpl(s.get<ServiceInteractor>())
}

class LeagueVM : (Scope, ParametersHolder) -> LeagueViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): LeagueViewModel {
        // The caller must pass a LeagueId as the first injection parameter. If it is missing or of
        // another type, resolution fails here.
        val (leagueId: LeagueId) = p
        return LeagueViewModel(
            leagueId = leagueId,
            sessionModel = s.get<SessionModel>(),
            jalveDorManager = s.get<JalveDorManager>(),
            balanceCache = s.get<BalanceCache>(),
            serviceInteractor = s.get<ServiceInteractor>(),
            stringProvider = s.get<StringProvider>(),
            errorMapper = s.get<UiErrorMapper>(),
        )
    }
}
