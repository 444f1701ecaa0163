/*
 * Zero-argument action that boxes the stored int into a SportId, passes it to onSelect, then sets
 * a Compose MutableState to false.
 */
package app.sport.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

public final class SportSelectAction implements Function0 {
    public final Function1 onSelect;
    public final int sportId;
    public final MutableState flag;

    public SportSelectAction(Function1 onSelect, int sportId, MutableState flag) {
        this.onSelect = onSelect;
        this.sportId = sportId;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(SportId.box_impl(this.sportId));
        // flag is cleared only after onSelect returns, so if onSelect throws, flag keeps its old
        // value.
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
