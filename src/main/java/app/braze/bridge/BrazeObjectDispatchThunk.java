/*
 * Holds a deferred call bound to one stored object and chosen by a stored case number. Most cases
 * cast the object and return a static helper's result. Case 1 sends an OpenInbox event through the
 * view model. Case 4 wraps the object, inside an array passed through da.m_2.c0, in a new Hc.a_2
 * together with the number 2.
 */
package app.braze.bridge;

import app.events.AccountNavigationEvent;
import app.viewmodels.SettingsViewModel;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

import org.json.JSONObject;

public final class BrazeObjectDispatchThunk implements ra.a_2 {
    public final int caseIndex;
    public final Object value;

    public BrazeObjectDispatchThunk(Object obj, int i) {
        this.caseIndex = i;
        this.value = obj;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.s0_2.a((com.braze.managers.o0_2) this.value);
            case 1:
                ((SettingsViewModel) this.value).sendEvent(AccountNavigationEvent.OpenInbox.INSTANCE);
                return ca.C_2.a;
            case 2:
                // The value comes from da.t_2.I applied to the j().j() chain. When it is null the
                // result is null rather than an Integer, so callers must accept null.
                C.n_2 lazyItem = (C.n_2) da.t_2.I(((C.H_2) this.value).j().j());
                return lazyItem != null ? Integer.valueOf(lazyItem.a()) : null;
            case 3:
                return com.braze.support.j.b((JSONObject) this.value);
            case 4:
                return new Hc.a_2(2, da.m_2.c0(new Object[]{(Xb.d_2) this.value}));
            case 5:
                return BaseCardView.f((Card) this.value);
            default:
                // Reached by index 6 and above, or by any negative index.
                return BrazeUser.C((NotificationSubscriptionType) this.value);
        }
    }
}
