/*
 * Fills a Koin module by hand for kind 0. Each service is wrapped in a BeanDefinition under the
 * root scope qualifier, paired with a SingleInstanceFactory (or a FactoryInstanceFactory for
 * SourceHolder) and indexed by its primary type only. Builders are either definition classes from
 * this package or lambdas typed by definition(). Their get() calls run against the resolving scope
 * only when an instance is first needed, not at registration. Several lambdas need named values
 * such as applicationCoroutineScope and signalrBaseUrl that AppModules.dataModule declares, so
 * both modules must be loaded together. Any other kind copies a WebViewState instead.
 */
package app.di

import app.bet.quickbet.QuickbetManager
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.cache.PageCache
import app.deeplink2.DeepLinkResolver
import app.lifecycle.ActivityLifeCycleManager
import app.live.updates.LiveSubscriptionSource
import app.talrefen.SourceHolder
import app.models.BiometricState
import app.models.CloseTicketStore
import app.models.DebugInfoProvider
import app.models.interfaces.AuthRepository
import app.models.interfaces.CodeVerifier
import app.models.interfaces.LanguageRepository
import app.models.interfaces.LanguageSource
import app.models.interfaces.LeaguesStateFactory
import app.models.interfaces.LiveRepository
import app.models.interfaces.MarketCountSource
import app.models.interfaces.OddsRepository
import app.models.interfaces.ProfileRepository
import app.models.interfaces.AlraDorSource
import app.models.interfaces.Refresher
import app.models.interfaces.SelectionSink
import app.models.interfaces.SessionModel
import app.models.interfaces.SettingsModel
import app.models.interfaces.SportsRepository
import app.models.interfaces.StringProvider
import app.models.interfaces.SuspendFetcher
import app.models.interfaces.Syncer
import app.models.interfaces.UserCredentialsRepository
import app.webview.WebStateHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.definition.Definition
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import app.live.events.LiveEventsManager
import app.models.ActiveBonusModelImpl
import app.models.AlraDorModelImpl
import app.models.LugasAlraDorModelImpl
import app.util.isGermany
import app.models.AndroidResourceProvider
import app.models.AuthModelImpl
import app.models.ClientStateHolder
import app.models.LeagueModelCache
import app.models.LiveRepositoryImpl
import app.models.MailboxTicketsRepository
import app.models.ProfileRepositoryImpl
import app.models.QuickbetModelImpl
import app.models.SessionModelImpl
import app.models.TopLeaguesModelImpl
import app.obnetro.FreebetRepositoryImpl
import app.wiring.ServiceBundle

/**
 * The opt-in covers the Koin internals used below. The constructor's kind chooses between module
 * wiring and a WebViewState copy, and invoke's input must match that choice or its cast throws
 * ClassCastException.
 */
@OptIn(KoinInternalApi::class)
internal class AppModuleDefinition(private val kind: Int) : (Any?) -> Any {
    /**
     * For kind 0 the work is the side effect on the module. AppModules.baseModule calls this with
     * a fresh Module and keeps the module, not the returned value.
     */
    override fun invoke(input: Any?): Any {
        // Any kind other than 0 expects a WebStateHolder.WebViewState. It returns a copy whose
        // first three constructor properties are set positionally to false, null and false,
        // leaving the rest unchanged.
        return when (kind) {
            0 -> {
                // Registers the definitions in the root scope; all are singletons except one factory.
                val module = input as Module
                // Shared by every singleton BeanDefinition below; the factory kind is taken
                // separately for SourceHolder.
                val singleton = Kind.Singleton
                val rootQualifier = named("_root_") // the value of Koin's internal ScopeRegistry.rootScopeQualifier

                val settingsDefinition = AppPreferencesDefinition()
                // Pattern for every entry: BeanDefinition(scope qualifier, primary type, no
                // qualifier, builder, kind). Because only the primary type is indexed, the
                // instance is found by get<SettingsModel>() but not by its concrete class. The
                // single instance is created on the first such get and then reused.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SettingsModel::class, null, settingsDefinition, singleton)))

                val userCredentialsDefinition = SignalRModuleFactory(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, UserCredentialsRepository::class, null, userCredentialsDefinition, singleton)))

                // androidContext() needs the Koin application to have been started with an Android
                // context; otherwise resolving AuthRepository throws.
                val connectionServiceDefinition = definition { AuthModelImpl(get(), get(), get(), androidContext()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthRepository::class, null, connectionServiceDefinition, singleton)))

