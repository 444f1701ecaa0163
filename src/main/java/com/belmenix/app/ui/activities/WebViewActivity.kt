package com.belmenix.app.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavController
import androidx.compose.runtime.State
import app.viewmodels.WebViewModel
import com.belmenix.app.entities.domain.base.optionalNavParam
import com.belmenix.app.nav.params.concrete.WebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import app.deeplink.ClearTopDeeplinkHandler
import app.events.EventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import app.nav.InquiryOrigin
import org.koin.android.ext.android.inject
import app.models.interfaces.StringProvider
import app.models.interfaces.WebViewCache
import app.deeplink2.DeepLinkResolver
import compose.ThemeScaffold
import app.util.AppUtils
import app.util.lockOrientationUnlessTablet

open class WebViewActivity : ComponentActivity() {

    /**
     * Parcelable so it can travel as an intent extra; onCreate and onNewIntent read it back with
     * optionalNavParam.
     */
    @Parcelize
    data class WebActivityParam(
        val webScreenParam: WebScreenParam,
        val activityTitle: String,
        val fullscreen: Boolean,
    ) : Parcelable

    /**
     * Set in onCreate before setContent, so composed content can read it; onNewIntent only updates
     * it and never replaces the flow.
     */
    lateinit var params: MutableStateFlow<WebActivityParam>

    open fun onBackStackChanged(navController: NavController, current: EventHandler) {
        // Finishes the activity when navigateUp() returns false; current is not read here.
        if (!navController.navigateUp()) {
            finish()
        }
    }

    /**
     * This open property, not the param's fullscreen flag, decides whether onCreate locks
     * orientation.
     */
    open val isFullscreen: Boolean = true

    open val supportsPictureInPicture: Boolean
        get() = false

    internal val sessionLazy: Lazy<DeepLinkResolver> = inject()
    private val settingsLazy: Lazy<WebViewCache> = inject()
    private val trackerLazy: Lazy<StringProvider> = inject()

    val deepLinkHandler: ClearTopDeeplinkHandler by lazy { ClearTopDeeplinkHandler(sessionLazy.value, settingsLazy.value) }

    /**
     * Runs at construction so the locale override is in place before the base context's resources
     * are first used.
     */
    init {
        applyOverrideConfiguration(
            Configuration().apply { setLocale(AppUtils.defaultLocale) }
        )
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Launching without the param is a programming error, so this fails fast instead of
        // showing an empty page.
        val param: WebActivityParam =
            intent.optionalNavParam(WebActivityParam::class.java)
                ?: throw IllegalStateException("This intent must contain navigation param.")

        params = MutableStateFlow(param)

        if (isFullscreen) {
            lockOrientationUnlessTablet()
        }

        setContent {
            ThemeScaffold {
                WebViewScreen()
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val newParams = intent.optionalNavParam(WebActivityParam::class.java)
        // An intent without the param is ignored and the current params stay as they are.
        if (newParams != null) {
            params.update { newParams }
        }
    }

    override fun onResume() {
        // Runs on every resume, before super.onResume.
        trackerLazy.value.attachBaseContext(this)
        super.onResume()
    }

    /**
     * The view model of the web entry on screen, with the params it was built from; set while that
     * entry is composed (WebViewRouteContent attaches it and detaches it on dispose).
     */
    internal var attachedViewModel: Pair<WebViewModel, State<WebActivityParam>>? = null
        private set

    internal fun attachViewModel(viewModel: WebViewModel, paramsState: State<WebActivityParam>) {
        attachedViewModel = viewModel to paramsState
    }

    internal fun detachViewModel(viewModel: WebViewModel) {
        // A newer entry may already have attached its own view model; only this one is dropped.
        if (attachedViewModel?.first === viewModel) {
            attachedViewModel = null
        }
    }

    /**
     * System back on a web entry: the same rule as onBackStackChanged (navigate up, or finish on
     * the first entry).
     */
    internal fun handleBack(navController: NavController, viewModel: WebViewModel) {
        onBackStackChanged(navController, viewModel)
    }

    companion object WebActivityParamFactory {
        fun create(
            absoluteUrl: String,
            isFullscreen: Boolean,
            title: String,
            inquiryOrigin: InquiryOrigin? = null
        ): WebActivityParam {
            // Fullscreen and navigation are exclusive: isFullscreen true gives showNavigation
            // false.
            return WebActivityParam(
                webScreenParam = createWebScreenParam(
                    absoluteUrl = absoluteUrl,
                    bottomButtonBarVisible = !isFullscreen,
                    // With no origin (a page opened from a web page), the suffix is NEW_INQUIRY, as in
                    // WebStateHolder.openWebScreen.
                    screenNameSuffix = inquiryOrigin ?: InquiryOrigin.NEW_INQUIRY,
                ),
                activityTitle = title,
                fullscreen = isFullscreen,
            )
        }
    }
}
