/*
 * A three-argument Kotlin function used in two ways, chosen by kind. In one, the three integers of
 * an incoming header sport count call are logged and turned into a SportCountUpdate that is handed
 * to a VisitUpdateHandlersAdapter. In the other, release() is called on the target. Both paths
 * return Unit.INSTANCE, and the target's runtime type must match the kind or the cast throws
 * ClassCastException.
 */
package app.liveupdates.signalr;

import com.belmenix.app.entities.domain.SportId;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class SignalRInvokeHandler implements Function3 {
    // 0: handles the header sport count hub method, otherwise releases the target on cancellation
    public final int kind;
    public final Object target;

    public SignalRInvokeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Slot 0 holds the method name and slots 1 to 3 hold the raw integers, matching
                // the four placeholders of the format string passed below.
                Object[] args = new Object[4];
                args[0] = "updateHeaderSportCount";
                Integer int1 = (Integer) p1;
                args[1] = int1;
                // getClass() throws NullPointerException when the first integer is null, before
                // anything is logged.
                int1.getClass();
                Integer int2 = (Integer) p2;
                args[2] = int2;
                int i2 = int2;
                Integer int3 = (Integer) p3;
                args[3] = int3;
                int i3 = int3;

                Uc.a_2.a_3 logger = Uc.a_2.a;
                logger.h("SignalR/Method/In");
                logger.e("%s(%s, %s, %s)", args);

                // Only the first integer goes through SportId; the second and third, already
                // unboxed into i2 and i3, fill the rest of the update.
                int sportId = SportId.Companion.ofInt_SQBl8UM(int1);
                SportCountUpdate counterInfo = new SportCountUpdate(sportId, i2, i3);

                ((VisitUpdateHandlersAdapter) target).visit(null, counterInfo, counterInfo);
                return Unit.INSTANCE;
            default:
                Throwable cause = (Throwable) p1;
                Unit value = (Unit) p2;
                CoroutineContext context = (CoroutineContext) p3;
                ((bc.g_2) target).release();
                return Unit.INSTANCE;
        }
    }
}
