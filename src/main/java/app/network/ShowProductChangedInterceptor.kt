package app.network

import app.viewmodels.ShowProductChangedViewModelDelegate
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.Response

internal class ShowProductChangedInterceptor(private val showProductChanged: ShowProductChangedViewModelDelegate) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // Only the exact value "1" sets the flag. It is only ever set to true here, never cleared.
        val isProductSwitchSuggested = originalResponse.headers["X-IW-ShowProductChanged"] == "1"

        if (isProductSwitchSuggested) {
            showProductChanged.showLobbyChangedMessageMutableState.update { true }
        }

        return originalResponse
    }
}
