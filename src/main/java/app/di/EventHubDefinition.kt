/*
 * Builds either the event-hub HttpUrl, derived from the SignalR base URL, or a UserDataViewModel,
 * chosen by the constructor id; every id but 0 gives the view model.
 */
package app.di

import app.models.interfaces.CodeVerifier
import app.models.interfaces.LanguageSource
import app.models.interfaces.ProfileRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.error.UiErrorMapper
import app.viewmodels.UserDataViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.HttpUrl

class EventHubDefinition1(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each branch resolves its dependencies anew on every call, and the six view-model arguments
     * are fetched in constructor order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        0 -> {
            // Starts from the "signalrBaseUrl"-qualified HttpUrl, so the hub address follows that
            // base.
            val tmp = (scope.get(HttpUrl::class, named("signalrBaseUrl"), null) as HttpUrl).newBuilder()
            // addPathSegment encodes the segment and replaces an empty last segment. A base with
            // path "/" becomes "/lbfeventHub", while "/a/" becomes "/a/lbfeventHub".
            tmp.addPathSegment("lbfeventHub")
            tmp.build()
        }

        else -> UserDataViewModel(
            scope.get(ProfileRepository::class, null, null) as ProfileRepository,
            scope.get(SessionModel::class, null, null) as SessionModel,
            scope.get(LanguageSource::class, null, null) as LanguageSource,
            scope.get(CodeVerifier::class, null, null) as CodeVerifier,
            scope.get(StringProvider::class, null, null) as StringProvider,
            scope.get(UiErrorMapper::class, null, null) as UiErrorMapper
        )
    }
}
