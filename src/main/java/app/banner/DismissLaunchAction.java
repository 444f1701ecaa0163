/*
 * Starts a coroutine in the given scope that runs BottomSheetsKt$HotBetInfoSheet$dismiss$1 with
 * the sheet state and dismiss callback. It then returns at once, without waiting for that
 * coroutine.
 */
package app.banner;

import androidx.compose.material3.SheetState;

public final class DismissLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState state;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DismissLaunchAction(SheetState state, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 onDismiss) {
        this.scope = scope;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // The empty context and default start make the job inherit the scope's context and
        // schedule it immediately.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BottomSheetsKt$HotBetInfoSheet$dismiss$1(state, onDismiss, null));
        return kotlin.Unit.INSTANCE;
    }
}
