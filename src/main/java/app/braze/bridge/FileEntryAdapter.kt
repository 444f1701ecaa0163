/*
 * Serves two roles. As a component factory it hands the container to TransportRegistrar.a. As a
 * JSON object parser it reads one object with a filename string and Base64 contents into a
 * PayloadFile. Parsing walks the object field by field and checks both required fields only after
 * endObject, so every missing one is named in a single error. The companion adds static helpers
 * for hash combining, opening preferences and creating builders.
 */
package app.braze.bridge

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.JsonReader
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import errors.ErrorMessages
import payloads.PayloadFile
import reports.ReportJsonTransform
import java.io.IOException

class FileEntryAdapter : ComponentFactory<Any>, ReportJsonTransform.ObjectParser<Any> {

    override fun create(container: ComponentContainer): Any {
        return TransportRegistrar.a(container)
    }

    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any {
        jsonReader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            if (name == "filename") {
                filename = jsonReader.nextString()
                if (filename == null) {
                    throw NullPointerException("Null filename")
                }
            } else if (name == "contents") {
                contents = Base64.decode(jsonReader.nextString(), 2)
                if (contents == null) {
                    throw NullPointerException("Null contents")
                }
            } else {
                // Unknown keys are skipped, so extra fields in the object don't break parsing.
                jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // The builder collects each missing name with a leading space, giving " filename contents"
        // when both are absent, and ErrorMessages.withPrefix receives it together with the prefix
        // text.
        if (filename == null || contents == null) {
            val builder = StringBuilder()
            if (filename == null) {
                builder.append(" filename")
            }
            if (contents == null) {
                builder.append(" contents")
            }
            throw IllegalStateException(ErrorMessages.withPrefix(builder, "Missing required properties:"))
        }
        return PayloadFile(filename, contents)
    }

    companion object {
        @JvmStatic
        fun combineStringHash(base: Int, multiplier: Int, s: String): Int {
            return (s.hashCode() + base) * multiplier
        }

        @JvmStatic
        fun combineListHash(base: Int, multiplier: Int, list: List<*>): Int {
            return (list.hashCode() + base) * multiplier
        }

        @JvmStatic
        fun openPreferences(text: String, context: Context, first: String, second: String, mode: Int): SharedPreferences {
            return com.braze.managers.c_2.a(context, first, second, StringBuilder(text), mode)
        }

        @JvmStatic
        fun createBuilder(value: String?, message: String?): StringBuilder {
            kotlin.jvm.internal.l_2.e(value, message)
            return StringBuilder()
        }
    }
}
