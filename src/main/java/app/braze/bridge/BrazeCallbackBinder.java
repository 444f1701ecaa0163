/*
 * Bundles a payload and a selector into a NullaryFunction so that a call needing one argument can
 * be handed on as a call with none. Invoke casts the payload according to the selector: most
 * branches return a delegated result, while branches 4 and 5 act on the payload and return Unit.
 */
package app.braze.bridge;

import compose.MutableState;

import app.base.NullaryFunction;
import app.base.UnaryFunction;
import app.events.HomeEvent;
import app.ui.debug.DebugScreensKt;

import core.Unit;

import android.app.Activity;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.cards.Card;

import java.util.ArrayList;
import java.util.List;

public final class BrazeCallbackBinder implements NullaryFunction {
    public final Object payload;
    public final int selector;

    public BrazeCallbackBinder(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0 : {
                BrazeGeofenceManager it = (BrazeGeofenceManager) payload;
                return BrazeGeofenceManager.w(it);
            }
            case 1 : {
                com.braze.models.l_2 it = (com.braze.models.l_2) payload;
                return com.braze.managers.r_2.b(it);
            }
            case 2 : {
                // Any List implementation is accepted here, whereas the default branch narrows its
                // cast to ArrayList.
                List list = (List) payload;
                return com.braze.managers.z_2.a(list);
            }
            case 3 : {
                Card it = (Card) payload;
                return Card.h(it);
            }
            case 4 : {
                MutableState it = (MutableState) payload;
                // Clears the checked flag held in the state; running this callback twice still
                // leaves it false.
                DebugScreensKt.setChecked(it, false);
                return Unit.INSTANCE;
            }
            case 5 : {
                HomeEvent.OnClickLiveGame event = HomeEvent.OnClickLiveGame.INSTANCE;
                ((UnaryFunction) payload).invoke(event);
                return Unit.INSTANCE;
            }
            case 6 : {
                Braze braze = (Braze) payload;
                return Braze.u1(braze);
            }
            case 7 : {
                Activity activity = (Activity) payload;
                return BrazeActivityLifecycleCallbackListener.c(activity);
            }
            case 8 :
                return com.braze.s_2.a((NullaryFunction) payload);
            // Selector 9 and all unlisted values expect an ArrayList payload.
            default:
                return com.braze.communication.f_2.a((ArrayList) payload);
        }
    }
}
