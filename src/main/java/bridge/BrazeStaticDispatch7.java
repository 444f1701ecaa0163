/*
 * Holds only an int selector and maps it to one of ten fixed no-argument calls, returning the
 * result. One branch builds a ServiceRegistry from a zero-length descriptor array by going from
 * iterator to sequence to list. Any failure while building the iterator is rethrown as
 * ServiceConfigurationError. Any selector above 8, or below 0, reaches the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import sequences.SequenceOps;
import sequences.Sequences;
import services.ServiceDescriptor;
import services.ServiceRegistry;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.JsonUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/** Runs one of several fixed calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch7 implements NullaryFunction {
    /**
     * The selector only chooses the branch in invoke.
     */
    public final int kind;

    public BrazeStaticDispatch7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BrazeGeofenceManager.Companion companion = null;
                return companion.h();
            }
            case 1: return com.braze.managers.h_2.m();
            case 2: return InAppMessageImmersiveBase.l();
            case 3: return com.braze.models.response.m_2.b();
            case 4: return BrazeNotificationUtils.a();
            case 5: return com.braze.requests.d_2.b();
            case 6: return JsonUtils.e();
            case 7: return com.braze.support.d_2.a();
            case 8: {
                // No descriptors are registered; the registry is built from an empty list.
                Iterator iterator;
                try {
                    // The zero-length array gives an iterator with no elements, so the collected
                    // list passed on is empty.
                    iterator = Arrays.asList(new ServiceDescriptor[0]).iterator();
                } catch (Throwable t) {
                    // Any throwable is wrapped in ServiceConfigurationError with its message and
                    // cause preserved.
                    throw new ServiceConfigurationError(t.getMessage(), t);
                }
                // The registry is created through the same iterator-to-sequence-to-list path as
                // the one-provider branch in the other static dispatcher, here with no entries.
                return ServiceRegistry.create(SequenceOps.toList(Sequences.asSequence(iterator)));
            }
            // Any selector outside 0 to 8 reaches this call.
            default: return com.braze.events.a_2.N();
        }
    }
}
