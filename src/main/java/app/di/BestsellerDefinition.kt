/*
 * Koin definitions that build a DeepLinkMapper and a BestSellersViewModel from scope dependencies.
 * Neither reads its parameters holder. The view model definition resolves each dependency into a
 * local first, then passes them by name and fixes the screen name to bestseller.
 */
package app.di

import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.deeplink2.DeepLinkMapper
import okhttp3.HttpUrl
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.InquiryOrigin
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.BestSellersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class BestsellerDefinition : (Scope, ParametersHolder) -> DeepLinkMapper {
    override fun invoke(s: Scope, p: ParametersHolder): DeepLinkMapper = DeepLinkMapper(
        s.get<HttpUrl>(named("baseUrl")),
        s.get<LanguageSource>(),
        s.get<SessionModel>(),
    )
}

internal class ResourceListLoaderFactory : (Scope, ParametersHolder) -> BestSellersViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): BestSellersViewModel {
        val sessionModel = s.get<SessionModel>()
        val jalveDorManager = s.get<JalveDorManager>()
        val balanceCache = s.get<BalanceCache>()
        val serviceInteractor = s.get<ServiceInteractor>()
        val stringProvider = s.get<StringProvider>()
        val errorMapper = s.get<UiErrorMapper>()
        InquiryOrigin.HOME // referenced, value not used
        // Named arguments let the locals be passed in any order; screenName is a fixed literal,
        // not resolved from the scope.
        return BestSellersViewModel(
            session = sessionModel,
            jalveDor = jalveDorManager,
            balanceCache = balanceCache,
            serviceInteractor = serviceInteractor,
            stringProvider = stringProvider,
            uiErrorMapper = errorMapper,
            screenName = "bestseller",
        )
    }
}
