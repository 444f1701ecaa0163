/*
 * Flags for which parts of an event row to show, with defaults.
 */
package app.events.ui

data class ShowConfiguration(
    val showSportIcon: Boolean = true,
    val showLeague: Boolean = true,
    val showDividerAtLastItem: Boolean = false,
    val showLiveLabel: Boolean = false
)
