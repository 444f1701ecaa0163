package app.sport.ui;

import coroutines.BuildersKt;
import scope.AnimationScope;
import kotlin.jvm.functions.Function1;
import app.events.SportEvent;
import lazylayout.LazyMeasure;
import com.belmenix.app.entities.domain.SportId;
import kotlin.Unit;

/**
 * Handles a sport tap. It launches BetsContentSuspend on scope and then sends SelectNowSport.
 */
public final class SportClickHandler implements Function1 {
    public final AnimationScope scope;
    public final Function1 callback;
    public final LazyMeasure viewModel;

    public SportClickHandler(LazyMeasure vm, AnimationScope scope, Function1 callback) {
        this.scope = scope;
        this.callback = callback;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-SportId argument throws before anything is launched.
        SportId sportId = (SportId) obj;
        // launch does not wait, so the event below is sent whether or not the coroutine has run.
        BuildersKt.launch(this.scope, null, null, new BetsContentSuspend(this.viewModel, null), 3);
        this.callback.invoke(new SportEvent.SelectNowSport(sportId.unbox_impl()));
        return Unit.INSTANCE;
    }
}
