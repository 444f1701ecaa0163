package app.webview

import app.api.BelmenixApi
import app.events.ScreenTransition
import app.models.interfaces.AlraDorSource
import app.models.interfaces.SessionModel
import app.nav.InquiryOrigin
import app.network.ServiceInteractor
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.base.Resource
import org.koin.mp.KoinPlatform
import retrofit2.Response

/**
 * Where WebStateHolder launches a web activity or web screen from. A game keeps its inquiry origin;
 * a page opened from another web screen has none of its own.
 */
object WebLaunch {
    enum class Origin(val inquiryOrigin: InquiryOrigin?) {
        GAME(InquiryOrigin.GAME),
        FROM_WEBSCREEN(null),
    }
}

/**
 * The environment the API is called with: the base URL and the culture (Koin's
 * ServiceInteractor.BaseUrlParams, built from named("baseUrl") and the language code).
 */
fun ServiceInteractor.getEnvironment(): ServiceInteractor.BaseUrlParams =
    KoinPlatform.getKoin().get(ServiceInteractor.BaseUrlParams::class)

/** An API call with the current culture, as a Resource; see [ServiceInteractor.apiCall]. */
suspend fun <T> ServiceInteractor.request(
    requestKey: ServiceInteractor.CacheKey?,
    block: suspend (api: BelmenixApi, language: String) -> Response<T>,
): Resource<T> = apiCall(requestKey, block)

/** A game that the page let exit ends the casino session's wait, as a quit game does. */
fun AlraDorSource.onGameExited() = dismiss()

/** Refreshes the signed-in user's session from the server. */
suspend fun SessionModel.refresh(homeShown: Boolean): Resource<*> = setRefreshing(homeShown)

/**
 * Opens [url] in WebViewActivity. NavEvent carries no screen transition, so [transition] only
 * names how the caller means the screen to appear.
 */
@Suppress("UNUSED_PARAMETER")
fun webActivity(
    url: String,
    fullscreen: Boolean,
    origin: WebLaunch.Origin,
    transition: ScreenTransition,
): NavEvent.StartActivity = NavEvent.WebViewNav.openWebView(url, fullscreen, origin.inquiryOrigin)
