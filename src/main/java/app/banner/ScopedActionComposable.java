package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays showDismissibleDialog with the captured event info, onClick and modifier; the B.O_2.n
 * argument is a fixed constant.
 */
public final class ScopedActionComposable implements ra.p_2 {
    public final HomeViewModel.HotBetsOfferEventInfo data;
    public final ra.a_2 onClick;
    public final Modifier modifier;

    public ScopedActionComposable(HomeViewModel.HotBetsOfferEventInfo data, ra.a_2 onClick, Modifier modifier, int changed) {
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showDismissibleDialog(data, onClick, modifier, (T.j) obj, B.O_2.n(433));
        return ca.C_2.a;
    }
}
