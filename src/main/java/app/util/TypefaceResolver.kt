package app.util

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Arrays
import java.util.Locale

/**
 * kind picks which flag value a() returns: 5 reads j6_2, any other value reads s5_2 and narrows it
 * to Int.
 */
class TypefaceResolver(val kind: Int) {

    /*
     * Firebase measurement flag reader and Compose's PlatformTypefaces (API 28 weight-suffix
     * lookup), over obfuscated library interfaces; nothing calls them.
    override fun a(): Any {
        return when (kind) {
            5 -> {
                // Reading the list makes sure the flag holder class is initialized.
                app.measurement.K_2.a
                j6_2.b.get().g()
            }
            else -> {
                app.measurement.K_2.a
                s5_2.b.get().R().toInt()
            }
        }
    }

    override fun b(
        name: S0.E_2,
        weight: S0.C_2,
        slant: Int
    ): Typeface {
        var str = name.c
        // Weight is bucketed by hundreds: 350 gives 3 and the "-light" suffix, 500 gives 5 and
        // "-medium". Weights from 1100 up add no suffix.
        val i = weight.a / 100
        if (i >= 0 && i < 2) {
            str = S0.J_2.b(str, "-thin")
        } else if (2 <= i && i < 4) {
            str = S0.J_2.b(str, "-light")
        } else if (i == 4) {
            // regular weight keeps the plain family name
        } else if (i == 5) {
            str = S0.J_2.b(str, "-medium")
        } else if (6 <= i && i < 8) {
            // semi-bold and bold keep the plain family name
        } else if (8 <= i && i < 11) {
            str = S0.J_2.b(str, "-black")
        }
        var typeface: Typeface? = null
        // An empty name never tries a suffixed candidate.
        if (str.length != 0) {
            val candidate = createTypeface(str, weight, slant)
            // Only use the suffixed family if the system did not fall back to a default typeface.
            if (candidate != Typeface.create(Typeface.DEFAULT, ServiceAvailability.computeServiceCode(slant, weight)) &&
                candidate != createTypeface(null, weight, slant)
            ) {
                typeface = candidate
            }
        }
        // Otherwise the unsuffixed family is used with the same weight and slant.
        return typeface ?: createTypeface(name.c, weight, slant)
    }

    override fun c(
        slant: Int,
        weight: S0.C_2
    ): Typeface {
        // With no family this yields Typeface.DEFAULT or the default face for the style.
        return createTypeface(null, weight, slant)
    }
     */