                // Each get() takes its type from the matching SessionModelImpl constructor
                // parameter, and all five are resolved only when the SessionModel singleton is
                // first created.
                val settingsServiceDefinition = definition { SessionModelImpl(get(), get(), get(), get(), get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SessionModel::class, null, settingsServiceDefinition, singleton)))

                val contextDefinition = LeagueDefinition()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, CodeVerifier::class, null, contextDefinition, singleton)))

                val loginServiceDefinition = UpcomingEventDefinition()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LanguageRepository::class, null, loginServiceDefinition, singleton)))

                // The German market (LUGAS) asks the server whether a reality check is due; the others wait for the next one.
                val contextElementDefinition = definition { if (isGermany()) LugasAlraDorModelImpl(get(named("applicationCoroutineScope")), get()) else AlraDorModelImpl(get(named("applicationCoroutineScope")), get()) }
                // isGermany() is evaluated when the AlraDorSource singleton is first created, not
                // at registration. Whichever implementation it picks then stays for the life of
                // the container. Both variants take the same two arguments.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AlraDorSource::class, null, contextElementDefinition, singleton)))

                val webSocketServiceDefinition = definition { CloseTicketStore(get(), get(), get(named("applicationCoroutineScope"))) }
                // Registered under its own concrete class, so callers resolve it as
                // CloseTicketStore directly.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, CloseTicketStore::class, null, webSocketServiceDefinition, singleton)))

                val analyticsDefinition = CoroutineContextFactory(0)
                // A definition class from this package, selected by kind 0, supplies the instance
                // bound to PageCache.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PageCache::class, null, analyticsDefinition, singleton)))

                val preferencesDefinition = definition { LeagueModelCache(get(named("applicationCoroutineScope")), get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LeaguesStateFactory::class, null, preferencesDefinition, singleton)))

                // The provider starts attached to the application; activities re-attach themselves.
                val moduleDefinition = definition { AndroidResourceProvider().apply { attachBaseContext(androidApplication()) } }
                // apply returns the provider itself, so the cached singleton is the already
                // attached instance.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, StringProvider::class, null, moduleDefinition, singleton)))

                val languageSourceDefinition = LanguageStateHolderDefinition()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LanguageSource::class, null, languageSourceDefinition, singleton)))

                val bestsellerDefinition = LeagueModuleFactory(0)
                // As with the other numbered definition classes here, the constructor argument 0
                // selects which object it returns.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, JalveDorManager::class, null, bestsellerDefinition, singleton)))

                val upcomingEventDefinition = definition { LiveRepositoryImpl(get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LiveRepository::class, null, upcomingEventDefinition, singleton)))

                val leagueDefinition = definition { QuickbetModelImpl(get(), get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, OddsRepository::class, null, leagueDefinition, singleton)))

                val eventDetailDefinition = definition { ProfileRepositoryImpl(get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ProfileRepository::class, null, eventDetailDefinition, singleton)))

                val leagueModuleFactory = SportsModuleFactory(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, QuickbetManager::class, null, leagueModuleFactory, singleton)))

                val sportsModuleFactory = BestsellerDefinition()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DeepLinkResolver::class, null, sportsModuleFactory, singleton)))

                val coroutineContextFactory = definition { FreebetRepositoryImpl(get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, BalanceCache::class, null, coroutineContextFactory, singleton)))

                val eventModuleFactory = EventModuleFactory(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Refresher::class, null, eventModuleFactory, singleton)))

                val marketCountModuleFactory = MarketCountModuleFactory(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MarketCountSource::class, null, marketCountModuleFactory, singleton)))

                val serviceFactory = ServiceFactory()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ActivityLifeCycleManager::class, null, serviceFactory, singleton)))

                val repositoryFactory = RepositoryFactory()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DebugInfoProvider::class, null, repositoryFactory, singleton)))

                val appStateDefinition = definition { ClientStateHolder() }
                // ClientStateHolder takes no dependencies, so creating it never depends on other
                // modules being loaded.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SelectionSink::class, null, appStateDefinition, singleton)))

                // The ServiceBundle is built once, during the singleton's first creation. It takes
                // two dependencies resolved by type, the shared coroutine scope and the
                // signalrBaseUrl value from AppModules.dataModule.
                val betEventsDefinition = definition { LiveEventsManager(ServiceBundle(get(), get(), get(named("applicationCoroutineScope")), get(named("signalrBaseUrl")))) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LiveSubscriptionSource::class, null, betEventsDefinition, singleton)))

                val viewModelFactoryDefinition = definition { SourceHolder(get()) }
                val factory = Kind.Factory
                // A FactoryInstanceFactory keeps no instance, so every get<SourceHolder>() runs
                // the lambda again and returns a new SourceHolder. The Kind.Factory label matches
                // that behaviour.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SourceHolder::class, null, viewModelFactoryDefinition, factory)))

                val repositoryDefinition = definition { TopLeaguesModelImpl(get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SportsRepository::class, null, repositoryDefinition, singleton)))

                val emptyServiceDefinition = definition { BiometricState() }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, BiometricState::class, null, emptyServiceDefinition, singleton)))

                val apiServiceDefinition = definition { ActiveBonusModelImpl(get(), get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SuspendFetcher::class, null, apiServiceDefinition, singleton)))

                val coroutineServiceDefinition = definition { MailboxTicketsRepository(get()) }
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Syncer::class, null, coroutineServiceDefinition, singleton)))

                // The when must produce Any, so the wiring branch ends with Unit.
                Unit
            }

            else -> (input as WebStateHolder.WebViewState).copy(false, null, false)
        }
    }
}

/**
 * Gives a builder block the type of a Koin definition, so its body resolves with the scope's get().
 */
internal fun <T> definition(block: Definition<T>): Definition<T> = block
