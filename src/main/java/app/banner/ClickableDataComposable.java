package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays showHotBets; unlike the siblings, flags goes through unchanged as the last argument and
 * B.O_2.n receives a fixed constant instead.
 */
public final class ClickableDataComposable implements ra.p_2 {
    public final HomeViewModel.HotBetsData data;
    public final boolean enabled;
    public final int flags;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ClickableDataComposable(HomeViewModel.HotBetsData data, Modifier modifier, ra.l_2 onClick, boolean enabled, int changed, int flags) {
        this.data = data;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showHotBets(data, modifier, onClick, enabled, (T.j) obj, B.O_2.n(49), flags);
        return ca.C_2.a;
    }
}
