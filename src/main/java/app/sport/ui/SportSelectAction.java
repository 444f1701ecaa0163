package app.sport.ui;

import runtime.MutableState;
import app.base.NullaryFunction;
import app.base.UnaryFunction;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

public final class SportSelectAction implements NullaryFunction {
    public final UnaryFunction onSelect;
    public final int sportId;
    public final MutableState flag;

    public SportSelectAction(UnaryFunction onSelect, int sportId, MutableState flag) {
        this.onSelect = onSelect;
        this.sportId = sportId;
        this.flag = flag;
    }

    /**
     * Reports the selection first and clears flag afterwards, so flag is still set while onSelect
     * runs.
     */
    @Override
    public final Object invoke() {
        // The stored int is wrapped in a SportId for the untyped callback.
        onSelect.invoke(SportId.box_impl(this.sportId));
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
