package app.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Intent flags an own activity is started with ([ServiceSource.flagBits] gives each one's
 * Intent.FLAG_ACTIVITY_* value).
 */
enum class ActivityFlag : PlatformSet {
    ActivitySingleTop,
    ActivityNewTask,
    ActivityClearTop,
    ActivityClearTask,
}

/** The flag set handed to [startActivity]: one [ActivityFlag] or an [EnumFlagSet]. */
typealias IntentFlags = PlatformSet

typealias IntentFlag = ActivityFlag

/** The Intent.FLAG_ACTIVITY_* value of [flag]. */
fun intentFlagValue(flag: IntentFlag): Int = ServiceSource.flagBits(flag)

/** Top-level form of [ServiceSource.union]. */
fun combinePlatforms(first: ActivityFlag, second: ActivityFlag): PlatformSet = ServiceSource.union(first, second)

/** The intent actions [openAction] starts: a VIEW of the data, or the system settings. */
typealias IntentAction = Screen

/** The callers' name for the activity starters in ActivityLauncher.kt. */
object ActivityLauncher {
    fun start(
        context: Context,
        activity: Class<out ComponentActivity>,
        uri: Uri?,
        bundle: Bundle?,
        flags: IntentFlags,
    ) = startActivity(context, activity, uri, bundle, flags)

    fun startActivity(
        context: Context,
        cls: Class<out ComponentActivity>,
        deepLinkUri: Uri? = null,
        args: Bundle? = null,
        unmountedPlatforms: IntentFlags = PlatformSet.DEFAULT,
    ) = app.util.startActivity(context, cls, deepLinkUri, args, unmountedPlatforms)

    inline fun <reified T : ComponentActivity> startActivity(
        activity: Context,
        data: Uri? = null,
        extras: Bundle? = null,
        flags: IntentFlags = PlatformSet.DEFAULT,
    ) = app.util.startActivity(activity, T::class.java, data, extras, flags)

    fun startActivityWithExtras(
        context: Context,
        activityClass: Class<out ComponentActivity>,
        extras: Bundle?,
    ) = app.util.startActivityWithExtras(context, activityClass, extras)
}

/** The callers' name for the intent helpers in SettingsIntents.kt. */
object SettingsIntents {
    fun openAction(context: Context, action: IntentAction, data: Uri? = null) = context.openAction(action, data)
}
