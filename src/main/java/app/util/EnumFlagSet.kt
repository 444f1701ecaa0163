/*
 * Wraps a set of IntentFlag values as one IntentFlags; toString joins them with " | ", or gives
 * "(none)".
 */
package app.util

import java.util.EnumSet

@JvmInline
value class EnumFlagSet(val flags: EnumSet<IntentFlag>) : IntentFlags {
    public override fun toString(): String {
        return if (flags.isEmpty()) {
            "(none)"
        } else {
            flags.joinToString(" | ")
        }
    }
}
