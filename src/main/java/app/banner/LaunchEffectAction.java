/*
 * Launches a coroutine in the given scope that runs HotbetsUiKt$showScrollToHotBet$scrollForward$1
 * with the lazy list state and stored offset. It returns before that coroutine finishes.
 */
package app.banner;

public final class LaunchEffectAction implements kotlin.jvm.functions.Function0 {
    public final float offset;
    public final androidx.compose.foundation.lazy.LazyListState state;
    public final kotlinx.coroutines.CoroutineScope scope;

    public LaunchEffectAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState state, float offset) {
        this.scope = scope;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // Each invoke starts a separate job, and the returned Job is not kept, so it cannot be
        // cancelled from here.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HotbetsUiKt$showScrollToHotBet$scrollForward$1(state, offset, null));
        return kotlin.Unit.INSTANCE;
    }
}
