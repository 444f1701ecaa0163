/*
 * Supplies objects for a MeasurementSource, where create() picks one of two builders by kind and
 * reads PriorityKind.levels first on both paths. The companion holds unrelated static helpers for
 * bit packing, renderer fallback, argument checks and small constant lookups.
 */
package app.dispatch

import app.collections.TitleRenderer
import app.measurement.MeasurementSource
import app.measurement.PriorityKind
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.q6_2
import java.util.Collections

class DispatchUtil(val kind: Int) : MeasurementSource {
    /**
     * Only kind 5 takes the p6_2 path with its cast to q6_2; every other kind, including 0 and
     * negatives, falls through to g6_2.
     */
    override fun create(): Any = when (kind) {
        5 -> {
            // Read for its class initialization side effect
            PriorityKind.levels
            (p6_2.b.a.a as q6_2).a()
        }

        else -> {
            // Same PriorityKind.levels read as in the kind 5 branch, so both paths touch it before
            // building.
            PriorityKind.levels
            g6_2.b.get().d()
        }
    }

    companion object {
        /**
         * val1's raw bits fill the high 32 bits and val2's the low 32; the mask stops a negative
         * val2 bit pattern from sign-extending over the high half, so (1f, 1f) gives
         * 0x3F8000003F800000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float) =
            java.lang.Float.floatToRawIntBits(val1).toLong() shl 32 or
                    (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xffffffffL)

        /**
         * The passed builder is always prepared and flagged, even when a count of 0 or less makes
         * the result TitleRenderer.fallback instead.
         */
        @JvmStatic
        fun dispatcherOrDefault(builder: TitleRenderer): TitleRenderer {
            builder.prepare()
            builder.flag = true
            return if (builder.count > 0) builder else TitleRenderer.fallback
        }

        /**
         * Zero or any negative value throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) {
                "Expected positive parallelism level, but got $parallelism"
            }
        }

        /**
         * min is tested first, so clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * The returned list is immutable, so adding to or removing from it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

        /** Maps a zero-based index onto one of the codes 1..3, defaulting to 1. */
        @JvmStatic
        fun codeForIndex(index: Int): Int = intArrayOf(1, 2, 3).find { it - 1 == index } ?: 1
    }
}
