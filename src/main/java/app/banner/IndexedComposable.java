package app.banner;

/**
 * Replays showCountBadge for the captured index; the composer argument comes last here.
 */
public final class IndexedComposable implements ra.p_2 {
    public final int index;

    public IndexedComposable(int index, int changed) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showCountBadge(index, B.O_2.n(1), (T.j) obj);
        return ca.C_2.a;
    }
}
