/*
 * Holds only an int selector. invoke maps it to one of thirteen fixed no-argument calls and
 * returns the result. One branch builds a ServiceRegistry from a fixed one-element list of
 * providers: the list is wrapped as an iterator, converted to a sequence and then to a list. Any
 * failure in building the iterator is rethrown as ServiceConfigurationError. Any selector above
 * 12, or below 0, reaches the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import providers.DefaultServiceProvider;
import sequences.SequenceOps;
import sequences.Sequences;
import services.ServiceProvider;
import services.ServiceRegistry;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.widget.BaseCardView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/** Runs one of several fixed calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch6 implements NullaryFunction {
    /**
     * The selector only chooses the branch in invoke.
     */
    public final int kind;

    public BrazeStaticDispatch6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.j();
            case 1: return com.braze.managers.m_2.a();
            case 2: return com.braze.managers.s0_2.j();
            case 3: return InAppMessageImmersiveBase.m();
            case 4: return com.braze.models.response.m_2.e();
            case 5: return NewsfeedAction.a();
            case 6: {
                // Fixed list of providers in place of a service lookup.
                Iterator iterator;
                try {
                    // The list holds exactly one DefaultServiceProvider, created anew on each
                    // invoke, so each call builds a fresh registry.
                    iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
                } catch (Throwable t) {
                    // Any throwable while building the iterator is rethrown as
                    // ServiceConfigurationError, keeping the original message and cause.
                    throw new ServiceConfigurationError(t.getMessage(), t);
                }
                // The iterator is turned into a sequence, then collected into a list, and that
                // list is handed to ServiceRegistry.create.
                return ServiceRegistry.create(SequenceOps.toList(Sequences.asSequence(iterator)));
            }
            case 7: return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 8: return BrazeInAppMessageManager.B();
            case 9: return BaseCardView.b();
            case 10: return Braze.M0();
            case 11: return BrazeUser.M();
            // Any selector outside 0 to 11 reaches this call.
            default: return com.braze.events.a_2.M();
        }
    }
}
