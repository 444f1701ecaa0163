package app.livecategory.state

import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails

// Applies a sport change to the existing details; the second argument is ignored.
private class SportDetailsUpdater(
    private val change: LiveCategoryChange.Sport
) : (LiveCategoryDetails.Sport, LiveCategoryDetails.Sport) -> LiveCategoryDetails.Sport {

    /**
     * copy takes positional arguments, so name, events and order must stay the first three
     * constructor parameters.
     */
    override fun invoke(details: LiveCategoryDetails.Sport, nothing: LiveCategoryDetails.Sport): LiveCategoryDetails.Sport = details
        .copy(change.newName, change.newEvents, change.newOrder)
}
