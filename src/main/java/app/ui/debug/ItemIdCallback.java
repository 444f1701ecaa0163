/*
 * A zero-argument callback that reads a value from the captured source and forwards it to
 * onResult. Kind 0 treats the source as a TokenState and sends its token, with an empty string in
 * place of null, so onResult never gets null. Any other kind treats the source as an EventItemData
 * and sends an EventClick carrying its id.
 */
package app.ui.debug;

import app.events.ui.EventListAction;
import app.viewmodels.DebugSettingsViewModel;

import com.belmenix.app.entities.domain.EventItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemIdCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final Object source;

    public ItemIdCallback(Function1 onResult, Object source, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String s = ((DebugSettingsViewModel.TokenState) source).token;
                if (s == null) {
                    s = "";
                }
                onResult.invoke(s);
                return Unit.INSTANCE;
            default:
                EventListAction.EventClick click = new EventListAction.EventClick(((EventItemData) source).getId_JTFbXCY());
                onResult.invoke(click);
                return Unit.INSTANCE;
        }
    }
}
