package app.cyrofen.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sports.LeagueHeader
import com.belmenix.app.entities.domain.LeagueEvents

/**
 * League header row for one secondary group, showing the league's name.
 */
class SecondaryGroupHeader(@JvmField val leagueEvents: LeagueEvents) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the untyped arguments; the third must be a Number and is read as the change mask.
     */
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?
    ): Any? = invoke(
        a as LazyItemScope, b as Composer, (c as Number).toInt()
    )

    private fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        dirty: Int
    ) {

        // Nothing here depends on scope, so skipping only needs the mask to report no change.
        if ((dirty and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the name and a full-width modifier are passed; the remaining arguments are
            // null.
            LeagueHeader(
                leagueEvents.leagueMeta.name,
                Modifier.fillMaxWidth(1.0f),
                null,
                null,
                null,
                composer,
                48,
                28
            )
        }
    }
}
