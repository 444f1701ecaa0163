package app.mapper

/**
 * An event id the app can't use was received.
 */
class EventIdFormatException(message: String) : IllegalArgumentException(message)
