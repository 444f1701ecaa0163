package app.util

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.resources.MaterialAttributes as ThemeAttributes
import androidx.core.graphics.ColorUtils as ColorMath

class ColorUtils {

    /*
     * Firebase measurement flag reader (measurement flags no served library
     * exposes); nothing calls it.
    override fun supply(): Any {
        val flags = FlagRegistry.flags
        return s5_2.b.get().M().toInt()
    }
     */

    companion object {

        /*
         * androidx.core ColorUtils' private per-thread buffer (used by isLightColor below);
         * nothing calls it.
        /**
         * Per-thread scratch buffer, so concurrent callers never share or reallocate it.
         */
        private inline val queue: DoubleArray
            get() = ColorMath.matrixTls.getOrSet {
                DoubleArray(3)
            }

         */

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val firstBits = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
        }

        @JvmStatic
        fun resolveColorAttr(
            context: Context,
            resolveAttribute: Int,
            id: Int,
        ): Int {
            val typedValue = ThemeAttributes.resolve(context, resolveAttribute)
            // A non-zero resourceId means the attribute points to a color resource; otherwise data
            // holds the color itself. An unresolved attribute returns id.
            return typedValue?.let { if (it.resourceId != 0) context.getColor(it.resourceId) else it.data } ?: id
        }

        @JvmStatic
        fun resolveViewColor(
            view: View,
            @AttrRes n: Int
        ): Int {
            val context = view.context
            val typedValue = ThemeAttributes.resolveTypedValueOrThrow(view.context, n, view::class.java.canonicalName)
            return if (typedValue.resourceId != 0) {
                context.getColor(typedValue.resourceId)
            } else typedValue.data
        }

        /*
         * androidx.core ColorUtils' luminance check, which reads its private per-thread buffer;
         * nothing calls it.
        // Light when the relative luminance (Y of XYZ) is above 50%
        @JvmStatic
        val Int.isLightColor: Boolean
            get() {
                // Transparent is always reported as not light, and alpha is otherwise ignored.
                if (this != Color.TRANSPARENT) {
                    val xyz = queue
                    val red = Color.red(this)
                    val green = Color.green(this)
                    val blue = Color.blue(this)
                    if (xyz.size != 3) {
                        throw IllegalArgumentException("outXyz must have a length of 3.")
                    }
                    val redScaled = red / 255.0
                    // Inverse sRGB transfer: values below 0.04045 are linear, the rest use the 2.4
                    // power curve.
                    val redLinear = if (redScaled < 0.04045) {
                        redScaled / 12.92
                    } else {
                        Math.pow((redScaled + 0.055) / 1.055, 2.4)
                    }
                    val greenScaled = green / 255.0
                    val greenLinear = if (greenScaled < 0.04045) {
                        greenScaled / 12.92
                    } else {
                        Math.pow((greenScaled + 0.055) / 1.055, 2.4)
                    }
                    val blueScaled = blue / 255.0
                    val blueLinear = if (blueScaled < 0.04045) {
                        blueScaled / 12.92
                    } else {
                        Math.pow((blueScaled + 0.055) / 1.055, 2.4)
                    }
                    xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                    val luminance = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                    xyz[1] = luminance
                    xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                    // Only Y decides. White gives 100 (light). Gray 128 gives about 21.6 (not
                    // light).
                    if (luminance / 100.0 > 0.5) {
                        return true
                    }
                }
                return false
            }

         */

        @JvmStatic
        fun blendColorWithAlpha(
            color: Int,
            alpha: Float,
            bgColor: Int
        ): Int {
            var adjustedIntAlpha = Color.alpha(bgColor)
            // Scales the background alpha. For example, 255 with alpha 0.5 rounds to 128.
            adjustedIntAlpha = Math.round(adjustedIntAlpha * alpha)
            return ColorMath.compositeColors(ColorMath.setAlphaComponent(bgColor, adjustedIntAlpha), color)
        }

        @JvmStatic
        fun String.toQuotedEscapedString(): String =
            "\"" + replace("\\", "\\\\").replace("\"", "\\\"") + "\""

        // Removes literal "\r" and "\n" escape sequences
        @JvmStatic
        val String.withoutNewLines: String
            get() = replace("\\r", "").replace("\\n", "")

        /*
         * kotlin-reflect annotation resolution; nothing calls it.
        @JvmStatic
        fun createAnnotationsContext(
            context: ResolverContext,
            annotationsOwner: AnnotationOwner
        ): ResolvedAnnotations = ResolvedAnnotations(context, annotationsOwner, false)
         */

        /** Callers' name for [withoutNewLines]. */
        @JvmStatic
        fun stripEscapedNewlines(value: String): String = value.withoutNewLines

        /** Function form of [toQuotedEscapedString]. */
        @JvmStatic
        @JvmName("quoteAndEscape")
        fun toQuotedEscapedString(value: String): String = value.toQuotedEscapedString()

        @JvmStatic
        fun toMutableSet() {
            throw UnsupportedOperationException()
        }
    }
}
