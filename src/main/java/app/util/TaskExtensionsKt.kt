/*
 * Gathers unrelated helpers: mirroring a tab indicator's bounds for right-to-left layouts,
 * suspending on a Play services Task, building star projection types from a declaration's type
 * parameters, and attaching a scroll state to a modifier. Task.await hands the task and its
 * continuation to TaskCompletionHandler, whose onComplete resumes it.
 */
package app.util

import F0.e1_2
import I.c1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import w.u0_2

/** Calculates the bounds of the indicator at [index], mirrored when [isRtl] is set. */
fun Z0.b_2.calculateIndicatorOffset(
    index: Int,
    tabPositions: T0.O_2,
    indicatorOffset: N0.D_2?,
    isRtl: Boolean,
    totalWidth: Int
): l0.d_2 {
    // Without an indicator offset, the fallback value stands in for the tab's bounds.
    val tabOffset = indicatorOffset?.c(tabPositions.b.b(index)) ?: l0.d_2.e
    val indicatorWidth = T0(c1_2.a_5)
    val left =
        if (isRtl) {
            // In RTL both edges are measured from the far side: with totalWidth 300, tab offset 40
            // and width 60, left is 200 and right is 260.
            totalWidth - tabOffset.a - indicatorWidth
        } else {
            tabOffset.a
        }
    val right =
        if (isRtl) {
            totalWidth - tabOffset.a
        } else {
            indicatorWidth + tabOffset.a
        }
    return l0.d_2.b(tabOffset, left, right, 0f, 10)
}

/** Suspends until this task is completed and returns its result. */
suspend fun Task<Any?>.await(): Any? {
    // fast path if complete
    if (isComplete) {
        // An exception outranks the cancel flag, the same order TaskCompletionHandler.onComplete
        // uses.
        val e = exception
        if (e != null) {
            throw e
        }
        return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }

    // slow path - suspend until the task completes
    return suspendCancellableCoroutine { cont ->
        val handler = TaskCompletionHandler(this, cont)
        // The continuation is resumed only from this listener, with the result or the failure, or
        // is cancelled.
        addOnCompleteListener(handler)
    }
}

/**
 * Only the first upper bound is passed on, so an empty list throws; a null result falls back to
 * defaults.m().
 */
fun buildIntersectionType(
    typeParameters: ArrayList<xb.Y_2>,
    upperBounds: List<xb.C_2>,
    defaults: Ea.j
): xb.C_2 {
    val substitution =
        xb.k0_2.e(
            xb.P_2(
                typeParameters
            )
        )
    val typeWithConstraints =
        substitution.j(3, upperBounds.first())
    return typeWithConstraints ?: defaults.m()
}

fun Modifier.withScrollable(scrollState: u0_2): Modifier {
    return androidx.compose.ui.c_2.a(this, e1_2.a_5, androidx.compose.foundation.e_2(scrollState, false))
}

/**
 * Starts at 0 and, through rememberSaveable, keeps its value across configuration changes.
 */
@Composable
fun rememberScrollState(): u0_2 {
    return rememberSaveable(
        saver = u0_2.i
    ) { u0_2(0) }
}

/**
 * Builds the star projection type of this type parameter from the type parameters of its
 * containing declaration.
 */
fun Ha.e0_2.starProjectionType(): xb.C_2 =
    when (val descriptor = d_5()) {
        is Ha.i_2 ->
            buildIntersectionType(
                descriptor
                    .i()
                    .parameters
                    .mapTo(ArrayList()) { it.i() },
                upperBounds,
                nb.b_2.e(this)
            )
        is Ha.v_2 ->
            buildIntersectionType(
                descriptor.typeParameters
                    .mapTo(ArrayList()) { it.i() },
                upperBounds,
                nb.b_2.e(this)
            )
        else -> {
            // A type parameter whose container is neither of the two kinds above is rejected.
            throw IllegalArgumentException(
                "Unsupported descriptor type to build " +
                    "star projection type based on type parameters of it"
            )
        }
    }

/**
 * Same as withScrollable except for the true flag passed with the scroll state.
 */
fun Modifier.withScrollableFling(scrollState: u0_2): Modifier {
    return androidx.compose.ui.c_2.a(this, e1_2.a_5, androidx.compose.foundation.e_2(scrollState, true))
}
