/*
 * Picks one of three builders by the constructor id. Id 0 ignores both arguments and configures a
 * Jackson ObjectMapper, and id 1 reads the first argument as a Koin scope to build a
 * ProfileSmsVerificationViewModel. Any other id reads the second argument as an EventItemData to
 * make a text label. Arguments of the wrong type throw ClassCastException at the casts.
 */
package app.di

import app.json.Iso8601Modules
import app.models.interfaces.ProfileRepository
import app.models.interfaces.StringProvider
import app.ui.error.UiErrorMapper
import app.viewmodels.ProfileSmsVerificationViewModel
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.belmenix.app.entities.domain.EventItemData
import org.koin.core.scope.Scope

class JsonMapperDefinition1(
    @JvmField val id: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (id) {
            0 -> {
                val tmp = ObjectMapper()
                // Field visibility ANY lets Jackson use fields of any visibility, private ones
                // included.
                tmp.setVisibility(tmp.getVisibilityChecker().withFieldVisibility(JsonAutoDetect.Visibility.ANY))
                tmp.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                tmp.registerModule(Iso8601Modules.instantModule)
                tmp.setSerializationInclusion(JsonInclude.Include.NON_NULL)
                val kotlinModule = KotlinModule.Builder().withReflectionCacheSize(512).configure(KotlinFeature.NullToEmptyCollection, false).configure(KotlinFeature.NullToEmptyMap, false).configure(KotlinFeature.NullIsSameAsDefault, false).configure(KotlinFeature.SingletonSupport, false).configure(KotlinFeature.StrictNullChecks, false).build()
                tmp.registerModule(kotlinModule)
                // A lone value where a collection is expected is read as one element: "x" for a
                // List<String> field reads as ["x"].
                tmp.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                return tmp
            }
            1 -> {
                val scope = first as Scope
                return ProfileSmsVerificationViewModel(scope.get(ProfileRepository::class, null, null) as ProfileRepository, scope.get(StringProvider::class, null, null) as StringProvider, scope.get(UiErrorMapper::class, null, null) as UiErrorMapper)
            }
            else -> {
                // An item with id 42 gives "TopLeagueEvent 42"; the first argument is not used.
                return "TopLeagueEvent ${(second as EventItemData).id}"
            }
        }
    }
}
