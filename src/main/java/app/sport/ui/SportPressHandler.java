package app.sport.ui;

import coroutines.BuildersKt;
import scope.AnimationScope;
import kotlin.jvm.functions.Function1;
import app.events.SportsEvent;
import lazylayout.LazyMeasure;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

/**
 * Unlike SportClickHandler, this sends SelectTodaySport first and launches TodayBetsCoroutine
 * afterwards.
 */
public final class SportPressHandler implements Function1 {
    public final Function1 callback;
    public final AnimationScope scope;
    public final LazyMeasure viewModel;

    public SportPressHandler(LazyMeasure vm, AnimationScope scope, Function1 callback) {
        this.callback = callback;
        this.scope = scope;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws on a null or non-SportId argument. In that case nothing is sent or
        // launched.
        int sportId = ((SportId) obj).unbox_impl();
        this.callback.invoke(new SportsEvent.SelectTodaySport(sportId));
        BuildersKt.launch(this.scope, null, null, new TodayBetsCoroutine(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
