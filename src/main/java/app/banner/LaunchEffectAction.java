package app.banner;

/**
 * Each invoke builds a new scrollForward block from state and offset and passes it with scope to
 * Sb.f_2.c.
 */
public final class LaunchEffectAction implements ra.a_2 {
    public final float offset;
    public final C.H_2 state;
    public final Xb.d_2 scope;

    public LaunchEffectAction(Xb.d_2 scope, C.H_2 state, float offset) {
        this.scope = scope;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        Sb.f_2.c(scope, null, null, new HotbetsUiKt$showScrollToHotBet$scrollForward$1(state, offset, null), 3);
        return ca.C_2.a;
    }
}
