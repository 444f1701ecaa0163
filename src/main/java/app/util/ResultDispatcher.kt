/*
 * Holds a kind plus two untyped slots, value and set, read differently by each method: a() needs
 * value to be a CancellableContinuation and set a Ref.ObjectRef holding a launcher, while addNode,
 * removeNode and kind 1's toString treat set as an O0_2 of nodes. The one-argument constructor
 * leaves both slots null for kind 2 and otherwise fills them with a lazy and a new O0_2, so a()
 * needs the three-argument constructor.
 */
package app.util

import E0.O0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ResultDispatcher : f.a_2<Any?> {
    val kind: Int
    var value: Any? = null
    var set: Any? = null

    constructor(kind: Int, value: Any?, set: Any?) {
        this.kind = kind
        this.value = value
        this.set = set
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.value = null
                this.set = null
            }

            else -> {
                // LazyThreadSafetyMode.NONE does no locking, so this lazy must only be touched
                // from one thread.
                this.value = lazy(LazyThreadSafetyMode.NONE, E0.o_2.a)
                this.set = O0_2<E0.D_2>(E0.n_2())
            }
        }
    }

    // Resumes the waiting continuation with the result, then unregisters the launcher,
    // also when resuming fails.
    override fun a(result: Any?) {
        val launcherRef = this.set as Ref.ObjectRef<*>

        // The launcher's a() runs after every resume attempt, on success and on failure; if
        // element is still null, UninitializedPropertyAccessException is thrown, and in the
        // failure path it replaces the original error.
        try {
            (value as CancellableContinuation<Any?>).resumeWith(Result.success(result))
        } catch (e: Throwable) {
            val launcher = launcherRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property launcher has not been initialized")
            (launcher as f.b_2<*>).a()
            throw e
        }

        val listener = launcherRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property launcher has not been initialized")
        (listener as f.b_2<*>).a()
    }

    fun addNode(node: E0.D_2) {
        if (node.H() == false) {
            B0.a_2.l("DepthSortedSet.add called on an unattached node")
        }
        val snapshotStateObserver = this.set as O0_2<E0.D_2>
        snapshotStateObserver.add(node)
    }

    fun removeNode(node: E0.D_2): Boolean {
        if (node.H() == false) {
            B0.a_2.l("DepthSortedSet.remove called on an unattached node")
        }

        val nodes = this.set as O0_2<E0.D_2>
        return nodes.remove(node)
    }

    public override fun toString(): String {
        return when (this.kind) {
            1 -> (this.set as O0_2<*>).toString()
            else -> super.toString()
        }
    }
}
