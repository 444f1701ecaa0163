package app.json.deserializers

import app.network.DateParser
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.time.Instant

/**
 * Reads an Instant from any of the text forms DateParser.parseInstant accepts.
 */
object InstantDeserializer : StdDeserializer<Instant>(Instant::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Instant =
        DateParser.parseInstant(p.text)
}
