package app.events

/**
 * Base of every event that a screen sends to its view model (clicks, edits, lifecycle, scroll
 * positions). Each screen has its own subclass family; a view model that gets an event it does
 * not know throws [UnsupportedEventException].
 */
abstract class ScreenEvent
