/*
 * Event carrying a ScrollPosition so the odds boost row's scroll can be kept.
 */
package app.events

import app.adaptive.ScrollPosition

data class PersistOddsBoostRowScrollPosition(val position: ScrollPosition) : ScreenEvent()
