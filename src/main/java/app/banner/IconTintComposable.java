/*
 * Function taking a Composer that calls BrazeStaticDispatch5.IconTint with the stored modifier,
 * count, alpha and composable shape lambda.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class IconTintComposable implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final float alpha;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final Modifier modifier;

    public IconTintComposable(Modifier modifier, int count, float alpha, androidx.compose.runtime.internal.ComposableLambda shape, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.alpha = alpha;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed mask is a fixed constant rather than one derived from a stored value, so
        // each call passes the same mask.
        BrazeStaticDispatch5.IconTint(modifier, count, this.alpha, shape, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27697));
        return kotlin.Unit.INSTANCE;
    }
}
