package app.di

import app.viewmodels.JalveDorViewModel
import app.viewmodels.BetsViewModel
import app.viewmodels.BiometricAuthSettingsViewModel
import app.viewmodels.AccountTransactionViewModel
import app.viewmodels.CountryViewModel
import app.viewmodels.DebugSettingsViewModel
import app.viewmodels.HomeViewModel
import app.viewmodels.InboxViewModel
import app.viewmodels.LanguageSelectionViewModel
import app.viewmodels.LifecycleEventViewModel
import app.viewmodels.LiveBetViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.LogoutViewModel
import app.viewmodels.MainViewModel
import app.viewmodels.MultiLeagueViewModel
import app.viewmodels.PasswordChangeViewModel
import app.viewmodels.PopoverTicketViewModel
import app.viewmodels.ProfileSmsVerificationViewModel
import app.viewmodels.PreMatchesViewModel
import app.viewmodels.AlraDorViewModel
import app.viewmodels.RecentTransactionsViewModel
import app.viewmodels.ResourceListLoader
import app.viewmodels.SearchViewModel
import app.viewmodels.SettingsViewModel
import app.viewmodels.SlotsViewModel
import app.viewmodels.SplashViewModel
import app.viewmodels.TopLeagueViewModel
import app.viewmodels.UserDataViewModel
import app.viewmodels.ViewModelFactories
import app.viewmodels.ModuleDefinition
import app.viewmodels.WebViewModel

class ModuleRegistrar1(
    @JvmField val id: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        // Id 0 is the only branch that touches the module; the branch for any other id returns
        // without registering anything.
        when (id) {
            0 -> {
                // The argument must be a Gc.a_2, or this cast throws ClassCastException before
                // anything is registered.
                val module = argument as Gc.a_2
                // Each view model is registered as a factory definition in the root scope.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, SplashViewModel::class, null, ApplicationDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, MainViewModel::class, null, SignalRDefinition1(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, LoginViewModel::class, null, AnalyticsDefinition2(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, HomeViewModel::class, null, LiveEventDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, LiveBetViewModel::class, null, VersionInfoDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, LanguageSelectionViewModel::class, null, ViewModelFactories(2), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, JalveDorViewModel::class, null, PreferencesDefinition2(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, SettingsViewModel::class, null, ModuleDefinition(2), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, AccountTransactionViewModel::class, null, ServiceDefinition2(1), Cc.c_2.Factory)))
                // SearchViewModel uses id 0, unlike its neighbours, because that branch of
                // ParamViewModelDefinition1 builds the view model; its other branch returns an
                // Int.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, SearchViewModel::class, null, ParamViewModelDefinition1(0), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, ResourceListLoader::class, null, BestsellerDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, PreMatchesViewModel::class, null, LeagueDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, MultiLeagueViewModel::class, null, EventDetailDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, TopLeagueViewModel::class, null, LeagueModuleFactory(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, CountryViewModel::class, null, SportsModuleFactory(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, BetsViewModel::class, null, CoroutineContextFactory(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, InboxViewModel::class, null, EventModuleFactory(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, DebugSettingsViewModel::class, null, SignalRModuleFactory(1), Cc.c_2.Factory)))
                // The id picks the branch: 1 builds PasswordChangeViewModel, while 0 would return
                // the base URL value under this same class.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, PasswordChangeViewModel::class, null, BaseUrlAndViewModelDefinition1(1), Cc.c_2.Factory)))
                // Id 1 gives BiometricAuthSettingsViewModel; id 0 would give
                // ServiceInteractor.BaseUrlParams.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, BiometricAuthSettingsViewModel::class, null, ApiClientDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, UserDataViewModel::class, null, EventHubDefinition1(1), Cc.c_2.Factory)))
                // Id 1 gives the view model; 0 would give an ObjectMapper and any other id a
                // String.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, ProfileSmsVerificationViewModel::class, null, JsonMapperDefinition1(1), Cc.c_2.Factory)))
                // Requesters must supply a Boolean at position 0 and a WebScreenParam at position
                // 1.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, WebViewModel::class, null, WebScreenDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, SlotsViewModel::class, null, HttpClientDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, RecentTransactionsViewModel::class, null, ApiClientDefinition2(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, AlraDorViewModel::class, null, ServiceDefinition(1), Cc.c_2.Factory)))
                // ViewModelDefinition takes no id because it builds only one thing.
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, PopoverTicketViewModel::class, null, ViewModelDefinition(), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, LifecycleEventViewModel::class, null, SessionDefinition(1), Cc.c_2.Factory)))
                module.a(Ec.a_2(Cc.b_2(Jc.b_2.c, LogoutViewModel::class, null, ScopeDefinition(1), Cc.c_2.Factory)))
                // Unit satisfies the Any return type; the registrations above are the whole
                // effect.
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
