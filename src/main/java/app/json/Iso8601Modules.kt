/*
 * Builds a Jackson module that registers an Instant deserializer and serializer together, so one
 * registration covers both reading and writing Instant values.
 */
package app.json

import app.json.deserializers.InstantDeserializer
import app.json2.InstantSerializer
import com.fasterxml.jackson.databind.module.SimpleModule
import java.time.Instant

object Iso8601Modules {
    @JvmField
    val instantModule: SimpleModule = SimpleModule("ISO8601InstantModule")
        .addDeserializer(Instant::class.java, InstantDeserializer)
        .addSerializer(Instant::class.java, InstantSerializer)
}
