package app.units

import app.util.packFloatBits

/**
 * A text related length packed into one [Long]: the [TextUnitType] in bits 32 to 39 and the
 * float value in the low 32 bits.
 *
 * @param packedValue the raw packed value of this class.
 */
@JvmInline
public value class TextUnit internal constructor(private val packedValue: Long) {

    /**
     * Unpack the unit type from the backing value.
     */
    public val type: TextUnitType
        get() = UNIT_TYPES[((packedValue and 0xff00000000L) ushr 32).toInt()]

    /**
     * Unpack the float from the backing value, without checking whether the unit is unspecified.
     */
    public val value: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Relies on the unit bits; an Sp value of 16f prints as "16.0.sp". Unspecified prints no
     * number, since its value is NaN.
     */
    override fun toString(): String {
        when (type) {
            TextUnitType(0L) -> return "Unspecified"
            TextUnitType(0x1L shl 32) -> return "${value}.sp"
            TextUnitType(0x2L shl 32) -> return "${value}.em"
        }
        return "Invalid"
    }

    public companion object {
        /**
         * Indexed by bits 32 to 39, so the order must follow the unit bits: 0 is Unspecified, 1 is
         * Sp, 2 is Em.
         */
        private val UNIT_TYPES = arrayOf(
            TextUnitType(0L), // Unspecified
            TextUnitType(0x1L shl 32), // Sp
            TextUnitType(0x2L shl 32), // Em
        )

        /**
         * A [TextUnit] that does not contain any value.
         */
        public val Unspecified: TextUnit = TextUnit(
            packFloatBits(
                value = Float.NaN,
                unitBits = 0L
            )
        )
    }
}
