package app.util

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.belmenix.app.ui.activities.MainActivity
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Launches [contract] with [input] through the activity result registry and suspends until
 * the result arrives. The activity is only held through a weak reference.
 */
suspend fun <O> MainActivity.launchActivity(contract: ActivityResultContract<String, O>, input: String): O {
    // Weak reference so a suspended call does not keep the activity alive.
    val ref: Reference<ComponentActivity> = WeakReference<ComponentActivity>(this)
    return suspendCancellableCoroutine { continuation ->
        val activity = ref.get()
        if (activity == null) {
            continuation.resumeWithException(
                IllegalStateException("ActivityResultRegistry reference is cleared"))
        } else {
            // lateinit lets the result callback unregister the launcher it belongs to.
            lateinit var launcher: ActivityResultLauncher<String>
            // A random UUID in the key keeps concurrent launches from sharing a registry entry.
            launcher = activity.activityResultRegistry
                .register(
                    activity.application.packageName + ".launchActivity[" + UUID.randomUUID() + "]",
                    contract
                ) { result ->
                    launcher.unregister()
                    // The launcher is unregistered before resuming, so each key serves one result.
                    continuation.resume(result)
                }

            launcher.launch(input)

            // Unregister the launcher when the caller is cancelled
            continuation.invokeOnCancellation(LauncherUnregisterHandler(launcher))
        }
    }
}
