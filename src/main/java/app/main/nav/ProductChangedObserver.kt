/*
 * Hands the held event, when it is not null, to productChanged via dispatcher.
 */
package app.main.nav

internal suspend fun CollectEventsSection.ProductChangedObserver() {
    val event = state.value ?: return
    dispatcher.handleCommand(event, productChanged)
}
