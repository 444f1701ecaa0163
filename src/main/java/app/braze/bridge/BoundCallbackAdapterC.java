/*
 * Deferred call with one bound argument: the selector, fixed at construction, picks one of nine
 * branches, and invoke casts the payload to that branch's type. Branch 6 dispatches a popup event
 * and returns Unit; the others return what they delegate to.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import app.events.EventHandler;
import app.events.PopupEvent;
import holders.ValueHolder;

import core.Unit;

import android.app.Activity;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.g_2;
import com.braze.models.IBrazeLocation;

import org.json.JSONObject;

public final class BoundCallbackAdapterC implements NullaryFunction {
    public final Object payload;
    public final int selector;

    public BoundCallbackAdapterC(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.E((IBrazeLocation) payload);
            case 1:
                return g_2.b((com.braze.managers.d_2) payload);
            case 2:
                // A String payload is passed on as is, so a null payload reaches the helper
                // unchanged.
                return com.braze.managers.k0_2.b((String) payload);
            case 3:
                return com.braze.managers.r_2.c((com.braze.models.l_2) payload);
            case 4:
                return ((ValueHolder) payload).value();
            case 5:
                return com.braze.triggers.actions.f_2.a((JSONObject) payload);
            case 6: {
                EventHandler handler = (EventHandler) payload;

                // The event is a shared singleton, so every dispatch from this branch sends the
                // same object.
                handler.dispatch(PopupEvent.PopupDisplayed.INSTANCE);

                return Unit.INSTANCE;
            }
            case 7: {
                Braze braze = (Braze) payload;
                return Braze.n0(braze);
            }
            // Selector 8 and any unlisted value expect an Activity payload.
            default:
                return BrazeActivityLifecycleCallbackListener.e((Activity) payload);
        }
    }
}
