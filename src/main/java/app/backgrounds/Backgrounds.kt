package app.backgrounds

import app.shared.SharedLazy

/**
 * The card background drawables, by background key (SportBackgroundId.id, "bg10", "bg1001" ...),
 * from the shared key to drawable resource id map.
 */
object Backgrounds {
    @Suppress("UNCHECKED_CAST")
    private val resources: Map<String, Int>
        get() = SharedLazy.instance.value as Map<String, Int>

    /** A key the map doesn't hold (such as the default "bg0") gets the first background, "bg10". */
    fun resourceFor(backgroundId: String): Int =
        resources[backgroundId] ?: resources.getValue("bg10")
}
