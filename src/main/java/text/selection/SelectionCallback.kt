/*
 * Wraps a stored function behind one (Any?) -> Any? signature, and kind decides how the argument
 * is used. Kind 0 casts the argument to Density and returns an Offset rebuilt from the function's
 * result. Kind 1 casts it to Throwable, runs the function and returns Unit. The (Long) constructor
 * sets kind 2, which passes milliseconds to the function.
 */
package text.selection

import geometry.Offset
import app.units.Density

internal class SelectionCallback : (Any?) -> Any? {
    private val kind: Int
    private val function: Function<*>

    constructor(kind: Int, function: () -> Any?) {
        this.kind = kind
        this.function = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Density
                val packed = ((function as () -> Any?).invoke() as Offset).packedValue
                Offset(packed)
            }
            1 -> {
                value as Throwable
                (function as () -> Any?).invoke()
                Unit
            }
            else -> {
                // nanoseconds to milliseconds
                val millis = (value as Number).toLong() / 1000000L
                (function as (Long) -> Any?).invoke(millis)
            }
        }
    }

    constructor(function: (Long) -> Any?) {
        this.kind = 2
        this.function = function
    }
}
