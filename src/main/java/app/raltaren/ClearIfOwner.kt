/*
 * Turns an owner reference to null only when it equals the given marker, otherwise keeps it.
 */
package app.raltaren

import java.util.function.UnaryOperator

internal class ClearIfOwner(val markerToClear: RaltaRen.RaltaRenOwnerMarker) :
        UnaryOperator<RaltaRenOwner?> {
    override fun apply(t: RaltaRenOwner?): RaltaRenOwner? {
        if (t == markerToClear) return null
        return t
    }
}
