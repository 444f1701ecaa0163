package app.banner;

import com.belmenix.app.entities.domain.EventBetInfoData;
import app.events.QuickbetEvent;

/**
 * Mode 0 wraps the data's bet selection in a SelectBet event for source; any other mode calls
 * source if present, then resets the state.
 */
public final class BetSelectCallback implements ra.a_2 {
    public final Object data;
    public final ca.c_2 source;
    public final int mode;

    public BetSelectCallback(ca.c_2 source, Object data, int mode) {
        this.mode = mode;
        this.source = source;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                QuickbetEvent.SelectBet selectBet = new QuickbetEvent.SelectBet(((EventBetInfoData) data).getBetSelectData());
                ((ra.l_2) source).invoke(selectBet);
                return ca.C_2.a;
            default:
                ra.a_2 nullaryFunction = (ra.a_2) source;
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                // Runs after the optional callback, so the callback still sees the previous value.
                T.m0_2 mutableState = (T.m0_2) data;
                mutableState.setValue(new T0.F_2("", 4, N0.G_2.d(0, 0)));
                return ca.C_2.a;
        }
    }
}
