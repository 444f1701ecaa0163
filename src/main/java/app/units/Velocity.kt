package app.units

/**
 * Packs the raw float bits of x into the high 32 bits and those of y into the low 32 bits of one
 * Long.
 */
@JvmInline
public value class Velocity internal constructor(private val packedValue: Long) {
    /**
     * The velocity in the horizontal direction, in pixels per second.
     */
    public val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The velocity in the vertical direction, in pixels per second.
     */
    public val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Create a copy of Velocity with specified fields.
     */
    public fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        // The mask stops sign extension: y = -1f has raw bits 0xBF800000, and toLong gives
        // 0xFFFFFFFFBF800000, which would overwrite x.
        return Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Works per component and packs the result the same way as copy.
     */
    public operator fun minus(other: Velocity): Velocity {
        return Velocity(
            ((this.x - other.x).toRawBits().toLong() shl 32) or
                ((this.y - other.y).toRawBits().toLong() and 0xffffffffL)
        )
    }

    public operator fun plus(other: Velocity): Velocity {
        return Velocity(
            ((this.x + other.x).toRawBits().toLong() shl 32) or
                ((this.y + other.y).toRawBits().toLong() and 0xffffffffL)
        )
    }

    override fun toString(): String {
        return "($x, $y) px/sec"
    }
}
