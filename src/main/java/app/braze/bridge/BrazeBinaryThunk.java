/*
 * Defers a call that needs two operands: the constructor stores a case number, a receiver and an
 * argument, and invoke() casts both operands to the types that case expects and returns the chosen
 * static helper's result.
 */
package app.braze.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.braze.ui.actions.UriAction;

import java.util.List;

public final class BrazeBinaryThunk implements ra.a_2 {
    public final Object argument;
    public final int caseIndex;
    public final Object value;

    public BrazeBinaryThunk(int i, Object obj, Object arg) {
        this.caseIndex = i;
        this.value = obj;
        this.argument = arg;
    }

    @Override // ra.a_2
    public final Object invoke() {
        int i = this.caseIndex;
        Object receiver = this.value;
        Object arg = this.argument;
        // Any index other than 0 or 1, negatives included, takes the UriAction branch, which casts
        // to Uri and Bundle.
        switch (i) {
            case 0:
                return com.braze.managers.h_2.a((com.braze.managers.h_2) receiver, (List) arg);
            case 1:
                return com.braze.triggers.managers.b_2.c((String) receiver, (String) arg);
            default:
                return UriAction.g((Uri) receiver, (Bundle) arg);
        }
    }
}
