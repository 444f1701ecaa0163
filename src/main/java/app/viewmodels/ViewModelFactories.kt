/*
 * Implements a two-argument function chosen by kind. Kind 0 flips a nullable Boolean flag for the
 * compute call in ActionLambda. Kinds 1 and 2 build a ToolbarStateManager and a
 * LanguageSelectionViewModel from a Koin scope. Other kinds act as a fold step over coroutine
 * context elements.
 */
package app.viewmodels

import app.models.interfaces.IpCountryApi
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.toolbar.ToolbarStateManager
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.LeagueId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

/**
 * Kind 0 toggles a league's map entry, kinds 1 and 2 are dependency factories,
 * other kinds count coroutine context elements of type [ThreadContextElement].
 */
class ViewModelFactories(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // An absent or false entry becomes true, a true one becomes false
        0 -> {
            p1 as LeagueId
            (p2 as Boolean?) != true
        }
        1 -> {
            p1 as Scope
            p2 as ParametersHolder
            // The coroutine scope must be the first parameter passed when resolving, while the
            // other dependencies come from the scope.
            val scope: CoroutineScope = p2.elementAt(0, CoroutineScope::class)
            ToolbarStateManager(
                resourceProvider = p1.get(StringProvider::class, null, null),
                sessionSource = p1.get(SessionModel::class, null, null),
                configSource = p1.get(IpCountryApi::class, null, null),
                coroutineScope = scope
            )
        }
        2 -> {
            p1 as Scope
            p2 as ParametersHolder
            LanguageSelectionViewModel(
                languageSource = p1.get(LanguageSource::class, null, null),
                ipCountryApi = p1.get(IpCountryApi::class, null, null),
                uiErrorMapper = p1.get(UiErrorMapper::class, null, null)
            )
        }
        else -> {
            p2 as CoroutineContext.Element
            if (p2 is ThreadContextElement<*>) {
                // A null or non-Int accumulator counts as 1. From 0, the first thread context
                // element itself is returned, and the next one then turns that element into 2.
                // From 2 the result is 3. Other elements leave the accumulator unchanged.
                val count = p1 as? Int ?: 1

                if (count == 0) p2 else count + 1
            } else p1
        }
    }
}
