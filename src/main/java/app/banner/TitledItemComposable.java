package app.banner;

import androidx.compose.ui.Modifier;

/**
 * Replays TrustItemsList with the captured title, data and modifier; the B.O_2.n argument is a
 * fixed constant.
 */
public final class TitledItemComposable implements ra.p_2 {
    public final Lb.b_2 data;
    public final Modifier modifier;
    public final String title;

    public TitledItemComposable(String title, Lb.b_2 data, Modifier modifier, int changed) {
        this.title = title;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TrustInfoSections.TrustItemsList(title, data, modifier, (T.j) obj, B.O_2.n(385));
        return ca.C_2.a;
    }
}
