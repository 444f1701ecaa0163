package app.banner;

import androidx.compose.ui.Modifier;

/**
 * Replays IconTint with the captured modifier, count, alpha and shape; the value given to B.O_2.n
 * is a fixed constant.
 */
public final class IconTintComposable implements ra.p_2 {
    public final int count;
    public final float alpha;
    public final b0.a_2 shape;
    public final Modifier modifier;

    public IconTintComposable(Modifier modifier, int count, float alpha, b0.a_2 shape, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.alpha = alpha;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        BrazeStaticDispatch5.IconTint(modifier, count, this.alpha, shape, (T.j) obj, B.O_2.n(27697));
        return ca.C_2.a;
    }
}
