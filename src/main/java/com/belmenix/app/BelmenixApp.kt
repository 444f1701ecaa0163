/*
 * Sets up the app process once at startup: it starts Koin, pulls the shared models out of it, then
 * sets up image loading, Firebase, Adjust, the rate dialog, tracking and Braze push. Firebase
 * Crashlytics, Firebase Analytics and Adjust are each switched on or off by the user's stored
 * permission for that tracker. A process-lifecycle coroutine reacts every time the app comes to
 * the foreground. Braze is set up only for supported countries on devices with Google or Huawei
 * services, and otherwise it is turned off. The models are `lateinit` and are only valid once
 * `onCreate` has assigned them.
 */
package com.belmenix.app

import android.app.Application
import android.content.res.Configuration
import android.os.LocaleList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.mapper.BalancesMapper
import com.google.firebase.FirebaseApp
import coil3.SingletonImageLoader
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.oaid.AdjustOaid
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import com.huawei.hms.push.HmsMessaging
import app.util.Tracker
import app.util.AppUtils
import app.util.currentCountry
import app.lifecycle.ActivityLifeCycleManager
import app.lifecycle.AppImageLoaderFactory
import app.lifecycle.ModelProvider
import app.lifecycle.NetworkClientFactory
import app.lifecycle.TrackingEventHandler
import app.prompt.TrackingEvents
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import app.models.interfaces.SettingsModel
import app.models.interfaces.StringProvider
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.push2.CountryPlatforms
import app.push2.PushDeeplinkHandler
import app.ratethis.RateThisAppState
import app.di.AppModule
import app.di.AppModules
import app.di.SecurityModules
import org.koin.android.ext.koin.androidContext
import app.util.hasOnlyHuaweiServices
import app.util.isGoogleServicesAvailable
import app.util.isHuaweiServicesAvailable
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Application class. Used mainly for initiating Koin, Firebase, Adjust and Braze
 */
@Suppress("ExportedBean")
class BelmenixApp : Application(), ModelProvider {

    /**
     * Scope that this class exposes through `ModelProvider`, built on the context that
     * `BalancesMapper` supplies.
     */
    override val model = CoroutineScope(BalancesMapper.coroutineContext())

    lateinit var resourceModel: StringProvider
    lateinit var initialAppScreenModel: AppStartHandler
    lateinit var accountModel: AnalyticsTracker
    lateinit var navigationModel: IpCountryApi
    lateinit var sessionModel: SessionModel
    lateinit var sharedPrefsModel: SettingsModel

    lateinit var activityLifeCycleManager: ActivityLifeCycleManager

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies `newConfig` so the system's object is left unchanged, then forces the app's
        // default locale so a device locale change does not replace it.
        val mutableConfiguration = Configuration(newConfig)
        mutableConfiguration.setLocales(LocaleList(AppUtils.defaultLocale))
        resources.updateConfiguration(mutableConfiguration, resources.displayMetrics)
        // Needs `resourceModel`, which is assigned in `onCreate`. It re-binds string lookups to
        // the resources that were just updated.
        resourceModel.attachBaseContext(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Starts Koin with the application's declaration
        startKoin {
            androidContext(this@BelmenixApp)
            modules(listOf(AppModules.baseModule, AppModules.dataModule, AppModule.module, SecurityModules.module))
        }

        // Each `get()` resolves from the Koin graph, so these lines must run after `startKoin`, or
        // resolution fails.
        navigationModel = get()
        resourceModel = get()
        sessionModel = get()
        sharedPrefsModel = get()
        accountModel = get()
        initialAppScreenModel = get()
        activityLifeCycleManager = get()

        SingletonImageLoader.setSafe(
                AppImageLoaderFactory(
                        app = this,
                        clientFactory = NetworkClientFactory()
                )
        )

        FirebaseApp.initializeApp(this)
        val manager = Firebase.crashlytics
        // Collection follows the stored permission for each tracker, so a user who has not allowed
        // it sends no crash or analytics data.
        manager.setCrashlyticsCollectionEnabled(sharedPrefsModel.isAllowed(Tracker.FIREBASE_CRASHLYTICS))


        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(
                sharedPrefsModel.isAllowed(Tracker.FIREBASE_ANALYTICS)
        )

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
        // Reads the OAID before `Adjust.onCreate`, so it is ready when the SDK starts.
        AdjustOaid.readOaid(applicationContext)
        Adjust.onCreate(config)
        Adjust.setEnabled(sharedPrefsModel.isAllowed(Tracker.ADJUST_ANALYTICS))

        RateThisAppState.config = RateThisAppState.RateConfig(5, 7).apply {
            titleRes = 2131886347
            messageRes = 2131886346
            positiveButtonRes = 2131886345
            negativeButtonRes = 2131886344
            neutralButtonRes = 2131886343
        }

        TrackingEvents.listener = TrackingEventHandler(this)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        processLifecycle.coroutineScope.launch(EmptyCoroutineContext) {
            // Runs the block each time the process reaches STARTED and cancels it when the process
            // stops, so it fires on every return to the foreground and not only once.
            processLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.d("On application comes to foreground")
                // A child coroutine marks an authenticated session for refresh, so `handle()` does
                // not wait on it. A null session counts as not authenticated.
                launch {
                    if (sessionModel.session?.isAuthenticated == true)
                        sessionModel.setRefreshing(true)
                }
                initialAppScreenModel.handle()
            }
        }

