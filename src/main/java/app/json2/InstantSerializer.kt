/*
 * Writes an Instant as a JSON string in its ISO-8601 toString form, cut to whole seconds.
 */
package app.json2

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.time.Instant
import java.time.temporal.ChronoUnit

object InstantSerializer : JsonSerializer<Instant>() {
    override fun serialize(value: Instant, jgen: JsonGenerator, provider: SerializerProvider?) {
        // Truncation drops the fraction, so a time of 10:15:30.789 is written as 10:15:30.
        jgen.writeString(value.truncatedTo(ChronoUnit.SECONDS).toString())
    }
}
