package app.events

/**
 * [HyperlinkEvent] represents an event where a Hyperlink view was clicked.
 *
 * @property externalUrl [String] (url) that needs to be opened
 */
data class HyperlinkEvent(val externalUrl: String) : ScreenEvent()
