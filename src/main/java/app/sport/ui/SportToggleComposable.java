/*
 * Invoking this object with a composer and an int calls BetsScreenKt.SportSelector again with the
 * stored card content, modifier, enabled flag, SportId and select callback.
 */
package app.sport.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import sportcard.SportCardContent;
import com.belmenix.app.entities.domain.SportId;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SportToggleComposable implements Function2 {
    public final SportCardContent content;
    public final Modifier modifier;
    public final boolean enabled;
    public final SportId sportId;
    public final Function1 onSelect;
    public final int changed;

    /**
     * The flags argument is dropped. The changed argument is stored and later passed as
     * SportSelector's last int.
     */
    public SportToggleComposable(SportCardContent content, Modifier modifier, boolean enabled, SportId sportId, Function1 onSelect, int flags, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.sportId = sportId;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The flags are always updateChangedFlags(1), whatever the composer's int holds. That int
        // is only checked to be an Integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 selectCallback = this.onSelect;
        // The stored changed value goes through unchanged as SportSelector's final argument.
        int defaultFlags = this.changed;
        BetsScreenKt.SportSelector(this.content, this.modifier, this.enabled, this.sportId, selectCallback, (Composer) composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
