/*
 * Holds one argument and a selector and, when invoked, casts the argument for the chosen branch
 * and forwards it. Branches 0 to 6 and the default return what the delegate returns; branch 7
 * treats the payload as a one-argument function, feeds it the contact-center event and returns
 * Unit.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import app.events.ProfileEvent;
import app.base.UnaryFunction;

import core.Unit;

import android.net.Uri;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.g_2;

public final class BoundCallbackAdapterD implements NullaryFunction {
    public final Object payload;
    public final int selector;

    public BoundCallbackAdapterD(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return g_2.c((com.braze.managers.d_2) payload);

            case 1:
                return com.braze.managers.r_2.e((com.braze.models.l_2) payload);

            case 2:
                return com.braze.models.response.g_2.b((com.braze.models.response.g_2) payload);

            case 3:
                return com.braze.requests.b_2.a((com.braze.requests.b_2) payload);

            case 4:
                return Braze.f((Braze) payload);

            case 5:
                return BrazeActivityLifecycleCallbackListener.h((BrazeActivityLifecycleCallbackListener) payload);

            case 6:
                return com.braze.communication.dust.h_2.c((com.braze.communication.dust.h_2) payload);

            case 7: {
                ProfileEvent.OpenContactCenter event = ProfileEvent.OpenContactCenter.INSTANCE;
                ((UnaryFunction) payload).invoke(event);
                return Unit.INSTANCE;
            }

            // Any selector outside 0 to 7 expects a Uri payload.
            default:
                return DefaultBrazeImageLoader.g((Uri) payload);
        }
    }
}
