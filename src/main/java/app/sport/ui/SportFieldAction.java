/*
 * Zero-argument action for a single league entry that works like FilterApplyAction but reads the
 * header's secondary index, scroll offset, key and offset. When the three nullable values are
 * present and BetsScreenKt.containsTargetKey matches at that offset, it launches
 * LeagueHeaderSuspend in the given scope. The League event follows in every case.
 */
package app.sport.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.galrorix.GalroRixState;
import app.galrorix.HeaderState;
import app.events.SportsEvent;
import app.viewmodels.BetsViewModel;
import kotlin.Unit;

/**
 * Selects a league entry. It may launch LeagueHeaderSuspend for the secondary header, and it
 * always sends League with the entry's id.
 */
public final class SportFieldAction implements Function0 {
    public final GalroRixState state;
    public final String key;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final BetsViewModel.LeagueEntry source;
    public final boolean enabled;

    public SportFieldAction(GalroRixState state, String key, CoroutineScope scope, Function1 callback, BetsViewModel.LeagueEntry source, boolean enabled) {
        this.state = state;
        this.key = key;
        this.scope = scope;
        this.callback = callback;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        GalroRixState currentState = this.state;
        String targetKey = this.key;
        CoroutineScope launchScope = this.scope;
        HeaderState header = currentState.headerState;
        Integer index = header.secondaryIndex.getValue();
        Integer scrollOffset = header.secondaryScrollOffset.getValue();
        String itemKey = header.secondaryKey.getValue();
        // If any of index, scrollOffset or itemKey is null, no offset is read and no coroutine
        // starts, but the event below is still sent.
        if (index != null && scrollOffset != null && itemKey != null) {
            int indexValue = index;
            // secondaryOffset is read as a plain int only after the null checks and goes to
            // containsTargetKey, where FilterApplyAction passes 0 instead.
            int offset = header.secondaryOffset.getIntValue();
            if (BetsScreenKt.containsTargetKey(currentState, indexValue, itemKey, targetKey, offset)) {
                // The coroutine receives scrollOffset along with the index and the enabled flag.
                // launch does not wait, so the event below follows immediately.
                BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LeagueHeaderSuspend(currentState, index, enabled, scrollOffset, null));
            }
        }

        // Sent regardless of the header check, with the captured entry's id.
        this.callback.invoke(new SportsEvent.LeagueSelection.League(this.source.id));
        return Unit.INSTANCE;
    }
}
