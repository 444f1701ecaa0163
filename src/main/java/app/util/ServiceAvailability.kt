package app.util

import android.content.Context
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/*
 * Firebase measurement flag reader (reads com.google.android.gms.internal.measurement
 * flags no served library exposes); nothing calls it.
class ServiceAvailability(private val variant: Int) : app.measurement.I_2 {

    override fun a(): Any? =
        when (variant) {
            // Any variant other than 2 reads the s5_2 source.
            2 -> B6_2.b.get().h()
            else -> s5_2.b.get().j0()
        }
}
 */

/** The GMS/HMS checks under the names their callers use. */
object ServiceAvailability {
    @JvmStatic
    fun isHmsAvailable(context: Context): Boolean = context.isHuaweiServicesAvailable()

    @JvmStatic
    fun isHmsOnly(context: Context): Boolean = context.hasOnlyHuaweiServices()

    /** Typeface style code for [fontStyle] and [weight]; see [typefaceStyle]. */
    @JvmStatic
    fun computeServiceCode(fontStyle: Int, weight: FontWeight): Int = typefaceStyle(fontStyle, weight)
}

@JvmName("isGmsAvailableFor")
fun isGmsAvailable(context: Context): Boolean = context.isGoogleServicesAvailable()

@JvmName("isHmsAvailableFor")
fun isHmsAvailable(context: Context): Boolean = context.isHuaweiServicesAvailable()

fun Context.isGmsAvailable(): Boolean = isGoogleServicesAvailable()

fun Context.isHmsOnly(): Boolean = hasOnlyHuaweiServices()

@get:JvmName("isGmsAvailableProperty")
val Context.isGmsAvailable: Boolean
    get() = isGoogleServicesAvailable()

@get:JvmName("isHmsAvailableProperty")
val Context.isHmsAvailable: Boolean
    get() = isHuaweiServicesAvailable()

/** Packs [x] into the high and [y] into the low 32 bits of one value. */
fun packFloats(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    // toLong sign-extends a negative bit pattern, so y must be masked or its upper bits would
    // overwrite x. packFloats(1f, 2f) gives 0x3F80000040000000.
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Maps a font style and weight to a typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
fun typefaceStyle(fontStyle: Int, fontWeight: FontWeight): Int {
    // Any weight at or above FontWeight.W600 counts as bold.
    val isBold = fontWeight >= FontWeight.W600
    // Only fontStyle 1 counts as italic.
    val isItalic = fontStyle == 1
    return when {
        isItalic && isBold -> 3
        isBold -> 1
        isItalic -> 2
        else -> 0
    }
}

/**
 * A result of 0 counts as available.
 */
fun Context.isGoogleServicesAvailable(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0

fun Context.isHuaweiServicesAvailable(): Boolean =
    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0

/**
 * True only when Huawei services are present and Google Play services are not. Both present gives
 * false.
 */
fun Context.hasOnlyHuaweiServices(): Boolean =
    isHuaweiServicesAvailable() && !isGoogleServicesAvailable()

/** Alternates the characters of [first] and [second]; [first] may be one character longer. */
fun interleave(first: String, second: String): String {
    val difference = first.length - second.length
    // first must have the same length as second or be one character longer. For example, "ace" and
    // "bd" give "abcde".
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        builder.append(first[i])
        // Guards the last character of first when first is the longer string.
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/*
 * Compose foundation's scrollable-with-overscroll modifier (obfuscated foundation
 * internals); nothing calls it.
@Composable
fun Modifier.scrollableWithOverscroll(
    state: y.Q_2,
    orientation: y.A_2,
    enabled: Boolean,
    flingBehavior: y.w_2,
    interactionSource: A.l_2
): Modifier {
    val context = AndroidCompositionLocals_androidKt.b_4.current as Context
    val overscrollConfig = w.l0_2.a_5.current
    val overscroll: w.m0_2 =
        if (overscrollConfig != null) {
            // The effect is keyed on both values, so it is rebuilt when either changes.
            remember(context, overscrollConfig) { w.f_2(context, overscrollConfig) }
        } else {
            // A null overscroll configuration falls back to w.j0_2.a.
            w.j0_2.a
        }
    val vertical = y.A_2.Vertical
    return androidx.compose.foundation.gestures.i_2.b(
        then(if (orientation == vertical) w.y_2.c else w.y_2.b).then(overscroll.c()),
        state,
        orientation,
        overscroll,
        enabled,
        I0_2.l_3.current != Z0.k_2.Rtl || orientation == vertical,
        flingBehavior,
        interactionSource
    )
}
 */
