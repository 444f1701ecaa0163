package app.invokers;

import app.base.NullaryFunction;
import app.base.UnaryFunction;

import core.Unit;

import com.braze.support.WebContentUtils;
import com.belmenix.app.entities.domain.BetSelectData;
import com.belmenix.app.entities.domain.EventBetInfoData;

public final class BetEventInvoker implements NullaryFunction {

    public final int kind;

    public final Object first;
    public final Object second;

    public BetEventInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 expects two strings. Any other kind expects a UnaryFunction and an EventBetInfoData,
     * and forwards its bet selection data before returning Unit.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return WebContentUtils.a((String) first, (String) second);
            }
            default: {
                BetSelectData betSelectData = ((EventBetInfoData) second).getBetSelectData();
                ((UnaryFunction) first).invoke(betSelectData);
                return Unit.INSTANCE;
            }
        }
    }
}
