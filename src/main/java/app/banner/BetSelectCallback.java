/*
 * Zero-argument action with two behaviors chosen by mode. Mode 0 treats data as EventBetInfoData
 * and sends a SelectBet event to a one-argument function. Any other mode runs an optional
 * no-argument function and then clears a text field state.
 */
package app.banner;

import com.belmenix.app.entities.domain.EventBetInfoData;
import app.events.QuickbetEvent;

public final class BetSelectCallback implements kotlin.jvm.functions.Function0 {
    public final Object data;
    public final kotlin.Function source;
    public final int mode;

    public BetSelectCallback(kotlin.Function source, Object data, int mode) {
        this.mode = mode;
        this.source = source;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                QuickbetEvent.SelectBet selectBet = new QuickbetEvent.SelectBet(((EventBetInfoData) data).getBetSelectData());
                ((kotlin.jvm.functions.Function1) source).invoke(selectBet);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 nullaryFunction = (kotlin.jvm.functions.Function0) source;
                // A null function is skipped, but the text state is still reset afterwards.
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) data;
                // The new value has empty text and a selection range from 0 to 0, which places the
                // cursor at the start.
                mutableState.setValue(new androidx.compose.ui.text.input.TextFieldValue("", androidx.compose.ui.text.TextRangeKt.TextRange(0, 0), (androidx.compose.ui.text.TextRange) null, 4, (kotlin.jvm.internal.DefaultConstructorMarker) null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
