/*
 * One-argument handler for a SportId. It sends SelectTodaySport with the unboxed int id to the
 * callback, then launches TodayBetsCoroutine with the LazyListState in the given scope.
 */
package app.sport.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.events.SportsEvent;
import androidx.compose.foundation.lazy.LazyListState;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

public final class SportPressHandler implements Function1 {
    public final Function1 callback;
    public final CoroutineScope scope;
    public final LazyListState viewModel;

    public SportPressHandler(LazyListState vm, CoroutineScope scope, Function1 callback) {
        this.callback = callback;
        this.scope = scope;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        int sportId = ((SportId) obj).unbox_impl();
        // The event is sent before the launch, so an exception thrown by the callback means the
        // coroutine is never started.
        this.callback.invoke(new SportsEvent.SelectTodaySport(sportId));
        // launch only schedules the coroutine and returns Unit without waiting for it to finish.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TodayBetsCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
