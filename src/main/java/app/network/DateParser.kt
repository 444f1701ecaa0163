package app.network

import timber.log.Timber
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

internal object DateParser {
    /**
     * Parses [text] as [Instant], then as [OffsetDateTime], [LocalDateTime] and [LocalTime] (on today's date),
     * taking local values in the system default zone.
     * If [text] cannot be parsed an exception is thrown.
     */
    fun parseInstant(text: String): Instant {
        // Zoned forms are tried before local ones, so text with an offset is never reinterpreted
        // in the system zone.
        return try {
            Instant.parse(text)
        } catch (e0: DateTimeParseException) {
            try {
                OffsetDateTime.parse(text)
            } catch (e1: DateTimeParseException) {
                try {
                    LocalDateTime.parse(text)
                } catch (e2: DateTimeParseException) {
                    Timber.w(e2)
                    try {
                        // Example: "12:30" becomes today at 12:30 in the system default zone.
                        LocalTime.parse(text)
                    } catch (e3: DateTimeParseException) {
                        // All four failures are chained as causes, with the last attempt
                        // outermost.
                        throw e3.initCause(e2.initCause(e1.initCause(e0)))
                    }.atDate(LocalDate.now())
                }.run {
                    atZone(ZoneId.systemDefault()).toOffsetDateTime()
                }
            }.toInstant()
        }
    }
}
