package app.banner;

/**
 * Both modes set state to false; only mode 0 logs the dismiss request first.
 */
public final class DismissAction implements ra.a_2 {
    public final T.m0_2 state;
    public final int mode;

    public DismissAction(T.m0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Uc.a_2.a.a("Dismiss Request");
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return ca.C_2.a;
    }
}
