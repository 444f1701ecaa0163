/*
 * Turns one start-page group entry, keyed by a string, into a live category: the all-live group, a
 * country group or a sport group. The group's events are converted first and shared by whichever
 * category is built. TO_LIVE_CATEGORY is one shared instance that can map every entry of a map.
 */
package app.mapper

import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.belmenix.app.entities.dto.signalrR.StartPageEventGroupDto

internal class LiveCategoryMapRef : (Map.Entry<String, StartPageEventGroupDto>) -> LiveCategory? {
    // The key is either "LIVE", a country code or a numeric sport id; anything else maps to null.
    override fun invoke(arg: Map.Entry<String, StartPageEventGroupDto>): LiveCategory? {
        val (eventKey, eventDto) = arg
        // The events are converted before the key is checked, so they are built even for keys that
        // end up as null.
        val events = LiveCategoryEvents(totalCount = eventDto.count, visibleList = eventDto.events.toLiveEvents())
        return when {
            eventKey.equals("LIVE", ignoreCase = true) -> LiveCategory.All(events, eventDto.order)
            else -> {
                // Keys are tried in order: "live" in any case, then a country code, then an
                // integer; for example "7" becomes sport 7 only if CountryCode.ofString rejects
                // it.
                val countryCode = CountryCode.ofString(eventKey)
                if (countryCode != null)
                    LiveCategory.Country(LiveCategoryKey.Country(countryCode), events, eventDto.order)
                else eventKey.toIntOrNull()?.let { sportId ->
                    LiveCategory.Sport(LiveCategoryKey.Sport(SportId.ofInt(sportId)), LiveCategoryDetails.Sport(eventDto.name, events, eventDto.order))
                }
            }
        }
    }

    companion object {
        val TO_LIVE_CATEGORY = LiveCategoryMapRef()
    }
}
