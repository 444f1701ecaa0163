package app.banner;

import androidx.compose.ui.Modifier;
import com.belmenix.app.entities.domain.EventBetInfoData;

/**
 * Replays renderOddBox with the captured arguments; flags is ORed with 1 before B.O_2.n, so bit 0
 * is always set, e.g. flags 6 becomes 7.
 */
public final class ItemComposableWrapper implements ra.p_2 {
    public final EventBetInfoData data;
    public final boolean enabled;
    public final int flags;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ItemComposableWrapper(Modifier modifier, EventBetInfoData data, ra.l_2 onClick, boolean enabled, int flags) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        EventBetInfoRendererKt.renderOddBox(modifier, data, onClick, enabled, (T.j) obj, B.O_2.n(flags | 1));
        return ca.C_2.a;
    }
}
