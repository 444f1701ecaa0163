/*
 * Holds a no-argument deferred call chosen by a stored case number, and most cases return one
 * static helper's result. Case 2 runs inline: it takes the list held by Y2.q_2.b, passes it to
 * da.t_2.d0 with a new F2.v_2 instance, and collects the non-null results of each resulting
 * entry's a() into a new list. Any index above 11 returns the shared ca.C_2.a value.
 */
package app.braze.bridge;

import I2.i_2;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.MessageButton;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.feed.BrazeImageSwitcher;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BrazeNullaryListThunk implements ra.a_2 {
    public final int caseIndex;

    public BrazeNullaryListThunk(int i) {
        this.caseIndex = i;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeGeofenceManager.Companion.b();
            case 1:
                return MessageButton.b();
            case 2:
                {
                    // Sort the registered entries, then keep the non-null factories.
                    List sorted = da.t_2.d0((Iterable) (List) Y2.q_2.b.getValue(), new F2.v_2<>());
                    ArrayList factories = new ArrayList<>();
                    // The size is read once, before the loop. Entries whose a() gives null are
                    // skipped, so the output can be shorter than the input: three entries with one
                    // null produce a two-element list.
                    int size = ((Collection) sorted).size();
                    for (int i = 0; i < size; i++) {
                        i_2.a_2 factory = ((Y2.c_2) sorted.get(i)).a();
                        if (factory != null) {
                            factories.add(factory);
                        }
                    }
                    // Each invoke() of case 2 builds and returns a new ArrayList, and an input
                    // with no usable entries gives an empty one.
                    return factories;
                }
            case 3:
                return BrazeNotificationUtils.X();
            case 4:
                return BrazeNotificationUtils.E();
            case 5:
                return BrazeDeeplinkHandler.a();
            case 6:
                return BrazeActionParser.e();
            case 7:
                return BrazeImageSwitcher.a();
            case 8:
                return BrazeInAppMessageManager.I();
            case 9:
                return InAppMessageFullView.f();
            case 10:
                return Braze.H0();
            case 11:
                return com.braze.events.a_2.g();
            default:
                // Reached by index 12 and above, or by any negative index.
                return ca.C_2.a;
        }
    }
}
