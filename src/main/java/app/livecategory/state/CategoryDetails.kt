/*
 * Gives each live category kind an event count and order, readable without matching the variant;
 * only sport details add a name.
 */
package app.livecategory.state

sealed class CategoryDetails {

    abstract val eventsCount: Int

    abstract val order: Int

    data class All(
        override val eventsCount: Int,
        override val order: Int
    ) : CategoryDetails()

    data class Country(
        override val eventsCount: Int,
        override val order: Int
    ) : CategoryDetails()

    data class Sport(
        val name: String,
        override val eventsCount: Int,
        override val order: Int,
    ) : CategoryDetails()
}
