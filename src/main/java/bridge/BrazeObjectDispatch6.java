/*
 * Maps an int selector to one of twelve fixed actions on a stored value. Library branches forward
 * the cast value and return the call's result. Other branches send a biometric prompt state, drain
 * a component registry's pending factories, resume a callback with a closed popup state, or reset
 * a flag. The registry branch mutates the registry, so its result differs between the first and
 * later calls on the same registry. Any selector above 10, or below 0, reaches the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import biometric.BiometricFlow;
import biometric.BiometricPromptState;
import collections.EmptyListObject;
import collections.ListSorts;
import core.Unit;
import dialog.ContinuationCallback;
import app.image.loading.ComponentRegistry;
import state.MutableState;
import ticket.TicketPopupState;

import com.braze.Braze;
import com.braze.triggers.actions.g_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch6 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch6(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.r_2.a((com.braze.models.l_2) value);
            case 1: {
                BiometricFlow.PromptAction.Authenticate action = (BiometricFlow.PromptAction.Authenticate) value;
                BiometricPromptState.Initial initialState = BiometricPromptState.Initial.INSTANCE;
                // The Authenticate action's prompt receives the Initial state, which resets the
                // prompt to its starting state.
                action.prompt.send(initialState);
                return Unit.INSTANCE;
            }
            case 2: {
                // Collects the output of every pending factory once, then drops the factories.
                ComponentRegistry registry = (ComponentRegistry) value;
                List factories = registry.factories;
                ArrayList results = new ArrayList();
                // The size is read once before the loop, and the loop indexes with get.
                int size = factories.size();
                for (int i = 0; i < size; i++) {
                    Object factory = factories.get(i);
                    // Each factory must be a NullaryFunction returning a List. Each factory's
                    // output is appended in factory order, so two factories returning [a] and [b,
                    // c] give [a, b, c].
                    List componentList = (List) ((NullaryFunction) factory).invoke();
                    ListSorts.addAll(results, componentList);
                }
                // Swapping in the empty list means a second invoke on the same registry finds no
                // factories and returns an empty list, so no factory runs twice.
                registry.factories = EmptyListObject.INSTANCE;
                // The caller receives a new ArrayList holding every collected component.
                return results;
            }
            case 3: return com.braze.models.response.m_2.k((JSONObject) value);
            case 4: return com.braze.requests.d_2.b((com.braze.models.response.d_2) value);
            case 5: {
                TicketPopupState closed = TicketPopupState.Closed;
                ContinuationCallback callback = (ContinuationCallback) value;
                // The callback is resumed with TicketPopupState.Closed, and Unit is returned
                // regardless of what the callback returns.
                callback.invoke(closed);
                return Unit.INSTANCE;
            }
            case 6: return com.braze.support.d_2.c(value);
            case 7: return com.braze.triggers.managers.g_2.a((com.braze.triggers.actions.a_2) (g_2) value);
            case 8: return Braze.F((Braze) value);
            case 9: return com.braze.communication.dust.h_2.b((com.braze.communication.dust.h_2) value);
            case 10: return com.braze.dispatch.f_2.c((com.braze.dispatch.f_2) value);
            default: {
                MutableState flagState = (MutableState) value;
                // Any selector above 10 resets the boolean state to false and returns Unit.
                flagState.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
