/*
 * Keeps the arguments of BetsScreenKt.SportGroupItem so that invoking this object with a composer
 * and an int renders the same events section, select callback, modifier, list state and footer
 * again.
 */
package app.sport.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.footer.GreeceFooter;
import app.viewmodels.BetsViewModel;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SportListComposable implements Function2 {
    public final BetsViewModel.LeagueSection.LeagueEventsSection state;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final LazyListState navigator;
    public final GreeceFooter theme;
    /**
     * The caller's changed bitmask, stored so every call starts from the same value.
     */
    public final int changed;

    public SportListComposable(BetsViewModel.LeagueSection.LeagueEventsSection state, Function1 onSelect, Modifier modifier, LazyListState navigator, GreeceFooter theme, int changed) {
        this.state = state;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.navigator = navigator;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The composer's int is only type-checked. The flags are changed with bit 0 set, so
        // changed 2 gives 3 and changed 3 stays 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LazyListState currentNavigator = navigator;
        GreeceFooter currentTheme = theme;
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        BetsScreenKt.SportGroupItem(state, onSelect, modifier, currentNavigator, currentTheme, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
