/*
 * Click action that sends the bet selection of an EventBetInfoData to a callback. Mode 0 wraps it
 * in a QuickbetEvent.SelectBet, and any other mode passes the raw BetSelectData.
 */
package app.banner;

import com.belmenix.app.entities.domain.BetSelectData;
import com.belmenix.app.entities.domain.EventBetInfoData;
import app.events.QuickbetEvent;

public final class BetSelectAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final EventBetInfoData data;
    public final int mode;

    public BetSelectAction(kotlin.jvm.functions.Function1 callback, EventBetInfoData data, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Modes 1, 2 or any other nonzero value all take the default branch, so only 0 yields the
        // wrapped event.
        switch (mode) {
            case 0:
                QuickbetEvent.SelectBet selectBet = new QuickbetEvent.SelectBet(data.getBetSelectData());
                callback.invoke(selectBet);
                break;
            default:
                BetSelectData betSelectData = data.getBetSelectData();
                callback.invoke(betSelectData);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
