package app.banner;

import Q.A5_2;

/**
 * Each invoke builds a new dismiss block from the sheet state and onDismiss and passes it with
 * scope to Sb.f_2.c.
 */
public final class DismissLaunchAction implements ra.a_2 {
    public final Xb.d_2 scope;
    public final A5_2 state;
    public final ra.a_2 onDismiss;

    public DismissLaunchAction(A5_2 state, Xb.d_2 scope, ra.a_2 onDismiss) {
        this.scope = scope;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Sb.f_2.c(scope, null, null, new BottomSheetsKt$HotBetInfoSheet$dismiss$1(state, onDismiss, null), 3);
        return ca.C_2.a;
    }
}
