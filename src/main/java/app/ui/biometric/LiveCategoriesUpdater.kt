/*
 * One function object whose kind picks its job. Kind 0 passes a Boolean to a callback payload, and
 * kind 1 forwards a UiError.Generic's actionEvent to that payload. Any other kind inserts the
 * LiveEvent payload into a LiveCategories value, building a new one from the all, country and
 * sports categories and leaving the input unchanged.
 */
package app.ui.biometric

import app.ui.error.UiError
import com.belmenix.app.entities.domain.EventSport
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import app.live.updates2.LiveEventInserter
import app.util.CollectionUtils

class /* synthetic */ LiveCategoriesUpdater(private val payload: Any, private val kind: Int) : Function1<Any?, Any?> {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1: Any?): Any? =
      when (kind) {
         0 -> {
            (payload as Function1<Boolean, Unit>)(p1 as Boolean)
            Unit
         }
         1 -> {
            (p1 as UiError.Generic).actionEvent?.let { (payload as Function1<Any?, Any?>)(it) }
            Unit
         }
         else -> {
            val oldCategories = p1 as LiveCategories
            val all: LiveCategory.All? = oldCategories.all
            val event = payload as LiveEvent
            // A null all category stays null; otherwise the event is inserted into its events.
            val updatedAll = all?.copy(LiveEventInserter.insert(all.details.events, event))
            var country: LiveCategory.Country? = oldCategories.country
            if (country != null) {
               // Only countries whose tab lists this event get it inserted
               if (event.tabCountries.contains(country.key.countryCode)) {
                  country = country.copy(LiveEventInserter.insert(country.details.events, event))
               }
            }
            // Works on a mutable copy, so merging sports never alters the input's map.
            val sports = oldCategories.sports.toMutableMap()
            val sport: EventSport? = event.sport
            // Events without a sport leave the sports map as it was.
            if (sport != null) {
               val sportKey = LiveCategoryKey.Sport(sport.id)
               val sportDetails =
                  LiveCategoryDetails.Sport(
                     sport.name.text ?: "",
                     LiveCategoryEvents(CollectionUtils.immutableListOf(event)),
                     sport.order,
                  )
               // A new sport id gets sportDetails holding just this event, named by the sport's
               // text or an empty string. An existing id keeps its name and order and only gains
               // the event.
               sports.merge(sportKey, sportDetails) { existing, _ ->
                  existing.copy(events = LiveEventInserter.insert(existing.events, event))
               }
            }
            oldCategories.copy(updatedAll, country, CollectionUtils.toImmutableMap(sports))
         }
      }
   }
