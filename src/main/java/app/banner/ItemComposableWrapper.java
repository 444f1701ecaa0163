/*
 * Function taking a Composer that calls EventBetInfoRendererKt.renderOddBox with the stored
 * modifier, event bet info, click handler and enabled flag, so the odd box can be drawn again with
 * the Composer supplied on each call.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import com.belmenix.app.entities.domain.EventBetInfoData;

public final class ItemComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final EventBetInfoData data;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ItemComposableWrapper(Modifier modifier, EventBetInfoData data, kotlin.jvm.functions.Function1 onClick, boolean enabled, int flags) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags gets its lowest bit set before conversion, so 8 becomes 9 and 9 stays 9.
        EventBetInfoRendererKt.renderOddBox(modifier, data, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
