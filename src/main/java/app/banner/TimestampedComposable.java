package app.banner;

import androidx.compose.ui.Modifier;
import java.time.Instant;

/**
 * Replays renderCountdown with the captured arguments; the second argument must be an Integer,
 * which is unboxed and otherwise ignored.
 */
public final class TimestampedComposable implements ra.p_2 {
    public final Y0.h_2 density;
    public final Modifier.Companion modifier;
    public final Instant timestamp;

    public TimestampedComposable(Instant timestamp, Modifier.Companion modifier, Y0.h_2 density, int changed) {
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        EventBetInfoRendererKt.renderCountdown(timestamp, modifier, density, (T.j) obj, B.O_2.n(1));
        return ca.C_2.a;
    }
}
