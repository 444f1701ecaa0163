/*
 * Single screen event that picks a sport by its SportId.
 */
package app.events

import com.belmenix.app.entities.domain.SportId

sealed class SportSelectionEvent : ScreenEvent() {
    data class SelectCountrySport(val sportId: SportId) : SportSelectionEvent()
}
