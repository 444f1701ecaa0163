/*
 * Builds a SearchViewModel for id 0 from a scope and request parameters; for any other id, it adds
 * one to an Int.
 */
package app.di

import app.models.interfaces.LanguageRepository
import app.models.interfaces.LanguageSource
import app.ui.error.UiErrorMapper
import app.viewmodels.SearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.HttpUrl

class ParamViewModelDefinition1(
    @JvmField val id: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        // For example, id 1 with first = 4 returns 5 and ignores the second argument.
        when (id) {
            0 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The holder must be the first parameter passed when the view model is requested.
                // If no parameter is passed, or another type is there, resolution fails.
                val holder = parameters.elementAt(0, SearchViewModel.SearchQueryHolder::class) as SearchViewModel.SearchQueryHolder
                return SearchViewModel(holder, scope.get(LanguageRepository::class, null, null) as LanguageRepository, scope.get(LanguageSource::class, null, null) as LanguageSource, scope.get(UiErrorMapper::class, null, null) as UiErrorMapper, scope.get(HttpUrl::class, named("baseUrl"), null) as HttpUrl)
            }
            else -> {
                // Increments the accumulated count by one.
                return ((first as Int) + 1)
            }
        }
    }
}
