package app.di

import app.models.interfaces.LanguageRepository
import app.models.interfaces.LanguageSource
import app.ui.error.UiErrorMapper
import app.viewmodels.SearchViewModel

class ParamViewModelDefinition1(
    @JvmField val id: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        // id 0 builds a SearchViewModel. Any other id adds one to first, which must be an Int, and
        // ignores second. Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE.
        when (id) {
            0 -> {
                val scope = first as Kc.a_2
                val parameters = second as Hc.a_2
                // A SearchQueryHolder is required at parameter position 0; any other type there
                // throws ClassCastException.
                val holder = parameters.a(0, SearchViewModel.SearchQueryHolder::class) as SearchViewModel.SearchQueryHolder
                return SearchViewModel(holder, scope.b(null, null, LanguageRepository::class) as LanguageRepository, scope.b(null, null, LanguageSource::class) as LanguageSource, scope.b(null, null, UiErrorMapper::class) as UiErrorMapper, scope.b(null, Ic.b_2("baseUrl"), dc.s_2::class) as dc.s_2)
            }
            else -> {
                // Increments the accumulated count by one.
                return ((first as Int) + 1)
            }
        }
    }
}
