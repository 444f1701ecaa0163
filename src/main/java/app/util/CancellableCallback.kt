package app.util

import com.google.android.gms.internal.measurement.p1_2
import com.google.android.gms.internal.measurement.q_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Either stores a value under a name in a measurement scope, or forwards a cancelled
 * [DialogChoice] to a callback at most once.
 */
class CancellableCallback : com.google.android.gms.internal.measurement.E_2 {

    /**
     * The constructor used decides the types: p1_2 with String, or a function with AtomicBoolean.
     */
    val target: Any
    val state: Serializable

    constructor(scope: p1_2, name: String) {
        target = scope
        state = name
    }

    constructor(onChoice: (DialogChoice) -> Any?) {
        target = onChoice
        state = AtomicBoolean(false)
    }

    /**
     * Only valid after the scope-and-name constructor; otherwise the casts fail.
     */
    override fun a(value: q_2): p1_2 {
        val name = state as String
        val scope = target as p1_2
        scope.e(name, value)
        return scope
    }

    fun cancel() {
        val item = DialogChoice.Cancelled
        // compareAndSet delivers Cancelled at most once, even across threads.
        if (!(state as AtomicBoolean).compareAndSet(false, true)) return
        (target as (DialogChoice) -> Any?).invoke(item)
    }
}
