/*
 * Gathers Compose-side helpers: a range check for line limits, builders that merge a padding with
 * a fixed one through UnionInsets, a claim-or-create step for cancellable handles around a
 * continuation, and creation of a remembered AuthState navigation holder. rememberNavController
 * keeps its holder across recreation through rememberSaveable. Only when nothing is restored does
 * it call createNavController, which adds the graph, screen and dialog navigators before the ones
 * the caller passed in.
 */
package app.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.o_2
import app.measurement.FlagRegistry
import app.measurement.ValueSupplier
import app.navigation2.AuthState
import cancellation.ActiveState
import cancellation.CancellableHandle
import cancellation.CompletedState
import com.google.android.gms.internal.measurement.s5_2
import coroutine.Continuation
import dispatch.ReusableContinuation
import dispatch.Symbols
import lambdas.ContextAction
import layout.FixedPadding
import layout.Padding
import navcompose.DialogNavigator
import navcompose.GraphNavigator
import navcompose.NavStateSaver
import navcompose.ScreenNavigator
import androidx.compose.runtime.saveable.rememberSaveable
import savers.SaverDefaults
import saving.LambdaSaver

class ComposeUtils : ValueSupplier {

    /**
     * Returns the result of the s5_2 chain converted with toInt; FlagRegistry.flags is read before
     * that chain.
     */
    override fun supply(): Any {
        val flags = FlagRegistry.flags
        return s5_2.b.get().B().toInt()
    }

    companion object {

        @JvmStatic
        fun validateLineRange(minLines: Int, maxLines: Int) = when {
            // The zero check runs first, so (0, -1) gets the zero message rather than the ordering
            // one. (3, 2) passes that check and then fails on ordering, while (2, 2) is allowed.
            minLines <= 0 || maxLines <= 0 -> throw IllegalArgumentException(
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            )
            minLines > maxLines -> throw IllegalArgumentException(
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            )
            else -> Unit
        }

        /**
         * Every side of the result is at least amount. With receiver sides (4, 12, 4, 0) and
         * amount 8, the sides become (8, 12, 8, 8).
         */
        @JvmStatic
        fun unionWithUniformInsets(
            receiver: Padding,
            amount: Float
        ) = UnionInsets(receiver, FixedPadding(amount, amount, amount, amount))

        /**
         * Only the first and third FixedPadding values get amount and the other two are zero.
         * Those two sides keep the receiver's values unless the receiver's are negative.
         */
        @JvmStatic
        fun unionWithHorizontalInsets(
            receiver: Padding,
            amount: Float
        ) = UnionInsets(receiver, FixedPadding(amount, 0f, amount, 0f))

        /**
         * If actual is a ReusableContinuation, tries to reuse the handle parked in its slot.
         * Otherwise, or when the parked handle has already completed with a token, returns a new
         * handle.
         */
        @JvmStatic
        fun <T> getOrCreateCancellable(
            actual: Continuation<T>
        ): CancellableHandle<T> {
            // A plain continuation gets a new handle built with 1; the fallback for reusable ones
            // at the end is built with 2.
            if (actual !is ReusableContinuation<*>) {
                return CancellableHandle(1, actual)
            }
            var claimed: CancellableHandle<T>? = null
            // Claims the reusable slot, spinning while another claim is still pending
            claim@ while (true) {
                val updater = ReusableContinuation.reusableUpdater
                val state = updater.get(actual)
                val reusableClaimed = Symbols.reusableClaimed
                // An empty slot is marked as claimed, and no handle is reused.
                if (state == null) {
                    updater.set(actual, reusableClaimed)
                    claimed = null
                    break
                }
                // A parked handle is taken with a compare-and-set. The inner loop retries while
                // the slot still holds that handle; if another thread changed the slot first, the
                // outer loop reads it again.
                if (state is CancellableHandle<*>) {
                    do {
                        if (updater.compareAndSet(actual, state, reusableClaimed)) {
                            @Suppress("UNCHECKED_CAST")
                            claimed = state as CancellableHandle<T>
                            break@claim
                        }
                    } while (updater.get(actual) === state)
                    continue
                }
                // The claimed marker or a Throwable sends the loop round again until the slot
                // changes. Any other value is an inconsistent state and throws.
                if (state !== reusableClaimed && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            var reused: CancellableHandle<T>? = null
            if (claimed != null) {
                val stateUpdater = CancellableHandle.stateUpdater
                val state = stateUpdater.get(claimed)
                // A handle that completed with a non-null token is detached and not reused. Any
                // other handle gets the fixed decision value 536870911 and an active state, and is
                // returned.
                if (state is CompletedState && state.token != null) {
                    claimed.detach()
                } else {
                    CancellableHandle.decisionUpdater.set(claimed, 536870911)
                    stateUpdater.set(claimed, ActiveState.active)
                    reused = claimed
                }
                if (reused != null) {
                    return reused
                }
            }
            return CancellableHandle(2, actual)
        }

        /**
         * Keys rememberSaveable on the navigators, so passing a different set builds a new holder.
         * The cast requires both the saver and the factory to yield an AuthState.
         */
        @Composable
        @JvmStatic
        fun rememberNavController(
            vararg navigators: o_2
        ): AuthState {
            val context = LocalContext.current
            val autoSaver = SaverDefaults.autoSaver
            val saver = LambdaSaver(NavStateSaver.instance, ContextAction(context, 1))
            val authState = rememberSaveable(*navigators, saver = saver) {
                createNavController(context)
            } as AuthState
            // Runs on every composition, including after a restore, so each given navigator is
            // passed to navigatorProvider.a every time.
            navigators.forEach { navigator -> authState.navigatorProvider.a(navigator) }
            return authState
        }

        /**
         * Passes the provider itself to GraphNavigator, then adds the screen and dialog
         * navigators, in that order.
         */
        @JvmStatic
        fun createNavController(context: Context): AuthState =
            AuthState(context).apply {
                navigatorProvider.a(GraphNavigator(navigatorProvider))
                navigatorProvider.a(ScreenNavigator())
                navigatorProvider.a(DialogNavigator())
            }
    }
}
