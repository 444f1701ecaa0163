/*
 * Module-internal event that selects a sport by its SportId.
 */
package app.events

import com.belmenix.app.entities.domain.SportId

sealed class SportEvent : ScreenEvent() {
    internal data class SelectNowSport(
        internal val sportId: SportId,
    ) : SportEvent()
}
