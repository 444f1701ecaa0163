/*
 * Selects by index one of seven actions on a stored target and returns its result; one branch
 * returns the target itself.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import org.json.JSONObject;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class ObjectActionInvoker implements NullaryFunction {
    /**
     * 0 to 5 select listed cases; any other value reaches the default branch.
     */
    public final int index;
    public final Object target;

    public ObjectActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return BrazeGeofenceManager.b((BrazeGeofenceManager) this.target);
            case 1: return Card.d((Card) this.target);
            // Returns the target as given, without a cast, so callers get the same reference back.
            case 2: return this.target;
            case 3: return BrazeLogger.b((NullaryFunction) this.target);
            case 4: return com.braze.triggers.actions.c_2.a((JSONObject) this.target);
            case 5: return com.braze.triggers.managers.f_2.f((com.braze.triggers.actions.a_2) this.target);
            // Any index outside 0 to 5 ends here, and this branch needs an IInAppMessage target.
            default:
                return BrazeInAppMessageManager.W((IInAppMessage) this.target);
        }
    }
}
