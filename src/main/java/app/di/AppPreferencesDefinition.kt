/*
 * Koin definitions that build AppPreferences and JalveDorViewModel from dependencies in the
 * resolving scope, plus two stateless helpers for folding a coroutine context and keying list
 * items. The definitions ignore their parameters holder, so callers pass nothing when resolving
 * them.
 */
package app.di

import android.content.SharedPreferences
import okhttp3.HttpUrl
import app.models.AppPreferences
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.viewmodels.JalveDorViewModel
import com.belmenix.app.entities.domain.EventItemData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AppPreferencesDefinition : (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(s: Scope, p: ParametersHolder): AppPreferences {
        // Only the SharedPreferences binding qualified as sharedPrefs is looked up here.
        val preferences = s.get<SharedPreferences>(named("sharedPrefs"))
        return AppPreferences(preferences)
    }
}

class JalveDorVM : (Scope, ParametersHolder) -> JalveDorViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): JalveDorViewModel {
        val baseUrl = s.get<HttpUrl>(named("baseUrl"))
        val languageSource = s.get<LanguageSource>()
        val sessionModel = s.get<SessionModel>()
        val stringProvider = s.get<StringProvider>()
        // Arguments are positional, so this order, with stringProvider before sessionModel, is
        // exactly what the constructor receives.
        return JalveDorViewModel(
            baseUrl,
            languageSource,
            stringProvider,
            sessionModel,
        )
    }
}

// Keeps the first ThreadContextElement found while folding a coroutine context.
class ThreadContextElementFinder :
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    /**
     * Once an element is found, the accumulator passes through unchanged: folding Job, X, Y where
     * X and Y are thread context elements yields X.
     */
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        found ?: element as? ThreadContextElement<*>
}

// List key for an upcoming event item.
class UpcomingEventItemKey : (Int, EventItemData) -> Any {
    override fun invoke(index: Int, event: EventItemData): Any = "UpcomingEvent ${event.id}"
}
