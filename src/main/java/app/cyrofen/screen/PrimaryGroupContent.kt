package app.cyrofen.screen

import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents

/**
 * Primary group of a sport section: a full-width surface whose content is built from the
 * section index and the sport's details.
 */
class PrimaryGroupContent(
    @JvmField val sectionIndex: Int,
    @JvmField val sportDetails: SportDetailsWithLeagueEvents
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped, so a call with any other argument types fails here with a
     * ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = invoke(
        a as LazyItemScope, b as Composer, (c as Number).toInt()
    )

    private fun invoke(scope: LazyItemScope, composer: Composer, dirty: Int) {
        // When the change mask shows no relevant change and the composer allows skipping, the
        // previous output is kept.
        if ((dirty and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-width surface in the header colour; its content is given sectionIndex and
            // sportDetails.
            Surface(
                Modifier.fillMaxWidth(1.0f),
                null,
                AppColors.header,
                0L,
                0.0f,
                0.0f,
                androidx.compose.runtime.internal.rememberComposableLambda(
                    2020108777,
                    PrimaryGroupSurfaceContent(sectionIndex, sportDetails),
                    composer
                ),
                composer,
                12583302,
                122
            )
        }
    }
}
