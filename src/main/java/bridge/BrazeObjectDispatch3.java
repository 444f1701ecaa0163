/*
 * Maps an int selector to one of six fixed actions on a stored value. Some branches resume a
 * continuation callback or push an event into a view model or an adapter, then return Unit. The
 * remaining branches forward the cast value to a static call and return its result. Any selector
 * outside 0 to 4 falls to the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import core.Unit;
import dialog.ContinuationCallback;
import events.ScreenEventInstance;
import app.events.TicketPopupAction;
import app.events.ViewEventAdapter;
import recenttransactions.LoadState;
import app.viewmodels.PopoverTicketViewModel;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch3 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch3(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.b((com.braze.managers.d_2) value);
            case 1: {
                ContinuationCallback callback = (ContinuationCallback) value;
                // The callback is always resumed with the GarriRio load state.
                LoadState loadState = LoadState.GarriRio;
                // The result of invoking the callback is discarded. The branch returns Unit
                // whatever the callback produces.
                callback.invoke(loadState);
                return Unit.INSTANCE;
            }
            case 2: {
                // The Initialize instance carries no data, so one object serves every dispatch.
                TicketPopupAction.Initialize event = TicketPopupAction.Initialize.instance;
                PopoverTicketViewModel viewModel = (PopoverTicketViewModel) value;
                viewModel.dispatch(event);
                return Unit.INSTANCE;
            }
            case 3: {
                // The adapter is invoked with the ScreenEventInstance.instance object, and its
                // result is ignored.
                ScreenEventInstance event = ScreenEventInstance.instance;
                ViewEventAdapter fn = (ViewEventAdapter) value;
                fn.invoke(event);
                return Unit.INSTANCE;
            }
            // The value must be a Card, and the call's result is returned unchanged.
            case 4: return BaseCardView.e((Card) value);
            // Any selector above 4 passes the value to a static method on the type it is cast to.
            default: return com.braze.dispatch.f_2.b((com.braze.dispatch.f_2) value);
        }
    }
}
