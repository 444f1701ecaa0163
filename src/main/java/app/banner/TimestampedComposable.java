/*
 * Function taking a Composer that calls EventBetInfoRendererKt.renderCountdown for a stored
 * Instant, modifier companion and text alignment, so the countdown can be drawn again with a fresh
 * Composer.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import java.time.Instant;

public final class TimestampedComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Text alignment passed to renderCountdown in the slot right after the modifier.
     */
    public final androidx.compose.ui.text.style.TextAlign density;
    public final Modifier.Companion modifier;
    public final Instant timestamp;

    public TimestampedComposable(Instant timestamp, Modifier.Companion modifier, androidx.compose.ui.text.style.TextAlign density, int changed) {
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        EventBetInfoRendererKt.renderCountdown(timestamp, modifier, density, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
