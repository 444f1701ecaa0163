/*
 * Function taking a Composer that calls HotBetsUi.showCountBadge for one stored index, with the
 * changed mask placed before the Composer in the call.
 */
package app.banner;

public final class IndexedComposable implements kotlin.jvm.functions.Function2 {
    public final int index;

    public IndexedComposable(int index, int changed) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showCountBadge(index, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) obj);
        return kotlin.Unit.INSTANCE;
    }
}