        registerActivityLifecycleCallbacks(activityLifeCycleManager)

        // Rx errors that cannot be delivered go to this handler, which logs and records them
        // instead of crashing the process.
        RxJavaPlugins.setErrorHandler(RxErrorHandler)

        Logger.d("Is Braze disabled before initialisation? Disabled: ${Braze.isDisabled}")
        // Unless the current country is listed and Google or Huawei services are present, Braze is
        // turned off and `onCreate` returns, which skips all later Braze and HMS setup.
        if (currentCountry() in CountryPlatforms.countries && (isGoogleServicesAvailable() || isHuaweiServicesAvailable())); else {
            Braze.disableSdk(this)
            return
        }

        Braze.Companion.enableSdk(context = this)
        if (Braze.Companion.isDisabled) {
            // Enabling is checked right away, so a Braze that stays disabled fails loudly here
            // instead of being configured silently.
            throw IllegalStateException("Braze must not be disabled before initialisation!")
        }
        val brazeConfigBuilder = BrazeConfig.Builder()
                .setCustomEndpoint("sdk.fra-02.braze.eu")
                .setHandlePushDeepLinksAutomatically(true)
                .setPushDeepLinkBackStackActivityEnabled(false)
        // Takes the API key from the factory mapped to the current country. If there is no
        // mapping, or the factory returns null, no key is set.
        CountryPlatforms.platformMappings[currentCountry()]?.invoke(this)?.let {
            brazeConfigBuilder.setApiKey(it)
        }

        // FCM registration is turned on whenever Google services may be used. Huawei-only devices
        // rely on HMS instead.
        if (!hasOnlyHuaweiServices()) {
            brazeConfigBuilder.setIsFirebaseCloudMessagingRegistrationEnabled(true)
            brazeConfigBuilder.setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
        }

        Logger.d("Configure Braze: $brazeConfigBuilder")
        Braze.Companion.configure(this, brazeConfigBuilder.build())
        BrazeDeeplinkHandler.Companion.setBrazeDeeplinkHandler(PushDeeplinkHandler())

        // HMS auto-init is the reverse of the FCM branch, so only one push channel starts on its
        // own.
        HmsMessaging.getInstance(this).isAutoInitEnabled = hasOnlyHuaweiServices()

        BrazeLogger.logLevel = Int.MAX_VALUE
        // Registered after `configure`, so Braze's activity tracking starts with the finished
        // configuration.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }

    object RxErrorHandler : Consumer<Throwable> {
        /**
         * Logs each Rx error and records it in Crashlytics as a non-fatal exception.
         */
        override fun accept(throwable: Throwable) {
            val throwable: Throwable = throwable as Throwable

            Logger.error(throwable,"Uncaught exception found in rx chain: ${throwable.message}")
            Firebase.crashlytics.recordException(throwable)
        }
    }

    companion object {

        var initialized = false
    }
}
