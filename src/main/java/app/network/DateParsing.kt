package app.network

import java.time.Instant

/**
 * The text as an Instant, in the forms DateParser.parseInstant accepts.
 */
internal fun String.parseInstant(): Instant = DateParser.parseInstant(this)
