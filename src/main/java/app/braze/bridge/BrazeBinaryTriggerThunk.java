/*
 * Defers a two-operand call chosen by a stored case number, and invoke() returns the result. Cases
 * 0, 2 and the default forward both operands to a static helper. Case 1 runs inline: it takes an
 * index from the argument and looks in the receiver's primary headers for the first header placed
 * after that index.
 */
package app.braze.bridge;

import app.galrorix.ItemsSnapshot;
import app.galrorix.LazyItem;

import com.braze.Braze;

import java.util.Iterator;

public final class BrazeBinaryTriggerThunk implements ra.a_2 {
    public final Object argument;
    public final int caseIndex;
    public final Object value;

    public BrazeBinaryTriggerThunk(int i, Object obj, Object arg) {
        this.caseIndex = i;
        this.value = obj;
        this.argument = arg;
    }

    @Override // ra.a_2
    public final Object invoke() {
        Object obj;
        int i = this.caseIndex;
        Object receiver = this.value;
        Object arg = this.argument;
        switch (i) {
            case 0:
                return com.braze.managers.s0_2.a((com.braze.events.internal.t_2) receiver, (com.braze.managers.o0_2) arg);
            case 1:
                // The index is read from the argument once and logged before the search starts.
                int index = ((C.H_2) arg).h();
                ItemsSnapshot itemsSnapshot = (ItemsSnapshot) receiver;
                Uc.a_2.a.a(B.A0_2.d(index, "HeaderO Index: "));
                // First primary header that lies after the current index, or null.
                Iterator<LazyItem.PrimaryHeaderItem> it = itemsSnapshot.primaryHeaders.iterator();
                // The scan follows the list's own order and stops at the first index strictly
                // greater than the current one; with headers at 0, 5 and 12 and index 5 it returns
                // the header at 12, so the result is the next header only when the list is
                // ascending.
                while (true) {
                    if (!it.hasNext()) {
                        // An exhausted iterator leaves null, which is logged and returned
                        // unchanged.
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((LazyItem.PrimaryHeaderItem) obj).index > index) {
                        break;
                    }
                }
                LazyItem.PrimaryHeaderItem primaryHeaderItem = (LazyItem.PrimaryHeaderItem) obj;
                Uc.a_2.a.a("HeaderO: " + primaryHeaderItem);
                return primaryHeaderItem;
            case 2:
                return com.braze.triggers.managers.a_2.a((String) receiver, (String) arg);
            // Index 3 and above, or any negative index, reaches Braze.f0.
            default:
                return Braze.f0((Braze) receiver, (String) arg);
        }
    }
}
