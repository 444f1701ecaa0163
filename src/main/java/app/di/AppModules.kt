/*
 * Declares the application's Koin modules. baseModule is filled by AppModuleDefinition(0) with
 * root-scope singletons, and dataModule holds the preferences, URLs, clients and services those
 * singletons draw on. Named qualifiers separate values of one type, such as the baseUrl and
 * signalrBaseUrl HttpUrls or the httpClient and authClient OkHttpClients. Most entries call a
 * definition class chosen by kind and cast its Any? result, so a mismatch shows up as
 * ClassCastException at first resolution.
 */
package app.di

import android.content.SharedPreferences
import app.api.BelmenixApi
import app.models.AppConfigSource
import app.models.CookieConfigSource
import app.models.FirebaseAnalyticsTracker
import app.models.WebViewCacheImpl
import app.models.interfaces.WebViewCache
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.bottombar.BottomBarManager
import app.deeplink.DeeplinkNavigator
import app.garririo.GamingTimerManager
import app.garririo.GarriRioBarTimerManager
import app.network.ServiceInteractor
import app.tracking.DestinationTracker
import app.toolbar.ToolbarStateManager
import app.viewmodels.ViewModelFactories
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineScope
import java.net.CookieManager
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.qualifier.TypeQualifier

object AppModules {
    val qualifier = TypeQualifier(Init::class)

    /**
     * also runs the wiring for its side effect and hands back the filled Module.
     */
    val baseModule = Module().also { AppModuleDefinition(0).invoke(it) }

    /**
     * Preferences, URLs, HTTP clients, JSON, the API and the services built on it.
     */
    val dataModule = module {
        // Mode 0 is Context.MODE_PRIVATE.
        single<SharedPreferences>(named("sharedPrefs")) { androidApplication().getSharedPreferences("default_preferences", 0) }
        single<HttpUrl>(named("baseUrl")) { BaseUrlAndViewModelDefinition1(0).invoke(this, it) as HttpUrl }
        single<HttpUrl>(named("signalrBaseUrl")) { SignalRDefinition1(0).invoke(this, it) as HttpUrl }
        single<String>(named("appVersionInfo")) { VersionInfoDefinition().invoke(this, it) }
        single<CoroutineScope>(named("applicationCoroutineScope")) { AppInteractorFactory().invoke(this, it) as CoroutineScope }
        // No extra headers are configured for this build.
        single { IwHttpHeaderConfiguration(emptyMap()) }
        single { CookieManager() }
        // Built over the single CookieManager, so every client given this CookieJar, including
        // httpClient from HttpClientDefinition, shares one cookie store.
        single<CookieJar> { JavaNetCookieJar(get<CookieManager>()) }
        single<AppConfigSource> { CookieConfigSource(get()) }
        single<OkHttpClient>(named("httpClient")) { HttpClientDefinition(0).invoke(this, it) as OkHttpClient }
        // HttpClientDefinition resolves this client for AuthenticationInterceptor while httpClient
        // is being built.
        single<OkHttpClient>(named("authClient")) { WebScreenDefinition(0).invoke(this, it) as OkHttpClient }
        single<ObjectMapper> { JsonMapperDefinition1(0).invoke(this, it) as ObjectMapper }
        single<BelmenixApi> { BelmenixApiDefinition(0).invoke(this, it) as BelmenixApi }
        single<ServiceInteractor> { ServiceDefinition(0).invoke(this, it) as ServiceInteractor }
        // Factory: each resolution builds a new BaseUrlParams.
        factory<ServiceInteractor.BaseUrlParams> { ApiClientDefinition(0).invoke(this, it) as ServiceInteractor.BaseUrlParams }
        single<IpCountryApi> { SessionDefinition(0).invoke(this, it) as IpCountryApi }
        single<AppStartHandler> { ScopeDefinition(0).invoke(this, it) as AppStartHandler }
        single<AnalyticsTracker> { FirebaseAnalyticsTracker(androidApplication()) }
        single { UiErrorMapper(get()) }
        single<WebViewCache> { WebViewCacheImpl(get(), get(named("applicationCoroutineScope"))) }
        // The web screens resolve the site's go links (dl) through it.
        single { DeeplinkNavigator(get()) }
        factory { ViewModelFactories(1).invoke(this, it) as ToolbarStateManager }
        single { BottomBarManager() }
        // it.get() takes the first injection parameter, so callers must pass one with
        // parametersOf. The second argument comes from the container, and a new tracker is made on
        // each resolution.
        factory { DestinationTracker(it.get(), get()) }
        // The responsible-gaming bar's session timer, one for the app: it follows log-in and log-out.
        single<GamingTimerManager> { GarriRioBarTimerManager(get(), get(named("applicationCoroutineScope")), get(named("baseUrl"))) }
    }

    /**
     * Private marker type, used only to build the qualifier above.
     */
    private object Init
}
