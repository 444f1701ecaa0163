package app.util

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import com.belmenix.app.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Locks this activity to sensor portrait unless the current resources are flagged as a tablet
 * configuration.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun ComponentActivity.lockOrientationUnlessTablet() {
    // The resource value follows the configuration qualifiers of the current resources.
    val isTabletOrientation = resources.getBoolean(R.bool.isTabletOrientation)
    if (!isTabletOrientation) {
        // Phones stay in portrait; tablets may rotate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}

/** Returns the provided items as an [ImmutableList]. */
fun <T> asFlowOf(vararg items: T): ImmutableList<T> =
    if (items.isEmpty()) emptyList<T>().toImmutableList() else items.asList().toImmutableList()

/**
 * NaN or zero falls back to 1. Negative and infinite values pass through unchanged.
 */
fun sanitizeScale(scale: Float): Float = if (scale.isNaN() || scale == 0f) 1f else scale
