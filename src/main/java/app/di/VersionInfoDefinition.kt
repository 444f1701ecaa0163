/*
 * Koin definitions for a version string read from the package manager, for LiveBetViewModel built
 * from nine scope dependencies, and a list key for bestseller events. The version definition needs
 * the Koin Android context to be set, since it calls androidContext twice.
 */
package app.di

import android.os.Build
import app.bet.quickbet.QuickbetManager
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.talrefen.SourceHolder
import app.models.interfaces.LiveRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.LiveBetViewModel
import com.belmenix.app.entities.domain.EventItemData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VersionInfoDefinition : (Scope, ParametersHolder) -> String {
    override fun invoke(s: Scope, p: ParametersHolder): String {
        val info = s.androidContext().packageManager?.getPackageInfo(s.androidContext().packageName, 0)
        // longVersionCode exists only from API 28 (P), so older devices fall back to the
        // deprecated int versionCode; both branches yield a nullable number.
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info?.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info?.versionCode
        }
        // String templates print null literally, so a null info gives null (null); otherwise, for
        // example, name 2.1 and code 40 give 2.1 (40).
        return "${info?.versionName} (${code})"
    }
}

class LiveBetVM : (Scope, ParametersHolder) -> LiveBetViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): LiveBetViewModel = LiveBetViewModel(
        serviceInteractor = s.get<ServiceInteractor>(),
        sessionModel = s.get<SessionModel>(),
        jalveDorManager = s.get<JalveDorManager>(),
        balanceCache = s.get<BalanceCache>(),
        liveRepository = s.get<LiveRepository>(),
        sourceHolder = s.get<SourceHolder>(),
        quickbetManager = s.get<QuickbetManager>(),
        errorMapper = s.get<UiErrorMapper>(),
        stringProvider = s.get<StringProvider>(),
    )
}

// List key for a bestseller event item.
class BestsellerEventKey : (Int, EventItemData) -> Any {
    override fun invoke(index: Int, event: EventItemData): Any = "BestsellerEvent ${event.id}"
}
