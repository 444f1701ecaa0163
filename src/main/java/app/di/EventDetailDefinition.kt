package app.di

import kotlinx.collections.immutable.ImmutableSet
import com.belmenix.app.entities.domain.LeagueId
import app.network.ServiceInteractor
import app.viewmodels.MultiLeagueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MultiLeagueVMFactory : (Scope, ParametersHolder) -> MultiLeagueViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): MultiLeagueViewModel {
        // The first injection parameter must be the set of league ids, or resolution fails.
        val (leagueIds: ImmutableSet<LeagueId>) = p
        val si = s.get<ServiceInteractor>()
        // The untyped get() calls infer their type from the constructor parameters, so changing a
        // parameter type changes what gets resolved. The view model receives ScreenConfig, not
        // the resolved interactor.
        return MultiLeagueViewModel(
            leagueIds = leagueIds,
            leaguesStateFactory = s.get(),
            sessionModel = s.get(),
            jalveDorManager = s.get(),
            balanceCache = s.get(),
            uiErrorMapper = s.get(),
            stringResolver = s.get(),
            screenConfig = ScreenConfig(si),
        )
    }
}
