/*
 * Defers a two-argument call picked by kind, holding both arguments as untyped Objects that
 * invoke() casts to the types each case expects. Kinds 0 and 1 forward the pair to Braze helpers.
 * Any other kind takes first as an l_2 and second as a hot-bet offer, and hands the l_2 a
 * SelectBet event built from the offer.
 */
package app.callbacks;

import app.events.BetSelectEvent;

import app.viewmodels.HomeViewModel;

import ca.C_2;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import app.base.l_2;

public final class BrazePairCall implements ra.a_2 {

    public final int kind;
    public final Object first;
    public final Object second;

    public BrazePairCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeFirebaseMessagingService.Companion.h((String) first, (String) second);
            case 1: return BrazeActionParser.b((BrazeActionParser.ActionType) first, (StepData) second);
            default: {
                // If first or second has the wrong type for this kind, a cast here fails with
                // ClassCastException.
                HomeViewModel.HotBetOfferViewState offer = (HomeViewModel.HotBetOfferViewState) second;
                BetSelectEvent.SelectBet selectBetEvent = new BetSelectEvent.SelectBet(offer.betSelectData);
                ((l_2) first).invoke(selectBetEvent);
                // The result of the l_2 call is dropped; C_2.a is returned in its place.
                return C_2.a;
            }
        }
    }
}
