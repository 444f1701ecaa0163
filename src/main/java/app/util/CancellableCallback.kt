package app.util

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Either stores a value under a name in a measurement scope, or forwards a cancelled
 * [DialogChoice] to a callback at most once.
 */
class CancellableCallback {

    /**
     * The constructor used decides the types: p1_2 with String, or a function with AtomicBoolean.
     */
    @JvmField
    val target: Any
    @JvmField
    val state: Serializable

    /*
     * GMS measurement scope setter (obfuscated measurement internals);
     * nothing calls it.
    constructor(scope: p1_2, name: String) {
        target = scope
        state = name
    }
     */

    constructor(onChoice: (DialogChoice) -> Any?) {
        target = onChoice
        state = AtomicBoolean(false)
    }

    /**
     * Only valid after the scope-and-name constructor; otherwise the casts fail.
     */
    /*
     * GMS measurement scope setter; nothing calls it.
    override fun a(value: q_2): p1_2 {
        val name = state as String
        val scope = target as p1_2
        scope.e(name, value)
        return scope
    }
     */

    fun cancel() {
        val item = DialogChoice.Cancelled
        // compareAndSet delivers Cancelled at most once, even across threads.
        if (!(state as AtomicBoolean).compareAndSet(false, true)) return
        (target as (DialogChoice) -> Any?).invoke(item)
    }
}
