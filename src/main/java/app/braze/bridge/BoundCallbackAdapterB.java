/*
 * Same payload-and-selector callback shape: invoke casts the stored payload to one of seven types
 * and returns the result of the matching static helper, doing no further work of its own.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.cards.Card;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public final class BoundCallbackAdapterB implements NullaryFunction {
    public final Object payload;
    public final int selector;

    public BoundCallbackAdapterB(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.managers.f_2.a((com.braze.managers.d_2) payload);
            case 1: {
                // The cast is to LinkedHashSet, so a Set of another kind stored as payload fails
                // here with ClassCastException even though the helper is handed a Set.
                Set set = (LinkedHashSet) payload;
                return com.braze.managers.z_2.a(set);
            }
            case 2: {
                Card card = (Card) payload;
                return Card.c(card);
            }
            case 3: {
                com.braze.triggers.actions.f_2 action = (com.braze.triggers.actions.f_2) payload;
                return com.braze.triggers.actions.f_2.a(action);
            }
            case 4: {
                Activity activity = (Activity) payload;
                return BrazeActivityLifecycleCallbackListener.j(activity);
            }
            case 5: {
                NullaryFunction fn = (NullaryFunction) payload;
                return com.braze.u_2.a(fn);
            }
            // Selector 6 and every value outside 0 to 5 reach this branch, which expects a
            // JSONObject.
            default: { // 6
                JSONObject json = (JSONObject) payload;
                return com.braze.communication.dust.h_2.a(json);
            }
        }
    }
}
