package app.banner;

import androidx.compose.ui.Modifier;

/**
 * Replays FooterList; the argument order differs from the constructor, with the B.O_2.n value and
 * composer before modifier.
 */
public final class ToggleComposable implements ra.p_2 {
    public final boolean enabled;
    public final Lb.b_2 data;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ToggleComposable(int changed, Lb.b_2 data, Modifier modifier, ra.l_2 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        FooterSection.FooterList(B.O_2.n(7), data, (T.j) obj, modifier, onClick, enabled);
        return ca.C_2.a;
    }
}
