/*
 * Selects one of four actions by a fixed index and runs it on the stored target when invoke() is
 * called. One branch opens the bonus list in a web view through the settings view model instead of
 * calling into the messaging library.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import app.events.AccountNavigationEvent;
import app.nav.InquiryOrigin;
import app.viewmodels.SettingsViewModel;
import core.NoValue;
import util.UrlBuilder;

import com.braze.models.cards.Card;
import com.braze.models.i_2;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.widget.BaseCardView;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class CardActionInvoker implements NullaryFunction {
    /**
     * 0 to 2 pick listed cases; any other value runs the default branch, which expects a Card.
     */
    public final int index;
    /**
     * Must have the type that the chosen branch casts to, or invoke() throws ClassCastException.
     */
    public final Object target;

    public CardActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.m_2.b((i_2) this.target);
            // Builds the page address with UrlBuilder.concat from a new StringBuilder, the view
            // model's baseUrl and the bonus-list path with type=all. It then dispatches an
            // OpenWebView event with an empty title and InquiryOrigin.PROMOTION; that event is the
            // branch's only effect, so it returns NoValue.INSTANCE.
            case 1: {
                StringBuilder builder = new StringBuilder();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                String url = UrlBuilder.concat(builder, settingsViewModel.baseUrl, "/account/bonuslist?type=all");
                settingsViewModel.dispatch(new AccountNavigationEvent.OpenWebView(url, "", InquiryOrigin.PROMOTION));
                return NoValue.INSTANCE;
            }
            case 2: return SetEmailSubscriptionStep.b((StepData) this.target);
            default:
                return BaseCardView.c((Card) this.target);
        }
    }
}
