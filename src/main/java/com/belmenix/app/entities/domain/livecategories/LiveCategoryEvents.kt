package com.belmenix.app.entities.domain.livecategories

import kotlinx.collections.immutable.ImmutableList

import app.logging.Logger

import com.belmenix.app.entities.domain.LiveEvent

/**
 * Wrapper class for live events of a category. Includes the total event count of this category besides the
 * [visibleList].
 */
@Suppress("DataClassShouldBeImmutable")
data class LiveCategoryEvents(
    val totalCount: Int,
    val visibleList: ImmutableList<LiveEvent>
) {

    /**
     * Convenience constructor that derives [totalCount] from the size of the given [list].
     */
    constructor(list: ImmutableList<LiveEvent>) : this(
        totalCount = list.size,
        list
    )

    /**
     * Only a negative total is rejected. A total of zero, or a total below the visible size, is
     * just logged, so the object still gets built.
     */
    init {
        require(totalCount >= 0) {
            "The total event count ($totalCount) of a live category must not be negative"
        }

        if (totalCount == 0) {
            Logger.tag(TAG)
            Logger.debug("The total event count of a live category is 0")
        }

        // For example, totalCount 3 with 5 visible events logs a warning but does not throw.
        if (totalCount < visibleList.size) {
            Logger.tag(TAG)
            Logger.warning(
                "The total event count (%s) " +
                    "of a live category is " +
                    "less than the visible list's size (%s)",
                totalCount,
                visibleList.size
            )
        }
    }

    private companion object {
        const val TAG: String = "LiveCategoryEvents"
    }
}
