/*
 * Acts as a one-argument callback whose behaviour is picked by kind. Kind 0 stores a measured
 * height into an int state. Kind 1 rebuilds live categories from freshly received heads. Any other
 * kind forwards a generic error's action event to a callback held in owner. The owner type differs
 * per kind and is cast without checks, so a mismatched owner or argument throws
 * ClassCastException.
 */
package app.sport.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.events.ScreenEvent
import app.livecategory.state.LiveCategoryHeads
import app.ui.error.UiError
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap

class CategoryStateReducer(val owner: Any?, val kind: Int) : (Any?) -> Any? {
   override fun invoke(argument: Any?): Any? {
      when (this.kind) {
         0 -> {
            // Only the height is kept; the width of the measured size is ignored.
            val height: Int = (argument as IntSize).height;
            (owner as MutableIntState).intValue = height;
            return Unit;
         }

         1 -> {
            val categories: LiveCategories = argument as LiveCategories;
            val heads: LiveCategoryHeads = owner as LiveCategoryHeads;
            // New categories start with this empty event list, while existing ones keep their
            // loaded events and only take the new count and order.
            val emptyEvents = persistentListOf<Nothing>();
            val headsAll = heads.all;
            var all: LiveCategory.All? = null;
            if (headsAll != null) {
               val existingAll: LiveCategory.All? = categories.all;
               if (existingAll == null) {
                  all = LiveCategory.All(LiveCategoryEvents(headsAll.details.eventsCount, emptyEvents), headsAll.details.order);
               } else {
                  // Example: an existing All holding 12 loaded events with count 12, and heads
                  // reporting count 15, yields the same 12 events with count 15 and the order from
                  // heads.
                  all = existingAll.copy(existingAll.events.copy(headsAll.details.eventsCount), headsAll.details.order);
               }
            }

            val headsCountry = heads.country;
            var country: LiveCategory.Country? = null;
            if (headsCountry != null) {
               val existingCountry: LiveCategory.Country? = categories.country;
               val countryKey: LiveCategoryKey.Country = headsCountry.key;
               var updatedCountry: LiveCategory.Country? = null;
               // An existing country is reused only if its key matches; a different country
               // replaces it with a fresh entry that has no events.
               if (existingCountry != null && existingCountry.key == countryKey) {
                  updatedCountry = existingCountry.copy(existingCountry.events.copy(headsCountry.details.eventsCount), headsCountry.details.order);
               }

               if (updatedCountry != null) {
                  country = updatedCountry;
               } else {
                  country = LiveCategory.Country(countryKey, LiveCategoryEvents(headsCountry.details.eventsCount, emptyEvents), headsCountry.details.order);
               }
            }

            val sportHeads = heads.sports;
            // The result map is built from heads.sports alone, so a sport present in categories
            // but absent from heads is dropped. Likewise, a null heads.all or heads.country clears
            // that entry in the copy.
            val sports = sportHeads.mapValues { entry ->
               val sportKey: LiveCategoryKey.Sport = entry.key;
               val sportHead = entry.value;
               val existingSport: LiveCategoryDetails.Sport? = categories.sports[sportKey];
               val sport: LiveCategoryDetails.Sport;
               if (existingSport == null) {
                  sport = LiveCategoryDetails.Sport(sportHead.name, LiveCategoryEvents(sportHead.eventsCount, emptyEvents), sportHead.order);
               } else {
                  sport = existingSport.copy(sportHead.name, existingSport.events.copy(sportHead.eventsCount), sportHead.order);
               }

               sport
            };

            return categories.copy(all, country, sports.toImmutableMap());
         }

         else -> {
            val uiError: UiError.Generic = argument as UiError.Generic;
            val actionEvent: ScreenEvent? = uiError.actionEvent;
            // With no action event the error is consumed silently.
            if (actionEvent != null) {
               (owner as (Any?) -> Any?).invoke(actionEvent);
            }

            return Unit;
         }
      }
   }
}
