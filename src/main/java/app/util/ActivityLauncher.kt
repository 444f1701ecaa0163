/*
 * Starts this app's own activities through an explicit Intent built from the context and activity
 * class, with an optional data Uri, extras and flags. Every entry point funnels into
 * startActivity, which rejects contexts whose application isn't BelmenixApp and folds IntentFlags
 * into one int.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.belmenix.app.BelmenixApp

fun startActivity(
    context: Context,
    activity: Class<out androidx.activity.ComponentActivity>,
    uri: Uri? = null,
    bundle: Bundle? = null,
    flags: IntentFlags
) {
    // The check runs before any Intent is built, so a foreign context fails with
    // IllegalArgumentException and nothing starts.
    if (context.applicationContext !is BelmenixApp) {
        throw IllegalArgumentException("This function only allows starting our own activities")
    }
    val intent = Intent(null, uri, context, activity)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    // A single IntentFlag maps directly; an EnumFlagSet ORs each member's value, so an empty set
    // yields 0 and the intent gets no flags.
    val flagInt = when (flags) {
        is IntentFlag -> intentFlagValue(flags)
        is EnumFlagSet -> {
            var acc = 0
            for (f in flags.flags) {
                acc = acc or intentFlagValue(f)
            }
            acc
        }
    }
    // setFlags replaces any flags already on the intent rather than adding to them.
    intent.setFlags(flagInt)
    context.startActivity(intent)
}

fun startActivityWithExtras(context: Context, activity: Class<out androidx.activity.ComponentActivity>, bundle: Bundle?) {
    startActivity(context, activity, null, bundle, IntentFlags.Default)
}

/** [startActivityWithExtras] called on the context that starts [activity]. */
@JvmName("startActivityWithExtrasFrom")
fun Context.startActivityWithExtras(activity: Class<out androidx.activity.ComponentActivity>, bundle: Bundle?) =
    startActivityWithExtras(this, activity, bundle)

/** Starts this app's activity [T] from this context, with [extras] as its intent's extras. */
inline fun <reified T : androidx.activity.ComponentActivity> Context.startActivity(extras: Bundle? = null) =
    app.util.startActivity(this, T::class.java, null, extras, PlatformSet.DEFAULT)
