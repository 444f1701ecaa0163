package app.live.events

/**
 * Receives the tab states that live updates are started and changed for.
 */
internal interface LiveEventsListener {
    /**
     * A null current means the subscription was cancelled and no tab state follows.
     */
    fun onHistoryChanged(previous: LiveEventState.TabState, current: LiveEventState.TabState?)
    fun onHistoryStarted(current: LiveEventState.TabState)
    fun stop()
}
