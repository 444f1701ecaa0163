package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays InfoRow for the captured footer data and modifier, passing a fixed constant through
 * B.O_2.n.
 */
public final class ListItemComposable implements ra.p_2 {
    public final HomeViewModel.FooterData item;
    public final Modifier modifier;

    public ListItemComposable(HomeViewModel.FooterData item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TrustInfoSections.InfoRow(item, modifier, (T.j) obj, B.O_2.n(49));
        return ca.C_2.a;
    }
}
