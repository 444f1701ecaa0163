/*
 * Holds one shared Jackson ObjectMapper, configured once when the object is first used, and wraps
 * it for reading and writing JSON so that failures come back as null instead of exceptions. Also
 * restarts the app by relaunching its launch activity as a fresh task and ending the process.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.annotation.Marker
import app.json.Iso8601Modules
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.IOException
import kotlin.system.exitProcess
import app.logging.Logger

@Marker
object JsonUtils2 {

    @JvmField
    val mapper = ObjectMapper()

    /** [mapper] under its callers' name. */
    val objectMapper: ObjectMapper
        get() = mapper

    init {
        // Reading and writing use fields of any visibility and ignore getters and setters.
        // Renaming a field therefore changes its JSON key, and values computed only in getters are
        // not written.
        mapper.setVisibility(
            mapper.visibilityChecker.withFieldVisibility(Visibility.ANY)
                .withGetterVisibility(Visibility.NONE)
                .withSetterVisibility(Visibility.NONE)
        )
        mapper.registerModule(Iso8601Modules.instantModule)
        // With these features off, a missing or null collection or map stays null, an explicit
        // null is not replaced by a constructor default, and null values inside collections are
        // not rejected.
        mapper.registerModule(
            KotlinModule.Builder()
                .withReflectionCacheSize(512)
                .configure(KotlinFeature.NullToEmptyCollection, false)
                .configure(KotlinFeature.NullToEmptyMap, false)
                .configure(KotlinFeature.NullIsSameAsDefault, false)
                .configure(
                    KotlinFeature.SingletonSupport,
                    false
                )
                .configure(KotlinFeature.StrictNullChecks, false)
                .build()
        )
        // Unknown JSON properties are skipped rather than failing the read.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Only NullPointerException, IOException (which covers Jackson's parse errors) and
     * IllegalArgumentException are logged and turned into null; any other exception reaches the
     * caller.
     */
    @JvmStatic
    fun <T> fromJson(c: Class<T>, string: String?): T? =
        try {
            mapper.readValue(string, c)
        } catch (e: NullPointerException) {
            Logger.instance.error(e, "Failed deserializing from $string")
            null
        } catch (e: IOException) {
            Logger.instance.error(e, "Failed deserializing from $string")
            null
        } catch (e: IllegalArgumentException) {
            Logger.instance.error(e, "Failed deserializing from $string")
            null
        }

    /**
     * A null obj returns null without touching the mapper. A write failure is printed and also
     * returns null, so callers cannot tell the two cases apart.
     */
    @JvmStatic
    fun toJson(obj: Any?): String? = obj?.let {
        try {
            mapper.writer().writeValueAsString(obj)
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Throws NullPointerException if the package has no launch intent. makeRestartActivityTask
     * starts the launch activity as the root of a new task and clears the old one. startActivity
     * must run before exitProcess, which ends the process and never returns.
     */
    @JvmStatic
    fun restartApp(context: Context) {
        val packageManager: PackageManager = context.packageManager
        val intent: Intent =
            packageManager.getLaunchIntentForPackage(context.getPackageName())!!
        val componentName: ComponentName? = intent.component
        val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
        mainIntent.setPackage(context.getPackageName())
        context.startActivity(mainIntent)
        exitProcess(0)
    }
}
