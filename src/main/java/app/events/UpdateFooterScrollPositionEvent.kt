/*
 * Footer scroll position stored under a string key, constructible only within this module.
 */
package app.events

import app.adaptive.ScrollPosition

data class UpdateFooterScrollPositionEvent internal constructor(
    val key: String,
    val position: ScrollPosition,
) : ScreenEvent()
