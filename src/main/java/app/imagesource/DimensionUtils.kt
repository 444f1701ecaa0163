/*
 * Computes decode sizes. packDimensions takes the caller's size or the requested dimension, which
 * resolveDimension resolves per axis. It then clamps each axis to a fixed maximum and packs both
 * axes into one Long. computeScale turns a source size and a target size into a single scale
 * factor for the resize mode.
 */
package app.imagesource

import app.image.sizing.Dimension
import app.image.sizing.DimensionSize
import app.image.sizing.ResizeMode

object DimensionUtils {

    /** Packs the resolved width into the high 32 bits and the resolved height into the low 32 bits. */
    fun packDimensions(
        width: Int,
        height: Int,
        requested: Dimension,
        resizeMode: ResizeMode,
        max: Dimension,
    ): Long {
        var finalWidth = width.toLong()
        var finalHeight = height.toLong()

        // Once a size is requested, the width and height arguments are ignored.
        if (requested != Dimension.UNSPECIFIED) {
            finalWidth = resolveDimension(requested.width, resizeMode).toLong()
            finalHeight = resolveDimension(requested.height, resizeMode).toLong()
        }

        // The sentinels from resolveDimension are left unclamped. For example, a width of 800 with
        // a fixed maximum of 500 becomes 500, but Int.MAX_VALUE stays as it is.
        val maxWidth = max.width
        if (maxWidth is DimensionSize.Fixed
            && finalWidth != Int.MIN_VALUE.toLong()
            && finalWidth != Int.MAX_VALUE.toLong()
        ) {
            finalWidth = finalWidth.coerceAtMostCompat(maxWidth.value.toLong())
        }

        val maxHeight = max.height
        if (maxHeight is DimensionSize.Fixed
            && finalHeight != Int.MIN_VALUE.toLong()
            && finalHeight != Int.MAX_VALUE.toLong()
        ) {
            finalHeight = finalHeight.coerceAtMostCompat(maxHeight.value.toLong())
        }

        // Masking the height keeps only its low 32 bits, so a negative value such as Int.MIN_VALUE
        // cannot spill into the width half.
        return (finalWidth shl 32 and -0x100000000L) or (finalHeight and 0xFFFFFFFFL)
    }

    private fun Long.coerceAtMostCompat(other: Long): Long {
        return if (this > other) other else this
    }

    fun computeScale(
        sourceWidth: Int,
        sourceHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        resizeMode: ResizeMode,
    ): Double {
        val scaleX = targetWidth.toDouble() / sourceWidth
        val scaleY = targetHeight.toDouble() / sourceHeight
        // For a 400x200 source and a 100x100 target, scaleX is 0.25 and scaleY is 0.5, so Fill
        // returns 0.5 and FitInside returns 0.25. A zero source size gives Infinity or NaN rather
        // than an exception.
        return when (resizeMode) {
            ResizeMode.Fill -> maxOf(scaleX, scaleY)
            ResizeMode.FitInside -> minOf(scaleX, scaleY)
        }
    }

    fun resolveDimension(size: DimensionSize, resizeMode: ResizeMode): Int {
        return when (size) {
            is DimensionSize.Fixed -> size.value
            // Original maps to Int.MIN_VALUE or Int.MAX_VALUE, which packDimensions skips when it
            // clamps.
            DimensionSize.Original -> when (resizeMode) {
                ResizeMode.Fill -> Int.MIN_VALUE
                ResizeMode.FitInside -> Int.MAX_VALUE
            }
        }
    }
}
