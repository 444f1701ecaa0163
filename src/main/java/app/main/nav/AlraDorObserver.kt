package app.main.nav

/**
 * Does nothing while state is null; otherwise it passes the held event to alraDorDialog.
 */
internal suspend fun CollectEventsSection.AlraDorObserver() {
    val event = state.value ?: return
    dispatcher.handleCommand(event, alraDorDialog)
}
