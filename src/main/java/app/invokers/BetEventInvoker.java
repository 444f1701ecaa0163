package app.invokers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.Unit;

import com.braze.support.WebContentUtils;
import com.belmenix.app.entities.domain.BetSelectData;
import com.belmenix.app.entities.domain.EventBetInfoData;

public final class BetEventInvoker implements Function0 {

    public final int kind;

    public final Object first;
    public final Object second;

    public BetEventInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 expects two strings. Any other kind expects a Function1 and an EventBetInfoData,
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
                ((Function1) first).invoke(betSelectData);
                return Unit.INSTANCE;
            }
        }
    }
}
