/*
 * Wraps the upcoming events in a single secondary group under a fixed key, with empty header
 * content.
 */
package app.cyrofen.screen

import app.galrorix.SecondaryGroupScope
import app.events.ScreenEvent
import com.belmenix.app.entities.domain.EventItemData
import kotlinx.collections.immutable.ImmutableList

internal class UpcomingHeaderGroup(
    private val upcomingEvents: ImmutableList<EventItemData>,
    private val onEventClick: (ScreenEvent) -> Unit,
    private val compact: Boolean,
) : (SecondaryGroupScope) -> Unit {

    override fun invoke(secondaryGroupScope: SecondaryGroupScope) {
        // The group's items come from a SecondaryGroupBuilder that holds all upcoming events, the
        // click callback and the compact flag.
        secondaryGroupScope.secondaryGroup(
            LiveBetComposables.emptySecondaryGroupLambda,
            "UpcomingEventHeaderSecondaryEmpty",
            { SecondaryGroupBuilder(
                items = upcomingEvents,
                onItemClick = onEventClick,
                enabled = compact,
            )(this) },
        )
    }
}
