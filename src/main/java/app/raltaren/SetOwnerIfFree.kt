package app.raltaren

import java.util.function.UnaryOperator

/**
 * Puts [newOwner] in the owner slot only while the slot is empty; a held slot keeps its owner,
 * which the caller then sees as the previous value.
 */
internal class SetOwnerIfFree(val newOwner: RaltaRenOwner) :
        UnaryOperator<RaltaRenOwner?> {
    override fun apply(t: RaltaRenOwner?): RaltaRenOwner? {
        if (t == null) return newOwner
        return t
    }
}
