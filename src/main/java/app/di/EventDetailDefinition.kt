package app.di

import app.filter.LeagueFilter
import app.models.AccountModelImpl
import app.network.ServiceInteractor
import app.viewmodels.MultiLeagueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventDetailDefinition : (Scope, ParametersHolder) -> AccountModelImpl {
    override fun invoke(s: Scope, p: ParametersHolder): AccountModelImpl =
        AccountModelImpl(s.get<ServiceInteractor>())
}

class MultiLeagueVMFactory : (Scope, ParametersHolder) -> MultiLeagueViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): MultiLeagueViewModel {
        // The first injection parameter must be a LeagueFilter, or resolution fails.
        val (filter: LeagueFilter) = p
        val si = s.get<ServiceInteractor>()
        // The untyped get() calls infer their type from the constructor parameters, so changing a
        // parameter type changes what gets resolved. The view model receives ServiceWrapper, not
        // the resolved interactor.
        return MultiLeagueViewModel(
            filter = filter,
            leagueStateFactory = s.get(),
            sessionModel = s.get(),
            jalveDorManager = s.get(),
            balanceCache = s.get(),
            errorMapper = s.get(),
            stringProvider = s.get(),
            serviceInteractor = ServiceWrapper(si),
        )
    }
}