    companion object {

        @JvmStatic
        fun dotProduct(m1: FloatArray, i: Int, m2: FloatArray, j: Int): Float {
            // Row i of a row-major 4x4 m1 times column j of m2. For i=1, j=2 it uses m1[4..7] with
            // m2[2], m2[6], m2[10], m2[14].
            var result = m1[(i*4+0)]*m2[j+0]

            result += m1[(i*4+1)]*m2[j+4]
            result += m1[(i*4+2)]*m2[j+8]
            result += m1[(i*4+3)]*m2[j+12]

            return result

        }

        @JvmStatic
        @Composable
        fun getDefaultLocale() : Locale {
            // Reading the configuration ties the caller to configuration changes.
            LocalConfiguration.current
            return Locale.getDefault()
        }

        /*
         * Compose animation segment search, Compose PlatformTypefaces, kotlin-reflect and GTM
         * script array helpers (obfuscated library types); nothing calls them.
        @JvmStatic
        fun findSegmentIndex(timeUs: Int, timeUsValues: V.b_2<*>): Int {
            // Binary search for the entry whose range contains timeUs.
            var firstIndex = 0
            // Entries must be sorted ascending by start. With no entries lastIndex is -1, the loop
            // is skipped and 0 is returned.
            var lastIndex = timeUsValues.c - 1
            while (firstIndex < lastIndex) {
                val centralIndex = firstIndex + (lastIndex - firstIndex) / 2
                val content = timeUsValues.a
                val centralValue = (content[centralIndex] as E.e_2).a
                if (centralValue == timeUs) {
                    return centralIndex
                }
                // A larger centre start means the match lies to its left.
                if (centralValue >= timeUs) {
                    lastIndex = centralIndex - 1
                    continue
                }
                firstIndex = centralIndex + 1
                // timeUs lies between this start and the next, so the centre holds it. Starts
                // 0,10,20 and timeUs 15: centre 1 starts at 10, next start 20 > 15, so 1 is
                // returned.
                if (timeUs < (content[firstIndex] as E.e_2).a) {
                    return centralIndex
                }
            }
            // A time before the first start ends here with 0.
            return firstIndex
        }

        @JvmStatic
        fun createTypeface(family: String?, weight: S0.C_2, style: Int): Typeface {
            // Plain style, weight e and no family go straight to Typeface.DEFAULT.
            if (style == 0 &&
                weight == S0.C_2.e && (family == null || family.isEmpty())
            ) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = ServiceAvailability.computeServiceCode(style, weight)
            if (family != null && !family.isEmpty()) {
                return Typeface.create(family, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        @JvmStatic
        fun hasNoGetter(property: Ha.S_2): Boolean {
            return property.getter == null
        }

        /**
         * Calls [callback] for every present element of [array] and collects its results by index.
         * Stops at the first result equal to [stopOn]; when [keepOnly] is set, other results are skipped.
         */
        @JvmStatic
        fun collectCallbackResults(
            array: f_2,
            scope: p1_2,
            callback: p_2,
            stopOn: Boolean?,
            keepOnly: Boolean?
        ): f_2 {
            val result = f_2()
            val indices = array.y()
            while (indices.hasNext()) {
                val index = indices.next() as Int
                // Holes are skipped and never reach the callback.
                if (!array.C(index)) {
                    continue
                }
                val element = array.w(index)
                val position = index.toDouble()
                val outcome = callback.a(scope, Arrays.asList<q_2?>(element, i_2(position), array))
                if (outcome.i() == stopOn) {
                    break
                }
                if (keepOnly != null && outcome.i() != keepOnly) {
                    continue
                }
                // Results keep their source index, so skipped entries leave holes.
                result.B(index, outcome)
            }
            return result
        }

        /**
         * Folds [array] with the callback in [args], from the first element when [leftToRight]
         * is set and from the last one otherwise.
         */
        @JvmStatic
        fun reduceArray(array: f_2, scope: p1_2, args: java.util.ArrayList<*>, leftToRight: Boolean): q_2? {
            var step = -1
            // Argument count checks run before args[0] is read.
            N1_2.h(1, "reduce", args)
            N1_2.i(2, "reduce", args)
            val callbackArg = args[0] as q_2
            val callbackValue = scope.b.b(scope, callbackArg)
            if (callbackValue !is j) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: q_2?
            if (args.size == 2) {
                val initialArg = args[1] as q_2
                accumulator = scope.b.b(scope, initialArg)
                if (accumulator is h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                // Without an initial value an empty array has nothing to start from.
                if (array.v() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val length = array.v()
            // Length 4 runs indices 0 to 3 left to right, or 3 down to 0 otherwise.
            var index = if (leftToRight) 0 else length - 1
            val end = if (leftToRight) length - 1 else 0
            if (leftToRight) {
                step = 1
            }
            // With no initial value the first visited element seeds the accumulator and the fold
            // starts one step in.
            if (accumulator == null) {
                accumulator = array.w(index)
                index += step
            }
            // The product stays non-negative until index passes end in either direction. Right to
            // left with length 3: 2, 1, 0, then -1 stops.
            while ((end - index) * step >= 0) {
                if (array.C(index)) {
                    val element = array.w(index)
                    val position = index.toDouble()
                    accumulator = callbackValue.a(scope, Arrays.asList<q_2?>(accumulator, element, i_2(position), array))
                    // An h_2 result aborts the whole fold.
                    if (accumulator is h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }
         */
    }
}
