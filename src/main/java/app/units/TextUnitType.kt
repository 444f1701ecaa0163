package app.units

/**
 * Represents the type of a [TextUnit]: unspecified, Sp or Em, kept in bits 32 and up.
 */
@JvmInline
public value class TextUnitType internal constructor(private val packedValue: Long) {

    /**
     * Compares the whole packed value, so only these three exact values get a name.
     */
    override fun toString(): String {
        return when (this) {
            TextUnitType(0L) -> "Unspecified"
            TextUnitType(0x1L shl 32) -> "Sp"
            TextUnitType(0x2L shl 32) -> "Em"
            else -> "Invalid"
        }
    }
}
