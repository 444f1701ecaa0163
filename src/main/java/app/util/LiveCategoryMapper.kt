/*
 * Converts a live category to sport details, naming it by a string resource for All, its country
 * code for Country or its own name for Sport, paired with its total event count.
 */
package app.util

import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import app.models.interfaces.StringProvider as ResourceModel

/** Create the [SportDetails] of a [LiveCategory] */
internal fun LiveCategory.toSportDetails(resourceModel: ResourceModel): SportDetails {
    val name = when (this) {
        is LiveCategory.All -> resourceModel.getString(2131886809)
        is LiveCategory.Country -> key.countryCode.toString()
        is LiveCategory.Sport -> this.name
    }
    return SportDetails(name, events.totalCount)
}
