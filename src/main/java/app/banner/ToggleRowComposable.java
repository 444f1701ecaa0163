package app.banner;

import androidx.compose.ui.Modifier;

/**
 * Replays showBetList; flags is ORed with 1 before B.O_2.n, e.g. 2 becomes 3, so bit 0 is always
 * set.
 */
public final class ToggleRowComposable implements ra.p_2 {
    public final boolean enabled;
    public final int flags;
    public final Lb.b_2 data;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ToggleRowComposable(int flags, Lb.b_2 data, Modifier modifier, ra.l_2 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showBetList(B.O_2.n(flags | 1), data, (T.j) obj, modifier, onClick, enabled);
        return ca.C_2.a;
    }
}
