/*
 * Module-internal event storing a scroll position under a string key.
 */
package app.events

import app.adaptive.ScrollPosition

internal data class UpdateScrollPositionEvent(
    internal val key: String,
    internal val position: ScrollPosition,
) : ScreenEvent()
