/*
 * Fills a Koin module with factory definitions, one for each view-model class, all in the root
 * scope and without a qualifier. Registration runs only for id 0; any other id does nothing and
 * returns Unit. Several definition objects come from the multi-branch classes in this package, and
 * here each gets the id whose branch returns the matching view model. The registered class and the
 * object a definition returns must therefore agree. Nothing is resolved during registration: the
 * lambdas and definition objects run only when a view model is requested.
 */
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
import app.viewmodels.LeagueMatchesViewModel
import app.viewmodels.AlraDorViewModel
import app.viewmodels.RecentTransactionsViewModel
import app.viewmodels.BestSellersViewModel
import app.viewmodels.SearchViewModel
import app.viewmodels.SettingsViewModel
import app.viewmodels.SlotsViewModel
import app.viewmodels.SplashViewModel
import app.viewmodels.TopLeagueViewModel
import app.viewmodels.UserDataViewModel
import app.viewmodels.ViewModelFactories
import app.viewmodels.WebViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * indexPrimaryType is Koin internal API, hence the opt-in.
 */
@OptIn(KoinInternalApi::class)
class ModuleRegistrar1(
    @JvmField val id: Int,
) : (Any?) -> Any {
    /**
     * AppModule calls this with id 0 on a fresh Module in its initializer.
     */
    override fun invoke(argument: Any?): Any {
        when (id) {
            0 -> {
                // The argument must be a Module, or this cast throws ClassCastException before
                // anything is registered.
                val module = argument as Module
                // The root scope's qualifier, the value of Koin's internal ScopeRegistry.rootScopeQualifier.
                val rootScopeQualifier = named("_root_")
                // Each view model is registered as a factory definition in the root scope.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SplashViewModel::class, null, definition { SplashViewModel(get(), get(), get(named("baseUrl")), get(named("appVersionInfo"))) }, Kind.Factory)))
                // Kind.Factory with a FactoryInstanceFactory runs the definition on every request,
                // so each get returns a new view model and nothing is cached between requests.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MainViewModel::class, null, SignalRDefinition1(1), Kind.Factory)))
                // LoginViewModel takes the qualified base HttpUrl first; without a "baseUrl"
                // definition its resolution fails.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LoginViewModel::class, null, definition { LoginViewModel(get(named("baseUrl")), get(), get(), get()) }, Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, HomeViewModel::class, null, HomeVMLiveBet(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LiveBetViewModel::class, null, LiveBetVM(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LanguageSelectionViewModel::class, null, ViewModelFactories(2), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, JalveDorViewModel::class, null, JalveDorVM(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SettingsViewModel::class, null, definition { SettingsViewModel(get(), get(), get(), get(), get(), get(named("baseUrl")), get()) }, Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AccountTransactionViewModel::class, null, AccountTranVM(), Kind.Factory)))
                // Id 0 is the SearchViewModel branch of that class, which expects the query holder
                // as the first parameter, so this view model must be requested with parameters. Id
                // 1 there would instead try to add one to the scope and fail at the cast.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SearchViewModel::class, null, ParamViewModelDefinition1(0), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, BestSellersViewModel::class, null, ResourceListLoaderFactory(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LeagueMatchesViewModel::class, null, LeagueVM(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MultiLeagueViewModel::class, null, MultiLeagueVMFactory(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, TopLeagueViewModel::class, null, LeagueModuleFactory(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, CountryViewModel::class, null, SportsModuleFactory(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, BetsViewModel::class, null, CoroutineContextFactory(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, InboxViewModel::class, null, EventModuleFactory(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, DebugSettingsViewModel::class, null, SignalRModuleFactory(1), Kind.Factory)))
                // Id 1 selects the PasswordChangeViewModel branch; id 0 would return an HttpUrl
                // registered under PasswordChangeViewModel.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PasswordChangeViewModel::class, null, BaseUrlAndViewModelDefinition1(1), Kind.Factory)))
                // Likewise, id 1 selects the view-model branch in each of these definition
                // classes.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, BiometricAuthSettingsViewModel::class, null, ApiClientDefinition(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, UserDataViewModel::class, null, EventHubDefinition1(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ProfileSmsVerificationViewModel::class, null, JsonMapperDefinition1(1), Kind.Factory)))
                // The WebViewModel branch reads a Boolean and a WebScreenParam from the request
                // parameters, in that order.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, WebViewModel::class, null, WebScreenDefinition(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SlotsViewModel::class, null, HttpClientDefinition(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, RecentTransactionsViewModel::class, null, BelmenixApiDefinition(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AlraDorViewModel::class, null, ServiceDefinition(1), Kind.Factory)))
                // ViewModelDefinition has a single branch, so it needs no id.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PopoverTicketViewModel::class, null, ViewModelDefinition(), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LifecycleEventViewModel::class, null, SessionDefinition(1), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LogoutViewModel::class, null, ScopeDefinition(1), Kind.Factory)))
                // Unit is returned because the registrar is typed as a function returning Any.
                return Unit
            }
            else -> {
                // Any other id returns without touching the argument, so no cast or registration
                // happens.
                return Unit
            }
        }
    }
}
