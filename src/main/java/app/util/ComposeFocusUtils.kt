/*
 * Collects static helpers of four sorts: suspending bridges that turn K9 sources into coroutine
 * results, two searches over the Compose focus node tree, packing of a float's bits next to a
 * high-bit tag, and Compose string resource lookups. awaitCompletion and awaitSingle suspend,
 * subscribe an observer whose callbacks resume the same continuation, and register disposal on
 * cancellation. visitFocusAncestors calls focusState for each focus event node it meets, and both
 * use the same delegate walk with a lazily made stack. The instance method a() only switches on
 * kind.
 */
package app.util

import android.content.Context
import androidx.compose.ui.d_2
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.S5_2
import com.google.android.gms.internal.measurement.g6_2
import kotlinx.coroutines.suspendCancellableCoroutine

open class ComposeFocusUtils(val kind: Int) : app.measurement.I_2 {

    /**
     * Only kind 4 takes the first branch; every other kind converts the result of c() to Int.
     */
    override fun a(): Any? {
        return when (kind) {
            4 -> (Q5_2.b.a.a as S5_2).a()
            else -> g6_2.b.get().c().toInt()
        }
    }

    companion object {

        @JvmStatic
        suspend fun awaitCompletion(completable: K9.a_2) {
            // Subscribes once while suspending; onComplete and onError both resume this
            // continuation, and onDispose, handed to S9.g_2 with P9.a_2.b and P9.a_2.a, holds the
            // same continuation.
            suspendCancellableCoroutine<Unit> { continuation ->
                val onDispose = CompletableDisposeAction(continuation)
                val source: K9.a_2 = S9.g_2(completable, P9.a_2.b, P9.a_2.a, onDispose)
                val onComplete = CompletableCompleteAction(continuation)
                val onError = CompletableErrorResumer(continuation)
                val observer = R9.c_2(onError, onComplete)
                source.a(observer)
                // The cancellation handler is registered after subscribing, so the observer it
                // wraps in DisposeCompletableObserver already exists.
                continuation.invokeOnCancellation(DisposeCompletableObserver(observer))
            }
        }

        @JvmStatic
        suspend fun <T> awaitSingle(single: K9.i_2<T>): T {
            return suspendCancellableCoroutine { continuation ->
                val source: K9.i_2<T> = U9.c_2(single, SingleDisposeAction(continuation))
                val onSuccess = WebViewProviderAdapter()
                // WebViewProviderAdapter.d resumes whatever continuation sits in provider, so
                // provider must be set before source.a subscribes the observer.
                onSuccess.provider = continuation
                // ErrorResumer resumes the same continuation with Result.failure of the error it
                // receives.
                val onError = ErrorResumer(continuation)
                val observer = R9.d_2(onSuccess, onError)
                source.a(observer)
                // On cancellation, DisposeOnErrorAction passes this observer to O9.a_2.l.
                continuation.invokeOnCancellation(DisposeOnErrorAction(observer))
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            // Only null throws, as a NullPointerException carrying the caller's message; nothing
            // is returned.
            if (value == null) throw NullPointerException(message)
        }

        // Searches the node's own delegates, then its children, for a focus target whose
        // state ordinal is 0, 1 or 2; falls back to Inactive.
        @JvmStatic
        fun focusState(node: k0.f_2): k0.G_2 {
            // The first pass starts at node.J0() itself; whenever a branch is exhausted,
            // E0.k_2.b(stack) supplies the next node, and a null result ends the pass.
            var current: d_2.c_2? = node.J0()
            var stack: V.b_2<d_2.c_2>? = null
            while (current != null) {
                var count = 0
                if (current is FocusTargetNode) {
                    val state = current.J1()
                    val ordinal = state.ordinal
                    // A focus target with any other ordinal is passed over and the search goes on.
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((current.c_4 and 0x400) != 0 && current is E0.m_2) {
                    var delegate = current.o
                    while (delegate != null) {
                        if ((delegate.c_4 and 0x400) != 0) {
                            // With exactly one matching delegate the walk descends into it
                            // directly; from a second match on, the current node and each later
                            // match are pushed, and the stack is created lazily with room for 16.
                            if (++count == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = V.b_2(arrayOfNulls<d_2.c_2>(16))
                                }
                                if (current != null) {
                                    stack.d(current)
                                    current = null
                                }
                                stack.d(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (count == 1) {
                        continue
                    }
                }
                current = E0.k_2.b(stack)
            }
            // Attachment is checked only after the delegate pass, so an unattached node can still
            // return a state found among its own delegates.
            if (node.J0().m == false) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = V.b_2(arrayOfNulls<d_2.c_2>(16))
            val child = node.J0().f
            // Children are seeded from the first child link f; when it is null, E0.k_2.a fills
            // branches from the node instead.
            if (child == null) {
                E0.k_2.a(branches, node.J0())
            } else {
                branches.d(child)
            }
            while (branches.r()) {
                // Takes the entry at index c - 1, the last position; the loop runs while
                // branches.r() holds.
                var next: d_2.c_2? = branches.t(branches.c - 1)
                // A chain whose d field lacks bit 0x400 is not scanned here; it goes to E0.k_2.a
                // with branches and the loop takes the next entry.
                if ((next.d and 0x400) == 0) {
                    E0.k_2.a(branches, next)
                    continue
                }
                // Walks the sibling chain through f until one node has bit 0x400 in c_4; only that
                // node and its delegates are searched, and break then skips its remaining
                // siblings.
                while (next != null) {
                    if ((next.c_4 and 0x400) != 0) {
                        var nested: V.b_2<d_2.c_2>? = null
                        while (next != null) {
                            if (next is FocusTargetNode) {
                                val state = next.J1()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((next.c_4 and 0x400) != 0 && next is E0.m_2) {
                                var delegate = next.o
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c_4 and 0x400) != 0) {
                                        if (++count == 1) {
                                            next = delegate
                                        } else {
                                            if (nested == null) {
                                                nested = V.b_2(arrayOfNulls<d_2.c_2>(16))
                                            }
                                            if (next != null) {
                                                nested.d(next)
                                                next = null
                                            }
                                            nested.d(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            next = E0.k_2.b(nested)
                        }
                        break
                    }
                    next = next.f
                }
            }
            // Reached when neither pass finds ordinal 0, 1 or 2, including when no focus target is
            // found at all.
            return k0.G_2.Inactive
        }

        @JvmStatic
        fun packDouble(value: Double): Long {
            // The Double is narrowed to Float first, so digits beyond float precision are lost;
            // 4294967296L is 1 shl 32, which sets only bit 32 above the value bits.
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            // Example: packInt(1) packs 1.0f, whose bits are 0x3F800000, giving 0x13F800000L; ints
            // above 2^24 may round when turned into Float.
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun hasNoAlphaBits(value: Long): Boolean {
            // Tests only bits 32 through 39; values from packInt or packDouble have bit 32 set, so
            // they give false.
            return (0xff00000000L and value) == 0L
        }

        @JvmStatic
        fun buildIterator(block: (Any?, Any?) -> Any?): Hb.i_2<Any?> {
            // The new object is passed as both of the first two arguments to I.U0_2.b, and the
            // result is stored in its c field before it is returned.
            val iterator = Hb.i_2<Any?>()
            iterator.c = I.U0_2.b(iterator, iterator, block)
            return iterator
        }

        // Puts the float's bits into the low 32 bits, next to the bits given in unitType.
        @JvmStatic
        fun packFloatBits(value: Float, unitType: Long): Long {
            // The mask stops sign extension: -1.0f has bits 0xBF800000, toLong gives
            // 0xFFFFFFFFBF800000, and masking keeps 0xBF800000 so the high bits stay those of
            // unitType.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        // Walks up from the node and hands each focus event node its current focus state,
        // stopping at the next ancestor of kind 0x400.
        @JvmStatic
        fun visitFocusAncestors(node: FocusTargetNode) {
            val a5 = node.a_5
            // Fails with IllegalStateException before any walking if the starting node is not
            // attached.
            if (a5.m == false) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: E0.D_2? = E0.k_2.f(node)
            var current: d_2.c_2? = a5
            // The outer loop climbs layout nodes from E0.k_2.f(node) through w(); the inner loop
            // walks current through e_4 within one layout node.
            while (layoutNode != null) {
                // 0x1400 is 0x1000 or 0x400; a layout node whose y.e.d has neither bit is skipped
                // without walking its nodes.
                if ((layoutNode.y.e.d and 0x1400) != 0) {
                    while (current != null) {
                        val kindSet = current.c_4
                        if ((kindSet and 0x1400) != 0) {
                            // The starting node a5 never stops the walk even though it carries
                            // 0x400; any other node with 0x400 ends the whole walk.
                            if (current !== a5 && (kindSet and 0x400) != 0) {
                                return
                            }
                            if ((kindSet and 0x1000) != 0) {
                                var delegate: d_2.c_2? = current
                                var stack: V.b_2<d_2.c_2>? = null
                                while (delegate != null) {
                                    if (delegate is k0.f_2) {
                                        // Each k0.f_2 found gets x0 with the result of focusState,
                                        // so one call here may run a full focusState search per
                                        // event node.
                                        delegate.x0(focusState(delegate))
                                    } else if ((delegate.c_4 and 0x1000) != 0 && delegate is E0.m_2) {
                                        // Fans out over delegates the same way as focusState, but
                                        // matching bit 0x1000 instead of 0x400.
                                        var child = delegate.o
                                        var count = 0
                                        while (child != null) {
                                            if ((child.c_4 and 0x1000) != 0) {
                                                if (++count == 1) {
                                                    delegate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = V.b_2(arrayOfNulls<d_2.c_2>(16))
                                                    }
                                                    if (delegate != null) {
                                                        stack.d(delegate)
                                                        delegate = null
                                                    }
                                                    stack.d(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    delegate = E0.k_2.b(stack)
                                }
                            }
                        }
                        current = current.e_4
                    }
                }
                // After a layout node is done, current moves to the parent's y.d so the inner walk
                // resumes there; with no parent, current becomes null and the outer loop ends.
                layoutNode = layoutNode.w()
                if (layoutNode != null) {
                    val nodes = layoutNode.y
                    if (nodes != null) {
                        current = nodes.d
                        continue
                    }
                }
                current = null
            }
        }

        @JvmStatic
        inline fun stringResource(id: Int, composer: T.j): String {
            composer.r(AndroidCompositionLocals_androidKt.a_5)
            // The Context comes from the composition local b_4; Resources.getString throws
            // Resources.NotFoundException for an id with no string.
            val ctx = composer.r(AndroidCompositionLocals_androidKt.b_4) as Context
            val ret = ctx.resources.getString(id)
            return ret
        }

        @JvmStatic
        inline fun formattedStringResource(id: Int, args: Array<Any>, composer: T.j): String {
            composer.r(AndroidCompositionLocals_androidKt.a_5)
            val ctx = composer.r(AndroidCompositionLocals_androidKt.b_4) as Context
            // args are spread as format arguments, so the resource string is formatted with them
            // in order.
            val ret = ctx.resources.getString(id, *args)
            return ret
        }
    }
}
