package app.events

/**
 * Thrown by a view model that receives a screen event it has no branch for.
 */
class UnsupportedEventException(val event: ScreenEvent) :
    IllegalArgumentException("Unsupported event: $event")
