/*
 * Identifies one lock holder by name and random ID, and renders it as text that omits the name
 * when empty.
 */
package app.raltaren

import app.util.quoteAndEscape
import java.util.UUID

internal data class RaltaRenOwner(
    val name: String,
    val id: UUID,
) : RaltaRen.RaltaRenOwnerMarker {
    override fun toString(): String {
        if (name.isNotEmpty()) {
            return "Overlay lock owner ${quoteAndEscape(name)} (ID: $id)"
        }

        return "Unnamed overlay lock owner (ID: $id)"
    }
}
