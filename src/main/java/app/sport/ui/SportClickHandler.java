/*
 * One-argument handler for a SportId. It launches BetsContentSuspend with the LazyListState in the
 * given scope, then sends SelectNowSport with the sport's unboxed int id to the callback.
 */
package app.sport.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.events.SportEvent;
import androidx.compose.foundation.lazy.LazyListState;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

public final class SportClickHandler implements Function1 {
    public final CoroutineScope scope;
    public final Function1 callback;
    public final LazyListState viewModel;

    public SportClickHandler(LazyListState vm, CoroutineScope scope, Function1 callback) {
        this.scope = scope;
        this.callback = callback;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-SportId argument throws ClassCastException before anything is launched.
        SportId sportId = (SportId) obj;
        // The launch comes before the event here, the reverse of SportPressHandler. Because launch
        // does not wait, the callback runs right after scheduling.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BetsContentSuspend(this.viewModel, null));
        this.callback.invoke(new SportEvent.SelectNowSport(sportId.unbox_impl()));
        return Unit.INSTANCE;
    }
}
