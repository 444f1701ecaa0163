package app.banner;

/**
 * Like LaunchEffectAction, but each invoke builds the scrollReverse block instead of
 * scrollForward.
 */
public final class LaunchOffsetAction implements ra.a_2 {
    public final float offset;
    public final C.H_2 state;
    public final Xb.d_2 scope;

    public LaunchOffsetAction(Xb.d_2 scope, C.H_2 state, float offset) {
        this.scope = scope;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        Sb.f_2.c(scope, null, null, new HotbetsUiKt$showScrollToHotBet$scrollReverse$1(state, offset, null), 3);
        return ca.C_2.a;
    }
}
