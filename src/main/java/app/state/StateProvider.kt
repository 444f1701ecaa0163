/*
 * Supplies values through the a and e methods, where a picks its result by kind. It also offers
 * Compose helpers that create and remember snapshot state. rememberState and
 * produceStateWithContext build ParcelableSnapshotMutableState with structural equality through
 * createParcelableState. produceStateWithContext also remembers an effect block and runs it with
 * LaunchedEffect keyed on model and context. createDerivedState seeds that path with a value read
 * from its model, and the remaining helpers either wrap blocks in library types or always throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import T.H_2
import T.J_2
import T.Z0_2
import T.a_2
import T.b1
import T.d1_2
import T.e1_2
import V.b_2
import Vb.S_2
import Vb.T_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import b7.i_2
import com.google.android.gms.internal.measurement.E5_2
import com.google.android.gms.internal.measurement.F5_2
import com.google.android.gms.internal.measurement.s5_2
import app.measurement.I_2
import app.measurement.K_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

class StateProvider(@JvmField val kind: Int) : i_2<Any?>, I_2<Any?> {

    /**
     * kind 3 and kind 4 return their own calls' results. Every other kind falls to else, which
     * converts its result to Int.
     */
    override fun a(): Any? {
        return when (kind) {
            3 -> {
                K_2.a
                (E5_2.b.a.a as F5_2).c()
            }

            4 -> {
                K_2.a
                s5_2.b.get().L()
            }

            else -> {
                K_2.a
                s5_2.b.get().I().toInt()
            }
        }
    }

    override fun e(): Any? {
        // A new list is made on every call, so no two callers share one.
        return ArrayList<Any?>()
    }

    companion object {
        @Composable
        fun rememberState(initialValue: Any?): MutableState<Any?> {
            // With no keys, the state object is created once for this composition position and
            // kept across recompositions.
            val state: MutableState<Any?> = remember {
                createParcelableState(initialValue, structuralEqualityPolicy())
            }
            // Runs on every recomposition, so the state follows the latest argument. Under
            // structural equality, writing an equal value is not treated as a change.
            state.value = initialValue
            return state
        }

        @Composable
        fun produceStateWithContext(
            model: Flow<Any?>,
            initialValue: Any?,
            context: CoroutineContext = EmptyCoroutineContext,
        ): MutableState<Any?> {
            // The producer is rebuilt when context or model changes.
            val producer = remember(context, model) {
                d1_2(context, model, null)
            }
            // Has no keys, so it survives producer changes and keeps its last value. initialValue
            // is used only the first time.
            val state: MutableState<Any?> = remember {
                createParcelableState(initialValue, structuralEqualityPolicy())
            }
            val effect = remember(producer) {
                b1(producer, state, null)
            }
            // The effect block restarts whenever model or context changes, and is cancelled when
            // this call leaves the composition.
            LaunchedEffect(model, context, effect)
            return state
        }

        @Composable
        fun createDerivedState(model: S_2<*>): MutableState<Any?> {
            return produceStateWithContext(
                model = model,
                initialValue = model.a.value,
                context = EmptyCoroutineContext,
            )
        }

        fun createParcelableState(value: Any?, policy: SnapshotMutationPolicy<Any?>): ParcelableSnapshotMutableState<Any?> {
            a_2.b
            return ParcelableSnapshotMutableState(value, policy)
        }

        fun createFlowState(block: () -> Any?): T_2<Any?> {
            val flowBody = e1_2(block, null)
            return T_2(flowBody)
        }

        fun createEmptyPersistentList(): b_2<J_2> {
            val observers = Z0_2.b
            // Returns the list from observers.a() when it is non-null. Otherwise it creates one
            // with an empty array, passes it to observers.b and returns it.
            return observers.a() ?: run {
                val newList = b_2<J_2>(emptyArray())
                observers.b(newList)
                newList
            }
        }

        fun createListState(policy: SnapshotMutationPolicy<Any?>?, block: () -> Any?): H_2<Any?> {
            Z0_2.a
            return H_2(policy, block)
        }

        fun createSnapshotStateWithoutPolicy(block: () -> Any?): H_2<Any?> {
            Z0_2.a
            // Same as createListState called with a null policy.
            return H_2(null, block)
        }

        fun failWithIllegalArgument(message: String) {
            // Never returns normally, though its declared return type is Unit. The two helpers
            // below behave the same way with IllegalStateException.
            throw IllegalArgumentException(message)
        }

        fun failWithIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }
    }
}
