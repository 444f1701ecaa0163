package app.invokers;

import betting.BetSelectHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.Unit;

import com.braze.communication.dust.h_2;
import com.braze.support.WebContentUtils;
import com.belmenix.app.entities.domain.BetSelectData;

public final class BetSelectInvoker implements Function0 {

    public final int kind;

    public final Object first;
    public final Object second;

    public BetSelectInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 0 and 1 expect two strings. Any other kind expects a Function1 and a
     * BetSelectHolder, passes the holder's data to the function and returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return WebContentUtils.c((String) first, (String) second);
            }
            case 1: {
                return h_2.a((String) first, (String) second);
            }
            default: {
                BetSelectData betSelectData = ((BetSelectHolder) second).betSelectData;
                ((Function1) first).invoke(betSelectData);
                return Unit.INSTANCE;
            }
        }
    }
}
