package app.units

import a1.a_2

/**
 * Converts font sizes linearly by dividing or multiplying by a fixed [fontScale].
 */
internal data class LinearFontScaleConverter(val fontScale: Float) :
    a_2 {

    /**
     * Divides by fontScale; with fontScale 2, a(10f) gives 5f and b(5f) gives 10f, so b undoes a.
     */
    override fun a(px: Float): Float {
        return px / fontScale
    }

    override fun b(sp: Float): Float {
        return sp * fontScale
    }
}
