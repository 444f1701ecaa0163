package app.util

import java.util.EnumSet

/**
 * Supplies the flag value selected by [source] and the current wall clock time.
 */
class ServiceSource(
    val source: Int,
) {

    /*
     * Firebase measurement flag reader and clock (read
     * com.google.android.gms.internal.measurement flags no served library exposes);
     * nothing calls them.
    override fun a(): Any? {
        // Source 4 reads B6_2; any other value reads s5_2.
        return when (source) {
            4 -> {
                app.measurement.K_2.a
                B6_2.b.get().a()
            }
            else -> {
                app.measurement.K_2.a
                s5_2.b.get().E()
            }
        }
    }

    /**
     * Wall clock milliseconds; the value moves if the device clock is changed.
     */
    override fun b(): Long = System.currentTimeMillis()
     */

    companion object {
        /*
         * Compose text/UI internals (ResourceFont, pointer input, packed geometry,
         * AES-CMAC doubling); nothing calls them.
        @JvmStatic
        fun font(resId: Int, weight: S0.C_2): S0.M_2 {
            return S0.M_2(resId, weight, S0.B_2())
        }

        /**
         * Packs [value] into the high 32 bits and zero into the low 32 bits.
         */
        @JvmStatic
        fun packWithZero(value: Int): Long {
            w0.a_2.n
            // The low half is always zero; -1 gives 0xFFFFFFFF00000000, since bits above 32 are
            // shifted out.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Packs the raw bits of [first] into the high and of [second] into the low 32 bits.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends, so a value with its sign bit set
            // would otherwise fill the high half.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Waits for a pointer event whose changes are all unconsumed, pressed and not previously
         * pressed, and returns its first change.
         */
        @JvmStatic
        suspend fun awaitFirstPress(scope: y0.c_2): Any? {
            while (true) {
                val event = scope.K(y0.o_2.Main) as y0.m_2
                // Events without bit 0x02 or 0x40 in c are skipped and the loop waits for the next
                // one.
                if ((event.c and 0x42) != 0) {
                    val changes = event.a as List<*>
                    var allPressed = true
                    for (i in 0 until changes.size) {
                        val change = changes[i] as y0.x_2
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        // An event with no changes keeps allPressed true, and changes[0] then
                        // throws.
                        return changes[0]
                    }
                }
            }
        }

        /**
         * Shifts the 16 byte [block] left by one bit and conditionally xors the reduction constant
         * into the last byte.
         */
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Only exactly 16 bytes are accepted; any other size throws.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                val shifted = ((block[i].toInt() shl 1) and 0xfe).toByte()
                result[i] = shifted
                if (i < 15) {
                    // Each byte takes the top bit of the following byte as its new low bit.
                    result[i] = (((block[i + 1].toInt() shr 7) and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // block[0] is sign-extended, so shr 7 gives -1 when its top bit is set and 0
            // otherwise; masked with 0x87 this is 0x87 or 0.
            result[15] = (((block[0].toInt() shr 7) and 0x87) xor last.toInt()).toByte()
            return result
        }

        /**
         * Returns true if neither of the two packed floats is infinite or NaN.
         */
        @JvmStatic
        fun isFinite(packed: Long): Boolean {
            // A half becomes zero exactly when all its exponent bits were set.
            val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // 4294967297 is 0x0000000100000001: subtracting it sets bit 31 of a half only when
            // that half was zero.
            return (exponents.inv() and (exponents - 4294967297L) and 0x8000000080000000UL.toLong()) == 0L
        }

        @JvmStatic
        fun isSpecified(packed: Long): Boolean {
            // The mask clears the sign bit of each half, so the sign of either float does not
            // affect the match.
            return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

         */

        /**
         * Combines both flags; a single flag is returned as is.
         */
        @JvmStatic
        fun union(first: ActivityFlag, second: ActivityFlag): PlatformSet {
            val set = flagSetOf(first)
            set.addAll(flagSetOf(second))
            // Equal flags give a one-element set that is returned as the flag itself, so
            // EnumFlagSet always receives at least two flags.
            val single = set.singleOrNull()
            if (single != null) {
                return single
            }
            require(set.size != 1)
            return EnumFlagSet(set)
        }

        @JvmStatic
        fun flagBits(flag: ActivityFlag): Int {
            // Only ordinals 0 to 3 are mapped; any other ordinal throws.
            return when (flag.ordinal) {
                0 -> 536870912
                1 -> 268435456
                2 -> 67108864
                3 -> 32768
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** The callers' name for [union]. */
        @JvmStatic
        fun combinePlatforms(first: ActivityFlag, second: ActivityFlag): PlatformSet = union(first, second)

        @JvmStatic
        fun flagSetOf(flag: ActivityFlag): EnumSet<ActivityFlag> {
            return EnumSet.of(flag)
        }
    }
}
