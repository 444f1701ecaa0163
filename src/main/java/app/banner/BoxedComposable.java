package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays showHotBetsInfo; flags is ORed with 1 before B.O_2.n, so an even value gains one, e.g. 8
 * becomes 9.
 */
public final class BoxedComposable implements ra.p_2 {
    public final HomeViewModel.HotBetsData data;
    public final boolean enabled;
    public final int flags;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public BoxedComposable(Modifier modifier, HomeViewModel.HotBetsData data, boolean enabled, ra.l_2 onClick, int flags) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showHotBetsInfo(modifier, data, enabled, onClick, (T.j) obj, B.O_2.n(flags | 1));
        return ca.C_2.a;
    }
}
