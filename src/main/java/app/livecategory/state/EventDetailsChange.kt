/*
 * Bundles per-field changes for one event; each field is kept or replaced on its own, so an update
 * may touch any subset.
 */
package app.livecategory.state

import com.belmenix.app.entities.domain.EventSport
import com.belmenix.app.entities.domain.Name
import com.belmenix.app.entities.domain.Status
import java.time.Instant

data class EventDetailsChange(
    val isLive: Change<Boolean>,
    val name: Change<Name>,
    val status: Change<Status>,
    val sport: Change<EventSport>,
    val start: Change<Instant>,
    val streamAvailable: Change<Boolean>,
    val visualizationEnabled: Change<Boolean>
)
